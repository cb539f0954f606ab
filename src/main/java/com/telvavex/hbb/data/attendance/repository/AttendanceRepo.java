package com.telvavex.hbb.data.attendance.repository;

import com.telvavex.hbb.data.attendance.requestentity.AddAttendanceListRqEn;
import com.telvavex.hbb.domain.attendance.requestentity.LeaveAttendanceRequestEntity;

import rx.Observable;

/**
 * 考勤Repo 包含学生点名,家长请假和学生给老师请假
 *
 */
public interface AttendanceRepo {

	/**
	 * 老师查看此班级某一天学生考勤列表
	 *
	 * @param date     获取的考勤日期 timestamp
	 */
	Observable getClassAllStudentAttendance(String date);

	/**
	 * 老师查看此班级某一天学生历史考勤列表
	 *
	 * @param date     获取的考勤日期 timestamp
	 */
	Observable getClassAllStudentAttendanceHistory(String date);

    /**
     * 老师给学生点名
     *
     * @param attendanceRequestEntity
     */
    Observable addStudentAttendanceList(AddAttendanceListRqEn attendanceRequestEntity);

    /**
     * 老师删除学生点名
     *
     * @param id 点名Id
     */
    Observable delStudentAttendance(String id);

    /**
     * 家长查看有关于孩子的所有给假条信息
     *
     * @param minPos 最小 position
     * @param maxPos 最大 position
     * @param classId 班级ID
     */
    Observable getLeavingNotes(String minPos, String maxPos, String classId);

    /**
     * 本地获取有关于孩子的所有给假条信息
     *
     * @param minPos
     * @param maxPos
     * @param classId
     */
    Observable getLocalLeavingNotes(String minPos, String maxPos, String classId);

    /**
     * 拉取历史给假条信息
     *
     * @param minPos 最小 position
     * @param classId 班级ID
     */
    Observable getHistoryLeavingNotes(String minPos, String classId);

    /**
     * 学生给老师请假
     *
     * @param leaveAttendanceRequestEntity
     */
    Observable addStudentLeaveAttendance(LeaveAttendanceRequestEntity leaveAttendanceRequestEntity);

    /**
     * 家长查看有关于孩子月考勤数据
     *
     * @param date 标志月份 yyyy-mm-01
     */
    Observable getOneStudentMonthAttendance(String date);

    /**
     * Month holidays for the given date; the impl serves them from a local cache before asking the
     * server.
     */
    Observable getMonthHoliday(String date);

    /**
     * Removes cached leave notes stored for this class id.
     */
    Observable clearAllLeavingNotes(String classId);

    /**
     * Emits whether the push-message store holds any new message.
     */
    Observable hasUnreadedMessage();

    /**
     * Clears leave-note push messages for the class.
     */
    Observable clearLeavingNotePushMessage(String classId);

}
