/*
 * Lets ARouter start again with each new application that a test creates, all in one JVM. The
 * first call runs ARouter's own init. A later call, once ARouter reports it has started, only
 * swaps the context it holds for the new application.
 */
package com.cmcc.hbb.android.phone.parents.start;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * On a phone each start of the app is a new process and ARouter starts with its application;
 * under Robolectric every test starts the application again in one JVM, where ARouter has already
 * started, so a later start hands ARouter its new application instead.
 */
@Implements(ARouter.class)
public class ShadowARouter {

    @Implementation
    protected static void init(Application application) throws ClassNotFoundException {
        // ARouter's static flag shows whether an earlier application in this JVM already started
        // it.
        if (ReflectionHelpers.<Boolean>getStaticField(ARouter.class, "hasInit")) {
            // Only the held context is replaced; the routes loaded by the first start are kept.
            ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                    "mContext", application);
            return;
        }
        // The first start runs ARouter's real init, bypassing this shadow.
        Shadow.directlyOn(ARouter.class, "init", ReflectionHelpers.ClassParameter.from(Application.class, application));
    }
}
