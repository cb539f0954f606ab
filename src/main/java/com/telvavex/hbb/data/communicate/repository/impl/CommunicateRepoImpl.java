/*
 * Builds the contact list as a single-item Observable from either local storage or the network
 * API. Both paths do their work inside Observable.create, so nothing is read or requested until
 * someone subscribes, and each subscription repeats the work. A result with no classes becomes an
 * EmptyException error instead of an item. Any thrown exception is printed and passed to onError.
 */
package com.telvavex.hbb.data.communicate.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.communicate.convert.TeacherConvert;
import com.telvavex.hbb.data.communicate.net.CommunicateApi;
import com.telvavex.hbb.data.communicate.repository.CommunicateRepo;
import com.telvavex.hbb.data.communicate.requestentity.ContactStudentEntity;
import com.telvavex.hbb.data.communicate.responseentity.CommunicateResponse;
import com.telvavex.hbb.data.contactbook.db.ContactBookDB;

import rx.Observable;
import rx.Subscriber;

public class CommunicateRepoImpl implements CommunicateRepo {
    private CommunicateApi mApi;

    public CommunicateRepoImpl() {
        mApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, true, false, true).create(CommunicateApi.class);
    }


    @Override
    public Observable GetParentImContactL() {
        return Observable.create(new Observable.OnSubscribe<ContactStudentEntity>() {
            @Override
            public void call(Subscriber<? super ContactStudentEntity> subscriber) {
                try {
                    ContactStudentEntity contactStudentEntity = TeacherConvert.getNativeContactStudents();

                    // A null result and zero classes both count as empty, so subscribers get
                    // EmptyException rather than an empty item.
                    if (contactStudentEntity == null || contactStudentEntity.getClassEntities().size() == 0)
                        subscriber.onError(new EmptyException());
                    else
                        subscriber.onNext(contactStudentEntity);

                } catch (Exception e) {
                    e.printStackTrace();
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
                    CommunicateResponse response = OkHttpUtils.execute(mApi.teacherGetImContact());
                    // Only a response whose return code is the string "0" is saved to the contact
                    // book database; other responses are still converted below.
                    if (response.getReturn_code().equals("0")) {
                       ContactBookDB.saveClassInfo(response);
                    }

                    ContactStudentEntity contactStudentEntity = TeacherConvert.transforContactStudentEntity(response);

                    // An empty converted class list is reported as EmptyException, the same rule
                    // the local path uses.
                    if (contactStudentEntity.getClassEntities().size()==0)
                        subscriber.onError(new EmptyException());
                    else
                        subscriber.onNext(contactStudentEntity);

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
