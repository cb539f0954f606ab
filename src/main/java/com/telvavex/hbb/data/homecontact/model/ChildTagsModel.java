/*
 * An ActiveAndroid table of child tags. Each tag is keyed by its unique tag_id string and linked
 * to a parent TagTypeModel row.
 */
package com.telvavex.hbb.data.homecontact.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Saving a tag whose tag_id is already stored replaces the old row, because the column is unique
 * with REPLACE on conflict.
 */
@Table(name = "ChildTagsModel")
public class ChildTagsModel extends Model{
    /**
     * created_at : 201
     * tag_id : 456
     * tag_name : xxxx
     */

    @Column(onUniqueConflict = Column.ConflictAction.REPLACE,unique = true,index = true)
    public String tag_id;
    @Column
    public String tag_name;
    @Column
    public Long created_at;

    /**
     * This is the foreign key to the parent tag type row. Deleting or updating that row cascades
     * to its child tags.
     */
    @Column(name = "tagTypeModel_id",onDelete = Column.ForeignKeyAction.CASCADE,
            onUpdate = Column.ForeignKeyAction.CASCADE)
    public TagTypeModel tagTypeModel;
}
