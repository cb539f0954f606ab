/*
 * Callback that delivers a list of FamilyMemberModel, a separate empty signal, or a failure
 * Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;

import java.util.List;

public interface IFamilyMemberCallback {

    void onSuccess(List<FamilyMemberModel> list);

    void onEmpty();

    void onFailed(Throwable e);
}
