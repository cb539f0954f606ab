/*
 * Maps one row of the Moments table through ActiveAndroid: each @Column field becomes a column,
 * and Model supplies the row id and the save and delete calls. Every field is public and most also
 * have a getter and setter, so code may go either way. Both routes read and write the same field,
 * and whatever it holds at save time is what is stored.
 */
package com.telvavex.hbb.data.classmoment.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * ActiveAndroid creates and queries the table under this name rather than the class name, so
 * changing it points the class at a different table.
 */
@Table(name = "Moments")
public class MomentModel extends Model {


	/**
	 * Indexed to speed up lookups by creator.
	 */
	@Column(index = true)
	public String creator_id;

	public String getRelation_obj() {
		return relation_obj;
	}

	public void setRelation_obj(String relation_obj) {
		this.relation_obj = relation_obj;
	}

	/**
	 * Kept as an opaque string; nothing in this class parses or checks it.
	 */
	@Column
	public String relation_obj;

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	@Column
	public String class_id;

	/**
	 * Int columns without an initializer, like this one, are saved as 0 when never set.
	 */
	@Column
	public int resource_type;

	@Column
	public String video;

	@Column
	public String images;

	@Column
	public String images_source;

	@Column
	public int is_owner;

	/**
	 * Stored as text, unlike approval_at, so any SQL ordering on this column compares strings
	 * rather than numbers.
	 */
	@Column
	public String created_at;

	@Column
	public int label_type;

	@Column
	public String content;

	@Column
	public int creator_role;

	@Column
	public int already_sent_gift;

	/**
	 * moment_id is unique with REPLACE on conflict. Saving a moment whose id already exists
	 * replaces the stored row rather than failing. ThumbupModel rows reference moments by row id,
	 * so this replacement can affect them through their foreign key.
	 */
	@Column(index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
	public String moment_id;

	/**
	 * Long ordering key. PushMessageModel.pos is read the same way when collecting new posts.
	 */
	@Column
	public long pos;

	@Column
	public String creator_display_name;

	/**
	 * Held apart from the Thumbups rows, and nothing here derives one from the other. Changing a
	 * like means updating this flag and the thumbup rows separately.
	 */
	@Column
	public int already_thumbup;

	@Column
	public String creator_avatar;

	/**
	 * Kept apart from images and images_source, which are separate columns.
	 */
	@Column
	public String native_images;

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getImages_source() {
		return images_source;
	}

	public void setImages_source(String images_source) {
		this.images_source = images_source;
	}

	/**
	 * A string, while the reader totals beside it are ints; a moment never given a value saves
	 * NULL here.
	 */
	@Column
	public String already_read;

	/**
	 * Independent of unreaders_count; nothing in this class keeps the two totals consistent.
	 */
	@Column
	public int readers_count;

	/**
	 * Defaults to -1 so a moment built locally without a server status is distinguishable from
	 * status 0.
	 */
	@Column
	public int status = -1;

	@Column
	public String approver;

	@Column
	public String suggestion;

	/**
	 * Defaults to 0 until set, so 0 is what an unapproved moment stores.
	 */
	@Column
	public long approval_at;

	@Column
	public int is_for_school;

	@Column
	public int is_for_class;

	/**
	 * Setters here assign straight through with no checks, so out-of-range ints or null strings
	 * are stored as given.
	 */
	public void setIs_owner(int is_owner) {
		this.is_owner = is_owner;
	}

	public void setResource_type(int resource_type) {
		this.resource_type = resource_type;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setLabel_type(int label_type) {
		this.label_type = label_type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreator_role(int creator_role) {
		this.creator_role = creator_role;
	}

	public void setAlready_sent_gift(int already_sent_gift) {
		this.already_sent_gift = already_sent_gift;
	}

	public void setMoment_id(String moment_id) {
		this.moment_id = moment_id;
	}

	public void setPos(long pos) {
		this.pos = pos;
	}

	public void setCreator_id(String creator_id) {
		this.creator_id = creator_id;
	}

	public void setCreator_display_name(String creator_display_name) {
		this.creator_display_name = creator_display_name;
	}

	public void setAlready_thumbup(int already_thumbup) {
		this.already_thumbup = already_thumbup;
	}

	public void setCreator_avatar(String creator_avatar) {
		this.creator_avatar = creator_avatar;
	}

	public String getImages() {
		return images;
	}

	public int getIs_owner() {
		return is_owner;
	}

	public int getResource_type() {
		return resource_type;
	}

	public String getCreated_at() {
		return created_at;
	}

	public int getLabel_type() {
		return label_type;
	}

	public String getContent() {
		return content;
	}

	public int getCreator_role() {
		return creator_role;
	}

	public int getAlready_sent_gift() {
		return already_sent_gift;
	}

	public String getMoment_id() {
		return moment_id;
	}

	public long getPos() {
		return pos;
	}

	public String getCreator_id() {
		return creator_id;
	}

	public String getCreator_display_name() {
		return creator_display_name;
	}

	public int getAlready_thumbup() {
		return already_thumbup;
	}

	public String getCreator_avatar() {
		return creator_avatar;
	}

	public String getNative_images() {
		return native_images;
	}

	public void setNative_images(String native_images) {
		this.native_images = native_images;
	}

	public String getAlready_read() {
		return already_read;
	}

	public void setAlready_read(String already_read) {
		this.already_read = already_read;
	}

	public int getReaders_count() {
		return readers_count;
	}

	public void setReaders_count(int readers_count) {
		this.readers_count = readers_count;
	}

	/**
	 * Its field is declared further down; Java allows this, and the column set does not depend on
	 * declaration order.
	 */
	public int getUnreaders_count() {
		return unreaders_count;
	}

	public void setUnreaders_count(int unreaders_count) {
		this.unreaders_count = unreaders_count;
	}

	/**
	 * Counted on its own, so it is not derived from readers_count or any other column.
	 */
	@Column
	public int unreaders_count;

	public int getStatus() {
		return status;
	}

	/**
	 * Overwrites the -1 default, so any explicit status, 0 included, is stored as it stands.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public String getApprover() {
		return approver;
	}

	public void setApprover(String approver) {
		this.approver = approver;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public long getApproval_at() {
		return approval_at;
	}

	public void setApproval_at(long approval_at) {
		this.approval_at = approval_at;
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

	/**
	 * Like is_for_school, stored as an int rather than a boolean, so values other than 0 and 1 are
	 * kept as given.
	 */
	public void setIs_for_class(int is_for_class) {
		this.is_for_class = is_for_class;
	}

}
