/*
 * Shows a class group list whose type is passed in the arguments, and handles actions on its
 * items. getFragment stores the type in the arguments, initParams reads it into the inherited
 * mClassGroupType, and getAdapter builds the list adapter with that type, so initParams must run
 * before the adapter is created. The item listener sends forwards to sharing, replies and detail
 * taps to the detail screen, and thumbs-up to the presenter. The presenter's OptCallback then
 * updates the adapter row and closes the loading dialog.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.BaseClassGroupAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.ClassGroupGrowupECWAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.util.MomentShareUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

public class ClassGroupGroupupECWFragment extends BaseClassGroupFragment {

    private static final String PARAM_CLASS_GROUP_TYPE = "param_class_group_type";

    public static Fragment getFragment(int classGroupType) {
        ClassGroupGroupupECWFragment fragment = new ClassGroupGroupupECWFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_CLASS_GROUP_TYPE, classGroupType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Arguments are only set by getFragment; a fragment built any other way has none, and this
        // read then fails.
        mClassGroupType = getArguments().getInt(PARAM_CLASS_GROUP_TYPE);
    }

    @Override
    public BaseClassGroupAdapter getAdapter() {
        return new ClassGroupGrowupECWAdapter(getContext(), mClassGroupType);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<ClassGroupEntity>() {
            @Override
            public void onOpt(View view, final ClassGroupEntity entity, int optType, int position) {
                // 1: forward, 2: reply, 3: thumbs up, 256: open detail
                if (optType == 1) {
                    MomentShareUtils.momentShare(getActivity(), entity, "classmoment");
                } else if (optType == 2) {
                    // A reply opens the same detail screen as a tap on the item.
                    ClassGroupDetailActivity.showActivity(getContext(), entity);
                } else if (optType == 3) {
                    handleThumbups(entity, position);
                } else if (optType == 256) {
                    ClassGroupDetailActivity.showActivity(getContext(), entity);
                }
            }
        });
    }

    private void handleThumbups(final ClassGroupEntity entity, int position) {
        // A value of 0 sends the request and 1 shows a toast; any other value does nothing.
        int thumbups_authority = entity.getAlready_thumbup();
        if (thumbups_authority == 0) {
            mPresenter.thumbups(entity.getMoment_id(), new OptCallback(position, 3, entity));
        } else if (thumbups_authority == 1) {
            SingletonToastUtils.showLongToast(R.string.already_zan);
        }
    }

    private class OptCallback implements IOptCallback {

        private ClassGroupEntity mEntity;
        private int mOptType;
        private int mPostion;

        public OptCallback(int postion, int optType, ClassGroupEntity entity) {
            mEntity = entity;
            mOptType = optType;
            mPostion = postion;
            // The dialog opens when the callback is built, just before the presenter call, and
            // both outcomes below close it.
            mLoadingDialog.show(R.string.submitting);
        }

        /**
         * The cast relies on getAdapter having built a ClassGroupGrowupECWAdapter; that adapter,
         * not this class, updates the row at the stored position.
         */
        @Override
        public void onSuccess(CommonDataResponse dataResponse) {
            ((ClassGroupGrowupECWAdapter) mAdapter).thumbupsSuccess(mEntity, mPostion);
            mLoadingDialog.dismiss();
        }

        @Override
        public void onFailed(Throwable e) {
            // Failure only closes the dialog; the item keeps its previous state and no message is
            // shown.
            mLoadingDialog.dismiss();
        }
    }

}
