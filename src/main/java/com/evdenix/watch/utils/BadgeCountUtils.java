/*
 * Thin static wrappers over ShortcutBadger that set or clear the unread-count badge on the
 * launcher icon for the given context.
 */
package com.evdenix.watch.utils;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeCountUtils {

    public static void setBadgeCount(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }

    public static void removeBadge(Context context) {
        ShortcutBadger.removeCount(context);
    }


}
