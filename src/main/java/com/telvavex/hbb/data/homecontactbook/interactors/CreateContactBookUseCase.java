/*
 * Use case that, when its observable is built, creates a new HomeContactBookRepoImpl and returns
 * that repository's createContactBook observable for the parameter given at construction.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;
import com.telvavex.hbb.data.homecontactbook.requestentity.CreateContactBookParam;

import rx.Observable;

/**
 * 创建联系册
 */

public class CreateContactBookUseCase extends BaseUseCase {
    private HomeContactBookRepoImpl repo;
    private CreateContactBookParam param;

    public CreateContactBookUseCase(CreateContactBookParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Each call to buildUseCaseObservable creates a fresh repository and stores it in the
        // field, replacing the previous one.
        repo = new HomeContactBookRepoImpl();
        return repo.createContactBook(param);
    }
}
