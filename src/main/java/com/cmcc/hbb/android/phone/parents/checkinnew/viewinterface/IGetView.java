/*
 * Callback contract through which a check-in record load reports either the fetched record list or
 * the error.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.viewinterface;

import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordEntity;

import java.util.List;

public interface IGetView {
    void onSuccess(List<CheckinRecordEntity> data);
    void onFailed(Throwable error);
}
