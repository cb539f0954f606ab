/*
 * Wraps a parent login as a UseCase. It stores the user name, password and AuthRepo, and builds
 * its observable by delegating to AuthRepo.parentLogin. One constructor uses UseCase's no-argument
 * constructor. The other passes a ThreadExecutor and PostExecutionThread up to UseCase.
 */
package com.telvavex.hbb.domain.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.auth.AuthRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;

public class ParentLoginUseCase extends UseCase {
    private String username;
    private String password;
    private AuthRepo authRepo;

    public ParentLoginUseCase(String username, String password, AuthRepo authRepo) {
        this.username = username;
        this.password = password;
        this.authRepo = authRepo;
    }


    public ParentLoginUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, String username,
                              String password, AuthRepo authRepo) {
        super(threadExecutor, postExecutionThread);
        this.username = username;
        this.password = password;
        this.authRepo = authRepo;
    }

    @Override
    protected Observable<AuthParentEntity> buildUseCaseObservable() {
        return authRepo.parentLogin(username, password);
    }
}
