/*
 * Runs a search against a dedicated search endpoint and emits the whole response only when it
 * holds results. The request is deferred until subscription; a return code other than "0" becomes
 * an Exception with the server message, a null or empty data list becomes EmptyException, and
 * thrown errors go to ErrorParse.
 */
package com.telvavex.hbb.data.main.repository;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.main.net.SearchApi;
import com.telvavex.hbb.data.main.requestentity.SearchParam;
import com.telvavex.hbb.data.main.responseentity.SearchResultEntity;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SearchRepoImpl implements SearchRepo {
    private SearchApi mApi;

    public SearchRepoImpl() {
        // The adapter is built for the MOMENTS_SEARCH_ENDPOINT base instead of through
        // restAdapter() as HomeAggregationRepoImpl does.
        mApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.MOMENTS_SEARCH_ENDPOINT, true).create(SearchApi.class);
    }


    @Override
    public Observable getSearchResults(final SearchParam param) {
        return Observable.create(new Observable.OnSubscribe<SearchResultResponse>() {
            @Override
            public void call(Subscriber<? super SearchResultResponse> subscriber) {

                try {
                    SearchResultResponse searchResultResponse = OkHttpUtils.execute(mApi.getSearchResults(param));

                    if (!"0".equals(searchResultResponse.getReturn_code())) {
                        subscriber.onError(new Exception(searchResultResponse.getError_msg()));
                        return;
                    }

                    List<SearchResultEntity> searchResultEntities = searchResultResponse.getData();
                    if (null == searchResultEntities || searchResultEntities.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    // Subscribers receive the response wrapper, not the list; the list is checked
                    // above only to decide between emitting results and EmptyException.
                    subscriber.onNext(searchResultResponse);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
