/*
 * Use case that loads the user's work list. When the base class builds its observable, the stored
 * parameter object is turned into a map and handed to a new repository. The repository then sends
 * that map as the query string.
 */
package com.telvavex.hbb.data.mywork.interactors;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mywork.repository.impl.MyWorkRepositoryImpl;
import com.telvavex.hbb.data.mywork.requestentity.MyWorkParam;

import java.util.Map;

import rx.Observable;

public class MyWorkUseCase extends BaseUseCase {
    private MyWorkParam param;

    public MyWorkUseCase(MyWorkParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The map built from param becomes the @QueryMap of the GET request, so its keys come from
        // MyWorkParam's fields.
        Map params = DataConvertorUtils.convertEntityToMap(param, true);
        return new MyWorkRepositoryImpl().getMyWorkList(params);
    }
}
