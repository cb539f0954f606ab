/*
 * handleMessage forwards every message to the IHandler given at construction, so an owner
 * implements IHandler instead of subclassing Handler.
 */
package com.cmcc.hbb.android.phone.parents.main.util.other.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that passes its messages to an owner it holds weakly, so a pending message
 * does not keep a closed screen alive.
 */
public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMessage(Message message);
    }

    private final WeakReference<IHandler> mOwner;

    public WeakHandler(IHandler owner) {
        // Bound to the main looper whatever thread constructs it.
        super(Looper.getMainLooper());
        mOwner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        // Null once the owner is collected; the message is then dropped.
        IHandler owner = mOwner.get();
        if (owner != null) {
            owner.handleMessage(msg);
        }
    }
}
