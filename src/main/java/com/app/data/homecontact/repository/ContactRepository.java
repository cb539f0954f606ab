package com.app.data.homecontact.repository;

import com.app.data.homecontact.requestentity.CommentParam;
import com.app.data.homecontact.requestentity.ContactRecordParam;
import com.app.data.homecontact.requestentity.FamilyContactParam;

import rx.Observable;

/**
 * Methods ending in NL load from the network and save locally; methods ending in L read only the
 * local database.
 */
public interface ContactRepository {
    /**
     * 获取联系本列表
     *
     * @return ContactRecordsResponse
     */
    Observable getRecordListNL(FamilyContactParam param);

    /**
     * 本地读取联系本列表
     *
     * @param param
     * @return
     */
    Observable getRecordListL(FamilyContactParam param);
    /**
     * 老师获取联系本列表
     *
     * @return
     */

    Observable getRecordTeacherNL(FamilyContactParam param);

    /**
     * 本地读取联系本老师端列表
     *
     * @param param
     * @return
     */
    Observable getRecordTeacherL(FamilyContactParam param);

    /**
     * 添加联系本记录
     *
     * @param param
     * @return
     */
    Observable addRecord(ContactRecordParam param);

    /**
     * 删除联系本记录
     *
     * @param id 记录id
     * @return
     */
    Observable deleteRecord(String id);

    /**
     * 添加点评
     *
     * @return
     */
    Observable addComment(CommentParam param);
    /**
     * 重新添加点评
     *
     * @return
     */
    Observable reAddComment(long nativeId);
    /**
     * 删除点评
     *
     * @return
     */
    Observable deleteComment(CommentParam param);
}
