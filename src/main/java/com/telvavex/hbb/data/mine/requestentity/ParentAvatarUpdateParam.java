/*
 * Request body for updating a parent's avatar. parent_id and user_role are prefilled from
 * GlobalConstants when the object is built, and the caller sets avatar.
 */
package com.telvavex.hbb.data.mine.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

public class ParentAvatarUpdateParam {
    /**
     * Copied from the static GlobalConstants value at construction, so later changes to that value
     * do not reach an existing instance unless the setter is called.
     */
    private String parent_id=GlobalConstants.parentId;
    private String avatar;
    private String user_role=GlobalConstants.client_role;
    public String photoFileUrl;

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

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
