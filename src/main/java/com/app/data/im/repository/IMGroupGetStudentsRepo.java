/*
 * Repository contract: one call returning an Observable of student data.
 */
package com.app.data.im.repository;

import rx.Observable;

public interface IMGroupGetStudentsRepo {
    /**
     * 家长端获取学生信息（班级好友）
     */
    Observable parentGetStudents();
}
