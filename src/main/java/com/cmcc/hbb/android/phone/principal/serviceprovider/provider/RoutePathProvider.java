/*
 * ARouter service contract that maps one key string to another string.
 */
package com.cmcc.hbb.android.phone.principal.serviceprovider.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RoutePathProvider extends IProvider {

    String map(String key);
}
