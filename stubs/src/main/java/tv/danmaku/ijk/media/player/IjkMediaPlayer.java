// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry serves. This player
// plays nothing and loads no native library: given an address it reports "prepared" (or an error
// when the address is empty) on the main thread, and keeps the play state and volume the app sets.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class IjkMediaPlayer implements IMediaPlayer {

    private static boolean sLibrariesLoaded;
    private static String sProfileLibrary;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mDataSource;
    private boolean mPlaying;
    private boolean mReleased;
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;
    private OnPreparedListener mOnPreparedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    /** There are no native libraries behind the stand-in; this only records that setup ran. */
    public static void loadLibrariesOnce(Object libLoader) {
        sLibrariesLoaded = true;
    }

    public static void native_profileBegin(String libName) {
        sProfileLibrary = libName;
    }

    public static void native_profileEnd() {
        sProfileLibrary = null;
    }

    @Override
    public void setDataSource(String path) throws java.io.IOException {
        mDataSource = path;
    }

    @Override
    public void prepareAsync() {
        final String source = mDataSource;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mReleased) {
                    return;
                }
                if (TextUtils.isEmpty(source)) {
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                    }
                } else if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void start() {
        if (!mReleased) {
            mPlaying = true;
        }
    }

    @Override
    public void pause() {
        mPlaying = false;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Only stored; ijkplayer instead passes these to its native audio output.
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }

    @Override
    public void release() {
        mPlaying = false;
        mReleased = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }
}
