/*
 * Maps one class to a row of the ActiveAndroid table "Class_Model", with the id, name, class_type,
 * grade and enrolment_year as columns. The public fields are the columns, so the accessors and
 * direct field access touch the same data.
 */
package com.telvavex.hbb.data.communicate.mode;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Class_Model")
public class ClassModel extends Model {
    @Column
    public String class_id;
    @Column
    public String class_name;
    /**
     * class_type is an int column and holds 0 for a model whose type was never set.
     */
    @Column
    public int class_type;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getClass_type() {
        return class_type;
    }

    public void setClass_type(int class_type) {
        this.class_type = class_type;
    }
    /**
     * grade and enrolment_year are declared below the first accessors but are still columns; both
     * are strings, so no range is enforced on the year.
     */
    @Column
    public String grade;
    @Column
    public String enrolment_year;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getEnrolment_year() {
        return enrolment_year;
    }

    public void setEnrolment_year(String enrolment_year) {
        this.enrolment_year = enrolment_year;
    }
}
