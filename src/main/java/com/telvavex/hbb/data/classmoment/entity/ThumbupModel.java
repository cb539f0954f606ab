/*
 * Stores one thumb-up record as a row of the Thumbups table through ActiveAndroid, tied to the
 * MomentModel it belongs to.
 */
package com.telvavex.hbb.data.classmoment.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Thumbups")
public class ThumbupModel extends Model {

	/**
	 * Saved in column Moment as a reference to the MomentModel row, so deleting or re-keying that
	 * row cascades here. With user_id it forms unique group Group1: saving a second record for the
	 * same moment and user replaces the first.
	 */
	@Column(name = "Moment", onDelete = Column.ForeignKeyAction.CASCADE,onUpdate = Column.ForeignKeyAction.CASCADE, onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = "Group1")
	public MomentModel momentModel;

	/**
	 * SQLite treats NULLs as distinct in unique constraints, so a null user_id never triggers that
	 * replace.
	 */
	@Column(onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = "Group1")
	public String user_id;

	@Column
	public String user_avatar;

	public String getUser_avatar() {
		return user_avatar;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	/**
	 * Kept as text, so sorting by this column is by string, not by time.
	 */
	@Column
	public String created_at;

	@Column
	public String thumbup_id;

	@Column
	public String user_display_name;

	public String getThumbup_id() {
		return thumbup_id;
	}

	public void setThumbup_id(String thumbup_id) {
		this.thumbup_id = thumbup_id;
	}

	public String getUser_display_name() {
		return user_display_name;
	}

	public void setUser_display_name(String user_display_name) {
		this.user_display_name = user_display_name;
	}

	public MomentModel getMomentModel() {
		return momentModel;
	}

	public void setMomentModel(MomentModel momentModel) {
		this.momentModel = momentModel;
	}
}
