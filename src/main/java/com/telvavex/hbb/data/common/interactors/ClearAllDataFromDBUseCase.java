/*
 * Wraps clearing of the local database as a use case. It keeps the user id given at construction
 * and hands it to a new CommonRepoImpl when the observable is built, and the work runs only on
 * subscription.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;

import rx.Observable;

public class ClearAllDataFromDBUseCase extends BaseUseCase {
    private String current_user_id;

    public ClearAllDataFromDBUseCase(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return
                new CommonRepoImpl().clearAllDataFromDB(current_user_id);
    }
}
