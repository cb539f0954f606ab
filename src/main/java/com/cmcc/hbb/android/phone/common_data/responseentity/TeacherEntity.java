/*
 * Carries one teacher record as plain string fields whose getters and setters store and return
 * values unchanged, so each field stays null until set. Beside the private fields sit two public
 * ones, a selection flag and a pinyin string. Neither is transient, so both are serialized with
 * the record, and namePinYin can be written directly or through setNamePinYin.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.ConvertRange;
import com.cmcc.hbb.android.phone.common_data.transformer.anno.NotConvert;

import java.io.Serializable;

/**
 * Serializable, so a field change that keeps serialVersionUID can break objects that were
 * serialized with the old shape.
 */
public class TeacherEntity implements Serializable {

	/**
	 * Exempt from every conversion, so the transformer does not treat the constant as data.
	 */
	@NotConvert(ConvertRange.NOT_TO_ALL)
	private static final long serialVersionUID = 1L;

	/**
	 * Unlike isSelected and namePinYin, these fields are private and reachable only through the
	 * accessors below.
	 */
	private String user_id;
	private String phone;
	private String class_id;
	private String user_display_name;
	private String user_avatar;
	private String avatar_color;
	private String class_name;

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUser_display_name(String user_display_name) {
		this.user_display_name = user_display_name;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getPhone() {
		return phone;
	}

	public String getUser_display_name() {
		return user_display_name;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public String getAvatar_color() {
		return avatar_color;
	}

	public void setAvatar_color(String avatar_color) {
		this.avatar_color = avatar_color;
	}

	/**
	 * Static, so the serialization constant can be read without an instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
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

	/**
	 * Reads the public field, so a value assigned directly to namePinYin shows up here too.
	 */
	public String getNamePinYin() {
		return namePinYin;
	}

	public void setNamePinYin(String namePinYin) {
		this.namePinYin = namePinYin;
	}

	//选中
	public boolean isSelected;
	//name拼音
	public String namePinYin;

}
