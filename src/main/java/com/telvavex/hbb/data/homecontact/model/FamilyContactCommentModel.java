/*
 * Stores each comment on a home-contact record as one ActiveAndroid row. The row is tied to its
 * record by a cascading foreign key, and the comment id together with that record decides which
 * row a save replaces.
 */
package com.telvavex.hbb.data.homecontact.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 家园沟通评论表
 */
@Table(name = "FamilyContactCommentModel")
public class FamilyContactCommentModel extends Model{

    /**
     * comment_id and familyContactModel_id form the unique group Group1. Saving a comment whose id
     * is already stored under the same record replaces the old row instead of adding a duplicate.
     */
    @Column(uniqueGroups = {"Group1"}, onUniqueConflicts = {Column.ConflictAction.REPLACE})
    public String comment_id;

    @Column
    public String content;

    @Column
    public String creator_id;

    @Column
    public String creator_avatar;

    @Column
    public String creator_display_name;

    @Column
    public String reply_to_user_id;

    @Column
    public String reply_to_user_name;

    /**
     * This holds a numeric timestamp, unlike the string dates kept on FamilyContactModel.
     */
    @Column
    public long created_at;

    /**
     * Deleting or updating the parent FamilyContactModel row cascades here, so a record's comments
     * are removed with it.
     */
    @Column(name = "familyContactModel_id",
            uniqueGroups = {"Group1"}, onUniqueConflicts = {Column.ConflictAction.REPLACE},
            onDelete = Column.ForeignKeyAction.CASCADE,
            onUpdate = Column.ForeignKeyAction.CASCADE)
    public FamilyContactModel familyContactModel;
}
