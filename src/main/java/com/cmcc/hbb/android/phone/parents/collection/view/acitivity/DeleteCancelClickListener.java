/*
 * Cancel handler for the delete dialog built in CollectionListActivity.showDeleteDialog: it only
 * closes the dialog, so the collection and list are left untouched.
 */
package com.cmcc.hbb.android.phone.parents.collection.view.acitivity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

class DeleteCancelClickListener implements View.OnClickListener {
    final CollectionListActivity activity;
    final MaterialDialog dialog;

    DeleteCancelClickListener(CollectionListActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // Repeated fast clicks are filtered by FastClickBlockAspect.
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
