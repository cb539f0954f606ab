/*
 * Switches the chat input between the hold-to-talk button and the text field. Leaving audio mode
 * focuses the field and shows the keyboard. Entering it hides the keyboard, and shows the button
 * only when recording is allowed.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;

class AudioToggleClickListener implements View.OnClickListener {

    final HuanxinChatActivity activity;

    AudioToggleClickListener(HuanxinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if(activity.btnAudio.isShown()) {
            activity.hideAudioButton();
            activity.etContent.requestFocus();
            activity.showSoftInput(activity.etContent);
        } else {
            activity.etContent.clearFocus();
            activity.hideSoftInput();

            // The cached flag skips the recording probe. hasRecordAudioPermission sets that flag
            // after a successful probe, and onResume clears it.
            if (activity.mHasRecordPermission || activity.hasRecordAudioPermission()) {
                activity.showAudioButton();
            } else {
                activity.showSettingDialog(R.string.permission_record_audio_denied);
            }
        }
    }

}
