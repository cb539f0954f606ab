/*
 * Use case that loads the contact card for either side. The isTeacher flag fixed at construction
 * decides whether the repository's teacher card call or parent card call is returned.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * 获取家园联系卡（老师端或家长端）
 */
public class HomeContactBookUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    private String mData;
    /**
     * This Boolean is autoboxed from the primitive constructor argument. It is therefore never
     * null, so unboxing it in buildUseCaseObservable cannot throw.
     */
    private Boolean mIsTeacher;

    public HomeContactBookUseCase(String mData, boolean isTeacher) {
        this.mData = mData;
        mIsTeacher = isTeacher;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        if (mIsTeacher) {
            return repo.getTeacherHomeContactCard(mData);
        }else {
            return repo.getParentHomeContactCard(mData);
        }
    }
}
