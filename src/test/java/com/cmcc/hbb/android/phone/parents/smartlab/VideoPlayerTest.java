package com.cmcc.hbb.android.phone.parents.smartlab;

import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoPlayerActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.dalretra.easyplayer.widget.media.TMVideoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class videos: the list from the server, an open one played, its sound turned off. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void anOpenClassVideoPlaysAndItsSoundCanBeTurnedOff() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        // The home page's "Video" entry.
        ARouter.getInstance().build("/video/monitor").navigation(driver.top());
        driver.settle(1500);
        driver.clickText("操场");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof VideoPlayerActivity);
        // On mobile data the player asks first.
        driver.clickText("继续播放");
        driver.settle(1500);

        TMVideoView videoView = (TMVideoView) driver.find("videoView");
        assertTrue(videoView.isPlaying());

        driver.click("ivSoundControl");
        assertEquals(R.drawable.icon_video_monitor_mute,
                shadowOf(((ImageView) driver.find("ivSoundControl")).getDrawable()).getCreatedFromResId());
    }
}
