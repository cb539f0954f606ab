/*
 * Contract for loading the work list from a map of query parameters.
 */
package com.telvavex.hbb.data.mywork.repository;

import java.util.Map;

import rx.Observable;

public interface MyWorkRepository {
    Observable getMyWorkList(Map<String, String> params);
}
