/*
 * Declares the attendance HTTP endpoints as Retrofit calls under three path roots: parent monthly
 * attendance, pick-up notes (read with GET and sent with PUT), and teacher class attendance. The
 * teacher root also serves history, delete and monthly vacations. Every call yields the response
 * body as a String, which the repository parses itself.
 */
package com.app.data.attendance.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The paths are built by concatenating the constants below because annotation values must be
 * compile-time constants. For example, the history endpoint is teacher_uri + "/history".
 */
public interface AttendanceApi {

    public static final String parent_uri = "/sb/parent_attendances"; // 家长考勤URI
    public static final String teacher_uri = "/sb/attendances"; // 老师考勤URI
    public static final String leave_uri = "/sb/leave_attendance"; // 接送信息 URI

    // 获得一个月的月考勤
    @GET(parent_uri)
    Call<String> getStudentMonthAttendance(@Query("date") String date)
            throws Exception;

    // 返回接送信息列表
    @GET(leave_uri)
    Call<String> getStudentAttendanceNotes(@QueryMap Map<String, String> map)
            throws Exception;

    // 发送接送信息
    @PUT(leave_uri)
    Call<String> addLeaveAttendance(@Body RequestBody body) throws Exception;

    // 返回当前班级所有学生考勤
    @GET(teacher_uri)
    Call<String> getClassAllStudentAttendance(@Query("datetime") String date)
            throws Exception;

    //返回当前班级考勤历史信息
    @GET(teacher_uri + "/history")
    Call<String> getClassAttendanceHistory(@Query("datetime") String date)
            throws Exception;

    // 添加班级考勤
    @PUT(teacher_uri)
    Call<String> addClassStudentAttendanceList(@Body RequestBody body)
            throws Exception;

    // 删除班级考勤
    @DELETE(teacher_uri)
    Call<String> delStudentAttendance(@Query("attendance_id") String attendance_id) throws Exception;

    //每月节假日
    @GET(teacher_uri +"/vacations")
    Call<String> getMonthHoliday(@Query("date") String date) throws Exception;
}
