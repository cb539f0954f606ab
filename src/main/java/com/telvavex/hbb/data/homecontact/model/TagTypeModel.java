/*
 * A table of parent tag types. ChildTagsModel rows reference these rows through a cascading
 * foreign key.
 */
package com.telvavex.hbb.data.homecontact.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Saving a row whose parent_tag_id is already stored replaces that row, because the column is
 * unique with REPLACE on conflict.
 */
@Table(name = "TagTypeModel")
public class TagTypeModel extends Model{

    /**
     * parent_tag_name : xxxx
     * parent_tag_id : 123
     * type : tag_type
     */

    @Column(onUniqueConflict = Column.ConflictAction.REPLACE,unique = true,index = true)
    public String parent_tag_id;
    @Column
    public String parent_tag_name;
    @Column
    public String type;
}
