/*
 * Use case that emits the teacher's student contact list from CommunicateRepo. The constructor
 * fixes whether each instance reads the stored copy or fetches from the network.
 */
package com.app.data.communicate.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.communicate.repository.CommunicateRepo;
import com.app.data.communicate.requestentity.ContactStudentEntity;

import rx.Observable;

/**
 * 老师 获取学生联系方式
 * /sb/common/class_students
 */
public class GetStudentImUseCase extends BaseUseCase {

    private CommunicateRepo mCommunicateRepo;
    /**
     * The default of 2 is always overwritten by the constructor. Any value other than 1 takes the
     * network path.
     */
    private int dataFrom = 2;

    public GetStudentImUseCase(CommunicateRepo albumRepo,int type) {
        mCommunicateRepo = albumRepo;
        dataFrom = type;

    }

    /**
     * type 为 1 时读取本地数据，否则请求网络
     */
    @Override
    protected Observable<ContactStudentEntity> buildUseCaseObservable() {
        return dataFrom == 1 ? mCommunicateRepo.GetParentImContactL()
                : mCommunicateRepo.GetParentImContactN();
    }
}
