/*
 * ActiveAndroid table Student_Score that stores one text payload per class id.
 */
package com.app.data.homecontact.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Student_Score")
public class StudentScoreModel extends Model {

    /**
     * Saving a second row with an existing class_id replaces the old row instead of failing.
     */
    @Column(name = "class_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String class_id;


    @Column
    public String data;


}
