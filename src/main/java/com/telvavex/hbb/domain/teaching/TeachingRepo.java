/*
 * Declares the data operations the teaching use cases call. Each returns an RxJava Observable, and
 * the use cases shown return it unchanged from buildUseCaseObservable. Several return a raw
 * Observable, so subscribers get untyped items and must know what each one emits. The Boolean
 * methods mostly come in pairs, a has-unread query and a clear call for the same kind of message.
 */
package com.telvavex.hbb.domain.teaching;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.common.responseentity.CommonEntity;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyActivityReqEn;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyExerciseParam;
import com.telvavex.hbb.domain.teaching.requestentity.AddHomeWorkReqEn;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.telvavex.hbb.domain.teaching.responseentity.CourseEntity;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.List;

import rx.Observable;

/**
 * Family activities (home interaction), their homework, the teacher's courseware collections,
 * and the unread marks of the related push messages.
 */
public interface TeachingRepo {

    /** One page of activities, filtered by status and key word when they are given. */
    Observable<List<FamilyActivityEntity>> getFamilyActivityList(String maxPos, String minPos, int status);

    /**
     * FamilyActivityDetailCase calls this with the activity id it was built with.
     */
    Observable<ActivityDetailEntity> getFamilyActivityDetail(String activity_id);

    Observable pubFamilyActivity(AddFamilyActivityReqEn addFamilyActivityReqEn);

    Observable<CommonEntity> addFamilyExercise(AddFamilyExerciseParam param);

    Observable delFamilyActivity(String activity_id);

    Observable teacherUpdateReadStatus(String activity_id);

    Observable updateFamilyActivityStatus(String activity_id);

    Observable addHomework(AddHomeWorkReqEn param);

    Observable delHomework(String homework_id);

    /**
     * Pages by min_pos and count, and both are passed as strings, not numbers.
     */
    Observable<List<CollectionEntity>> getCoursewareList(String min_pos, String count);

    Observable delCourseCollection(String collection_id);

    /**
     * Takes the whole course instead of an id and answers with a ResponseEntity.
     */
    Observable<ResponseEntity> moveToCollection(CourseEntity courseEntity);

    Observable<Boolean> hasUnreadHomework();

    Observable<Boolean> clearHomeworkPush();

    Observable<Boolean> hasUnreadCZDA();

    Observable<Boolean> clearCZDAPushMessage();

    Observable<Boolean> hasUnreadBehaviorRecordComment();

    Observable<Boolean> clearBehaviorRecordComment();

    Observable<Boolean> hasParentNewBusAttendanceMessage();

    /**
     * This method and hasNewBusAttendanceMessageTeacher are separate methods despite their similar
     * names, and an implementation may answer them differently.
     */
    Observable<Boolean> hasTeacherNewBusAttendanceMessage();

    Observable<Boolean> clearBusAttendanceMessage();

    Observable<Boolean> clearParentBusAttendanceMessage();

    Observable<Boolean> hasNewBusAttendanceMessageTeacher();
}
