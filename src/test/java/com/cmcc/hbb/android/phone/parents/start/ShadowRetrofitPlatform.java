/*
 * Shadows Retrofit's Platform by class name, since that class is outside the Android SDK. Its
 * default callback executor then posts each callback to a handler on the main looper.
 */
package com.cmcc.hbb.android.phone.parents.start;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * On a phone Retrofit sees the Dalvik VM and hands the answers of enqueued calls to the main
 * thread; on the host it sees a JVM and would call back on OkHttp's thread, where the app's
 * callbacks can't touch the screen. The host hands them to the main thread as a phone does.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Handler.post fits Executor.execute, so callbacks run only when the test lets the main
        // looper run.
        return mainThread::post;
    }
}
