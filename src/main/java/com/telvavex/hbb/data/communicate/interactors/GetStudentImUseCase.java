/*
 * Picks where the class-and-student contact list comes from: the repository's local read when the
 * source flag is 1, its network fetch otherwise.
 */
package com.telvavex.hbb.data.communicate.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.communicate.repository.CommunicateRepo;
import com.telvavex.hbb.data.communicate.requestentity.ContactStudentEntity;

import rx.Observable;

public class GetStudentImUseCase extends BaseUseCase{
    private CommunicateRepo mCommunicateRepo;

    /**
     * Always overwritten by the constructor; any value other than 1, such as 2 or 0, selects the
     * network path.
     */
    private int  dataFrom = 2;//1:表示从本地拿 2 表示网络拿

    public GetStudentImUseCase(CommunicateRepo mCommunicateRepo, int data){
        this.mCommunicateRepo = mCommunicateRepo;
        this.dataFrom = data;
    }

    @Override
    protected Observable<ContactStudentEntity> buildUseCaseObservable() {

        if (dataFrom == 1) {
            return mCommunicateRepo.GetParentImContactL();
        }else{
            return mCommunicateRepo.GetParentImContactN();
        }
    }
}
