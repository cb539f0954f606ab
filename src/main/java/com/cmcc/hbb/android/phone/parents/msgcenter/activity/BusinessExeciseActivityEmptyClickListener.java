/*
 * On click, posts a SelectIndexEvent with argument 2 to the default EventBus, then finishes the
 * activity it was given.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;

import org.greenrobot.eventbus.EventBus;

class BusinessExeciseActivityEmptyClickListener implements View.OnClickListener {
    final BusinessExeciseActivity activity;

    BusinessExeciseActivityEmptyClickListener(BusinessExeciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new SelectIndexEvent(2));

        activity.finish();
    }
}
