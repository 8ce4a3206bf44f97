/*
 * Opens the more-functions screen in both ways the app reaches it and checks how it leaves. From
 * the main screen's entry it lists the watch's functions, and a plain back only finishes it.
 * Opened with the fromPhoto or fromCheckTraffic extra, the title bar's back button finishes it and
 * restarts the main screen.
 */
package com.evdenix.watch.activities.morefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdenix.watch.AppRunner;
import com.evdenix.watch.R;
import com.evdenix.watch.activities.main.MainActivity;
import com.evdenix.watch.fragments.new_more.MoreTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest extends MoreTestBase {

    @Test
    public void theHomeTabOpensTheWatchsFunctions_andBackLeavesThem() {
        Activity main = AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRunner.waitFor(() -> AppRunner.texts(main).contains("更多功能"));
        tap(main, "更多功能");
        Activity more = AppRunner.follow(main);
        assertEquals(MoreActivity.class, more.getClass());
        AppRunner.waitFor(() -> AppRunner.texts(more).contains("普通模式"));
        assertTrue(AppRunner.texts(more).containsAll(Arrays.asList("更多功能", "音量设置", "3",
                "通讯录", "设备通讯录", "视频通话", "远程监听", "运动计步", "查找设备", "拒接陌生来电", "关闭", "解除绑定")));

        // Draining the started-activity queue first means the final check sees only what back
        // itself starts, which must be nothing.
        while (shadowOf(more).getNextStartedActivity() != null) {
            // what the main screen started (its permission requests) is not looked at here
        }
        more.onBackPressed();
        assertTrue(more.isFinishing());
        assertNull(shadowOf(more).getNextStartedActivity());
    }

    @Test
    public void openedFromAPhotoOrTrafficScreen_leavingReopensTheMainScreen() {
        // Each extra alone is enough to make leaving restart the main screen.
        for (String from : new String[]{"fromPhoto", "fromCheckTraffic"}) {
            Activity more = AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra(from, true));
            more.findViewById(R.id.titlebar_iv_left).performClick();
            assertTrue(more.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
