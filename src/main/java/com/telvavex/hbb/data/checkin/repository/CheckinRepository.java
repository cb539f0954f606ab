/*
 * Contract for fetching check-in records as a raw, untyped Observable.
 */
package com.telvavex.hbb.data.checkin.repository;

import rx.Observable;

public interface CheckinRepository {

    Observable getCheckinRecord();
}
