/*
 * Plugin that turns shake detection into two listener callbacks, turning the detector on in
 * onResume and off in onPause. Each shake calls onShakeStart at once. In ALWAYS mode
 * onShakeSuccess follows immediately. In ONCE mode, the default, success is posted 600 ms later
 * and any pending post is cancelled first, so a burst of shakes yields a single success after the
 * last one.
 */
package com.beldania.framework.plugins;

import android.app.Activity;
import android.os.Handler;

import com.beldania.framework.utils.sensor.ShakeHelper;

/**
 * Shake plugin.
 */
public class ShakePlugin extends BasePlugin {

    private ShakeHelper shakeHelper;

    private ShakeModel shakeModel = ShakeModel.ONCE;

    public ShakePlugin(Activity activity) {
        super(activity);
        shakeHelper = new ShakeHelper(getContext());
    }

    public void setShakeModel(ShakeModel shakeModel) {
        this.shakeModel = shakeModel;
    }

    public ShakeHelper getShakeHelper() {
        return shakeHelper;
    }

    @Override
    public void onResume() {
        shakeHelper.register();
    }

    @Override
    public void onPause() {
        shakeHelper.unregister();
    }

    /**
     * The listener must be non-null, because both the shake callback and the delayed runnable call
     * it without checking.
     */
    public void setOnShakeListener(final OnShakeActionListener shakeActionListener) {
        this.shakeActionListener = shakeActionListener;
        shakeHelper.setOnShakeListener(new ShakeHelper.OnShakeListener() {

            @Override
            public void onShake() {
                shakeActionListener.onShakeStart();
                if (shakeModel == ShakeModel.ONCE) {
                    delayDoAction();
                } else {
                    shakeActionListener.onShakeSuccess();
                }
            }
        });
    }

    public interface OnShakeActionListener {

        void onShakeStart();

        void onShakeSuccess();

    }

    private OnShakeActionListener shakeActionListener;

    private Runnable runnableShake;
    private Handler handerShake;

    public enum ShakeModel {
        ALWAYS, ONCE
    }

    /**
     * The Handler is created on the first ONCE shake and bound to the looper of the thread that
     * delivers that shake.
     */
    private void delayDoAction() {
        if (runnableShake != null) {
            handerShake.removeCallbacks(runnableShake);
            runnableShake = null;
        }
        if (runnableShake == null) {
            runnableShake = new Runnable() {
                @Override
                public void run() {
                    shakeActionListener.onShakeSuccess();
                }
            };
        }
        if (handerShake == null) {
            handerShake = new Handler();
        }
        // Shakes at 0 ms and 400 ms give one onShakeSuccess at 1000 ms, since the second shake
        // cancels the first post.
        handerShake.postDelayed(runnableShake, 600);
    }

}
