/*
 * Teacher and parent login, each taking an account and password and returning a raw Observable.
 */
package com.app.domain.auth;

import rx.Observable;

/**
 * 类功能描述：接口类
 */
public interface AuthRepo {
  Observable teacherLogin(String account, String password);

  Observable parentLogin(String account, String password);
}
