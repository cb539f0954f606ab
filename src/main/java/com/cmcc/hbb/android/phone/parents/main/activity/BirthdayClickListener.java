/*
 * Opens the activity's date popup over the container, starting from the birthday currently held in
 * the update parameter.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

class BirthdayClickListener implements View.OnClickListener
{
    final ParentInfoUpdateActivity activity;

    @Override
    @FastClickProgectAnnotation
    public void onClick(View v)
    {
        activity.hideSoftInput();

        // The birthday comes from mParam rather than tvBirthday; the date confirm listener updates
        // both together, so they stay the same.
        activity.mDatePop.showInCenter(activity.llContainer, activity.mParam.getBirthday());
    }

    BirthdayClickListener(ParentInfoUpdateActivity activity)
    {
        this.activity = activity;
    }
}
