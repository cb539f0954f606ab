/*
 * An ActiveAndroid table row for one attendance note: student and class ids, the student's name
 * and avatar, a created_at string, an int leave_type and the attendance text in attent_data.
 */
package com.telvavex.hbb.data.attendance.model;

import java.util.List;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "AttendanceNotes")
public class AttendanceNotesModel extends Model {
    @Column
    public String unique_id;
    @Column
    public String classId;
    /** The attendance dates; stored joined in attent_data. */
    public List<String> attendances;
    @Column
    public String _id;
    @Column
    public String attent_data;
    @Column
    public String created_at;
    /**
     * An int column, so a new model holds 0 until it is set.
     */
    @Column
    public int leave_type;
    @Column
    public String student_id;
    @Column
    public String student_name;
    @Column
    public String student_avatar;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public List<String> getAttendances() {
        return attendances;
    }

    public void setAttendances(List<String> attendances) {
        this.attendances = attendances;
    }

    public String getAttent_data() {
        return attent_data;
    }

    public void setAttent_data(String attent_data) {
        this.attent_data = attent_data;
    }
}
