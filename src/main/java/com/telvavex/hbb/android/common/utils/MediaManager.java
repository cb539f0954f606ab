/*
 * Plays the default notification sound through one static MediaPlayer. The player is released when
 * playback completes or when another call starts a new sound.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

/**
 * 播放系统通知铃声，播放结束后释放MediaPlayer
 */

public class MediaManager {
    private static MediaPlayer mMediaPlayer = null;

    public static void playRingtone(final Context context) {
        if (context == null) return;
        try {
            // Each call releases the previous player before replacing the static one.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // prepare() runs synchronously on the calling thread before start. If it fails, the
            // exception is printed and the sound is skipped.
            mMediaPlayer.prepare();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                    // The identity check keeps a stale callback from releasing a newer player that
                    // a later call has already put in mMediaPlayer.
                    if (mMediaPlayer != null && mMediaPlayer == mp) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                        mMediaPlayer.release();
                        mMediaPlayer = null;

                    }

                }
            });
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
