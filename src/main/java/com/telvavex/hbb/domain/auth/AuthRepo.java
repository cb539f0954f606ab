/*
 * Declares teacher login, parent login and user-info loading, each returning a raw Observable.
 */
package com.telvavex.hbb.domain.auth;

import rx.Observable;

public interface AuthRepo {
    Observable teacherLogin(String phone , String password);

    Observable parentLogin(String phone , String password);

    Observable loadUserInfo();

}
