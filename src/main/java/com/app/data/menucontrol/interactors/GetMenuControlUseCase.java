/*
 * Use case that fetches the menu configuration by delegating to the MenuControlRepo given to the
 * constructor, which must be set before the observable is built.
 */
package com.app.data.menucontrol.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.menucontrol.repository.MenuControlRepo;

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
