package com.cmcc.hbb.android.phone.parents.smartlab;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IGetVideoListView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoPlayerActivity;
import com.dalretra.easyplayer.widget.media.TMVideoView;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerTest {

    private DiscoverServer server;

    @Before
    public void setUp() throws Exception {
        server = new DiscoverServer();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anOpenClassVideoPlaysAndItsSoundCanBeTurnedOff() throws Exception {
        AtomicReference<List<VideoListEntity>> videos = new AtomicReference<>();
        new SmartLabPresenter(null).getVideoList(new IGetVideoListView() {
            @Override
            public void onFailed(Throwable throwable) {
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onSuccess(List<VideoListEntity> list) {
                videos.set(list);
            }
        });
        VideoListEntity playground = null;
        for (VideoListEntity video : DiscoverServer.await(videos)) {
            if ("vm2".equals(video.get_id())) {
                playground = video;
            }
        }
        assertEquals(1, playground.getStatus());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("param_video", playground);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        TMVideoView videoView = (TMVideoView) activity.findViewById(R.id.videoView);
        assertTrue(AccountServer.waitFor(videoView::isPlaying));

        activity.findViewById(R.id.ivSoundControl).performClick();
        assertEquals(R.drawable.icon_video_monitor_mute,
                shadowOf(((android.widget.ImageView) activity.findViewById(R.id.ivSoundControl)).getDrawable()).getCreatedFromResId());
        assertFalse(activity.isFinishing());
    }
}
