package com.cmcc.hbb.android.phone.parents.busattendance.view;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.AttendanceTestServer;
import com.cmcc.hbb.android.phone.parents.checkin.Screen;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusAttendanceActivityTest {

    private AttendanceTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new AttendanceTestServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String record(String type, String time) {
        return "{\"_id\":\"b" + type + time + "\",\"student_id\":\"s1\",\"student_name\":\"张小明\","
                + "\"attendance_type\":\"" + type + "\",\"attendance_time\":\"" + time + "\"}";
    }

    @Test
    public void showsTheDaysRidesAndConfirmsTheChildIsHome() {
        server.answer("GET /sb/safecar/student", "{\"return_code\":0,\"error_code\":0,\"error_msg\":\"\",\"data\":{"
                + "\"enter\":[" + record("1", "07:40") + "," + record("2", "08:05") + "," + record("3", "08:06") + "],"
                + "\"leave\":[" + record("4", "16:30") + "," + record("1", "16:35") + "]}}");

        final BusAttendanceActivity activity = Robolectric.buildActivity(BusAttendanceActivity.class).setup().get();
        final String goHome = activity.getString(R.string.enter_go_home);
        TextView confirm = AttendanceTestServer.until(new Callable<TextView>() {
            @Override
            public TextView call() {
                // The go-home row is the last one: scroll to it as a person would.
                RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                return Screen.text(recyclerView, goHome);
            }
        });
        assertNotNull(confirm);
        final RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.scrollToPosition(0);
        final String atSchool = activity.getString(R.string.trip_go_school_time) + "08:06";
        assertNotNull(AttendanceTestServer.until(new Callable<TextView>() {
            @Override
            public TextView call() {
                return Screen.text(recyclerView, atSchool);
            }
        }));
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        confirm = AttendanceTestServer.until(new Callable<TextView>() {
            @Override
            public TextView call() {
                return Screen.text(recyclerView, goHome);
            }
        });
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        assertEquals(today, server.request("GET /sb/safecar/student").getRequestUrl().queryParameter("datetime"));

        confirm.performClick();
        String body = server.request("POST /sb/safecar/student/update_info").getBody().readUtf8();
        assertTrue(body, body.contains("\"datetime\":\"" + today + "\""));
        AttendanceTestServer.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(activity.getString(R.string.enter_go_home_success), ShadowToast.getTextOfLatestToast());
    }
}
