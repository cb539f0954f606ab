/*
 * ActiveAndroid table Student_Score that keeps one data string for each class_id.
 */
package com.telvavex.hbb.data.homecontact.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Student_Score")
public class StudentScoreModel extends Model {

	/**
	 * Saving a row whose class_id already exists replaces the old row instead of failing.
	 */
	@Column(unique = true, onUniqueConflict = Column.ConflictAction.REPLACE, name = "class_id")
	public String class_id;

	@Column
	public String data;
}
