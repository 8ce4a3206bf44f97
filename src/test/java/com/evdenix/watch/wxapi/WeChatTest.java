/*
 * Opens the WeChat entry screen on a device without WeChat and checks that it shows the
 * not-installed toast and finishes itself at once.
 */
package com.evdenix.watch.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evdenix.watch.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat sign-in: the WeChat SDK screen, on a phone without WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    @Test
    public void withoutWeChatTheWeChatScreenSaysSoAndCloses() {
        AppRunner.server();
        Activity wx = AppRunner.open(new Intent().setClassName("com.evdenix.watch", WXEntryActivity.class.getName()));
        // Both checks run right after opening with no wait, so the screen gives up while it is
        // being created.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
    }
}
