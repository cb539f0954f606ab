/*
 * Keeps one IMediaPlayer at a time, tied to the last path given. Each setVideoPath releases the
 * previous player, builds a new IjkMediaPlayer, attaches the stored listeners, sets the source and
 * starts asynchronous preparation. The listeners are kept in fields so that one set before any
 * player exists is applied when openVideo builds it, and one set later goes straight to the
 * current player. start, pause and isPlaying do nothing, or report false, while no player exists,
 * for example after release.
 */
package com.dalretra.easyplayer.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view of the live monitor: plays a stream address with an ijk player and hands the
 * player's events to the listeners set on it.
 */
public class TMVideoView extends FrameLayout {

    /**
     * Null before the first setVideoPath and after release; every playback method checks for that
     * before touching it.
     */
    private IMediaPlayer mMediaPlayer;
    private String mVideoPath;
    private int mLivestreamCacheLevel;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public TMVideoView(Context context) {
        super(context);
    }

    public TMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes effect on the current player at once if there is one, and on every player openVideo
     * creates later.
     */
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnPreparedListener(listener);
        }
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnErrorListener(listener);
        }
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnInfoListener(listener);
        }
    }

    /**
     * Buffer size, in milliseconds of stream, kept for a live stream.
     */
    public void setLivestreamCacheLevel(int level) {
        mLivestreamCacheLevel = level;
    }

    public int getLivestreamCacheLevel() {
        return mLivestreamCacheLevel;
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
        openVideo();
    }

    /**
     * Opens the address again with a new player, e.g. when the stream asks to be reloaded.
     */
    public void resetVideoPath(String path) {
        // openVideo calls release again, but by then the player is already null, so that second
        // call does nothing.
        release();
        setVideoPath(path);
    }

    private void openVideo() {
        // Releasing first means a new path never leaves the old player running beside the new one.
        release();
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        try {
            // On failure the error listener gets MEDIA_ERROR_UNKNOWN with extra 0, and
            // prepareAsync is skipped.
            mMediaPlayer.setDataSource(mVideoPath);
        } catch (IOException e) {
            e.printStackTrace();
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return;
        }
        // Preparation runs asynchronously; the prepared listener is called when it completes, and
        // start is meant to follow that.
        mMediaPlayer.prepareAsync();
    }

    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        // pause is sent only while the player reports it is playing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        // Only pauses: the player and its resources stay until release or the next setVideoPath.
        pause();
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
