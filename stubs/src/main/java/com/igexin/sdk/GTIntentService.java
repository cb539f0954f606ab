// Stand-in for the Getui push SDK's intent service (see PushManager): it turns the intent that
// carries a push, a client id or a command result into the matching callback.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public static final String EXTRA_ACTION = "action";
    public static final int ACTION_MESSAGE = 10001;
    public static final int ACTION_CLIENT_ID = 10002;
    public static final int ACTION_FEEDBACK = 10006;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Only pass-through messages, client ids and receipts are dispatched here. The pid,
            // online-state and notification callbacks are never called by this stub, while the SDK
            // reports those as well.
            switch (intent.getIntExtra(EXTRA_ACTION, 0)) {
                case ACTION_MESSAGE:
                    onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra("payload"),
                            intent.getStringExtra("appid"), intent.getStringExtra("taskid"),
                            intent.getStringExtra("messageid"), getPackageName(), intent.getStringExtra("clientid")));
                    break;
                case ACTION_CLIENT_ID:
                    onReceiveClientId(this, intent.getStringExtra("clientid"));
                    break;
                case ACTION_FEEDBACK:
                    onReceiveCommandResult(this, new FeedbackCmdMessage(intent.getStringExtra("appid"),
                            intent.getStringExtra("taskid"), intent.getStringExtra("actionid"),
                            intent.getStringExtra("result"), System.currentTimeMillis(),
                            intent.getStringExtra("clientid")));
                    break;
                default:
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
