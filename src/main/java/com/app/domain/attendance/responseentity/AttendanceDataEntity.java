/*
 * One student's row in an attendance list: ids, avatar, name, phone and integer attendance and
 * leave types behind accessors, plus a public namePinYin field. It is the element type of
 * StudentAttendanceListRespEn's data list.
 */
package com.app.domain.attendance.responseentity;

public class AttendanceDataEntity {
  private String _id;
  private String student_id;
  private String student_avatar;
  private String student_name;
  /**
   * Public and without accessors, so callers read and write it directly; no method in this class
   * fills it.
   */
  public String namePinYin;
  private int attendance_type;
  /**
   * An int here, unlike the String leave_type in AttendanceEntity.
   */
  private int leave_type;

  private String phone;

  public String getStudent_name() {
    return student_name;
  }

  public void setStudent_name(String student_name) {
    this.student_name = student_name;
  }

  public void set_id(String _id) {
    this._id = _id;
  }

  public String getStudent_avatar() {
    return student_avatar;
  }

  public void setStudent_avatar(String student_avatar) {
    this.student_avatar = student_avatar;
  }

  public void setStudent_id(String student_id) {
    this.student_id = student_id;
  }

  public void setAttendance_type(int attendance_type) {
    this.attendance_type = attendance_type;
  }

  public void setLeave_type(int leave_type) {
    this.leave_type = leave_type;
  }

  public String get_id() {
    return _id;
  }

  public String getStudent_id() {
    return student_id;
  }

  public int getAttendance_type() {
    return attendance_type;
  }

  public int getLeave_type() {
    return leave_type;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }
}
