/*
 * Shares three fields between all callers: the single MediaPlayer, its listener and the Uri being
 * played. startPlay stops any current playback, builds a fresh player and prepares it
 * asynchronously, so playback starts and onStart is reported only once it is ready. Completion,
 * errors and setup failures all pass through reset, which stops and releases the player and clears
 * the listener and Uri. Each handler copies the listener and Uri before reset, so the callback
 * still receives them after the fields are cleared.
 */
package com.hx.hbb.phone.hbbcommonlibrary.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one voice message at a time; starting another stops the one playing (its listener gets
 * onStop).
 */
public class AudioPlayManager {

    private static AudioPlayManager sInstance;

    private MediaPlayer mMediaPlayer;
    private IAudioPlayListener mPlayListener;
    private Uri mUriPlaying;

    /**
     * Created lazily on first use; synchronized so two threads cannot each create an instance.
     */
    public static synchronized AudioPlayManager getInstance() {
        if (sInstance == null) {
            sInstance = new AudioPlayManager();
        }
        return sInstance;
    }

    public void startPlay(Context context, Uri audioUri, IAudioPlayListener playListener) {
        // A null context or Uri is ignored without any callback, and the current playback keeps
        // going.
        if (context == null || audioUri == null) {
            return;
        }
        // Stops the previous playback first, so its listener gets onStop before the fields are
        // overwritten.
        stopPlay();
        mPlayListener = playListener;
        mUriPlaying = audioUri;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Copied before reset clears the fields, so onComplete still receives the Uri that
                // just finished.
                IAudioPlayListener listener = mPlayListener;
                Uri uri = mUriPlaying;
                reset();
                if (listener != null) {
                    listener.onComplete(uri);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                IAudioPlayListener listener = mPlayListener;
                Uri uri = mUriPlaying;
                reset();
                if (listener != null) {
                    listener.onError(uri);
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (mPlayListener != null) {
                    mPlayListener.onStart(mUriPlaying);
                }
            }
        });
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(context, audioUri);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            IAudioPlayListener listener = mPlayListener;
            reset();
            if (listener != null) {
                listener.onError(audioUri);
            }
        }
    }

    public boolean isPlaying() {
        // True from startPlay until completion, error or stop, including while the player is still
        // preparing.
        return mMediaPlayer != null && mUriPlaying != null;
    }

    public Uri getPlayingUri() {
        return mUriPlaying;
    }

    public void stopPlay() {
        IAudioPlayListener listener = mPlayListener;
        Uri uri = mUriPlaying;
        boolean wasPlaying = mMediaPlayer != null;
        reset();
        if (wasPlaying && listener != null) {
            listener.onStop(uri);
        }
    }

    private void reset() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlayListener = null;
        mUriPlaying = null;
    }
}
