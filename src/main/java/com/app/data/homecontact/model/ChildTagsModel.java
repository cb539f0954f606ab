/*
 * ActiveAndroid table of child tags, each linked to its parent TagTypeModel row, kept in its own
 * table so tags can be filtered by category.
 */
package com.app.data.homecontact.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * @clasename: ChildTagsModel
 * @Describe:  子标签,全部显示,分级显示时会用到，放在单独的表中方便筛选查询
 */
@Table(name = "ChildTagsModel")
public class ChildTagsModel extends Model {
    @Column
    public String tag_name;

    /**
     * Unique and indexed, so saving a row whose tag_id already exists replaces the old row.
     */
    @Column(index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String tag_id;
    @Column
    public Long created_at;

    @Column(name = "tagTypeModel_id", onUpdate = Column.ForeignKeyAction.CASCADE, onDelete = Column.ForeignKeyAction.CASCADE)
    public TagTypeModel tagTypeModel;
}
