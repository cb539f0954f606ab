/*
 * Callback with three outcomes: success carrying a ClassTeacherEntity, an empty result, or failure
 * carrying its Throwable.
 */
package com.cmcc.hbb.android.phone.integral.common.viewinterface;

import com.cmcc.hbb.android.phone.integral.common.model.ClassTeacherEntity;

public interface IClassTeacherListCallback
{
    void onSuccess(ClassTeacherEntity entity);
    void onEmpty();
    void onFailed(Throwable t);
}
