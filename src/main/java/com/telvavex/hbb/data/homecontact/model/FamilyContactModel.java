/*
 * A cache table of home-contact records. FamilyContactCommentModel rows point at these rows
 * through a cascading foreign key.
 */
package com.telvavex.hbb.data.homecontact.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 家园沟通数据表
 */
@Table(name = "FamilyContactModel")
public class FamilyContactModel extends Model {
    /**
     * _id and student_id together form the unique group Group1. A save that repeats both values
     * replaces the existing row, so the same record id can be stored once per student.
     */
    @Column(uniqueGroups = {"Group1"}, onUniqueConflicts = {Column.ConflictAction.REPLACE})
    public String _id;

    @Column(uniqueGroups = {"Group1"}, onUniqueConflicts = {Column.ConflictAction.REPLACE})
    public String student_id;

    @Column
    public String is_class;

    @Column
    public String class_id;

    @Column
    public String content;

    @Column
    public String behaviour_type;

    /**
     * Both the time and the date are kept as plain strings, not as a numeric timestamp.
     */
    @Column
    public String created_time;

    @Column
    public String created_date;

    @Column
    public String user_id;

    @Column
    public String user_display_name;

    @Column
    public String user_avatar;

}
