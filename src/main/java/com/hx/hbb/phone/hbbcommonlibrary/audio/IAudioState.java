/*
 * An audio state handles messages; enter does nothing unless overridden.
 */
package com.hx.hbb.phone.hbbcommonlibrary.audio;

public abstract class IAudioState {

    abstract void handleMessage(AudioStateMessage msg);

    void enter() {};
}
