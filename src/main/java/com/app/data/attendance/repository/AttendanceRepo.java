/*
 * Defines the attendance data operations as untyped rx Observables. They cover class daily and
 * historical attendance, adding and deleting records, pick-up notes from the network or local
 * store, one student's monthly record, monthly holidays, and leaving-note push state.
 */
package com.app.data.attendance.repository;

import com.app.data.attendance.requestentity.AddAttendanceListRqEn;
import com.app.domain.attendance.requestentity.LeaveAttendanceRequestEntity;

import rx.Observable;

public interface AttendanceRepo {

	/**
	 * 获得班级学生考勤列表
	 * @param date 日期
	 */
	Observable getClassAllStudentAttendance(String date);

	/**
     * 获得班级学生考勤历史
     * @param date 日期
     */
	Observable getClassAllStudentAttendanceHistory(String date);

	Observable addStudentAttendanceList(AddAttendanceListRqEn attendanceRequestEntity);

	Observable delStudentAttendance(String attendance_id);

	/**
	 * The two positions bound a page of notes. getLocalLeavingNotes takes the same bounds but
	 * reads only the local store.
	 */
	Observable getLeavingNotes(String min_pos,String max_pos,String class_id);

	Observable getLocalLeavingNotes(String min_pos,String max_pos,String class_id);

	Observable getHistoryLeavingNotes(String historyPos,String class_id);

	Observable addStudentLeaveAttendance(LeaveAttendanceRequestEntity entity);

	Observable getOneStudentMonthAttendance(String date);

	Observable getMonthHoliday(String date);

	Observable clearAllLeavingNotes(String classId);

	/**
	 * 	获取留言板处是否有未读消息
 	 */
	Observable hasUnreadedMessage();

	Observable clearLeavingNotePushMessage(String classId);
}
