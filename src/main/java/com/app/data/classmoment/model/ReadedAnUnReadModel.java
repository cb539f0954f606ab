/*
 * ActiveAndroid table keeping one JSON string per moment_id; saving an existing moment_id replaces
 * its row.
 */
package com.app.data.classmoment.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "ReadedAnUnReadModel")
public class ReadedAnUnReadModel extends Model {
    @Column(index = true, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String moment_id;

    @Column
    public String jsonData;
}
