/*
 * Declares an empty service for the push SDK to run in, and it adds no behavior of its own.
 * Binding yields no interface, since onBind returns null.
 */
package com.cmcc.hbb.android.phone.parents.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's own service, named to it in PushManager.initialize; the SDK runs inside it.
 */
public class GetUiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
