package com.cmcc.hbb.android.phone.principal.serviceprovider.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * @desc 初始化数据库类
 */
public interface DBProvider extends IProvider {

    /**
     * @param mContext 必须是Application的context
     * @param userId  用户登录后userId
     */
    void initDB(Context mContext,String userId);

}
