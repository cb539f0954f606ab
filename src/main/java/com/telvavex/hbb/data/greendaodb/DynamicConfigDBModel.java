/*
 * Holds one config row for a user id, with the data kept as an unparsed String in jsonData. It has
 * only getters and setters, and nothing here checks that user_id is unique or that the text is
 * valid.
 */
package com.telvavex.hbb.data.greendaodb;

/** Row of table "DYNAMIC_CONFIG_DBMODEL" (the entity that DynamicConfigDBModelDao reads and writes). */
public class DynamicConfigDBModel {

    /**
     * Numeric row key, null until the row is inserted.
     */
    private Long dynamic_config_db_model_db_id;
    private String user_id;
    private String jsonData;

    public DynamicConfigDBModel() {
    }

    public Long getDynamic_config_db_model_db_id() {
        return dynamic_config_db_model_db_id;
    }

    public void setDynamic_config_db_model_db_id(Long dynamic_config_db_model_db_id) {
        this.dynamic_config_db_model_db_id = dynamic_config_db_model_db_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
