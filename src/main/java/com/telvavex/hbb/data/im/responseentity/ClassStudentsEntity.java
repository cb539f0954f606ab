/*
 * Parcelable record of one entry in the group chat list, with eight string fields: ids, phone,
 * display name, birthday, avatar colour, avatar URL and relation. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel holds values by position,
 * not by name. CREATOR is what Android uses to rebuild single instances and arrays.
 */
package com.telvavex.hbb.data.im.responseentity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassStudentsEntity implements Parcelable {
    private String user_id;
    private String parent_id;
    private String phone;
    private String user_display_name;
    private String birthday;
    private String avatar_color;
    private String user_avatar;
    private String relation;

    /**
     * The user_id accessors are private, so outside code can neither read nor set user_id. The
     * field is still written by writeToParcel and filled by the Parcel constructor.
     */
    private String getUser_id() {
        return user_id;
    }

    private void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar_color() {
        return avatar_color;
    }

    public void setAvatar_color(String avatar_color) {
        this.avatar_color = avatar_color;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. A new field has to
        // be added at the same position in both methods.
        dest.writeString(this.user_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.phone);
        dest.writeString(this.user_display_name);
        dest.writeString(this.birthday);
        dest.writeString(this.avatar_color);
        dest.writeString(this.user_avatar);
        dest.writeString(this.relation);
    }

    public ClassStudentsEntity() {
    }

    /**
     * Used only through CREATOR; it reads the strings back in the order writeToParcel wrote them.
     */
    protected ClassStudentsEntity(Parcel in) {
        this.user_id = in.readString();
        this.parent_id = in.readString();
        this.phone = in.readString();
        this.user_display_name = in.readString();
        this.birthday = in.readString();
        this.avatar_color = in.readString();
        this.user_avatar = in.readString();
        this.relation = in.readString();
    }

    public static final Parcelable.Creator<ClassStudentsEntity> CREATOR = new Parcelable.Creator<ClassStudentsEntity>() {
        @Override
        public ClassStudentsEntity createFromParcel(Parcel source) {
            return new ClassStudentsEntity(source);
        }

        @Override
        public ClassStudentsEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel machinery then
            // fills.
            return new ClassStudentsEntity[size];
        }
    };
}
