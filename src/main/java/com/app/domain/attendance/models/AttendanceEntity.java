/*
 * Serializable attendance record for one student: record id, student id, day and time strings, an
 * integer attendance type, a string leave type and a list of image strings, each reached only
 * through its getter and setter. It extends ResponseEntity, so it also carries whatever that class
 * holds.
 */
package com.app.domain.attendance.models;

import com.app.cmandroid.commondata.transformer.anno.GenericType;
import com.app.domain.classmoment.models.ResponseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttendanceEntity extends ResponseEntity implements Serializable {
  private String _id;
  private String student_id;
  private String attendance_day;
  private String attendance_time;
  /**
   * Integer here while leave_type below is a String, whereas AttendanceDataEntity keeps both as
   * int, so values do not copy directly between the two classes.
   */
  private int attendance_type;
  private String leave_type;

  /**
   * The annotation names ArrayList as the list class to instantiate for the commondata
   * transformer; the field stays null until set.
   */
  @GenericType(instantiate = ArrayList.class)
  private List<String> images;

  public void set_id(String _id) {
    this._id = _id;
  }

  public void setStudent_id(String student_id) {
    this.student_id = student_id;
  }

  public void setAttendance_day(String attendance_day) {
    this.attendance_day = attendance_day;
  }

  public void setAttendance_time(String attendance_time) {
    this.attendance_time = attendance_time;
  }

  public void setAttendance_type(int attendance_type) {
    this.attendance_type = attendance_type;
  }

  public void setLeave_type(String leave_type) {
    this.leave_type = leave_type;
  }

  public String get_id() {
    return _id;
  }

  public String getStudent_id() {
    return student_id;
  }

  public String getAttendance_day() {
    return attendance_day;
  }

  public String getAttendance_time() {
    return attendance_time;
  }

  public int getAttendance_type() {
    return attendance_type;
  }

  public String getLeave_type() {
    return leave_type;
  }

  public List<String> getImages() {
    return images;
  }

  public void setImages(List<String> images) {
    this.images = images;
  }
}
