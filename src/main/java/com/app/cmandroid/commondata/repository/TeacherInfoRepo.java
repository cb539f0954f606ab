/*
 * Contract for three teacher-info sources, each returned as an untyped RxJava Observable.
 */
package com.app.cmandroid.commondata.repository;

import rx.Observable;

public interface TeacherInfoRepo {

    Observable getTeacherInfoNL();

    Observable getTeachersInfoL();

    Observable getTeachersInfoN();

}
