/*
 * Response envelope for the menu-configuration endpoint: BaseResponse supplies the return code and
 * error message, and data holds the MenuControlEntity payload.
 */
package com.telvavex.hbb.data.menucontrol.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.MenuControlEntity;

public class MenuControlResponseResponse extends BaseResponse {
    private MenuControlEntity data;

    public MenuControlEntity getData() {
        return data;
    }

    public void setData(MenuControlEntity data) {
        this.data = data;
    }
}
