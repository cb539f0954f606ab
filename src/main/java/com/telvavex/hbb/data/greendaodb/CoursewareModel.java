/*
 * Holds one courseware entry for a user with a String id, url, String payload, long date and user
 * id. The class has only accessors and the same field layout as CollectionModel.
 */
package com.telvavex.hbb.data.greendaodb;

/** Row of table "COURSEWARE_MODEL" (the entity that CoursewareModelDao reads and writes). */
public class CoursewareModel {

    /**
     * Null until the row is inserted.
     */
    private Long courseware_model_db_id;
    /**
     * A String id kept apart from the numeric key. No uniqueness is enforced here.
     */
    private String _id;
    private String url;
    private String json_data;
    /**
     * Primitive, so it reads 0 if never set.
     */
    private long date;
    private String user_id;

    public CoursewareModel() {
    }

    public Long getCourseware_model_db_id() {
        return courseware_model_db_id;
    }

    public void setCourseware_model_db_id(Long courseware_model_db_id) {
        this.courseware_model_db_id = courseware_model_db_id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson_data() {
        return json_data;
    }

    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
