/*
 * ActiveAndroid table of comments on contact-book records, with one row per comment per parent
 * FamilyContactModel row.
 */
package com.app.data.homecontact.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * @clasename: FamilyContactCommentModel
 * @Describe:  点评model
 */
@Table(name = "FamilyContactCommentModel")
public class FamilyContactCommentModel extends Model {

    /**
     * comment_id and familyContactModel form unique group Group1, so saving a row with the same
     * pair replaces the existing row instead of adding a duplicate.
     */
    @Column(onUniqueConflicts = {Column.ConflictAction.REPLACE},
            uniqueGroups = {"Group1"})
    public String comment_id;

    @Column
    public String creator_id;

    @Column
    public String creator_avatar;

    @Column
    public String creator_display_name;

    @Column
    public long created_at;

    @Column
    public String content;

    @Column
    public String reply_to_user_id;

    @Column
    public String reply_to_user_name;

    /**
     * Stores the parent record's row id; deleting or updating that FamilyContactModel row cascades
     * to its comments.
     */
    @Column(onUniqueConflicts = {Column.ConflictAction.REPLACE},
            uniqueGroups = {"Group1"},
            name = "familyContactModel_id",
            onUpdate = Column.ForeignKeyAction.CASCADE,
            onDelete = Column.ForeignKeyAction.CASCADE)
    public FamilyContactModel familyContactModel;
}
