/*
 * Turns the screen on for a fixed time with a timed wake lock, and does nothing when the screen is
 * already interactive or no PowerManager is available.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * Lights the screen when a push notification arrives.
 */
public class DeviceManager {
    /**
     * 10 * 1000L = 10000 ms. The long literal makes the product a long, as acquire expects.
     */
    private static final long WAKE_TIME_MS = 10 * 1000L;

    public static void wakeUpAndUnlock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null || powerManager.isInteractive()) {
            return;
        }
        // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on, rather than only keep
        // it on.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "parents:push");
        // The timeout releases the lock by itself after 10 s, so no release call is needed.
        wakeLock.acquire(WAKE_TIME_MS);
    }
}
