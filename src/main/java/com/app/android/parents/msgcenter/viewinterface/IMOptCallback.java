package com.app.android.parents.msgcenter.viewinterface;

import com.app.data.im.requestentity.IMMessageParam;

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
