package com.cmcc.hbb.android.phone.parents.homecontactbook.activity;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.AttendanceTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
public class HomeContactBookActivityTest {

    private AttendanceTestServer server;
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());

    @Before
    public void setUp() throws Exception {
        server = new AttendanceTestServer();
        server.answer("GET /sb/homecontact/parent", "{\"return_code\":0,\"error_code\":0,\"error_msg\":\"\",\"data\":"
                + "[{\"current_date\":\"" + today + "\"}]}");
        server.answer("GET /sb/homecontact/parent/detail", "{\"return_code\":0,\"error_code\":0,\"error_msg\":\"\",\"data\":[{"
                + "\"_id\":\"hc1\",\"teacher_id\":\"t1\",\"teacher_name\":\"王老师\",\"teacher_avatar\":\"\","
                + "\"teacher_comment\":\"今天吃饭很棒\",\"teacher_comment_at\":\"" + System.currentTimeMillis() + "\","
                + "\"overall_comment\":\"4\",\"parent_comment\":\"\",\"parent_comment_at\":\"\","
                + "\"student_name\":\"张小明\",\"student_avatar\":\"\",\"card_content\":["
                + "{\"item_id\":\"i1\",\"item_name\":\"进餐\",\"comment_type\":1,\"comment_item\":[],\"score\":\"4\"},"
                + "{\"item_id\":\"i2\",\"item_name\":\"喝水\",\"comment_type\":2,\"comment_item\":[],\"score\":\"5\"},"
                + "{\"item_id\":\"i3\",\"item_name\":\"午睡\",\"comment_type\":3,\"comment_item\":[\"很好\",\"一般\"],\"score\":\"0\"}]}]}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Today's page of the contact book, once the teacher's entry shows. */
    private HomeContactBookActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeContactBookActivity.class)
                .putExtra("mode", HomeContactBookActivity.NORMALMEDE).putExtra("date", "");
        final HomeContactBookActivity activity = Robolectric.buildActivity(HomeContactBookActivity.class, intent).setup().get();
        AttendanceTestServer.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "今天吃饭很棒".equals(((TextView) activity.findViewById(R.id.tv_teacherReply)).getText().toString());
            }
        });
        return activity;
    }

    @Test
    public void showsTheTeachersEntryAndSendsTheReply() {
        HomeContactBookActivity activity = open();
        assertEquals("今天吃饭很棒", ((TextView) activity.findViewById(R.id.tv_teacherReply)).getText().toString());
        assertEquals(today, server.request("GET /sb/homecontact/parent/detail").getRequestUrl().queryParameter("date"));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.obsertionLayout)).getChildCount());

        ((EditText) activity.findViewById(R.id.et_parentReply)).setText("谢谢老师");
        activity.findViewById(R.id.btn_replay).performClick();
        String body = server.request("POST /sb/homecontact/parent").getBody().readUtf8();
        assertTrue(body, body.contains("谢谢老师") && body.contains("hc1"));
        AttendanceTestServer.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(activity.getString(R.string.msg_contactbook_reply_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesAnEmptyReply() {
        HomeContactBookActivity activity = open();
        activity.findViewById(R.id.btn_replay).performClick();

        assertEquals(activity.getString(R.string.msg_contactbook_reply), ShadowToast.getTextOfLatestToast());
        synchronized (server.requests) {
            for (RecordedRequest request : server.requests) {
                assertFalse(request.getMethod().equals("POST"));
            }
        }
    }
}
