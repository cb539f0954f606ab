/*
 * A mutable holder for one message record. It carries an item id, operation type, summary text and
 * cover, operator details and time, a read flag, position, class id and name, type, label, url, an
 * extra string and an unread count. It has only private fields with matching getters and setters.
 * No method checks, converts or combines values.
 */
package com.telvavex.hbb.data.greendaodb;

public class PushLastMsgModel {

    /**
     * A boxed Long, so unlike the other numeric fields it can be null.
     */
    private Long msg_model_db_id;
    private String item_id; // 消息ID

    /**
     * The setter does not check the value, so numbers outside the commented 0 to 3 are stored as
     * given.
     */
    private int operate_type;//操作类型，0-其他，1-修改状态，2-评论，3-打赏
    private String summary_content;//摘要内容
    /**
     * Nothing in this class turns null into an empty string, so a getter returns whatever was last
     * set.
     */
    private String summary_cover;//摘要封面，无封面时为空字符串
    private int service_type;

    private String operator_id;     // 教务用户ID
    private String operator_name;   // 教务姓名
    private String operator_avatar; // 操作人头像
    private long operated_at;          // 评论时间戳.
    private String operator_content; // 评论内容.
    /**
     * An int, not a boolean, that starts at 0 until setIs_readed is called. Any integer can be
     * stored.
     */
    private int is_readed = 0;
    private long pos;

    //  班级信息
    private String class_id;
    private String class_name;

    private int type;
    private int label; // 标签.小分类
    private String url;
    private String extend;
    /**
     * Starts at 0. The setter does not check the value, so any int, including a negative one, is
     * kept as given.
     */
    private int unReadCount;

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

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

}
