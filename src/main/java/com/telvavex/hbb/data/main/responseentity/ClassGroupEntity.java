/*
 * Models one item keyed by moment_id. It holds content, images and video, creator, approval and
 * audience details, counters such as totalSize, totalProgress and failed_count, and nested
 * receipts, thumbups and comments lists. Every accessor reads or writes one field with no checks
 * or derived values, so each int or long holds whatever a caller or deserializer stored and
 * defaults to 0, and each reference field defaults to null. It implements Serializable, so an
 * instance and the objects it references can be written through Java object streams.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ReceiptsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.entity.RelationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping members changes it, and streams written before such a change fail with
 * InvalidClassException when read back.
 */
public class ClassGroupEntity implements Serializable {


    public long getNative_id() {
        return native_id;
    }

    public void setNative_id(long native_id) {
        this.native_id = native_id;
    }

    private long native_id;

    /**
     * These are the named values for resource_type. Because 0 is also the int default, an entity
     * whose resource_type was never set reads as RESOURCE_TYPE_IMG_TEXT.
     */
    public static final int RESOURCE_TYPE_IMG_TEXT = 0;
    public static final int RESOURCE_TYPE_VIDEO = 1;

    /**
     * This value is compared against source. It is the only named value, and a source that was
     * never set reads 0.
     */
    public static final int SOURCE_MICRO_WEBSITE = 1;

    /**
     * This is a value for the int label_type field, whereas SearchResultEntity uses String label
     * codes, so the two cannot be compared directly.
     */
    public static final int LABEL_TYPE_TIMELINE = 1;


    /**
     * Shares the value 1 with PUBLISH_TYPE_BABY_TIMELINE, so a publish_type of 1 equals both
     * constants and a check against either one accepts it.
     */
    public static final int PUBILSH_TYPE_CREATE_TASK = 1; //老师版创建任务标记
    /**
     * This field and the next several are public, so callers can bypass the getters and setters.
     * totalSize and totalProgress are independent longs, and nothing here keeps totalProgress at
     * or below totalSize.
     */
    public long totalSize;
    public long totalProgress;
    public int failed_count;
    /**
     * extra_type has no getter or setter and is reached only as a public field.
     */
    public int extra_type;


    public String user_id;

    public static final int PUBLISH_TYPE_BABY_TIMELINE = 1;
    public static final int PUBLISH_TYPE_CLASS_GROUP = 2;
    /**
     * Like the fields above, this is public and also has accessors; it holds 0 until set, which
     * matches neither publish constant.
     */
    public int publish_type;


    /**
     * Named values for status start at 2, so 0 (the default) and 1 have no constant here, and
     * setStatus accepts any int.
     */
    public static final int STATUS_CHECKING = 2;
    public static final int STATUS_REJECTED = 3;
    public static final int STATUS_SHIELD = 4;

    private String approver;
    private String approver_id;
    private long approval_at;
    private String suggestion;
    private int status;
    private String moment_id;
    private long pos;
    private int label_type;
    private int resource_type;

    /**
     * native_images and images are separate lists with no link kept between them, and either may
     * be null.
     */
    private List<String> native_images;
    private List<String> images;
    private VideoEntity video;

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    private String title;
    private String content;
    private String creator_id;
    private String creator_display_name;
    private String relation;
    private String creator_avatar;
    private int creator_role;
    private long created_at;
    private String school_id;
    private String school_name;

    public int getReaders_count() {
        return readers_count;
    }

    public void setReaders_count(int readers_count) {
        this.readers_count = readers_count;
    }

    public int getUnreaders_count() {
        return unreaders_count;
    }

    public void setUnreaders_count(int unreaders_count) {
        this.unreaders_count = unreaders_count;
    }

    /**
     * These flags are ints rather than booleans, and their setters store any value, so code that
     * tests them should not assume only 0 or 1 occurs.
     */
    private int is_owner;
    private int already_thumbup;
    private int already_sent_gift;
    private int already_read;
    /**
     * readers_count and unreaders_count are set independently, and nothing here keeps their sum or
     * relation consistent.
     */
    private int readers_count;
    private int unreaders_count;

    private RelationEntity relation_obj;
    private String parent_id;

    /**
     * is_for_school and is_for_class are separate ints, so nothing prevents both or neither from
     * being set.
     */
    private int is_for_school;
    private int is_for_class;
    private int source;

    /**
     * Java serialization of this entity writes these lists with their implementations and
     * elements. Every ReceiptsModel, ThumbupsModel and CommentsModel present must therefore be
     * Serializable, or writeObject throws NotSerializableException; the same holds for video and
     * relation_obj.
     */
    private List<ReceiptsModel> receipts;
    private List<ThumbupsModel> thumbups;
    private List<CommentsModel> comments;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * entity; the other list getters behave the same way.
     */
    public List<ReceiptsModel> getReceipts() {
        return receipts;
    }

    public void setReceipts(List<ReceiptsModel> receipts) {
        this.receipts = receipts;
    }

    public List<ThumbupsModel> getThumbups() {
        return thumbups;
    }

    public void setThumbups(List<ThumbupsModel> thumbups) {
        this.thumbups = thumbups;
    }

    public List<CommentsModel> getComments() {
        return comments;
    }

    public void setComments(List<CommentsModel> comments) {
        this.comments = comments;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public RelationEntity getRelation_obj() {
        return relation_obj;
    }

    public void setRelation_obj(RelationEntity relation_obj) {
        this.relation_obj = relation_obj;
    }

    public List<String> getNative_images() {
        return native_images;
    }

    public void setNative_images(List<String> native_images) {
        this.native_images = native_images;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public int getCreator_role() {
        return creator_role;
    }

    public void setCreator_role(int creator_role) {
        this.creator_role = creator_role;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getIs_for_school() {
        return is_for_school;
    }

    public void setIs_for_school(int is_for_school) {
        this.is_for_school = is_for_school;
    }

    public int getIs_for_class() {
        return is_for_class;
    }

    public void setIs_for_class(int is_for_class) {
        this.is_for_class = is_for_class;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public int getAlready_thumbup() {
        return already_thumbup;
    }

    public void setAlready_thumbup(int already_thumbup) {
        this.already_thumbup = already_thumbup;
    }

    public int getAlready_sent_gift() {
        return already_sent_gift;
    }

    public void setAlready_sent_gift(int already_sent_gift) {
        this.already_sent_gift = already_sent_gift;
    }

    public int getAlready_read() {
        return already_read;
    }

    public void setAlready_read(int already_read) {
        this.already_read = already_read;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getApprover_id() {
        return approver_id;
    }

    public void setApprover_id(String approver_id) {
        this.approver_id = approver_id;
    }

    public long getApproval_at() {
        return approval_at;
    }

    public void setApproval_at(long approval_at) {
        this.approval_at = approval_at;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * failed_count, totalProgress, totalSize, user_id and publish_type have these accessors even
     * though the fields are public, so both paths reach the same storage.
     */
    public int getFailed_count() {
        return failed_count;
    }

    public void setFailed_count(int failed_count) {
        this.failed_count = failed_count;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    /**
     * parent_id here holds only what was stored, with no GlobalConstants default as in the request
     * classes.
     */
    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }


    public int getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }
}
