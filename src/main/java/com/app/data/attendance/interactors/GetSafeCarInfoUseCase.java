/*
 * Fetches bus information. The request object is turned into a string map by DataConvertorUtils
 * and sent to getSafeCarInfo on a BusAttendanceRepoimpl.
 */
package com.app.data.attendance.interactors;

import com.app.cmandroid.commondata.DataConvertorUtils;
import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.attendance.repository.BusAttendanceRepo;
import com.app.data.attendance.repository.impl.BusAttendanceRepoimpl;
import com.app.data.attendance.requestentity.GetSafeCarParam;

import java.util.Map;

import rx.Observable;

/**
 * desc: 获取班车信息
 */

public class GetSafeCarInfoUseCase extends BaseUseCase
{
    private BusAttendanceRepo repo;
    private GetSafeCarParam param;

    public GetSafeCarInfoUseCase(GetSafeCarParam param)
    {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {
        // A new repository is created on every build rather than passed in, so the field only
        // holds the instance from the most recent build.
        repo = new BusAttendanceRepoimpl();
        Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
        return repo.getSafeCarInfo(params);
    }
}
