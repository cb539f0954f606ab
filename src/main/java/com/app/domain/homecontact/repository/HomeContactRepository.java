/*
 * Declares the home-contact data operations for teachers, parents and activity records. Each
 * returns a raw RxJava 1 Observable, so callers must know and cast the emitted response type
 * themselves.
 */
package com.app.domain.homecontact.repository;

import com.app.domain.homecontact.requestentity.ActivityRecordRqEn;
import com.app.domain.homecontact.requestentity.ParentGetContactRqEn;
import com.app.domain.homecontact.requestentity.TeacherGetContactsReq;

import rx.Observable;

public interface HomeContactRepository {
    Observable teacherGetAllContact();

    Observable teacherGetAllContact(TeacherGetContactsReq entity);

    Observable parentGetAllContact(ParentGetContactRqEn entity);

    Observable getStudentActivitiesRecord(ParentGetContactRqEn entity);

    Observable addActivitiesRecord(ActivityRecordRqEn entity);

    Observable getTagList();

    /**
     * Takes only the activity id string, unlike the add and query calls, which take request
     * entities.
     */
    Observable delActivitiesRecord(String activityId);
}
