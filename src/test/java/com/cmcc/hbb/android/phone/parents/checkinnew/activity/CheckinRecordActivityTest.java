package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.app.Application;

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

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckinRecordActivityTest {

    private AttendanceTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new AttendanceTestServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsTheSwipesAtTheGate() {
        server.answer("GET /sb/parent_attendances/list", "{\"return_code\":0,\"error_code\":0,\"error_msg\":\"\",\"data\":["
                + "{\"_id\":\"cr1\",\"student_id\":\"s1\",\"attendance_day\":\"2026-03-02\",\"attendance_time\":\"08:10\","
                + "\"attendance_type\":\"1\",\"sign_in_form\":\"0\",\"creator_name\":\"王老师\",\"images\":[]}]}");

        final CheckinRecordActivity activity = Robolectric.buildActivity(CheckinRecordActivity.class).setup().get();
        final String message = activity.getString(R.string.format_checkin_record_buqian_ruyuan, "王老师", "张小明");

        assertNotNull(AttendanceTestServer.until(new Callable<Object>() {
            @Override
            public Object call() {
                return Screen.text(activity.findViewById(R.id.recyclerView), message);
            }
        }));
    }
}
