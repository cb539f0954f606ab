/*
 * ActiveAndroid table of tag categories, the parents of ChildTagsModel rows.
 */
package com.app.data.homecontact.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * @clasename: TagTypeModel
 * @Describe:  标签分类model
 */
@Table(name = "TagTypeModel")
public class TagTypeModel extends Model {

    /**
     * Unique and indexed, so saving an existing parent_tag_id replaces that row.
     */
    @Column(index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String parent_tag_id;
    @Column
    public String parent_tag_name;
    @Column
    public String type;//0为积极，1为消极，2为其它
}
