/*
 * Plain holder for one home feed item as the server returns it, with field names matching its
 * snake_case keys.
 */
package com.telvavex.hbb.data.main.responseentity;

/**
 * An item of the home page feed; dataObj is the item of its business type.
 */
public class HomeAggregationEntity {
    /**
     * Declared as Object, so a reader must cast it according to business_type before use; this
     * class fixes no type.
     */
    private Object dataObj;
    private String business_id;
    private String _id;
    /**
     * Creation time as a long; a missing value reads as 0.
     */
    private long created_at;
    /**
     * Selects which kind of object dataObj holds; an unset value reads as 0.
     */
    private int business_type;

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }
}
