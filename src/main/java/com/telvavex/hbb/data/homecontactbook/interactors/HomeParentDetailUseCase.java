/*
 * Use case that returns the repository's getParentDetailCard observable for the date given at
 * construction. It creates a new HomeContactBookRepoImpl each time the observable is built.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * 家园联系卡详情
 */

public class HomeParentDetailUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    /**
     * The date is kept unchanged and never checked here, so a null date reaches the repository as
     * is.
     */
    private String mDate;

    public HomeParentDetailUseCase(String mDate) {
        this.mDate = mDate;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        return repo.getParentDetailCard(mDate);
    }
}
