/*
 * Recording callbacks: tip view changes for recording, cancel, timeout and too-short audio, plus
 * start, level changes and the finished file with its duration.
 */
package com.hx.hbb.phone.hbbcommonlibrary.audio;

import android.net.Uri;

/**
 * @brief 录音状态触发时机
 */
public interface IAudioRecordListener {

     void initTipView();
     void setRecordingTipView();
     void setCancelTipView();
     void setTimeoutTipView(int counter);
     void setAudioShortTipView();
     void destroyTipView();

     void onStartRecord();
     void onAudioDBChanged(int db);
     void onFinish(Uri audioPath, int duration);
}
