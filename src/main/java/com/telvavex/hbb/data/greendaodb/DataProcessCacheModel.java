/*
 * Entity for one cached record: a category code, an operation code, a JSON payload, a failure
 * count, a unique id and a creation time, each read and written through getters and setters.
 */
package com.telvavex.hbb.data.greendaodb;

public class DataProcessCacheModel {

    /**
     * Values meant for category_type. The setter takes any int, so nothing here keeps the field to
     * 1 or 2.
     */
    public static final int CATEGORY_TYPE_BABY_TIMELINE = 1;
    public static final int CATEGORY_TYPE_CLASS_GROUP = 2;

    /**
     * Value meant for operation_type; publish is the only one defined.
     */
    public static final int OPERATION_TYPE_PUBLISH = 1;

    /**
     * Boxed Long, so the key can be null, unlike the primitive fields below, which default to 0.
     */
    private Long data_process_cache_model_db_id;

    private int category_type;
    private int operation_type;

    private String json_data;
    private int failed_count;
    private String unique_id;
    private long create_at;

    public Long getData_process_cache_model_db_id() {
        return data_process_cache_model_db_id;
    }

    public void setData_process_cache_model_db_id(Long data_process_cache_model_db_id) {
        this.data_process_cache_model_db_id = data_process_cache_model_db_id;
    }

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public String getJson_data() {
        return json_data;
    }

    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }

    public int getFailed_count() {
        return failed_count;
    }

    public void setFailed_count(int failed_count) {
        this.failed_count = failed_count;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

}
