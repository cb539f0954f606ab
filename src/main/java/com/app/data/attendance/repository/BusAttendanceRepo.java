/*
 * Defines the school-bus attendance operations as untyped rx Observables: a parent's daily bus
 * record, and reading and updating the teacher's roll-call data.
 */
package com.app.data.attendance.repository;

import com.app.data.attendance.requestentity.UpdateSafeCarParam;

import java.util.Map;

import rx.Observable;

public interface BusAttendanceRepo {

    /**
     * 返回校车美化账信息
     */
    Observable getParentBusAttendance(String date);

    /**
     * 更新校车点名信息
     */
    Observable updateSafeCarInfo(UpdateSafeCarParam param);

    /**
     * 获取校车点名信息
     */
    Observable getSafeCarInfo(Map<String, String> param);

	Observable confirmGoHome(String note);
}
