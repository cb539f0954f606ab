/*
 * Delivers class student entities on success, a Throwable on failure, or an empty outcome that
 * carries no data.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.telvavex.hbb.data.im.responseentity.ClassStudentsEntity;

import java.util.List;

public interface IMGroupsCallback {
    void onSuccess(List<ClassStudentsEntity> classStudentsEntityList);

    void onFail(Throwable throwable);

    void onEmpty();
}
