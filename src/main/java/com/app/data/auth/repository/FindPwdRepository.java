package com.app.data.auth.repository;

import com.app.data.auth.requestentity.CheckPicParam;
import com.app.data.auth.requestentity.CheckSmsParam;
import com.app.data.auth.requestentity.ModifyPwdParam;

import java.util.Map;

import rx.Observable;

/**
 * 找回密码相关接口定义
 */
public interface FindPwdRepository {

    // 获取验证码
    Observable getSms(Map<String, String> params);

    // 校验验证码
    Observable checkSms(CheckSmsParam params);

    // 校验图片
    Observable checkPicture(CheckPicParam params);

    // 修改密码
    Observable modifyPassword(ModifyPwdParam params);

    // 验证手机号码
    Observable checkPhone(Map<String, String> params);

}
