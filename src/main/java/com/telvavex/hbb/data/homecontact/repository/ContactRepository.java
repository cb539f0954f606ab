package com.telvavex.hbb.data.homecontact.repository;

import com.telvavex.hbb.data.homecontact.requestentity.CommentParam;
import com.telvavex.hbb.data.homecontact.requestentity.ContactRecordParam;
import com.telvavex.hbb.data.homecontact.requestentity.FamilyContactParam;

import rx.Observable;

/**
 * NL methods try the network and fall back to the local cache on error; L methods read only the
 * cache.
 */
public interface ContactRepository {

    //===============================
    //=========评论相关========
    //===============================

    /**
     * 添加评论
     * @param param
     * @return
     */
    Observable addComment(CommentParam param);


    /**
     * 重新提交本地暂存的评论
     * @param nativeTempId
     * @return
     */
    Observable reAddComment(long nativeTempId);
    /**
     * 删除评论
     * @param param
     * @return
     */
    Observable deleteComment(CommentParam param);

    //===============================
    //=========记录相关========
    //===============================


    /**
     * 家长获取沟通记录及点评接口  记录及评论id
     * @param param
     * @return
     */
    Observable getRecordListNL(FamilyContactParam param);


    /**
     * 老师获取某个家长沟通记录及点评接口 记录及评论id
     * @param param
     * @return
     */
    Observable getRecordTeacherNL(FamilyContactParam param);


    /**
     * 家长获取沟通记录及点评接口  缓存模式
     * @param param
     * @return
     */
    Observable getRecordListL(FamilyContactParam param);


    /**
     * 老师获取某个家长沟通记录及点评接口  缓存模式
     * @param param
     * @return
     */
    Observable getRecordTeacherL(FamilyContactParam param);


    /**
     * 家长添加沟通记录
     *
     * @param param
     * @return
     */
    Observable addRecord(ContactRecordParam param);


    /**
     * 删除沟通记录
     *
     * @param record_id
     * @return
     */
    Observable deleteRecord(String record_id);

}
