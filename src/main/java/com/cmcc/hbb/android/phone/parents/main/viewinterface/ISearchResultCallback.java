/*
 * Callback that delivers a SearchResultResponse, a separate empty signal, or a failure Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

public interface ISearchResultCallback {
    void onSuccess(SearchResultResponse response);

    void onFailed(Throwable e);

    void onEmpty();
}
