/*
 * Request body for updating a teacher's avatar. It inherits whatever BaseParam carries and adds
 * avatar and a user_role prefilled from GlobalConstants.
 */
package com.telvavex.hbb.data.mine.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

public class TeacherAvatarUpdateParam extends BaseParam {

    private String avatar;
    /**
     * Copied from GlobalConstants once, when the instance is created.
     */
    private String user_role= GlobalConstants.client_role;
    public String photoFileUrl;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

}
