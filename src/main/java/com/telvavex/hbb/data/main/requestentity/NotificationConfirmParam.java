/*
 * Adds identifiers to what BaseParam holds. moment_id, business_id and creator_id come from the
 * constructor, parent_id comes from GlobalConstants.parentId, and current_user_id is written only
 * by its setter.
 */
package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

public class NotificationConfirmParam extends BaseParam {

    /**
     * BaseParam's constructor runs before this initializer, so parent_id is still null during that
     * constructor and receives the GlobalConstants value only afterwards.
     */
    private String parent_id = GlobalConstants.parentId;
    private String moment_id;
    private String business_id;
    private String creator_id;
    /**
     * The constructor leaves this null, so callers that need it must call setCurrent_user_id
     * explicitly.
     */
    private String current_user_id;
    public NotificationConfirmParam(String moment_id, String business_id, String creator_id) {
        this.moment_id = moment_id;
        this.business_id = business_id;
        this.creator_id = creator_id;

    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getCurrent_user_id() {
        return current_user_id;
    }

    public void setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }
}
