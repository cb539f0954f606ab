/*
 * Builds the request for the current user's published work list. The stored MyWorkParam is turned
 * into a string map and handed to MyWorkRepositoryImpl, and that repository's Observable is
 * returned for BaseUseCase to run.
 */
package com.app.data.mywork.interactors;

import com.app.cmandroid.commondata.DataConvertorUtils;
import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.mywork.repository.impl.MyWorkRepositoryImpl;
import com.app.data.mywork.requestentity.MyWorkParam;

import java.util.Map;

import rx.Observable;

public class MyWorkUseCase extends BaseUseCase {
    private MyWorkParam param;

    public MyWorkUseCase(MyWorkParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
        // A fresh repository, and so a fresh API proxy, is created on every build.
        MyWorkRepositoryImpl myWorkRepository = new MyWorkRepositoryImpl();
        return myWorkRepository.getMyWorkList(params);
    }
}
