/*
 * Use case that fetches the device list, a list of DeviceWrapper items, straight from
 * SmartlabRepo.getDeveices and holds no other state.
 */
package com.telvavex.hbb.domain.smartlab.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.smartlab.SmartlabRepo;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.List;

import rx.Observable;

public class GetDeviceListUseCase extends UseCase {
    private SmartlabRepo smartlabRepo;
    public GetDeviceListUseCase(SmartlabRepo smartlabRepo){
        this.smartlabRepo = smartlabRepo;
    }

    /**
     * The narrowed return type matches the repository's typed signature, so no unchecked
     * conversion happens here.
     */
    @Override
    protected Observable<List<DeviceWrapper>> buildUseCaseObservable() {
        return smartlabRepo.getDeveices();
    }
}
