// Stand-in for the Vitamio video SDK (io.vov.vitamio), which no registry serves. This player plays
// nothing: it keeps the state the app sets (playing, paused, volume) and reports it back.
package io.vov.vitamio;

public class MediaPlayer {

    public static final int MEDIA_ERROR_UNKNOWN = 1;

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    private boolean mPlaying;
    private boolean mReleased;
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;

    public void start() {
        if (!mReleased) {
            mPlaying = true;
        }
    }

    public void pause() {
        mPlaying = false;
    }

    public void release() {
        mPlaying = false;
        mReleased = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        // Only stored; unlike Vitamio's player, no output volume changes.
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }
}
