/*
 * Holds a single reply to a message-box post: its author, time, text and school. It is Parcelable
 * so that a MessageBoxEntity can carry its replies through a Parcel. writeToParcel and the Parcel
 * constructor use the same field order and must keep it.
 */
package com.telvavex.hbb.data.mine.responseentity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBoxReplyEntity implements Parcelable {

    private String reply_id;
    /**
     * Creation time, parcelled as a long.
     */
    private long created_at;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private String content;
    private String school_id;
    private String school_name;

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight fields in a fixed order, and any change here must be mirrored in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reply_id);
        dest.writeLong(this.created_at);
        dest.writeString(this.creator_id);
        dest.writeString(this.creator_display_name);
        dest.writeString(this.creator_avatar);
        dest.writeString(this.content);
        dest.writeString(this.school_id);
        dest.writeString(this.school_name);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default constructor.
     */
    public MessageBoxReplyEntity() {
    }

    /**
     * Reads back strictly in write order. Values are positional, so reordering either side
     * silently mixes up the fields.
     */
    protected MessageBoxReplyEntity(Parcel in) {
        this.reply_id = in.readString();
        this.created_at = in.readLong();
        this.creator_id = in.readString();
        this.creator_display_name = in.readString();
        this.creator_avatar = in.readString();
        this.content = in.readString();
        this.school_id = in.readString();
        this.school_name = in.readString();
    }

    /**
     * MessageBoxEntity uses this when it rebuilds its reply list from a Parcel.
     */
    public static final Parcelable.Creator<MessageBoxReplyEntity> CREATOR = new Parcelable.Creator<MessageBoxReplyEntity>() {
        @Override
        public MessageBoxReplyEntity createFromParcel(Parcel source) {
            return new MessageBoxReplyEntity(source);
        }

        @Override
        public MessageBoxReplyEntity[] newArray(int size) {
            return new MessageBoxReplyEntity[size];
        }
    };
}
