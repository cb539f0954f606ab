/*
 * Toggles playback audio between full volume and silence when the sound icon is tapped, swapping
 * the icon to match and flipping the activity's shared mute flag.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;

class SoundControlClickListener implements View.OnClickListener {

    final VideoPlayerActivity activity;

    SoundControlClickListener(VideoPlayerActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Taps do nothing until a player callback in the activity has stored the media player.
        if (activity.mMediaPlayer == null){
            return;
        }
        if (activity.mIsMute){
            activity.mMediaPlayer.setVolume(1.0F,1.0F);
            activity.ivSoundControl.setImageResource(R.drawable.icon_video_monitor_voice);
        }else{
            activity.mMediaPlayer.setVolume(0,0);
            activity.ivSoundControl.setImageResource(R.drawable.icon_video_monitor_mute);
        }
        activity.mIsMute = !activity.mIsMute;
    }
}
