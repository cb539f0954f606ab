/*
 * Maps a route path to another through the ARouterConstants.ROUTE_PARAM_MAP lookup, and is
 * registered with ARouter under its route path. init needs no setup.
 */
package com.app.android.parents.base;

import android.content.Context;
import android.support.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.android.parents.base.constant.ARouterConstants;
import com.app.cmandroid.serviceprovider.provider.RoutePathProvider;

@Route(path = "/route/path_map_provider")
@Keep
public class IntegralRoutePathProvider implements RoutePathProvider {
    @Override
    public String map(String path) {
        return ARouterConstants.ROUTE_PARAM_MAP.get(path);
    }

    @Override
    public void init(Context context) {

    }
}
