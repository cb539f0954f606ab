/*
 * ActiveAndroid table holding one JSON payload per moment_id for that moment's read/unread record.
 */
package com.telvavex.hbb.data.classmoment.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 已读未读的model
 */
@Table(name = "ReadedAnUnReadModel")
public class ReadedAnUnReadModel extends Model {

    /**
     * Unique index on moment_id, so saving a row with an existing id replaces the old row.
     */
    @Column(index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String moment_id;

    @Column
    public String jsonData;


}
