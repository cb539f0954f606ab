/*
 * Has the same four fields as DontAttentionParam: _id, business_id and business_type arrive
 * through the constructor, and parent_id is copied per instance from GlobalConstants.parentId.
 */
package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

public class HomeAggregationDelParam {
    private String _id;
    private String parent_id = GlobalConstants.parentId;
    private String business_id;
    private String business_type;

    public HomeAggregationDelParam(String _id, String business_id, String business_type) {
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

    /**
     * The parameter names paren_id, batch_id and type in these setters differ from their fields,
     * but each setter still assigns directly to the field its method name matches.
     */
    public void setParent_id(String paren_id) {
        this.parent_id = paren_id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String batch_id) {
        this.business_id = batch_id;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String type) {
        this.business_type = type;
    }
}
