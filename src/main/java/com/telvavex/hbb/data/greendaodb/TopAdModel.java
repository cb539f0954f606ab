/*
 * Holds a nullable Long row id, a school id and a raw JSON text payload as plain getter/setter
 * pairs; the JSON is stored as given and never parsed or checked here.
 */
package com.telvavex.hbb.data.greendaodb;

public class TopAdModel {

    private Long top_ad_model_db_id;

    private String school_id;

    private String jsonData;

    public Long getTop_ad_model_db_id() {
        return top_ad_model_db_id;
    }

    public void setTop_ad_model_db_id(Long top_ad_model_db_id) {
        this.top_ad_model_db_id = top_ad_model_db_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
