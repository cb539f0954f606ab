/*
 * Updates safe car information by passing an UpdateSafeCarParam to a BusAttendanceRepoimpl created
 * at build time. It extends BaseUseCase rather than UseCase.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.BusAttendanceRepo;
import com.telvavex.hbb.data.attendance.repository.impl.BusAttendanceRepoimpl;
import com.telvavex.hbb.data.attendance.requestentity.UpdateSafeCarParam;

import rx.Observable;

public class UpdateSafeCarInfoUseCase extends BaseUseCase {
    private BusAttendanceRepo repo;
    private UpdateSafeCarParam param;

    public UpdateSafeCarInfoUseCase(UpdateSafeCarParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Each build makes a fresh repository. The param entity goes to the repository as is, with
        // no map conversion, unlike the safe car info query.
        repo = new BusAttendanceRepoimpl();
        return repo.updateSafeCarInfo(param);
    }
}
