/*
 * Turns each public call into a message code handed to the current state object, so one call means
 * different things by state. Only IdleState reacts to a start, and only the recording and cancel
 * states react to ticks, stop and destroy. While recording, a Runnable on the main looper feeds
 * MSG_TICK back through the same path every 150 ms and reads the time since mStartTime and the
 * recorder's amplitude. finishRecord and cancelRecord both release the recorder and return to
 * idle: finishing keeps the file and reports it, cancelling deletes it. The state fields have no
 * locking, and ticks run on the main thread.
 */
package com.hx.hbb.phone.hbbcommonlibrary.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records a voice message while the talk button is held, as a small state machine (idle,
 * recording, about to cancel, counting down). Moving off the button asks to cancel; letting go
 * sends (onFinish) unless cancelled or shorter than a second. In the last ten seconds before
 * the maximum length a count-down is shown, and at the maximum the recording is sent.
 */
public class AudioRecordManager {

    /**
     * Message codes read by the state classes; a state ignores any code its switch does not list.
     */
    static final int MSG_START = 1;
    static final int MSG_STOP = 2;
    static final int MSG_WILL_CANCEL = 3;
    static final int MSG_CONTINUE = 4;
    static final int MSG_TICK = 5;
    static final int MSG_DESTROY = 6;

    /**
     * 150 ms between ticks; a recording must last at least 1000 ms to be kept; the count-down
     * covers the last 10 seconds.
     */
    private static final int TICK_MILLIS = 150;
    private static final int MIN_DURATION_MILLIS = 1000;
    private static final int COUNT_DOWN_SECONDS = 10;

    private static AudioRecordManager sInstance;

    private final Context mContext;
    /**
     * Bound to the main looper, so ticks and the delayed tip hiding always run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by startRecording, re-posted by each tick and removed by releaseRecorder, so at most
     * one tick is pending while a recording runs.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            sendMessage(MSG_TICK);
        }
    };

    /**
     * In seconds; ends the recording in tick and also caps the duration passed to onFinish.
     */
    private int mMaxVoiceDuration = 60;
    private String mAudioSavePath;
    private IAudioRecordListener mAudioRecordListener;
    private MediaRecorder mMediaRecorder;
    private File mAudioFile;
    private long mStartTime;

    private final IAudioState mIdleState = new IdleState();
    private final IAudioState mRecordState = new RecordState();
    private final IAudioState mCancelState = new CancelState();
    /**
     * Starts idle and changes only through setState, which also runs the new state's enter.
     */
    private IAudioState mCurState = mIdleState;

