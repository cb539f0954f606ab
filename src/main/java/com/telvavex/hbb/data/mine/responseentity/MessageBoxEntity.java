/*
 * Holds one message-box post as received from the server: its creator, class, school, content,
 * anonymity flag and replies. It implements Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order, and the
 * replies are nested through MessageBoxReplyEntity.CREATOR. MessageBoxRepoImpl rewrites
 * creator_avatar after download, so a parcelled entity from that path carries the converted URL.
 */
package com.telvavex.hbb.data.mine.responseentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MessageBoxEntity implements Parcelable {

    public static final int REPLY_STATUS_OFF = 0;//没回复
    public static final int REPLY_STATUS_ON = 1;//已回复

    private String _id;
    /**
     * Creation time as a long, written with writeLong so the full value survives parcelling.
     */
    private long created_at;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private String class_id;
    private String class_name;
    private String school_id;
    private String content;//发布内容
    /**
     * An int flag rather than a boolean, parcelled with writeInt.
     */
    private int is_anonymous;//是否匿名
    /**
     * A null list stays null across a Parcel, because writeTypedList and createTypedArrayList both
     * handle null.
     */
    private List<MessageBoxReplyEntity> reply;//发布的回复内容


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

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flags are reported.
        return 0;
    }

    /**
     * The order of fields here is the Parcel layout. Values are read back by position, not by
     * name, so this order must match the Parcel constructor exactly. A new field goes in at the
     * same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeTypedList(this.reply);
    }

    /**
     * Written out because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public MessageBoxEntity() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a mismatch would shift every later
     * value into the wrong field.
     */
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
        // Each reply is rebuilt through MessageBoxReplyEntity.CREATOR, so that class's own write
        // and read order must also stay in step.
        this.reply = in.createTypedArrayList(MessageBoxReplyEntity.CREATOR);
    }

    /**
     * Required by the Parcelable contract; the framework finds this field by the name CREATOR to
     * rebuild instances.
     */
    public static final Parcelable.Creator<MessageBoxEntity> CREATOR = new Parcelable.Creator<MessageBoxEntity>() {
        public MessageBoxEntity createFromParcel(Parcel source) {
            return new MessageBoxEntity(source);
        }

        public MessageBoxEntity[] newArray(int size) {
            return new MessageBoxEntity[size];
        }
    };
}
