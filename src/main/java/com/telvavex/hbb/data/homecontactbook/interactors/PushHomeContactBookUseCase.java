/*
 * Use case that publishes a teacher's contact card. Building its observable creates a
 * HomeContactBookRepoImpl and returns pushTeacherHomeContactCard for the
 * SendReadySaveHomeContactParams passed in.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReadySaveHomeContactParams;

import rx.Observable;

/***
 * 发布老师端家园联系卡
 */

public class PushHomeContactBookUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    /**
     * The params are held by reference, so the repository receives this exact object each time the
     * observable is built, including any changes the caller made after construction.
     */
    private SendReadySaveHomeContactParams mParams;

    public PushHomeContactBookUseCase(SendReadySaveHomeContactParams mParams){
        this.mParams = mParams;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        return repo.pushTeacherHomeContactCard(mParams);
    }
}
