/*
 * Use case that unbinds a device through SmartlabRepo.unBindDevice, sending the stored id first
 * and the type second.
 */
package com.telvavex.hbb.domain.smartlab.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.smartlab.SmartlabRepo;

import rx.Observable;

public class UnbindDeviceUseCase extends UseCase {
    private SmartlabRepo smartlabRepo;
    private String id;
    private String type;
    public UnbindDeviceUseCase(SmartlabRepo smartlabRepo,String id,String type){
        this.smartlabRepo = smartlabRepo;
        this.id = id;
        this.type = type;
    }
    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        return smartlabRepo.unBindDevice(id,type);
    }
}
