/*
 * Callback for a list of HomeAggregationEntity that separates three outcomes besides success: a
 * thrown failure, a request failure carrying an int code, and an empty result. The two constants
 * are the codes an implementer can compare against in onRequestFailed.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.List;

public interface IHomeListCallback {
    int ERROR_CODE_STUDENT_ID_EMPTY = 70200001;
    int ERROR_CODE_CLASS_ID_EMPTY = 70200002;

    void onSuccess(List<HomeAggregationEntity> list);

    void onFailed(Throwable e);

    /**
     * The errorCode can be matched against the two constants declared above.
     */
    void onRequestFailed(int errorCode);

    void onEmpty();

}
