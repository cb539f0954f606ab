package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.telvavex.hbb.data.im.requestentity.IMMessageParam;

/**
 * 对消息进行操作的回掉
 */
public interface IMOptCallback {
    /**
     * 成功
     * 只接收一个参数
     */
    void onSuccess(IMMessageParam param);
}
