/*
 * Routed provider that runs a database action picked by an integer type; type 1 deletes one push
 * message whose id is conditionId.
 */
package com.telvavex.hbb.data;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBOperatorProvider;
import com.telvavex.hbb.data.msgcenter.db.PushMsgDBHelper;

/**
 * 数据库操作类
 */
@Route(name = "主模块的data层相关操作", path = "/data/dbopt")
public class DataDBOpt implements DBOperatorProvider {
    private static final int OPT_TYPE_DELETE_PUSH_MSG = 1;

    @Override
    public void optDB(int type, String conditionId) {
        // Any other type matches no case and does nothing.
        switch (type) {
            case OPT_TYPE_DELETE_PUSH_MSG:
                PushMsgDBHelper.deletePushMsgById(conditionId);
                break;
        }
    }

    @Override
    public void init(Context context) {

    }
}
