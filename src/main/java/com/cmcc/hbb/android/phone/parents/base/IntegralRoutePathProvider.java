/*
 * ARouter provider registered at "/route/path_map_provider" that maps a requested route path to
 * another by looking it up in ARouterConstants.ROUTE_PARAM_MAP; init does nothing.
 */
package com.cmcc.hbb.android.phone.parents.base;

import android.content.Context;
import android.support.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.base.constant.ARouterConstants;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.RoutePathProvider;

@Keep
@Route(path = "/route/path_map_provider")
public class IntegralRoutePathProvider implements RoutePathProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public String map(String targetPath) {
        // The result is whatever the shared constant table holds for targetPath.
        return ARouterConstants.ROUTE_PARAM_MAP.get(targetPath);
    }
}
