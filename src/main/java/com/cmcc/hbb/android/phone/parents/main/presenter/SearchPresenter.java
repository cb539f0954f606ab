/*
 * Sends a search request and forwards its answer. Both public methods build the same SearchParam
 * through search and differ only in name, so the caller supplies the page number and decides which
 * page is which. Results, empty answers and failures pass to the callback unchanged.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ISearchResultCallback;
import com.telvavex.hbb.data.main.interactors.SearchUseCase;
import com.telvavex.hbb.data.main.repository.SearchRepo;
import com.telvavex.hbb.data.main.repository.SearchRepoImpl;
import com.telvavex.hbb.data.main.requestentity.SearchParam;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

import rx.Observable;

/**
 * Searches the class moments by keyword (label type "0") or by label type, one page at a time.
 */
public class SearchPresenter {

    private final SearchRepo mRepo;
    private final Observable.Transformer mTransformer;

    public SearchPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new SearchRepoImpl();
    }

    /** The first page of a new search. */
    public void getRefreshDatas(String searchKeyword, String labelType, int currentPage,
            ISearchResultCallback callback) {
        search(searchKeyword, labelType, currentPage, callback);
    }

    /** The next page of the same search. */
    public void getMoreDatas(String searchKeyword, String labelType, int currentPage,
            ISearchResultCallback callback) {
        search(searchKeyword, labelType, currentPage, callback);
    }

    /**
     * A new parameter object and use case are made for each call, so one request's values are
     * never reused by another. The three values are copied in as given, including a null keyword
     * or label type.
     */
    private void search(String searchKeyword, String labelType, int currentPage,
            final ISearchResultCallback callback) {
        SearchParam param = new SearchParam();
        param.setSearch_keyword(searchKeyword);
        param.setLabel_type(labelType);
        param.setCurrent_page(currentPage);
        new SearchUseCase(mRepo, param).execute(new FeedSubscriber<SearchResultResponse>() {
            @Override
            public void onSuccess(SearchResultResponse response) {
                // The response is passed on whole; joining it to earlier pages is left to the
                // callback.
                callback.onSuccess(response);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable error) {
                callback.onFailed(error);
            }
        }, mTransformer);
    }
}
