/*
 * ARouter provider interface for setting up a database with a given name and context.
 */
package com.app.cmandroid.serviceprovider.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 数据库业务接口
 */
public interface DBProvider extends IProvider {
    void initDB(Context context, String dbName);
}
