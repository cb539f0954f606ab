/*
 * Sorts small, deliberately unordered lists with three comparators and asserts the resulting
 * order: moments by approval time newest first, attendance days by date newest first, and a
 * record's day strings oldest first.
 */
package com.telvavex.hbb.data;

import com.telvavex.hbb.data.attendance.AttendanceComparable;
import com.telvavex.hbb.data.attendance.mapper.AttendancenNotesComparable;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.classmoment.ClassmomentComparable;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The orders in which the data layer hands its lists to the screens. */
public class ListOrderTest {

    @Test
    public void cachedMomentsComeNewestApprovalFirst() {
        List<MomentEntity> moments = new ArrayList<>();
        // The input 100, 300, 200 is neither ascending nor descending, so a comparator that left
        // the list as it was would fail: 300 must end up first and 100 last.
        for (long approvalAt : new long[]{100, 300, 200}) {
            MomentEntity moment = new MomentEntity();
            moment.setApproval_at(approvalAt);
            moments.add(moment);
        }
        Collections.sort(moments, new ClassmomentComparable());
        assertEquals(300, moments.get(0).getApproval_at());
        assertEquals(100, moments.get(2).getApproval_at());
    }

    @Test
    public void attendanceDaysComeNewestFirst() {
        List<AttendanceEntityWrapper> days = new ArrayList<>();
        // The dates are yyyy-MM-dd strings and span two months, so the expected order 05-10,
        // 05-01, 04-30 holds whether the comparator compares the text or the parsed dates.
        for (String date : new String[]{"2024-05-01", "2024-05-10", "2024-04-30"}) {
            AttendanceEntityWrapper day = new AttendanceEntityWrapper();
            day.setDate(date);
            days.add(day);
        }
        Collections.sort(days, new AttendanceComparable());
        assertEquals("2024-05-10", days.get(0).getDate());
        assertEquals("2024-04-30", days.get(2).getDate());
    }

    @Test
    public void theDaysOfAnAttendanceRecordComeOldestFirst() {
        // Unlike the two tests above, this one compares the whole list, so the middle element is
        // checked as well.
        List<String> days = new ArrayList<>(Arrays.asList("2024-05-10", "2024-04-30", "2024-05-01"));
        Collections.sort(days, new AttendancenNotesComparable());
        assertEquals(Arrays.asList("2024-04-30", "2024-05-01", "2024-05-10"), days);
    }
}
