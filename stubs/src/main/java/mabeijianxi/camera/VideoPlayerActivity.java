// Stand-in for the small-video-record library's player screen (not served by any registry): plays
// one video, local or remote, full screen.
package mabeijianxi.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import java.io.File;

public class VideoPlayerActivity extends Activity {

    public static final String IS_LOCAL_FILE = "is_local_file";
    public static final String COVER_URL = "cover_url";
    public static final String VIDEO_URL = "video_url";

    public static void showActivity(Context context, boolean isLocalFile, String coverUrl, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class)
                .putExtra(IS_LOCAL_FILE, isLocalFile)
                .putExtra(COVER_URL, coverUrl)
                .putExtra(VIDEO_URL, videoUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        // This stub never reads COVER_URL, so no cover image appears, unlike the library's player,
        // which shows it.
        String videoUrl = getIntent().getStringExtra(VIDEO_URL);
        if (videoUrl != null) {
            boolean isLocalFile = getIntent().getBooleanExtra(IS_LOCAL_FILE, false);
            videoView.setVideoURI(isLocalFile ? Uri.fromFile(new File(videoUrl)) : Uri.parse(videoUrl));
            videoView.start();
        }
    }
}
