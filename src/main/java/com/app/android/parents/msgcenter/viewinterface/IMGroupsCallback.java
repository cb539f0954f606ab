/*
 * Callback that gets a list of ClassStudentsEntity, a Throwable on failure, or a separate no-data
 * signal.
 */
package com.app.android.parents.msgcenter.viewinterface;

import com.app.data.im.responseentity.ClassStudentsEntity;

import java.util.List;

public interface IMGroupsCallback {
    void onSuccess(List<ClassStudentsEntity> data);
    void onFail(Throwable e);
    void onEmpty();
}
