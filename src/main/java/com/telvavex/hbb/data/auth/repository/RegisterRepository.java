/*
 * Declares registration operations as raw RxJava 1 Observables, so subscribers receive untyped
 * items and must cast them.
 */
package com.telvavex.hbb.data.auth.repository;

import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;

import java.util.Map;

import rx.Observable;

public interface RegisterRepository {

    Observable getSms(Map<String, String> stringStringMap);

    Observable register(RegisterParam registerParam);

    Observable setPwd(RegisterPwdParam registerPwdParam);
}
