/*
 * Subscribes to ReactiveNetwork's connectivity stream while Wi-Fi is up, then drops the network
 * and sends the connectivity broadcast. The first status given must be Wi-Fi connected, and the
 * last one offline.
 */
package com.telvavex.hbb.android.common.reactivenetwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import rx.Subscription;
import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
public class ReactiveNetworkTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void statusIsGivenFirstAndThenOnEachChange() {
        Application context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets up a connected, available Wi-Fi network with subtype 0 before subscribing, so the
        // first status reflects it.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        final List<ConnectivityStatus> statuses = new ArrayList<>();
        Subscription subscription = new ReactiveNetwork().observeConnectivity(context)
                .subscribe(new Action1<ConnectivityStatus>() {
                    @Override
                    public void call(ConnectivityStatus status) {
                        statuses.add(status);
                    }
                });

        shadowOf(manager).setActiveNetworkInfo(null);
        // Announces the change the way the system would, and the status after it reads the
        // manager's null network.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the main looper's pending work, which is where the broadcast reaches its receiver.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // Only the first and the last statuses are checked, so repeats in between don't fail the
        // test.
        assertEquals(ConnectivityStatus.WIFI_CONNECTED, statuses.get(0));
        assertEquals(ConnectivityStatus.OFFLINE, statuses.get(statuses.size() - 1));
        subscription.unsubscribe();
    }
}
