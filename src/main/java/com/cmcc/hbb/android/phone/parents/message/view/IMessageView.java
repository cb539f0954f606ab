/*
 * Receives each outcome of the two contact requests; the boolean is false for the first and true
 * for the second.
 */
package com.cmcc.hbb.android.phone.parents.message.view;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.List;

public interface IMessageView{
    void onEmpty(boolean isOneOfThemNull);
    void onFail(Throwable e, boolean isOneOfThemNull);
    void onSuccess(List<TeacherEntity> value, boolean isOneOfThemNull);
}
