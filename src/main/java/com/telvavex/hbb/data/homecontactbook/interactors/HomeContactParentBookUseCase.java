/*
 * Use case that always returns the parent-side card. Building its observable creates a
 * HomeContactBookRepoImpl and calls getParentHomeContactCard with the stored date.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * 家长端联系卡
 */

public class HomeContactParentBookUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    private String mDate;

    public HomeContactParentBookUseCase(String mDate) {
        this.mDate = mDate;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        // This is the same call as the parent branch of HomeContactBookUseCase, with no teacher
        // check.
        return repo.getParentHomeContactCard(mDate);
    }
}
