/*
 * Use case whose buildUseCaseObservable creates a HomeContactBookRepoImpl and returns
 * deleteHomeContactCard for the date string stored at construction.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * 删除家园联系卡
 */
public class DeleteHomeContactCardUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    /**
     * The date string is passed through untouched; its format is not checked here.
     */
    private String mDate;

    public DeleteHomeContactCardUseCase(String mDate) {
        this.mDate = mDate;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        return repo.deleteHomeContactCard(mDate);
    }
}
