/*
 * Response holder for a student attendance list: return code, error code, error message and a list
 * of AttendanceDataEntity rows, all behind accessors.
 */
package com.app.domain.attendance.responseentity;

import com.app.cmandroid.commondata.transformer.anno.GenericType;

import java.util.ArrayList;
import java.util.List;

public class StudentAttendanceListRespEn {
  private int return_code;
  private int error_code;
  private String error_msg;
  /**
   * Names ArrayList as the instantiate class for the commondata transformer; the list is null
   * until set.
   */
  @GenericType (instantiate = ArrayList.class)
  private List<AttendanceDataEntity> data;

  public void setError_msg(String error_msg) {
    this.error_msg = error_msg;
  }

  public int getReturn_code() {
    return return_code;
  }

  public void setReturn_code(int return_code) {
    this.return_code = return_code;
  }

  public int getError_code() {
    return error_code;
  }

  public void setError_code(int error_code) {
    this.error_code = error_code;
  }

  public void setData(List<AttendanceDataEntity> data) {
    this.data = data;
  }

  public String getError_msg() {
    return error_msg;
  }

  public List<AttendanceDataEntity> getData() {
    return data;
  }
}
