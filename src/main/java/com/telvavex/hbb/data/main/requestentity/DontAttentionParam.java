/*
 * Groups an item's _id, business_id and business_type, all passed to the constructor, with
 * parent_id copied from GlobalConstants.parentId when the instance is built. Each of the four
 * fields has a getter and setter that only read or write it.
 */
package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

public class DontAttentionParam {

    private String _id;
    private String parent_id = GlobalConstants.parentId;
    private String business_id;
    private String business_type;

    /**
     * There is no no-argument constructor, so every instance must be built with these three
     * values; none of them is checked, so any may be null.
     */
    public DontAttentionParam(String _id, String business_id, String business_type) {
        this._id = _id;
        this.business_id = business_id;
        this.business_type = business_type;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }
}
