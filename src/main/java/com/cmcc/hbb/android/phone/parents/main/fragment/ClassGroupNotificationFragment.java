/*
 * Shows the notification list of class groups, fixed at type 2, and lets the user confirm receipt
 * of an item. initParams and getAdapter both hardcode 2, so the two must be changed together. A
 * confirm action sends a request through the inherited presenter with a ConfirmReceiptsCallback.
 * That callback shows the loading dialog when created, updates the adapter row on success and
 * closes the dialog on either outcome.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.BaseClassGroupAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.ClassGroupNotificationAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

/**
 * @desction 通知fragment
 */
public class ClassGroupNotificationFragment extends BaseClassGroupFragment {

    public static Fragment getFragment() {
        return new ClassGroupNotificationFragment();
    }

    @Override
    protected void initParams() {
        super.initParams();
        mClassGroupType = 2;
    }

    @Override
    public BaseClassGroupAdapter getAdapter() {
        return new ClassGroupNotificationAdapter(getContext(), 2);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<ClassGroupEntity>() {
            @Override
            public void onOpt(View view, ClassGroupEntity entity, int optType, int position) {
                // 1: confirm receipt, 256: open detail
                if (optType == 1) {
                    // The position is kept in the callback so the adapter can update that row once
                    // the request answers; option types other than these two are ignored.
                    mPresenter.confirmReceipts(entity.getMoment_id(), entity.getMoment_id(), entity.getCreator_id(), new ConfirmReceiptsCallback(entity, position));
                } else if (optType == 256) {
                    ClassGroupDetailActivity.showActivity(getContext(), entity);
                }
            }
        });
    }

    class ConfirmReceiptsCallback implements IOptCallback {

        private ClassGroupEntity mEntity;
        private int mPosition;

        public ConfirmReceiptsCallback(ClassGroupEntity entity, int position) {
            mEntity = entity;
            mPosition = position;
            mLoadingDialog.show(R.string.submitting);
        }

        /**
         * The cast assumes mAdapter came from getAdapter above.
         */
        @Override
        public void onSuccess(CommonDataResponse dataResponse) {
            ((ClassGroupNotificationAdapter) mAdapter).confirmReceiptSuccess(mEntity, mPosition);
            mLoadingDialog.dismiss();
        }

        @Override
        public void onFailed(Throwable e) {
            // On failure the row is left unchanged and only the dialog closes.
            mLoadingDialog.dismiss();
        }

    }

}
