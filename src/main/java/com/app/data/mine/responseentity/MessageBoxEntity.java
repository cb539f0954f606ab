/*
 * Holds one message board post as parsed from the server, together with its replies, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel and the protected
 * Parcel constructor handle the fields in the same fixed order. CREATOR is what the platform calls
 * to rebuild instances from a Parcel. MessageBoxRepoImpl rewrites creator_avatar to a
 * domain-qualified URL before emitting the post.
 */
package com.app.data.mine.responseentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @des 留言数据
 */
public class MessageBoxEntity implements Parcelable {

    private String _id;
    private long created_at;
    private String creator_id;
    private String creator_display_name;
    /**
     * Holds the value the server sent until MessageBoxRepoImpl replaces it with the output of
     * FileUrlUtils.getImageUrlWithDomain.
     */
    private String creator_avatar;
    private String class_id;
    private String class_name;
    private String school_id;
    private String content;
    private int is_anonymous;
    /**
     * Parcelled as a typed list of MessageBoxReplyEntity, so each reply must stay Parcelable.
     */
    private List<MessageBoxReplyEntity> reply;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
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

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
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

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public List<MessageBoxReplyEntity> getReply() {
        return reply;
    }

    public void setReply(List<MessageBoxReplyEntity> reply) {
        this.reply = reply;
    }

    /**
     * createFromParcel rebuilds an instance through the protected Parcel constructor; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<MessageBoxEntity> CREATOR = new Creator<MessageBoxEntity>() {
        @Override
        public MessageBoxEntity createFromParcel(Parcel source) {
            return new MessageBoxEntity(source);
        }

        @Override
        public MessageBoxEntity[] newArray(int size) {
            return new MessageBoxEntity[size];
        }
    };

    /**
     * 回复状态为 关闭
     */
    public static final int REPLY_STATUS_OFF = 0;
    /**
     * 回复状态为 打开
     */
    public static final int REPLY_STATUS_ON = 1;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor. Adding, removing or
        // reordering a field here without making the same change there shifts every later read.
        dest.writeString(this._id);
        dest.writeLong(this.created_at);
        dest.writeString(this.creator_id);
        dest.writeString(this.creator_display_name);
        dest.writeString(this.creator_avatar);
        dest.writeString(this.class_id);
        dest.writeString(this.class_name);
        dest.writeString(this.school_id);
        dest.writeString(this.content);
        dest.writeInt(this.is_anonymous);
        // A null reply list is written as a marker and read back as null by createTypedArrayList,
        // so null survives the round trip.
        dest.writeTypedList(this.reply);
    }

    /**
     * Leaves every field at its default, so reply stays null until it is set.
     */
    public MessageBoxEntity() {
    }

    protected MessageBoxEntity(Parcel in) {
        this._id = in.readString();
        this.created_at = in.readLong();
        this.creator_id = in.readString();
        this.creator_display_name = in.readString();
        this.creator_avatar = in.readString();
        this.class_id = in.readString();
        this.class_name = in.readString();
        this.school_id = in.readString();
        this.content = in.readString();
        this.is_anonymous = in.readInt();
        this.reply = in.createTypedArrayList(MessageBoxReplyEntity.CREATOR);
    }
}
