/*
 * Wraps a teacher login as a UseCase. It stores the AuthRepo, user name and password, and builds
 * its observable by delegating to AuthRepo.teacherLogin. Unlike ParentLoginUseCase, its
 * constructors take the repository before the credentials. One constructor passes the executors up
 * to UseCase.
 */
package com.telvavex.hbb.domain.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.auth.AuthRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;

public class TeacherLoginUseCase extends UseCase {
    private AuthRepo authRepo;
    private String username;
    private String password;

    public TeacherLoginUseCase(AuthRepo authRepo, String username, String password) {
        this.authRepo = authRepo;
        this.username = username;
        this.password = password;
    }

    public TeacherLoginUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                               AuthRepo authRepo, String username, String password) {
        super(threadExecutor, postExecutionThread);
        this.authRepo = authRepo;
        this.username = username;
        this.password = password;
    }

    @Override
    protected Observable<AuthTeacherEntity> buildUseCaseObservable() {
        return  authRepo.teacherLogin(username,password);
    }

}
