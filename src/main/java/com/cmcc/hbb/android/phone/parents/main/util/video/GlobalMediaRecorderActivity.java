/*
 * Keeps the recorder screen it extends as it is and adds a static launcher that passes the
 * follow-up screen's name and the recording config as extras under the parent's keys.
 */
package com.cmcc.hbb.android.phone.parents.main.util.video;

import android.app.Activity;
import android.content.Intent;

import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

/**
 * The app's small-video recorder screen; when a recording is done it goes on to the screen named.
 */
public class GlobalMediaRecorderActivity extends MediaRecorderActivity {

    public static void goSmallVideoRecorder(Activity context, String overGOActivityName,
            MediaRecorderConfig config) {
        context.startActivity(new Intent(context, GlobalMediaRecorderActivity.class)
                .putExtra(OVER_ACTIVITY_NAME, overGOActivityName)
                .putExtra(MEDIA_RECORDER_CONFIG_KEY, config));
    }
}
