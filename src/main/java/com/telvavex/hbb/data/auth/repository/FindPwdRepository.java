/*
 * Declares the password-recovery operations as RxJava 1 Observables. The Observables are raw, so
 * subscribers receive untyped items and must cast them.
 */
package com.telvavex.hbb.data.auth.repository;

import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;

import java.util.Map;

import rx.Observable;

public interface FindPwdRepository {
    Observable checkPhone(Map<String, String> stringStringMap);

    Observable getSms(Map<String, String> stringStringMap);

    Observable checkSms(CheckSmsParam param);

    Observable checkPicture(CheckPicParam param);

    Observable modifyPassword(ModifyPwdParam param);
}
