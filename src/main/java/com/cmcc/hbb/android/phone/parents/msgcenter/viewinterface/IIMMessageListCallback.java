/*
 * Delivers fetched IMMessageEntity lists through separate callbacks for a refresh and for loading
 * more.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.telvavex.hbb.data.im.responseentity.IMMessageEntity;

import java.util.List;

/**
 * 拉取消息记录的callback
 */
public interface IIMMessageListCallback {
    void onRefreshSuccess(List<IMMessageEntity> data);
    void onLoadMoreSuccess(List<IMMessageEntity> data);
}
