/*
 * Holds one statistics row keyed by school and class ids, with its data kept as a single String.
 * It has only getters and setters, so any parsing happens in its callers.
 */
package com.telvavex.hbb.data.greendaodb;

/** Row of table "CLASS_STATISTICS_MODEL" (the entity that ClassStatisticsModelDao reads and writes). */
public class ClassStatisticsModel {

    /**
     * Null until the row is inserted.
     */
    private Long class_statistics_model_db_id;
    private String school_id;
    private String class_id;
    /**
     * Stored and returned as an unparsed String; this class never reads or checks its contents.
     */
    private String jsonData;

    public ClassStatisticsModel() {
    }

    public Long getClass_statistics_model_db_id() {
        return class_statistics_model_db_id;
    }

    public void setClass_statistics_model_db_id(Long class_statistics_model_db_id) {
        this.class_statistics_model_db_id = class_statistics_model_db_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
