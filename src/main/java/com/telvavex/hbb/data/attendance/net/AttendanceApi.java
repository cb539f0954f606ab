package com.telvavex.hbb.data.attendance.net;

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
 * 考勤模块,包含老师对学生的考勤及学生对老师的请假
 *
 */
public interface AttendanceApi {
	/**
	 * The three base paths are shared by several methods, so changing one moves every GET, PUT and
	 * DELETE that uses it.
	 */
	String teacher_uri = "/sb/attendances";     //老师给学生点名接口
	String leave_uri = "/sb/leave_attendance";  //家长给老师请假接口
	String parent_uri = "/sb/parent_attendances";  //家长学生查看考勤接口

	/**
	 * 老师查看此班级某一天学生考勤列表
	 *
	 * @param date     获取的考勤日期 timestamp
	 */
	@GET(teacher_uri)
	Call<String> getClassAllStudentAttendance(@Query("datetime") String date) throws Exception;

	/**
	 * History and holidays use literal paths under the same prefix as teacher_uri, so they do not
	 * follow a change to that constant.
	 */
	@GET("/sb/attendances/history")
	Call<String> getClassAttendanceHistory(@Query("datetime") String date) throws Exception;

	/**
	 * This takes the query key "date", not "datetime" like the class lists above.
	 */
	@GET("/sb/attendances/vacations")
	Call<String> getMonthHoliday(@Query("date") String date) throws Exception;

    /**
     * 老师给学生点名
     *
     * @param body students Array [{"student_id": "...","attendance_status": "present","notes": "some notes"}]
     *                      "attendance_status": "present | leave | absent",
     *                      "notes": "some notes",
     *                      "school_id": "...",
     *                      "class_id": "..."
     *                      "datetime": "..."
     *                      "user_id": "..."
     *                      "access_token": "..."
     */
    @PUT(teacher_uri)
    Call<String> addClassStudentAttendanceList(@Body RequestBody body) throws Exception;

    /**
     * 老师删除学生点名
     *
     * @param id 点名ID
     */
    @DELETE(teacher_uri)
    Call<String> delStudentAttendance(@Query("attendance_id") String id) throws Exception;

    /**
     * 家长查看有关于孩子的所有给假条信息
     *
     * @param params 查询参数 max_pos, min_pos, class_id
     */
    @GET(leave_uri)
    Call<String> getStudentAttendanceNotes(@QueryMap Map<String, String> params) throws Exception;

    /**
     * 学生给老师请假
     *
     * @param body students Array [{"school_id": "...","start_time": "...","end_time": "...","notes": "...","class_id": "...","student_name": "...","user_id": "...","access_token": "..."}]
     */
    @PUT(leave_uri)
    Call<String> addLeaveAttendance(@Body RequestBody body) throws Exception;

    /**
     * 家长查看有关于孩子月考勤数据
     *
     * @param date 标志月份 yyyy-mm-01
     */
    @GET(parent_uri)
    Call<String> getStudentMonthAttendance(@Query("date") String date) throws Exception;

}
