/*
 * Holds one timeline entry as a mutable bean with a getter and setter for each field: text, media,
 * creator details, audience flags, per-viewer thumb-up, gift and read state, reader counts, and
 * approval details. GrowupTimelineModelDao stores and loads it. That DAO turns the relation
 * object, image list, video and class id list into text columns and back, and it writes the new
 * row id into growup_timeline_model_db_id after an insert.
 */
package com.telvavex.hbb.data.greendaodb;

import com.telvavex.hbb.data.main.ICascadeDelete;
import com.telvavex.hbb.data.main.entity.RelationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.List;

public class GrowupTimelineModel implements ICascadeDelete {

    /**
     * Local database row key. It is a boxed Long so it can stay null until the first insert. The
     * DAO binds it only when it is non-null, so SQLite's AUTOINCREMENT picks the id, and then
     * updateKeyAfterInsert copies that id back here; hasKey reports whether it has been set.
     */
    private Long growup_timeline_model_db_id;
    /**
     * Server-side id, kept apart from the local key. The DAO stores it in the moment_id column
     * because the _id column holds the local key above.
     */
    private String _id;
    /**
     * Written to a NOT NULL integer column, so an entry whose position was never set is stored and
     * read back as 0.
     */
    private long pos;       // 该时间轴的位置
    private int label_type; // 时间轴分类
    private String title;
    private String content;
    private int resource_type;         // 点进去之后的详情类型
    /**
     * Persisted as text through RelationStringConvert. A null object is written as SQL NULL and
     * read back as null, and the converter is never called for it.
     */
    private RelationEntity relation_obj; // 点进去之后的详情
    /**
     * Packed into a single text column by ListStringConvert. A null list comes back as null rather
     * than as an empty list, so readers must handle both cases.
     */
    private List<String> images;
    /**
     * Persisted as text through VideoStringConvert, with the same null handling as relation_obj.
     */
    private VideoEntity video;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private int creator_role;
    /**
     * This column has an ascending index on the table, so queries that filter or sort by creation
     * time can use it.
     */
    private long created_at;
    private String parent_id;
    /**
     * Stored exactly like images: a separate ListStringConvert instance turns the list into one
     * text column, and null stays null.
     */
    private List<String> class_id;
    private String school_id;
    private String school_name;
    /**
     * Like the other int fields in this class, this value is stored in a NOT NULL column, so an
     * unset value persists as 0.
     */
    private int is_for_school;
    private int is_for_class;
    private int is_owner;
    private int already_thumbup; //是否已经点赞了 0：未点赞，其它：已点赞
    private int already_sent_gift;//是否已经送礼了 0：未送礼，其它：已送礼
    private int already_read; //别人是否已经读过了 0：未读，其它：是否读过
    private int readers_count; //该条时间轴的阅读人数（不包含自己）
    private int unreaders_count;// 该条时间轴还有多少人未阅读(不包含自己)
    private String approver;
    private String approver_id;
    /**
     * NOT NULL in the table, so an entry without an approval time is stored as 0, not NULL.
     */
    private long approval_at;
    private String suggestion;
    private int status;

    /**
     * Returns null for an entity that has not been inserted yet and has had no key assigned.
     */
    public Long getGrowup_timeline_model_db_id() {
        return this.growup_timeline_model_db_id;
    }

    public void setGrowup_timeline_model_db_id(Long growup_timeline_model_db_id) {
        this.growup_timeline_model_db_id = growup_timeline_model_db_id;
    }

    public String get_id() {
        return this._id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getPos() {
        return this.pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public int getLabel_type() {
        return this.label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResource_type() {
        return this.resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public RelationEntity getRelation_obj() {
        return this.relation_obj;
    }

    public void setRelation_obj(RelationEntity relation_obj) {
        this.relation_obj = relation_obj;
    }

    public List<String> getImages() {
        return this.images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public VideoEntity getVideo() {
        return this.video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public String getCreator_id() {
        return this.creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_display_name() {
        return this.creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_avatar() {
        return this.creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public int getCreator_role() {
        return this.creator_role;
    }

    public void setCreator_role(int creator_role) {
        this.creator_role = creator_role;
    }

    public long getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public List<String> getClass_id() {
        return this.class_id;
    }

    public void setClass_id(List<String> class_id) {
        this.class_id = class_id;
    }

    public String getSchool_id() {
        return this.school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return this.school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getIs_for_school() {
        return this.is_for_school;
    }

    public void setIs_for_school(int is_for_school) {
        this.is_for_school = is_for_school;
    }

    public int getIs_for_class() {
        return this.is_for_class;
    }

    public void setIs_for_class(int is_for_class) {
        this.is_for_class = is_for_class;
    }

    public int getIs_owner() {
        return this.is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public int getAlready_thumbup() {
        return this.already_thumbup;
    }

    public void setAlready_thumbup(int already_thumbup) {
        this.already_thumbup = already_thumbup;
    }

    public int getAlready_sent_gift() {
        return this.already_sent_gift;
    }

    public void setAlready_sent_gift(int already_sent_gift) {
        this.already_sent_gift = already_sent_gift;
    }

    public int getAlready_read() {
        return this.already_read;
    }

    public void setAlready_read(int already_read) {
        this.already_read = already_read;
    }

    public int getReaders_count() {
        return this.readers_count;
    }

    public void setReaders_count(int readers_count) {
        this.readers_count = readers_count;
    }

    public int getUnreaders_count() {
        return this.unreaders_count;
    }

    public void setUnreaders_count(int unreaders_count) {
        this.unreaders_count = unreaders_count;
    }

    public String getApprover() {
        return this.approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getApprover_id() {
        return this.approver_id;
    }

    public void setApprover_id(String approver_id) {
        this.approver_id = approver_id;
    }

    public long getApproval_at() {
        return this.approval_at;
    }

    public void setApproval_at(long approval_at) {
        this.approval_at = approval_at;
    }

    public String getSuggestion() {
        return this.suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getParent_id() {
        return parent_id;
    }

    /**
     * parent_id is stored as plain nullable text; the DAO binds it at position 16, between
     * created_at and class_id.
     */
    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public void cascadeDelete() {

    }
}
