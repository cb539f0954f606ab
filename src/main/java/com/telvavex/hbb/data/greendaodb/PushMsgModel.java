/*
 * Carries one push message as a flat mutable record whose getters and setters read and assign
 * fields directly, with no checks or conversions. Several kinds and flags are stored as ints
 * (service_type, operate_type, is_readed, label, type), and their meanings are not defined here,
 * so callers must agree on the values. The Long key msg_model_db_id is null on a new instance,
 * every int and long field starts at 0, and every String starts at null.
 */
package com.telvavex.hbb.data.greendaodb;

/** Row of table "PUSH_MSG_MODEL" (the entity that PushMsgModelDao reads and writes). */
public class PushMsgModel {

    private Long msg_model_db_id;
    private String item_id;
    private int service_type;
    private int operate_type;
    private String summary_content;
    private String summary_cover;
    private String operator_id;
    private String operator_name;
    private String operator_avatar;
    private long operated_at;
    private String operator_content;
    /**
     * is_readed is an int rather than a boolean, so any value a caller sets is kept as given; a
     * new object reads 0 until setIs_readed is called.
     */
    private int is_readed;
    /**
     * pos is a long with no range check, and like operated_at it defaults to 0.
     */
    private long pos;
    /**
     * class_id and class_name are stored independently; nothing here ties the name to the id.
     */
    private String class_id;
    private String class_name;
    private int label;
    /**
     * extend is an opaque String that this class neither parses nor validates.
     */
    private String extend;
    /**
     * type and service_type are separate int fields; setting one never changes the other.
     */
    private int type;
    private String url;
    /**
     * summary_date is kept as a String, unlike operated_at, which is a long, so no date parsing
     * happens in this class.
     */
    private String summary_date;
    private String title;
    private String subtitle;

    public PushMsgModel() {
    }

    public Long getMsg_model_db_id() {
        return msg_model_db_id;
    }

    public void setMsg_model_db_id(Long msg_model_db_id) {
        this.msg_model_db_id = msg_model_db_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public int getOperate_type() {
        return operate_type;
    }

    public void setOperate_type(int operate_type) {
        this.operate_type = operate_type;
    }

    public String getSummary_content() {
        return summary_content;
    }

    public void setSummary_content(String summary_content) {
        this.summary_content = summary_content;
    }

    public String getSummary_cover() {
        return summary_cover;
    }

    public void setSummary_cover(String summary_cover) {
        this.summary_cover = summary_cover;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_avatar() {
        return operator_avatar;
    }

    public void setOperator_avatar(String operator_avatar) {
        this.operator_avatar = operator_avatar;
    }

    public long getOperated_at() {
        return operated_at;
    }

    public void setOperated_at(long operated_at) {
        this.operated_at = operated_at;
    }

    public String getOperator_content() {
        return operator_content;
    }

    public void setOperator_content(String operator_content) {
        this.operator_content = operator_content;
    }

    public int getIs_readed() {
        return is_readed;
    }

    public void setIs_readed(int is_readed) {
        this.is_readed = is_readed;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary_date() {
        return summary_date;
    }

    public void setSummary_date(String summary_date) {
        this.summary_date = summary_date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
