/*
 * Contract for the home-contact data source. Every method returns a raw rx Observable with no item
 * type, so callers must cast what it emits. The teacher contact query comes in two forms, one
 * taking a request object and one taking no argument.
 */
package com.telvavex.hbb.domain.homecontact.repository;

import com.telvavex.hbb.domain.homecontact.requestentity.ActivityRecordRqEn;
import com.telvavex.hbb.domain.homecontact.requestentity.ParentGetContactRqEn;
import com.telvavex.hbb.domain.homecontact.requestentity.TeacherGetContactsReq;

import rx.Observable;

public interface HomeContactRepository {
    /**
     * 老师获取通讯录页面所有信息
     */
    Observable teacherGetAllContact(TeacherGetContactsReq teacherGetContactsReq);

    /**
     * 老师获取通讯录页面所有信息
     * */
    Observable teacherGetAllContact();
    /**
     * 家长获取联系老师页面信息
     */
    Observable parentGetAllContact(ParentGetContactRqEn requestEntity);

    /**
     * 获取标签列表
     */
    Observable getTagList();

    /**
     * 获取家长侧联系册信息
     */
    Observable getStudentActivitiesRecord(ParentGetContactRqEn requestEntity);

    /**
     * 新增家园联系
     */
    Observable addActivitiesRecord(ActivityRecordRqEn activityRecordRqEn);

    /**
     * 删除家园联系
     */
    Observable delActivitiesRecord(String id);
}
