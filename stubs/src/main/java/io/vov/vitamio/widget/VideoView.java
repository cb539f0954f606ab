// Stand-in for the Vitamio video SDK (io.vov.vitamio), which no registry serves. This view plays
// nothing: given an address it reports "prepared" (or an error when there is no usable address) to
// the app's listeners on the main thread, and keeps the play/pause state the app sets.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceView;

import io.vov.vitamio.MediaPlayer;

import java.util.Map;

public class VideoView extends SurfaceView {

    private Uri mUri;
    private Map<String, String> mHeaders;
    private MediaPlayer mMediaPlayer;
    private MediaController mMediaController;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;
    private MediaPlayer.OnInfoListener mOnInfoListener;
    private boolean mPrepared;
    private boolean mStartWhenPrepared;
    private int mVideoLayout;
    private float mAspectRatio;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVideoURI(Uri uri, Map<String, String> headers) {
        mUri = uri;
        mHeaders = headers;
        openVideo();
    }

    private void openVideo() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mPrepared = false;
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        final boolean usable = mUri != null && !TextUtils.isEmpty(mUri.getScheme());
        post(new Runnable() {
            @Override
            public void run() {
                if (player != mMediaPlayer) {
                    return;
                }
                if (!usable) {
                    if (mOnErrorListener == null
                            || !mOnErrorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)) {
                        player.release();
                    }
                    return;
                }
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(player);
                }
                if (mStartWhenPrepared) {
                    player.start();
                }
            }
        });
    }

    public void setMediaController(MediaController controller) {
        // Only stored: the controller is never attached or shown, whereas Vitamio's VideoView
        // hooks it to its player and anchor.
        mMediaController = controller;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void start() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
        } else {
            mStartWhenPrepared = true;
        }
    }

    public void pause() {
        mStartWhenPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        mStartWhenPrepared = false;
        mPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void setVideoLayout(int layout, float aspectRatio) {
        // Both values are only stored and the surface is never resized, unlike Vitamio, where this
        // call sizes the view to fit the video.
        mVideoLayout = layout;
        mAspectRatio = aspectRatio;
    }
}
