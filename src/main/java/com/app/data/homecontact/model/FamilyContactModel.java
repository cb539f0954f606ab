/*
 * ActiveAndroid table of contact-book records, the parent rows that FamilyContactCommentModel rows
 * point to.
 */
package com.app.data.homecontact.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * @clasename: FamilyContactModel
 * @Describe:  家园联系本记录model
 */
@Table(name = "FamilyContactModel")
public class FamilyContactModel extends Model {

    /**
     * _id and student_id form unique group Group1, so re-saving the same record for the same
     * student replaces the row, while the same _id under another student_id is kept as a separate
     * row.
     */
    @Column(onUniqueConflicts = {Column.ConflictAction.REPLACE},
            uniqueGroups = {"Group1"})
    public String _id;

    @Column
    public String created_date;

    @Column
    public String created_time;

    @Column
    public String class_id;

    @Column(onUniqueConflicts = {Column.ConflictAction.REPLACE},
            uniqueGroups = {"Group1"})
    public String student_id;

    //是否是班级圈自动生成的消息
    @Column
    public String is_class;

    @Column
    public String user_id;

    @Column
    public String user_avatar;

    @Column
    public String user_display_name;

    @Column
    public String content;

    @Column
    public String behaviour_type;
}
