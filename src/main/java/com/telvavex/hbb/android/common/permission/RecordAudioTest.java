/*
 * test builds an 8 kHz mono 16-bit recorder and starts it. It returns true only when the recorder
 * enters the recording state and one read returns samples. The finally block stops the recorder if
 * it was initialized and always releases it, and any exception from the audio classes propagates
 * to the caller.
 */
package com.telvavex.hbb.android.common.permission;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Tries a short recording to learn whether the microphone may be used: on some systems a
 * denied permission shows only as a recorder that cannot start or reads nothing.
 */
public class RecordAudioTest {

    private static final int RATE_IN_HZ = 8000;

    public boolean test() throws Throwable {
        int bufferSize = AudioRecord.getMinBufferSize(RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize gives a negative error code for unsupported parameters; the fallback of
        // 8000 × 2 gives 16000.
        if (bufferSize <= 0) {
            bufferSize = RATE_IN_HZ * 2;
        }
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // The array has bufferSize shorts, so the read below, which asks for up to bufferSize
        // samples, always fits.
        short[] buffer = new short[bufferSize];
        try {
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            int readSize = audioRecord.read(buffer, 0, bufferSize);
            // Zero samples or a negative error code both count as the microphone not being usable.
            return readSize > 0;
        } finally {
            // Calling stop on a recorder that never initialized throws IllegalStateException, so
            // it is stopped only when initialized; it is released in every case.
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.stop();
            }
            audioRecord.release();
        }
    }
}
