/*
 * Robolectric tests that publish class moments as the seed parent and drive the upload queue.
 * Before each test the host media store is installed, a new AppDriver is created,
 * MomentsHost.phone is applied and the parent logs in. Most tests page to the class tab, open the
 * publish window, pick pictures from the album or take the recorder's video, type text and tap
 * publish through tapPublish. MomentsHost.awaitMoment or momentOnServer then checks the server.
 * Failures come from removing the parent's student_ids in the server state or moving the recording
 * away, and the queue screen sends the post again. Other tests fill the queue screen from a
 * hand-built list, or cancel a VideoLoader download fed from a local socket.
 */
package com.cmcc.hbb.android.phone.parents.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.commonalbum.HostMediaStore;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.UploadMangerActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishActivity;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishVideoActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hx.hbb.phone.filecachelibrary.filedownload.VideoLoader;
import com.hx.hbb.phone.filecachelibrary.filedownload.VideoLoadingListener;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import mabeijianxi.camera.VideoPlayerActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Publishing a moment from the class tab, as the seed parent, and the upload queue. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {
    /**
     * A new driver is assigned before every test in logIn.
     */
    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    /**
     * Runs before every test, so each test starts signed in on its own driver with the media store
     * installed before any picture is added.
     */
    @Before
    public void logIn() {
        HostMediaStore.install();
        driver = new AppDriver();
        MomentsHost.phone(driver);
        driver.logIn("13800000000", "123456");
    }

    @Test
    public void textWithTwoPicturesPickedFromTheAlbumIsUploadedAndKept() throws Exception {
        // Both pictures go into DCIM before the album opens.
        HostMediaStore.picture("DCIM", "first.png");
        HostMediaStore.picture("DCIM", "second.png");
        // Page 1 of the main view pager is the class tab, which holds the publish button.
        driver.page("viewPager", 1);
        driver.click("ivPublish");
        // The publish window's second entry: pictures from the album.
        driver.clickItem("action_grid", 1);
        driver.settle(500);
        assertTrue(driver.top() instanceof AlbumMediaActivity);

        RecyclerView grid = (RecyclerView) driver.find("folder_list");
        // Position 0 is the camera tile.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clicking adapter positions 1 and 2 ticks both pictures, and done_layout returns to the
        // publish screen with them.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        driver.click("done_layout");
        driver.settle(1000);
        assertTrue(driver.top() instanceof PublishActivity);

        driver.type("et_publish", "运动会的照片");
        tapPublish();

        // Waits up to 10000 ms for the server to hold a moment with this text, and returns null if
        // none appears.
        JsonObject moment = MomentsHost.awaitMoment(driver, "运动会的照片", 10000);
        assertNotNull(moment);
        assertEquals(2, moment.getAsJsonArray("images").size());
        // The class tab lists it, newest first.
        driver.settle(1000);
        assertTrue(driver.textsShown().contains("运动会的照片"));
        // The address the app shows its first picture from (the preview that the picture opens) serves it.
        ((ViewGroup) driver.find("flow149ImgLayout")).getChildAt(0).performClick();
        driver.settle(500);
        // The preview's intent carries the list of addresses. Entry 0 is fetched over HTTP and
        // decoded, and it must be 40 by 30 pixels.
        String shown = driver.top().getIntent().getStringArrayListExtra(BigImagePreviewActivity.EXTRA_PREVIEWLIST).get(0);
        BufferedImage kept = ImageIO.read(new URL(shown));
        assertEquals(40, kept.getWidth());
        assertEquals(30, kept.getHeight());
    }

    @Test
    public void aFailedUploadIsListedInTheQueueAndSentAgain() throws Exception {
        HostMediaStore.picture("DCIM", "retry.png");
        driver.page("viewPager", 1);
        driver.click("ivPublish");
        driver.clickItem("action_grid", 1);
        driver.settle(500);
        ((RecyclerView) driver.find("folder_list")).findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.click("done_layout");
        driver.settle(500);
        driver.type("et_publish", "重新上传的照片");

        // Meanwhile the child is not bound to the parent on the server, which refuses the post.
        JsonObject parent = AppDriver.server().state().byId("parents", "p1");
        // The removed value is kept so that the binding can be put back.
        JsonElement children = parent.remove("student_ids");
        tapPublish();
        String failed = driver.app().getString(R.string.format_upload_fail_count_tips, 1);
        // Polls at most 50 times with 200 ms settles, about 10 seconds, and stops as soon as the
        // failure tip for one post is shown.
        for (int i = 0; i < 50 && !driver.textsShown().contains(failed); i++) {
            driver.settle(200);
        }
        // The binding is put back before the assertions, so it is restored even when an assertion
        // fails and the resend below can succeed.
        parent.add("student_ids", children);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains(failed));
        // The refused post must not have reached the server.
        assertNull(MomentsHost.momentOnServer("重新上传的照片"));

        // The failed tip opens the upload queue, which sends it again.
        driver.click("rlPublish");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof UploadMangerActivity);
        assertTrue(driver.textsShown().contains("重新上传的照片"));
        // The queue's right_text button must be enabled to resend.
        assertTrue(driver.find("right_text").isEnabled());
        driver.click("right_text");
        assertNotNull(MomentsHost.awaitMoment(driver, "重新上传的照片", 10000));
        driver.settle(500);
        // Once the post is sent the queue shows its empty-state text.
        assertTrue(driver.textsShown().contains(driver.app().getString(R.string.empty_moment_upload_no_data)));
    }

    @Test
    public void aRecordedVideoIsUploadedThroughQiniuAndSentAgainFromTheQueue() throws Exception {
        driver.page("viewPager", 1);
        driver.click("ivPublish");
        // The publish window's third entry: a small video; the recorder goes on to the publish screen.
        driver.clickItem("action_grid", 2);
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof PublishVideoActivity);
        // The publish screen's intent names the recorded file in video_uri, and its bytes are
        // compared with the served video at the end.
        File video = new File(driver.top().getIntent().getStringExtra("video_uri"));
        driver.type("et_publish", "班里的小视频");

        // Meanwhile the recording is away, so its upload fails and the post waits in the queue.
        File away = new File(video.getPath() + ".away");
        // renameTo must succeed, so that the file is missing while publishing runs.
        assertTrue(video.renameTo(away));
        tapPublish();
        String failed = driver.app().getString(R.string.format_upload_fail_count_tips, 1);
        for (int i = 0; i < 50 && !driver.textsShown().contains(failed); i++) {
            driver.settle(200);
        }
        // The recording is moved back before the assertions, so the resend can upload it.
        assertTrue(away.renameTo(video));
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains(failed));
        assertNull(MomentsHost.momentOnServer("班里的小视频"));

        driver.click("rlPublish");
        driver.settle(500);
        driver.click("right_text");
        assertNotNull(MomentsHost.awaitMoment(driver, "班里的小视频", 10000));
        // Back from the queue to the class tab, which must then list the moment.
        driver.back();
        driver.settle(1000);
        assertTrue(driver.textsShown().contains("班里的小视频"));
        // The address that the moment's page plays the video from serves the recording.
        driver.clickText("班里的小视频");
        driver.settle(1000);
        driver.click("rlContent");
        driver.settle(500);
        // The player's VIDEO_URL is fetched, and its bytes must equal the recording's.
        try (InputStream kept = new URL(driver.top().getIntent().getStringExtra(VideoPlayerActivity.VIDEO_URL)).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), kept.readAllBytes());
        }
    }

    @Test
    public void aVideoWhosePostWasRefusedAfterItsUploadsIsSentAgainFromTheQueue() throws Exception {
        driver.page("viewPager", 1);
        driver.click("ivPublish");
        driver.clickItem("action_grid", 2);
        driver.settle(500);
        driver.type("et_publish", "被拒后重发的视频");

        // The cover and the recording are uploaded, then the server refuses the post itself.
        JsonObject parent = AppDriver.server().state().byId("parents", "p1");
        // The recording stays in place here, so the uploads succeed and only the post itself is
        // refused.
        JsonElement children = parent.remove("student_ids");
        tapPublish();
        String failed = driver.app().getString(R.string.format_upload_fail_count_tips, 1);
        for (int i = 0; i < 50 && !driver.textsShown().contains(failed); i++) {
            driver.settle(200);
        }
        parent.add("student_ids", children);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains(failed));

        // The queued post keeps the uploaded addresses and no local paths; the queue sends it again.
        driver.click("rlPublish");
        driver.settle(500);
        driver.click("right_text");
        JsonObject moment = MomentsHost.awaitMoment(driver, "被拒后重发的视频", 10000);
        assertNotNull(driver.textsShown().toString(), moment);
        // The resent moment must carry a non-empty video_url.
        assertTrue(moment.toString(), moment.getAsJsonObject("video").get("video_url").getAsString().length() > 0);
    }

    @Test
    public void eachQueuedVideoPlaysItsOwnRecordingAfterAnUploadAboveItFinishes() {
        // More video posts wait in the queue than the screen shows, as the home tab's upload
        // entry hands them over; the parent scrolls down to the last of them.
        List<UploadProgressEvent> queue = new ArrayList<>();
        // Each of the eight posts uses its index in its ids, paths and text, so the row text
        // 排队的视频3 belongs to /sdcard/video3.mp4. All of them are marked as failed video posts.
        for (int i = 1; i <= 8; i++) {
            VideoEntity video = new VideoEntity();
            video.setLocalCoverUrl("/sdcard/cover" + i + ".jpg");
            video.setLocalVideoUrl("/sdcard/video" + i + ".mp4");
            ClassGroupEntity moment = new ClassGroupEntity();
            moment.setNative_id(i);
            moment.setResource_type(1);
            moment.setContent("排队的视频" + i);
            moment.setVideo(video);
            UploadProgressEvent event = new UploadProgressEvent();
            event.entity = moment;
            event.processingDBId = i;
            event.publish_type = 2;
            event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_FAIL;
            queue.add(event);
        }
        // The list is handed to the queue screen as JSON in its intent, together with 2.
        driver.launch(UploadMangerActivity.class, UploadMangerActivity.getIntent(driver.app(), 2, JsonParser.toJson(queue)));
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        // A scroll far past the end reaches the last rows.
        list.scrollBy(0, 100000);
        driver.settle(300);

        // The first one's upload finishes meanwhile, and it leaves the queue; the parent scrolls
        // back up, and each row's video plays that row's recording.
        UploadProgressEvent done = new UploadProgressEvent();
        done.processingDBId = 1;
        done.publish_type = 2;
        done.isResend = true;
        done.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_COMPLETE;
        // A completion event for id 1, marked as a resend, is posted on the default EventBus, and
        // the queue takes that row out.
        EventBus.getDefault().post(done);
        driver.settle(500);
        // Ten steps of 200 pixels scroll back up. At each step every visible row's video is opened
        // and its played path checked against the row's text.
        for (int step = 0; step < 10; step++) {
            list.scrollBy(0, -200);
            driver.settle(100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                String text = ((TextView) row.findViewById(R.id.expandable_text)).getText().toString();
                row.findViewById(R.id.rlContent).performClick();
                driver.settle(100);
                String played = driver.top().getIntent().getStringExtra(VideoPlayerActivity.VIDEO_URL);
                // Stripping the prefix leaves the number, so 排队的视频5 expects /sdcard/video5.mp4.
                // The row text is the failure message.
                assertEquals(text, "/sdcard/video" + text.substring("排队的视频".length()) + ".mp4", played);
                driver.back();
                driver.settle(100);
            }
        }
    }

    @Test
    public void aPictureWithoutAnExtensionInADottedFolderIsPublished() throws Exception {
        // The picture's name has no dot; its folder's name has one.
        HostMediaStore.picture("app.cache", "photo");
        driver.page("viewPager", 1);
        driver.click("ivPublish");
        driver.clickItem("action_grid", 1);
        driver.settle(500);
        ((RecyclerView) driver.find("folder_list")).findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.click("done_layout");
        driver.settle(500);
        driver.type("et_publish", "没有扩展名的照片");
        tapPublish();

        JsonObject moment = MomentsHost.awaitMoment(driver, "没有扩展名的照片", 10000);
        assertNotNull(driver.textsShown().toString(), moment);
        // Exactly one image must reach the server.
        assertEquals(1, moment.getAsJsonArray("images").size());
    }

    @Test
    public void textAloneAndAnEmptyPostAreRefused() throws Exception {
        HostMediaStore.picture("DCIM", "only.png");
        driver.page("viewPager", 1);
        driver.click("ivPublish");
        driver.clickItem("action_grid", 1);
        driver.settle(500);
        RecyclerView album = (RecyclerView) driver.find("folder_list");
        album.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.click("done_layout");
        driver.settle(500);

        // The picture is dropped again: the add tile opens the album, where it is unticked.
        GridView pictures = (GridView) driver.find("image_grid");
        // Child 0 is the picked picture and child 1 the add tile, which opens the album again.
        pictures.getChildAt(1).performClick();
        driver.settle(500);
        album = (RecyclerView) driver.find("folder_list");
        // Clicking the same adapter position again unticks the picture, leaving none picked.
        album.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.click("done_layout");
        driver.settle(500);
        assertTrue(driver.top() instanceof PublishActivity);

        driver.type("et_publish", "只有文字");
        tapPublish();
        // The driver lists toasts among the shown texts with a "[toast] " prefix.
        assertTrue(driver.textsShown().contains("[toast] " + driver.app().getString(R.string.only_texy_deny)));
        driver.type("et_publish", "");
        // With both the text and the pictures empty, the refusal message changes.
        tapPublish();
        assertTrue(driver.textsShown().contains("[toast] " + driver.app().getString(R.string.hint_select_one_image)));
        // Neither refused attempt created a moment on the server.
        assertNull(MomentsHost.momentOnServer("只有文字"));
    }

    /**
     * Publish is the right_layout of the title bar. The 600 ms settle lets the tap's work run
     * before the caller checks.
     */
    private void tapPublish() {
        driver.find("titleBar").findViewById(R.id.right_layout).performClick();
        driver.settle(600);
    }

    @Test
    public void aVideoDownloadCancelledMidwayIsReportedAsFailed() throws Exception {
        // Port 0 picks a free loopback port with a backlog of one. The 5000 ms timeout makes
        // accept throw instead of waiting forever if the loader never connects.
        try (ServerSocket videos = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            videos.setSoTimeout(5000);
            String url = "http://127.0.0.1:" + videos.getLocalPort() + "/class.mp4";
            // The one-element array lets the anonymous listener hand a result back to the test.
            final String[] failed = new String[1];
            VideoLoader loader = new VideoLoader(driver.app());
            loader.displayVideo(url, new VideoLoadingListener() {
                @Override
                public void onLoadingComplete(String videoUrl, String file) {
                }

                @Override
                public void onLoadingFailed(String videoUrl) {
                    failed[0] = videoUrl;
                }
            });
            try (Socket download = videos.accept()) {
                OutputStream out = download.getOutputStream();
                // The header promises 4 body bytes, but only 2 are sent before the cancel.
                out.write("HTTP/1.0 200 OK\r\nContent-Length: 4\r\n\r\n01".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                // Cancelled with half the video sent, then the rest arrives.
                loader.cancelAllTasks();
                // The remaining bytes arrive after the cancel, and the listener must still report
                // a failure.
                out.write("23".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            // Waits up to 3000 ms for the failure, which must name the requested URL.
            driver.settleUntil(() -> failed[0] != null, 3000);
            assertEquals(url, failed[0]);
        }
    }
}
