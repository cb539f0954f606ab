/*
 * Registration operations exposed as raw Observables: requesting an SMS code, setting the password
 * and registering the user.
 */
package com.app.data.auth.repository;

import com.app.data.auth.requestentity.RegisterParam;
import com.app.data.auth.requestentity.RegisterPwdParam;

import java.util.Map;

import rx.Observable;

public interface RegisterRepository {

    Observable getSms(Map<String, String> params);

    Observable setPwd(RegisterPwdParam param);

    Observable register(RegisterParam param);
}
