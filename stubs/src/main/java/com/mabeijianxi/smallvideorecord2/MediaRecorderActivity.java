// Stand-in for the small-video-record library's recorder screen (not served by any registry). No
// camera can record here: the screen opens with the settings and closes without a recording.
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.os.Bundle;

public class MediaRecorderActivity extends Activity {

    public static final String OVER_ACTIVITY_NAME = "over_activity_name";
    public static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
