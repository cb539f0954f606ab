package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.app.Application;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.AttendanceTestServer;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckinNewActivityTest {

    private AttendanceTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new AttendanceTestServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String month(int monthsAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -monthsAgo);
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(calendar.getTime());
    }

    private static String day(String month, int dayOfMonth, int type) {
        return "[{\"_id\":\"" + month + type + "\",\"student_id\":\"s1\",\"attendance_time\":\"08:10\","
                + "\"attendance_day\":\"" + month + "-0" + dayOfMonth + "\","
                + "\"attendance_type\":" + type + ",\"leave_type\":\"\",\"images\":[]}]";
    }

    @Test
    public void countsTheMonthsDaysAndLoadsAnotherMonth() {
        String month = month(0);
        server.answer("GET /sb/parent_attendances", "{\"return_code\":0,\"error_code\":0,\"error_msg\":\"\",\"data\":{"
                + "\"" + month + "-01\":" + day(month, 1, 1) + ",\"" + month + "-02\":" + day(month, 2, 2) + ","
                + "\"" + month + "-03\":" + day(month, 3, 0) + ",\"" + month + "-04\":" + day(month, 4, 3) + "}}");
        server.answer("GET /sb/attendances/vacations", "{\"return_code\":0,\"error_code\":0,\"error_msg\":\"\",\"data\":"
                + "[{\"_id\":\"v\",\"school_id\":\"sch1\",\"date\":\"" + month + "\",\"vacations\":[{\"day\":\"6\",\"status\":\"1\"}]}]}");

        final CheckinNewActivity activity = Robolectric.buildActivity(CheckinNewActivity.class).setup().get();
        AttendanceTestServer.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(((TextView) activity.findViewById(R.id.tvHasArrive)).getText().toString());
            }
        });

        assertEquals("2", ((TextView) activity.findViewById(R.id.tvHasArrive)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvLeave)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvQueqin)).getText().toString());
        assertEquals(month, server.request("GET /sb/parent_attendances").getRequestUrl().queryParameter("date"));

        ((MaterialCalendarView) activity.findViewById(R.id.calendarView)).goToPrevious();
        final String previous = month(1);
        RecordedRequest request = AttendanceTestServer.until(new Callable<RecordedRequest>() {
            @Override
            public RecordedRequest call() {
                synchronized (server.requests) {
                    for (RecordedRequest recorded : server.requests) {
                        if (previous.equals(recorded.getRequestUrl().queryParameter("date"))
                                && recorded.getRequestUrl().encodedPath().equals("/sb/parent_attendances")) {
                            return recorded;
                        }
                    }
                }
                return null;
            }
        });
        assertNotNull(request);
    }
}
