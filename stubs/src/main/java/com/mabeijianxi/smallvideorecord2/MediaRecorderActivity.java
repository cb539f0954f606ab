// Stand-in for the small-video-record library's recorder screen (not served by any registry). The
// host has neither camera nor encoder: on opening, the screen records the shortest clip the
// settings allow, of blank frames (the cover is the first frame as JPEG; the clip an MP4 "ftyp"
// box and an "mdat" box holding each frame's JPEG), into the library's video cache folder as the
// library names it (KEY/KEY.mp4, KEY/KEY.jpg), and goes on to the screen named with their paths.
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaRecorderActivity extends Activity {

    public static final String OVER_ACTIVITY_NAME = "over_activity_name";
    public static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";
    public static final String VIDEO_URI = "video_uri";
    public static final String VIDEO_SCREENSHOT = "video_screenshot";
    public static final String OUTPUT_DIRECTORY = "output_directory";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaRecorderConfig config = (MediaRecorderConfig) getIntent().getSerializableExtra(MEDIA_RECORDER_CONFIG_KEY);
        String key = String.valueOf(System.currentTimeMillis());
        File folder = new File(JianXiCamera.getVideoCachePath(), key);
        File video = new File(folder, key + ".mp4");
        File cover = new File(folder, key + ".jpg");
        try {
            folder.mkdirs();
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            Bitmap.createBitmap(config.getSmallVideoWidth(), config.getSmallVideoHeight(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 80, frame);
            try (FileOutputStream out = new FileOutputStream(cover)) {
                frame.writeTo(out);
            }
            // This is the frame count for the minimum recording time at the top frame rate. For
            // example, 1500 ms at 20 fps gives 1500 * 20 / 1000 = 30 frames, and there is always
            // at least one. The library's screen records from the camera instead.
            int frames = Math.max(1, config.getRecordTimeMin() * config.getMaxFrameRate() / 1000);
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(video))) {
                out.writeInt(16);
                out.writeBytes("ftypisom");
                out.writeInt(0);
                out.writeInt(8 + frames * frame.size());
                out.writeBytes("mdat");
                for (int i = 0; i < frames; i++) {
                    frame.writeTo(out);
                }
            }
            startActivity(new Intent(this, Class.forName(getIntent().getStringExtra(OVER_ACTIVITY_NAME)))
                    .putExtra(OUTPUT_DIRECTORY, folder.getPath())
                    .putExtra(VIDEO_URI, video.getPath())
                    .putExtra(VIDEO_SCREENSHOT, cover.getPath()));
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }
}
