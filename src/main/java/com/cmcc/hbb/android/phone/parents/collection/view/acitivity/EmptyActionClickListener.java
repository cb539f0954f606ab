/*
 * Button handler for the empty state. It posts a SelectIndexEvent with index 3 on the default
 * EventBus, then finishes the activity.
 */
package com.cmcc.hbb.android.phone.parents.collection.view.acitivity;

import android.view.View;

import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;

import org.greenrobot.eventbus.EventBus;

class EmptyActionClickListener implements View.OnClickListener {
    final CollectionListActivity activity;

    EmptyActionClickListener(CollectionListActivity activity) {
        this.activity = activity;
    }

    // Repeated fast clicks are filtered by FastClickBlockAspect.
    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new SelectIndexEvent(3));
        activity.finish();
    }
}
