/*
 * Contract for fetching the work list as an Observable from a query map.
 */
package com.app.data.mywork.repository;

import java.util.Map;

import rx.Observable;

public interface MyWorkRepository {

    Observable getMyWorkList(Map<String,String> params);
}
