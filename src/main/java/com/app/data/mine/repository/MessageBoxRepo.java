package com.app.data.mine.repository;

import com.app.data.mine.requestentity.MessageBoxPublishParam;

import rx.Observable;

/**
 * @des 留言 数据库层
 */
public interface MessageBoxRepo {

    /**
     * 获取留言列表
     */
    Observable getMessageBoxList(String minPos);

    /**
     * 删除留言
     */
    Observable deleteMessageBox(String mailId);

    /**
     * 发布留言
     */
    Observable publishMessageBox(MessageBoxPublishParam param);

}
