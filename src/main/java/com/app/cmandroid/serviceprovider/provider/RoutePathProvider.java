/*
 * ARouter provider interface that maps one route string to another.
 */
package com.app.cmandroid.serviceprovider.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RoutePathProvider extends IProvider {
    String map(String routh);
}
