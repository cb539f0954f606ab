/*
 * Callbacks for playback start, stop, error and completion, each given the audio's Uri.
 */
package com.hx.hbb.phone.hbbcommonlibrary.audio;

import android.net.Uri;

public interface IAudioPlayListener {

    public void onStart(Uri filePath);
    public void onStop(Uri filePath);
    public void onError(Uri filePath);
    public void onComplete(Uri filePath);
}
