/*
 * Response holder for a month of attendance: a return code, error code and error message beside a
 * list of AttendanceEntityWrapper. toString prints all four fields, including the list through its
 * own toString.
 */
package com.app.domain.attendance.responseentity;

import com.app.cmandroid.commondata.transformer.anno.ConvertRange;
import com.app.cmandroid.commondata.transformer.anno.NotConvert;

import java.util.List;

public class MonthAttendanceResponseEntity {
  private int return_code;
  private int error_code;
  private String error_msg;
  /**
   * Carries NotConvert with range NOT_TO_ALL for the commondata transformer, unlike the other
   * fields, which have no annotation.
   */
  @NotConvert (ConvertRange.NOT_TO_ALL)
  private List<AttendanceEntityWrapper> attendanceEntityWrappers;

  public List<AttendanceEntityWrapper> getAttendanceEntityWrappers() {
    return attendanceEntityWrappers;
  }

  public void setAttendanceEntityWrappers(List<AttendanceEntityWrapper> attendanceEntityWrappers) {
    this.attendanceEntityWrappers = attendanceEntityWrappers;
  }

  public int getError_code() {
    return error_code;
  }

  public void setError_code(int error_code) {
    this.error_code = error_code;
  }

  public String getError_msg() {
    return error_msg;
  }

  public void setError_msg(String error_msg) {
    this.error_msg = error_msg;
  }

  public int getReturn_code() {
    return return_code;
  }

  public void setReturn_code(int return_code) {
    this.return_code = return_code;
  }

  @Override
  public String toString() {
    // The message is wrapped in single quotes, and an unset list prints as null.
    return "MonthAttendanceResponseEntity{" +
            "return_code=" + return_code +
            ", error_code=" + error_code +
            ", error_msg='" + error_msg + '\'' +
            ", attendanceEntityWrappers=" + attendanceEntityWrappers +
            '}';
  }
}
