/*
 * Requests safe car information by turning a GetSafeCarParam into a Map with DataConvertorUtils
 * and passing it to a BusAttendanceRepoimpl. It extends BaseUseCase rather than UseCase.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.BusAttendanceRepo;
import com.telvavex.hbb.data.attendance.repository.impl.BusAttendanceRepoimpl;
import com.telvavex.hbb.data.attendance.requestentity.GetSafeCarParam;

import java.util.Map;

import rx.Observable;

public class GetSafeCarInfoUseCase extends BaseUseCase {
    private BusAttendanceRepo repo;
    private GetSafeCarParam param;

    public GetSafeCarInfoUseCase(GetSafeCarParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A new repository instance is created on every build, so the repo field holds only the
        // most recent one.
        repo = new BusAttendanceRepoimpl();
        // The local Map shadows the field of the same name; this.param is the original entity
        // being converted.
        Map param = DataConvertorUtils.convertEntityToMap(this.param, true);
        return repo.getSafeCarInfo(param);
    }
}
