/*
 * Declares the bus attendance repository operations, each returning an untyped RxJava Observable:
 * a parent record by date, a bus info query, an info update and a go-home confirmation.
 */
package com.telvavex.hbb.data.attendance.repository;

import com.telvavex.hbb.data.attendance.requestentity.UpdateSafeCarParam;

import java.util.Map;

import rx.Observable;

public interface BusAttendanceRepo {

	Observable getParentBusAttendance(String date);

	Observable getSafeCarInfo(Map<String, String> map);

	Observable updateSafeCarInfo(UpdateSafeCarParam param);

	Observable confirmGoHome(String studentId);

}
