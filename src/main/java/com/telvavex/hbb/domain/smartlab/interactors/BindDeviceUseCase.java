/*
 * Use case that binds a device by type and id through SmartlabRepo.bindDevice.
 */
package com.telvavex.hbb.domain.smartlab.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.smartlab.SmartlabRepo;

import rx.Observable;

public class BindDeviceUseCase extends UseCase {
    private SmartlabRepo smartlabRepo;
    private String type;
    private String deveiceId;
    /**
     * Takes the type before the id, the reverse of UnbindDeviceUseCase, and forwards them in that
     * order to match bindDevice(type, id).
     */
    public BindDeviceUseCase(SmartlabRepo smartlabRepo,String type,String id){
        this.smartlabRepo = smartlabRepo;
        this.type = type;
        this.deveiceId = id;
    }
    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        return smartlabRepo.bindDevice(type,deveiceId);
    }
}
