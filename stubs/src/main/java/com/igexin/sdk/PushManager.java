// Stand-in for the Getui push SDK, which no registry here serves. Pushes reach the app the way the
// SDK hands them on: as an intent to the registered GTIntentService (see GTIntentService), which
// the host sends when a push arrives. Aliases and receipts are kept here and a receipt is reported
// back to the intent service as the SDK's command result.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public boolean bindAlias(Context context, String alias) {
        // The alias is kept in memory only. The SDK sends the binding to the push server and
        // reports the outcome later.
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (intentService == null) {
            return false;
        }
        Intent intent = new Intent(context, intentService)
                .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_FEEDBACK)
                .putExtra("taskid", taskId)
                .putExtra("messageid", messageId)
                .putExtra("actionid", String.valueOf(actionId))
                .putExtra("result", "ok");
        context.startService(intent);
        return true;
    }
}
