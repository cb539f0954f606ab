/*
 * Request body naming, by its snake_case business_id field, the home feed item to delete.
 */
package com.telvavex.hbb.data.main.requestentity;

public class HomeAggregationDelByBusinessIdParam {
    private String business_id;

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }
}
