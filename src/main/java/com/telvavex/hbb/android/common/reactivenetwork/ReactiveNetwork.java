/*
 * observeConnectivity builds an observable in which each subscriber registers its own connectivity
 * receiver on the application context. Unsubscribing unregisters that receiver.
 * getConnectivityStatus maps the active network to one of the statuses and is used both for the
 * first value and on each broadcast.
 */
package com.telvavex.hbb.android.common.reactivenetwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Watches the device's connectivity: the observable gives the current status, then each
 * change of it (repeats are left out), until it is unsubscribed.
 */
public class ReactiveNetwork {

    public Observable<ConnectivityStatus> observeConnectivity(final Context context) {
        // Registering on the application context stops the receiver from holding on to an
        // activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return Observable.create(new Observable.OnSubscribe<ConnectivityStatus>() {
            @Override
            public void call(final Subscriber<? super ConnectivityStatus> subscriber) {
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        subscriber.onNext(getConnectivityStatus(context));
                    }
                };
                // The connectivity broadcast is sticky, so registering delivers the current state
                // at once; distinctUntilChanged drops it when it equals the value from startWith.
                appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                // Ties unregistration to the subscription, so each subscriber removes exactly the
                // receiver it added.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        appContext.unregisterReceiver(receiver);
                    }
                }));
            }
        }).startWith(getConnectivityStatus(appContext)).distinctUntilChanged();
    }

    public ConnectivityStatus getConnectivityStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No manager, no active network, or a network that is not connected all count as OFFLINE.
        if (info == null || !info.isConnected()) {
            return ConnectivityStatus.OFFLINE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return ConnectivityStatus.WIFI_CONNECTED;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return ConnectivityStatus.MOBILE_CONNECTED;
        }
        // Any other connected type, such as ethernet, gives UNDEFINED.
        return ConnectivityStatus.UNDEFINED;
    }
}
