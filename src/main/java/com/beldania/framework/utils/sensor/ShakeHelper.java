/*
 * Listens to the accelerometer, turns each reading into a force in units of gravity and fires the
 * listener when that force passes the threshold, debounced by the time of the last fire. Nothing
 * arrives before register, so register and unregister should be paired with the host's lifecycle.
 */
package com.beldania.framework.utils.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells its listener when the device is shaken: the acceleration beyond gravity passes a
 * threshold, at most once every SHAKE_INTERVAL milliseconds.
 */
public class ShakeHelper implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    /**
     * In g: a device at rest reads about 1.0, so only a sharp jolt exceeds 2.7.
     */
    private static final float SHAKE_THRESHOLD = 2.7f;
    /**
     * Milliseconds; a second peak 200 ms after a fire is dropped, while one 300 ms or more later
     * fires.
     */
    private static final long SHAKE_INTERVAL = 300;

    private final SensorManager mSensorManager;
    private OnShakeListener mOnShakeListener;
    private long mLastShakeTime;

    public ShakeHelper(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mOnShakeListener = listener;
    }

    public void register() {
        if (mSensorManager == null) {
            return;
        }
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unregister() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Magnitude of the vector in g; e.g. a jolt of 30 m/s² along x with gravity on z gives
        // about sqrt(3.06² + 1²) ≈ 3.2, which fires.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD) {
            long now = System.currentTimeMillis();
            if (now - mLastShakeTime < SHAKE_INTERVAL) {
                return;
            }
            mLastShakeTime = now;
            if (mOnShakeListener != null) {
                mOnShakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
