package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

/**
 * Closes the edit screen without saving.
 */
class BackClickListener implements View.OnClickListener
{
    final ParentInfoUpdateActivity activity;

    @Override
    @FastClickProgectAnnotation
    public void onClick(View v)
    {
        activity.finish();
    }

    BackClickListener(ParentInfoUpdateActivity activity)
    {
        this.activity = activity;
    }
}