    private AudioRecordManager(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to a
        // screen's context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The first caller's context is kept; contexts passed in later calls are ignored.
     */
    public static synchronized AudioRecordManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AudioRecordManager(context);
        }
        return sInstance;
    }

    public void setMaxVoiceDuration(int seconds) {
        mMaxVoiceDuration = seconds;
    }

    public void setAudioSavePath(String path) {
        mAudioSavePath = path;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        mAudioRecordListener = listener;
    }

    public void startRecord() {
        sendMessage(MSG_START);
    }

    public void stopRecord() {
        sendMessage(MSG_STOP);
    }

    public void willCancelRecord() {
        sendMessage(MSG_WILL_CANCEL);
    }

    public void continueRecord() {
        sendMessage(MSG_CONTINUE);
    }

    public void destroyRecord() {
        sendMessage(MSG_DESTROY);
    }

    /**
     * Handled at once on the caller's thread by whichever state is current at that moment.
     */
    private void sendMessage(int what) {
        AudioStateMessage message = AudioStateMessage.obtain();
        message.what = what;
        mCurState.handleMessage(message);
    }

    private void setState(IAudioState state) {
        mCurState = state;
        state.enter();
    }

    private boolean startRecording() {
        // With no save path set, recordings go to the app's cache directory.
        File dir = new File(mAudioSavePath == null ? mContext.getCacheDir().getAbsolutePath() : mAudioSavePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named after the current time in milliseconds, with an .amr extension to match the AMR-NB
        // format set below.
        mAudioFile = new File(dir, System.currentTimeMillis() + ".amr");
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (Exception e) {
            releaseRecorder();
            deleteAudioFile();
            return false;
        }
        // Taken only after start succeeds, so the elapsed time counts from when recording actually
        // began.
        mStartTime = SystemClock.elapsedRealtime();
        mHandler.postDelayed(mTicker, TICK_MILLIS);
        return true;
    }

    private void releaseRecorder() {
        // The ticker is removed first so no further MSG_TICK arrives once the recorder is gone.
        mHandler.removeCallbacks(mTicker);
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void deleteAudioFile() {
        if (mAudioFile != null && mAudioFile.exists()) {
            mAudioFile.delete();
        }
        mAudioFile = null;
    }

    private long elapsedMillis() {
        return SystemClock.elapsedRealtime() - mStartTime;
    }

    /**
     * Stops and either sends the recording or, when it is too short, deletes it.
     */
    private void finishRecord() {
        // Measured before the recorder is released, so the time spent stopping is not counted.
        long duration = elapsedMillis();
        releaseRecorder();
        // For example, at 800 ms the file is deleted and the short tip shows for 500 ms before
        // being destroyed, and onFinish is never called.
        if (duration < MIN_DURATION_MILLIS) {
            deleteAudioFile();
            if (mAudioRecordListener != null) {
                mAudioRecordListener.setAudioShortTipView();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAudioRecordListener != null) {
                        mAudioRecordListener.destroyTipView();
                    }
                }
            }, 500);
        } else {
            if (mAudioRecordListener != null) {
                mAudioRecordListener.destroyTipView();
                if (mAudioFile != null) {
                    // Rounded to the nearest second and capped at the maximum: 4499 ms gives (4499
                    // + 500) / 1000 = 4, while 4500 ms gives 5.
                    mAudioRecordListener.onFinish(Uri.fromFile(mAudioFile), (int) Math.min(mMaxVoiceDuration,
                            (duration + 500) / 1000));
                }
            }
        }
        // Cleared so that a later deleteAudioFile cannot remove the file already handed to
        // onFinish.
        mAudioFile = null;
        setState(mIdleState);
    }

    private void cancelRecord() {
        releaseRecorder();
        deleteAudioFile();
        if (mAudioRecordListener != null) {
            mAudioRecordListener.destroyTipView();
        }
        setState(mIdleState);
    }

    /**
     * Reports the loudness and the count-down; true when the maximum length was reached and
     * the recording has been sent.
     */
    private boolean tick(boolean showCountDown) {
        long elapsed = elapsedMillis();
        // Whole seconds left, with elapsed time truncated. With a 60-second maximum, 50 400 ms
        // gives 60 - 50 = 10, the first count-down value; 59 999 ms gives 1; 60 000 ms gives 0,
        // which sends the recording.
        int remaining = (int) (mMaxVoiceDuration - elapsed / 1000);
        if (remaining <= 0) {
            finishRecord();
            return true;
        }
        if (mAudioRecordListener != null && mMediaRecorder != null) {
            int amplitude = mMediaRecorder.getMaxAmplitude();
            // The peak amplitude converted to decibels: an amplitude of 1000 gives 20 × 3 = 60,
            // while 0 or 1 gives 0, which keeps log10 away from zero.
            int db = amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
            // With showCountDown false, as in the cancel state, nothing is reported, but the
            // maximum length still ends the recording.
            if (showCountDown && remaining <= COUNT_DOWN_SECONDS) {
                mAudioRecordListener.setTimeoutTipView(remaining);
            } else if (showCountDown) {
                mAudioRecordListener.onAudioDBChanged(db);
            }
        }
        // Not reached after finishRecord, so the ticker stops once the recording has been sent.
        mHandler.postDelayed(mTicker, TICK_MILLIS);
        return false;
    }

    private class IdleState extends IAudioState {
        @Override
        void handleMessage(AudioStateMessage msg) {
            if (msg.what == MSG_START) {
                if (mAudioRecordListener != null) {
                    // The tip is set up before recording starts; if starting fails, destroyTipView
                    // below removes it again.
                    mAudioRecordListener.initTipView();
                }
                if (startRecording()) {
                    if (mAudioRecordListener != null) {
                        mAudioRecordListener.setRecordingTipView();
                        mAudioRecordListener.onStartRecord();
                    }
                    setState(mRecordState);
                } else if (mAudioRecordListener != null) {
                    mAudioRecordListener.destroyTipView();
                }
            }
        }
    }

    private class RecordState extends IAudioState {
        @Override
        void enter() {
            // Also entered from CancelState on continue, where it puts back the recording tip that
            // setCancelTipView replaced.
            if (mAudioRecordListener != null && mMediaRecorder != null) {
                mAudioRecordListener.setRecordingTipView();
            }
        }

        @Override
        void handleMessage(AudioStateMessage msg) {
            switch (msg.what) {
                case MSG_TICK:
                    tick(true);
                    break;
                case MSG_WILL_CANCEL:
                    // The recorder keeps running while the user is about to cancel; only the tip
                    // changes.
                    setState(mCancelState);
                    break;
                case MSG_STOP:
                    // Letting go while recording sends the recording, or drops it when it is under
                    // a second.
                    finishRecord();
                    break;
                case MSG_DESTROY:
                    cancelRecord();
                    break;
                default:
                    break;
            }
        }
    }

    private class CancelState extends IAudioState {
        @Override
        void enter() {
            if (mAudioRecordListener != null) {
                mAudioRecordListener.setCancelTipView();
            }
        }

        @Override
        void handleMessage(AudioStateMessage msg) {
            switch (msg.what) {
                case MSG_TICK:
                    tick(false);
                    break;
                case MSG_CONTINUE:
                    setState(mRecordState);
                    break;
                case MSG_STOP:
                // Letting go while about to cancel discards the recording, the same as destroy.
                case MSG_DESTROY:
                    cancelRecord();
                    break;
                default:
                    break;
            }
        }
    }
}
