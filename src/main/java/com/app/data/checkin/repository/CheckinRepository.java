/*
 * Contract for loading attendance records as an untyped RxJava Observable.
 */
package com.app.data.checkin.repository;

import rx.Observable;

public interface CheckinRepository {

    Observable getCheckinRecord();
}
