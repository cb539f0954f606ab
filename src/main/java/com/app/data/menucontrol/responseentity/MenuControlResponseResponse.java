/*
 * Response envelope for the menu configuration call: the common BaseResponse fields plus the
 * MenuControlEntity that the repository emits on success.
 */
package com.app.data.menucontrol.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.responseentity.MenuControlEntity;

public class MenuControlResponseResponse extends BaseResponse {
    private MenuControlEntity data;

    public MenuControlEntity getData() {
        return data;
    }

    public void setData(MenuControlEntity data) {
        this.data = data;
    }
}
