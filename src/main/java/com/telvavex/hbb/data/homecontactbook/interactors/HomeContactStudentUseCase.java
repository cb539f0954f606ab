/*
 * Use case whose observable, built on demand, comes from the getHomeContactStudent call of a new
 * HomeContactBookRepoImpl, given the string stored at construction.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * 家园联系卡学生
 */

public class HomeContactStudentUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    /**
     * The string is passed to the repository unchanged and is not checked for null or format here.
     */
    private String mData;

    public HomeContactStudentUseCase(String mData) {
        this.mData = mData;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        return repo.getHomeContactStudent(mData);
    }
}
