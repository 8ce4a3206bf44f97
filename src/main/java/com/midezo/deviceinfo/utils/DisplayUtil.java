/*
 * Forwards dp-to-pixel conversion to the base library's DisplayUtil under the same method name.
 */
package com.midezo.deviceinfo.utils;

import android.content.Context;

/**
 * Unit conversion for layout sizes: the base library's.
 */
public class DisplayUtil {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        return com.lk.baselibrary.utils.DisplayUtil.dip2px(context, dpValue);
    }
}
