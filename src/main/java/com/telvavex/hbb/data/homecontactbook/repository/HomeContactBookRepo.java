/*
 * Defines the data-layer operations for teacher and parent contact cards, each returned as an
 * RxJava 1 Observable rather than as a direct result.
 */
package com.telvavex.hbb.data.homecontactbook.repository;

import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.requestentity.CreateContactBookParam;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReadySaveHomeContactParams;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReplyParams;
import com.telvavex.hbb.data.homecontactbook.requestentity.StudentEntity;

import java.util.List;

import rx.Observable;

/**
 * The Observables are raw, so the compiler does not check the item type. In
 * HomeContactBookRepoImpl, write operations emit Boolean true, list queries emit entity lists,
 * getTeacherHomeContactCard emits the whole response, and the parent detail query emits one entity
 * or null. pushOrSaveHomeContactBookUseCase takes students and card contents apart from params
 * because the implementation serializes them into it.
 */
public interface HomeContactBookRepo {
    //老师获取亲情联系卡列表
    Observable getTeacherHomeContactCard(String date);

    //老师准备发送联系卡
    Observable pushTeacherHomeContactCard(SendReadySaveHomeContactParams params);

    //老师删除卡片
    Observable deleteHomeContactCard(String date);

    //老师发送or保存
    Observable pushOrSaveHomeContactBookUseCase(SendOrSaveHomeContactBookEntity params, List<StudentEntity> studentEntities, List<CardContent> cardContents);

    //老师获取学生列表
    Observable getHomeContactStudent(String date);

    //创建电子联系卡
    Observable createContactBook(CreateContactBookParam params);

    //老师修改联系卡卡
    Observable getOneStudentContactBook(String student_id, String start_time, String class_id);

    //家长获取联系卡
    Observable getParentHomeContactCard(String date);

    //家长获取亲情联系卡的详细信息
    Observable getParentDetailCard(String date);

    //家长回复
    Observable parentReplay(SendReplyParams mParams);
}
