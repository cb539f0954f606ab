/*
 * Callbacks for a check-in screen: a loaded list of attendance entities, or a failure without
 * details.
 */
package com.app.android.parents.checkin.view;

import com.app.domain.attendance.models.AttendanceEntity;

import java.util.List;

/**
 * 签到的view
 *
 */
public interface ICheckInView {

    void onLoadingComplete(List<AttendanceEntity> entities);

    void onFail();
}
