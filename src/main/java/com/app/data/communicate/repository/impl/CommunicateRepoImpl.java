/*
 * Implements the student contact repository with two Observables that do their work only when
 * subscribed. The local path converts stored contacts. The network path runs the HTTP call
 * synchronously, writes the response to ContactBookDB when its return code is "0", then converts
 * it. Each path either emits one ContactStudentEntity or ends with an error, using EmptyException
 * when there are no classes.
 */
package com.app.data.communicate.repository.impl;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;
import com.app.data.communicate.convert.TeacherConvert;
import com.app.data.communicate.net.CommunicateApi;
import com.app.data.communicate.repository.CommunicateRepo;
import com.app.data.communicate.requestentity.ContactStudentEntity;
import com.app.data.communicate.responseentity.CommunicateResponse;
import com.app.data.contactbook.db.ContactBookDB;

import rx.Observable;
import rx.Subscriber;

public class CommunicateRepoImpl implements CommunicateRepo {

    /**
     * Retrofit proxy built from the configured API endpoint when the repository is created.
     */
    private CommunicateApi mApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, true, false, true)
            .create(CommunicateApi.class);

    @Override
    public Observable GetParentImContactL() {

        // No scheduler is chosen here, so the conversion runs on whichever thread subscribes.
        return Observable.create(new Observable.OnSubscribe<ContactStudentEntity>() {
            @Override
            public void call(Subscriber<? super ContactStudentEntity> subscriber) {
                try {
                    ContactStudentEntity contactStudentEntity = TeacherConvert.getNativeContactStudents();
                    // A null or class-less result becomes EmptyException instead of a value, so
                    // subscribers can tell "no data" from a real list. A null class list throws
                    // here and reaches the catch as an error.
                    if (contactStudentEntity == null || contactStudentEntity.getClassEntities().size() == 0) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(contactStudentEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, conversion errors included, ends the stream with that
                    // exception.
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable GetParentImContactN() {
        return Observable.create(new Observable.OnSubscribe<ContactStudentEntity>() {
            @Override
            public void call(Subscriber<? super ContactStudentEntity> subscriber) {
                try {
                    // Blocks the subscribing thread until the HTTP response arrives.
                    CommunicateResponse response = OkHttpUtils.execute(mApi.teacherGetImContact());
                    // Only return code "0" is written to local storage. Any other code writes
                    // nothing, and a null code throws into the catch.
                    if(response.getReturn_code().equals("0")){
                        ContactBookDB.saveClassInfo(response);
                    }
                    // Conversion runs whatever the return code, so the emptiness check below
                    // decides what the subscriber receives.
                    ContactStudentEntity contactStudentEntity = TeacherConvert
                            .transforContactStudentEntity(response);
                    if (contactStudentEntity.getClassEntities().size() == 0) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(contactStudentEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
