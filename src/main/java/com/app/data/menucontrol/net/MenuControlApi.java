/*
 * Retrofit endpoint that reads the menu configuration with a GET and maps the reply into
 * MenuControlResponseResponse.
 */
package com.app.data.menucontrol.net;

import com.app.data.menucontrol.responseentity.MenuControlResponseResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MenuControlApi {
    @GET("/sb/common/menu_config")
    Call<MenuControlResponseResponse> getMenuControlApi() throws Exception;
}
