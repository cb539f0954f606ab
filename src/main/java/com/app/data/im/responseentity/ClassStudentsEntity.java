/*
 * Parcelable holder for one student record of six string fields, so records can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.app.data.im.responseentity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassStudentsEntity implements Parcelable{
    private String user_id;
    private String phone;
    private String user_display_name;
    private String birthday;
    private String avatar_color;
    private String user_avatar;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    @Override
    public int describeContents() {
        // Zero means no special objects such as file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is user_id, phone, display name, birthday, avatar colour, avatar; a new
        // field must be appended here and in the same position in the Parcel constructor.
        dest.writeString(this.user_id);
        dest.writeString(this.phone);
        dest.writeString(this.user_display_name);
        dest.writeString(this.birthday);
        dest.writeString(this.avatar_color);
        dest.writeString(this.user_avatar);
    }

    public ClassStudentsEntity() {
    }

    /**
     * Reads strings back in exactly the write order; a mismatch would silently shift values into
     * the wrong fields.
     */
    protected ClassStudentsEntity(Parcel in) {
        this.user_id = in.readString();
        this.phone = in.readString();
        this.user_display_name = in.readString();
        this.birthday = in.readString();
        this.avatar_color = in.readString();
        this.user_avatar = in.readString();
    }

    /**
     * Android's unmarshalling looks up this static CREATOR field by name, so it must stay public
     * static final.
     */
    public static final Parcelable.Creator<ClassStudentsEntity> CREATOR = new Parcelable.Creator<ClassStudentsEntity>() {
        @Override
        public ClassStudentsEntity createFromParcel(Parcel source) {
            return new ClassStudentsEntity(source);
        }

        @Override
        public ClassStudentsEntity[] newArray(int size) {
            return new ClassStudentsEntity[size];
        }
    };
}
