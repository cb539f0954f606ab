/*
 * Opens the activity's sex picker after preselecting the entry that matches tvSex's current label.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

class SexClickListener implements View.OnClickListener
{
    final ParentInfoUpdateActivity activity;

    @Override
    @FastClickProgectAnnotation
    public void onClick(View v)
    {
        // tvSex is empty when the stored gender was neither "1" nor "0", so an empty label is
        // passed as the selection.
        activity.mSexPickerPop.setSelectedItem(activity.tvSex.getText()
                                                             .toString());
        activity.mSexPickerPop.show();
    }

    SexClickListener(ParentInfoUpdateActivity activity)
    {
        this.activity = activity;
    }
}
