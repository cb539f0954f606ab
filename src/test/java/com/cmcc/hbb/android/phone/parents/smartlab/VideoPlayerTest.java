/*
 * Robolectric tests of the smart lab and its video player. The first test walks from joining the
 * class through the brand web page, a brand link, the video surveillance list and the player,
 * where it answers the mobile-data question and mutes the sound. The second launches the player
 * directly with a hand-built video and posts a Wi-Fi event while the question is shown. Checks
 * read shadow state or hidden fields: the WebView's last loaded URL and client, TMVideoView's
 * mVideoPath by reflection, and the resource id of the sound icon.
 */
package com.cmcc.hbb.android.phone.parents.smartlab;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.publish.MomentsHost;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.SmartLabActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoControlActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoPlayerActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.dalretra.easyplayer.widget.media.TMVideoView;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;

import org.greenrobot.eventbus.EventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smart lab's brand page and a brand's page, and the class videos: the list from the server, an open one played, its sound turned off. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, so both tests share the freshly started server and seeded
        // parent.
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Test
    public void theBrandPageLoadsAndAnOpenClassVideoPlaysWithItsSoundControl() throws Exception {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        driver.clickText("Join class");
        driver.settle(1000);

        driver.clickText("Smart lab");
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof SmartLabActivity);
        WebView brands = (WebView) driver.find("web_view");
        // The brand page must load from the local test server's h5 path.
        assertEquals("http://127.0.0.1:18080/h5/brand_equipment", shadowOf(brands).getLastLoadedUrl());
        // A brand's link on that page (the web view is the host's) opens in its own page.
        shadowOf(brands).getWebViewClient().shouldOverrideUrlLoading(brands, "http://127.0.0.1:18080/h5/brand/1");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof PureH5Activity);
        assertEquals("http://127.0.0.1:18080/h5/brand/1", shadowOf((WebView) driver.find("find_web")).getLastLoadedUrl());
        driver.back();
        driver.settle(300);
        // Two backs leave the brand page and then the smart lab page.
        driver.back();
        driver.settle(500);

        driver.clickText("Video surveillance");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof VideoControlActivity);
        // The list's entry 操场 opens the player for that video.
        driver.clickText("操场");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof VideoPlayerActivity);
        // On mobile data the player asks first.
        driver.clickText("继续播放");
        driver.settle(1500);

        TMVideoView videoView = (TMVideoView) driver.find("videoView");
        // The path the view was given is private, so it is read by reflection and compared with
        // the live address.
        Field address = TMVideoView.class.getDeclaredField("mVideoPath");
        address.setAccessible(true);
        assertEquals("rtmp://127.0.0.1:1935/live/playground", address.get(videoView));
        assertTrue(videoView.isPlaying());

        driver.click("ivSoundControl");
        // The shadow reports the resource the new drawable came from, which must be the mute icon.
        assertEquals(R.drawable.icon_video_monitor_mute,
                shadowOf(((ImageView) driver.find("ivSoundControl")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wifiBeforeTheOpenCheckPlaysNoClosedVideo() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        VideoListEntity bedroom = new VideoListEntity();
        // A hand-built entry with id vm3 is passed to the player as the param_video extra, with no
        // list screen before it.
        bedroom.set_id("vm3");
        bedroom.setLive_url("rtmp://127.0.0.1:1935/live/bedroom");
        VideoPlayerActivity player = driver.launch(VideoPlayerActivity.class,
                new Intent(driver.app(), VideoPlayerActivity.class).putExtra("param_video", bedroom));
        TMVideoView videoView = (TMVideoView) driver.find("videoView");

        // Wi-Fi comes while the mobile-data question is shown, before any open check.
        MomentsHost.phone(driver);
        // The Wi-Fi event is posted on the default EventBus while the question is still
        // unanswered.
        EventBus.getDefault().post(ConnectivityStatus.WIFI_CONNECTED);
        driver.settle(1500);

        // The video must not play, and the player must finish.
        assertFalse(videoView.isPlaying());
        assertTrue(player.isFinishing());
    }
}
