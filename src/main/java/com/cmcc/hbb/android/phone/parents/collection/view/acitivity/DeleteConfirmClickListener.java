/*
 * Confirm handler for the delete dialog: it closes the dialog, shows the activity's loading dialog
 * and asks the presenter to delete the collection with the stored id.
 */
package com.cmcc.hbb.android.phone.parents.collection.view.acitivity;

import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.MaterialDialog;

class DeleteConfirmClickListener implements View.OnClickListener {
    final CollectionListActivity activity;
    final MaterialDialog dialog;
    final String id;
    final int position;

    DeleteConfirmClickListener(CollectionListActivity activity, MaterialDialog dialog, String id, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.id = id;
        this.position = position;
    }

    // Repeated fast clicks are filtered by FastClickBlockAspect.
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.mLoadingDialog.show(R.string.submitting);
        // OptCallback is an inner class of the activity, so it is created through activity.new.
        // The row position stored here is what it later removes from the adapter.
        activity.mPresenter.deleteCollection(id, activity.new OptCallback(position));
    }
}
