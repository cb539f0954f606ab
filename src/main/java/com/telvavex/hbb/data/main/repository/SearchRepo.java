/*
 * Declares the one search query the data layer offers, returning an Observable.
 */
package com.telvavex.hbb.data.main.repository;

import com.telvavex.hbb.data.main.requestentity.SearchParam;

import rx.Observable;

public interface SearchRepo {
    /**
     * 获取搜索结果
     */
    Observable getSearchResults(SearchParam param);
}
