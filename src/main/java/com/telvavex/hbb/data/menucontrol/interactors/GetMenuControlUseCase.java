/*
 * Exposes the menu-configuration fetch as a use case: the constructor stores the repository, and
 * buildUseCaseObservable returns that repository's menu-control stream unchanged.
 */
package com.telvavex.hbb.data.menucontrol.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.menucontrol.repository.MenuControlRepo;

import rx.Observable;

public class GetMenuControlUseCase extends BaseUseCase {
    private MenuControlRepo mRepo;

    public GetMenuControlUseCase(MenuControlRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getMenuControl();
    }
}
