/*
 * The principal message-box variant of the base message-center detail list, using service type 17
 * and operate type 2. bindData shows loading, marks that type combination read and then refreshes.
 * Any tapped entry opens MessageBoxActivity, and none of the entry's data is passed along.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;

public class PrincipalMsgboxActivity extends BaseMsgCenterDetailListActivity {
    @Override
    protected void initParams() {
        super.initParams();
        // These are set after super.initParams so they override the base values. They are the
        // values bindData passes to the mark-read call.
        mServiceType = 17;
        mOperateType = 2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.setTitle(R.string.title_message_box);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Loading is shown before the mark-read call and the refresh start.
        mEmptyLayout.showLoading();

        // set all readed
        mMsgPresenter.setAllReadedByServiceTypeOprateTypes(mServiceType, null, mOperateType);

        refreshData();
    }

    @NonNull
    @Override
    protected MsgCenterEntity getDefaultEntity() {
        // Builds a fixed entry from the principal message-box icon and strings, with 7 as its
        // first argument.
        return new MsgCenterEntity(7,
                R.drawable.icon_msg_principal_msgbox, R.string.list_static_msg_principal_msgbox,
                R.string.list_static_msg_none_msg);
    }

    @Override
    protected void gotoDetailPage(MsgCenterEntity entity) {
        // The entry is not used, so every item leads to the same screen.
        startActivity(new Intent(this, MessageBoxActivity.class));
    }
}
