/*
 * Callbacks for a check-in screen: either a loaded AttendanceEntity list or a failure with no
 * details.
 */
package com.cmcc.hbb.android.phone.parents.checkin.view;

import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;

import java.util.List;

public interface ICheckInView {
    void onLoadingComplete(List<AttendanceEntity> listEntity);

    void onFail();
}
