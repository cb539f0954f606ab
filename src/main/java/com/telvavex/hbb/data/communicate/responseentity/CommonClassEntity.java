/*
 * Holds the same class fields as the stored ClassModel (id, name, class_type, grade,
 * enrolment_year) plus the class's students. Nothing converts between the two types here; a caller
 * copies the fields one by one.
 */
package com.telvavex.hbb.data.communicate.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

import java.util.List;

public class CommonClassEntity {
    /**
     * The stored list is handed out as it is; null means no students were set, not an empty class.
     */
    private List<StudentEntity> students;
    private String class_id;
    private String class_name;
    /**
     * An int that is 0 when unset, matching the int column class_type in ClassModel.
     */
    private int class_type;
    private String grade;
    private String enrolment_year;

    public List<StudentEntity> getStudents() {
        return students;
    }

    public void setStudents(List<StudentEntity> students) {
        this.students = students;
    }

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
