/*
 * Updates bus information by sending the parameter object to updateSafeCarInfo on a
 * BusAttendanceRepoimpl.
 */
package com.app.data.attendance.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.attendance.repository.BusAttendanceRepo;
import com.app.data.attendance.repository.impl.BusAttendanceRepoimpl;
import com.app.data.attendance.requestentity.UpdateSafeCarParam;

import rx.Observable;

public class UpdateSafeCarInfoUseCase extends BaseUseCase
{
    private BusAttendanceRepo repo;
    private UpdateSafeCarParam param;

    public UpdateSafeCarInfoUseCase(UpdateSafeCarParam param)
    {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {
        // A new repository replaces the field on each build. Unlike the fetch case, the param is
        // passed as an object rather than converted to a map.
        repo = new BusAttendanceRepoimpl();
        return repo.updateSafeCarInfo(param);
    }
}
