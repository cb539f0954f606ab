/*
 * Retrofit declaration of the menu-configuration GET; it returns an unexecuted Call, so no request
 * is sent until the caller executes it.
 */
package com.telvavex.hbb.data.menucontrol.net;

import com.telvavex.hbb.data.menucontrol.responseentity.MenuControlResponseResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MenuControlApi {

    @GET("/sb/common/menu_config")
    Call<MenuControlResponseResponse> getMenuControlApi() throws Exception;

}
