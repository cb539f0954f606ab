package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

class DoneClickListener implements View.OnClickListener
{
    final ParentInfoUpdateActivity activity;

    @Override
    @FastClickProgectAnnotation
    public void onClick(View v)
    {
        // Submits the parameter as it stands; the button is only enabled once all fields have
        // values.
        activity.submitData();
    }

    DoneClickListener(ParentInfoUpdateActivity activity)
    {
        this.activity = activity;
    }
}
