package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.AttendanceTestServer;
import com.cmcc.hbb.android.phone.parents.checkin.Screen;
import com.cmcc.hbb.android.phone.parents.timecard.presenter.TimecardPresenter;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.IBindTimecardCallback;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimecardListActivityTest {

    private AttendanceTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new AttendanceTestServer();
        StudentEntity student = new StudentEntity();
        student.setUser_id("s1");
        student.setUser_display_name("张小明");
        ParentConstant.currentActiveStudent = student;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsTheBoundCards() {
        server.answer("GET /sb/attendances/card", "{\"return_code\":0,\"error_code\":0,\"error_msg\":\"\",\"data\":"
                + "[{\"school_id\":\"sch1\",\"user_id\":\"s1\",\"cardNo\":\"20230001\",\"title\":\"妈妈\",\"cardStatus\":1}]}");

        final TimecardListActivity activity = Robolectric.buildActivity(TimecardListActivity.class).setup().get();
        final String cardNo = activity.getString(R.string.format_timecard_list_cardno, "20230001");

        assertNotNull(AttendanceTestServer.until(new Callable<Object>() {
            @Override
            public Object call() {
                return Screen.text(activity.findViewById(R.id.recyclerView), cardNo);
            }
        }));
        assertEquals("s1", server.request("GET /sb/attendances/card").getRequestUrl().queryParameter("user_id"));
    }

    @Test
    public void aBoundNumberIsRefusedWithTheServersMessage() {
        server.answer("PUT /sb/attendances/card", "{\"return_code\":1,\"error_code\":10200003,\"error_msg\":\"该卡号已被绑定\"}");
        BindTimecardParam param = new BindTimecardParam();
        param.setUser_id("s1");
        param.setTitle("爸爸");
        param.setCard_no("20230001");
        final Throwable[] failure = new Throwable[1];

        new TimecardPresenter(null).bindTimecard(param, new IBindTimecardCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(Throwable t) {
                failure[0] = t;
            }
        });
        AttendanceTestServer.until(new Callable<Throwable>() {
            @Override
            public Throwable call() {
                return failure[0];
            }
        });

        assertEquals("com.cmcc.hbb.android.phone.common_data.exception.TipException", failure[0].getClass().getName());
        assertEquals("该卡号已被绑定", failure[0].getMessage());
    }
}
