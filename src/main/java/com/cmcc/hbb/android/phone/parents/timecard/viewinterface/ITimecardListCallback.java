/*
 * Callback that reports a timecard list load as a list, as an empty result, or as a failure with
 * its cause.
 */
package com.cmcc.hbb.android.phone.parents.timecard.viewinterface;

import com.telvavex.hbb.data.greendaodb.TimecardModel;

import java.util.List;

public interface ITimecardListCallback {

    void onSuccess(List<TimecardModel> timecardList);

    void  onEmpty();

    void  onFailed(Throwable t);
}
