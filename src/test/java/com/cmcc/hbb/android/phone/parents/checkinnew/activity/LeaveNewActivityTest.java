package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.app.Application;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.AttendanceTestServer;
import com.cmcc.hbb.android.phone.parents.checkin.Screen;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeaveNewActivityTest {

    private AttendanceTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new AttendanceTestServer();
        server.answer("GET /sb/parent_attendances", "{\"return_code\":0,\"error_code\":0,\"error_msg\":\"\",\"data\":{}}");
        server.answer("GET /sb/attendances/vacations", "{\"return_code\":0,\"error_code\":0,\"error_msg\":\"\",\"data\":"
                + "[{\"_id\":\"v\",\"school_id\":\"sch1\",\"date\":\"2000-01\",\"vacations\":[]}]}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The leave screen with its three months loaded. */
    private LeaveNewActivity open() {
        LeaveNewActivity activity = Robolectric.buildActivity(LeaveNewActivity.class).setup().get();
        AttendanceTestServer.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (server.requests) {
                    return server.requests.size() >= 6;
                }
            }
        });
        AttendanceTestServer.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        });
        return activity;
    }

    @Test
    public void asksSickLeaveForToday() throws Exception {
        LeaveNewActivity activity = open();
        activity.findViewById(R.id.rbSeak).performClick();
        Screen.day(activity.findViewById(R.id.calendarView), CalendarDay.today()).performClick();
        assertTrue(activity.findViewById(R.id.tvSend).isEnabled());

        activity.findViewById(R.id.tvSend).performClick();
        RecordedRequest request = server.request("PUT /sb/leave_attendance");
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime())));
        assertTrue(body, body.contains("\"leave_type\":\"1\""));
        AttendanceTestServer.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(activity.getString(R.string.send_leave_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cannotSendWithoutALeaveType() throws Exception {
        LeaveNewActivity activity = open();
        View today = Screen.day(activity.findViewById(R.id.calendarView), CalendarDay.today());
        today.performClick();

        assertFalse(activity.findViewById(R.id.tvSend).isEnabled());
    }
}
