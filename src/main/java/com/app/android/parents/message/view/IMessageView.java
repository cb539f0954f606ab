/*
 * Callbacks for a teacher list, a failure or an empty result. isGraduates is false for the
 * presenter's first request and true for its second.
 */
package com.app.android.parents.message.view;

import com.app.cmandroid.commondata.responseentity.TeacherEntity;

import java.util.List;

public interface IMessageView {
    public void onSuccess(List<TeacherEntity> teacherEntity,boolean isGraduates);
    public void onFail(Throwable e,boolean isGraduates);
    public void onEmpty(boolean isGraduates);
}
