/*
 * A message-center detail list for service type 16 and operate type 1, built on the base list's
 * presenter, empty layout and refresh. bindData shows loading, marks that type combination read
 * and then refreshes. A tapped entry opens its url in a web page screen; entries with no url do
 * nothing.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;

public class PayRecordActivity extends BaseMsgCenterDetailListActivity {
    @Override
    protected void initParams() {
        super.initParams();
        // These are set after super.initParams so they override whatever the base assigns to the
        // same fields.
        mServiceType = 16;
        mOperateType = 1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.setTitle(R.string.title_pay_record);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mEmptyLayout.showLoading();

        // set all readed
        mMsgPresenter.setAllReadedByServiceTypeOprateTypes(mServiceType, null, mOperateType);

        refreshData();
    }

    @NonNull
    @Override
    protected MsgCenterEntity getDefaultEntity() {
        // Builds a fixed entry from this screen's pay-record icon and strings, with 6 as its first
        // argument.
        return new MsgCenterEntity(6,
                R.drawable.icon_msg_pay_record, R.string.list_static_pay_record,
                R.string.list_static_msg_none_msg);
    }

    @Override
    protected void gotoDetailPage(MsgCenterEntity entity) {
        // TextUtils.isEmpty is true for null as well as an empty string, so both cases are
        // skipped.
        if (!TextUtils.isEmpty(entity.url)) {
            PureH5Activity.showActivity(this, entity.url, false);
        }
    }
}
