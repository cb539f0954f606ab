package com.cmcc.hbb.android.phone.common_data.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.net.ConnectException;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorParseTest {

    private Throwable parse(Exception e) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        ErrorParse.parse(subscriber, e);
        assertEquals(1, subscriber.getOnErrorEvents().size());
        return subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void loginRefusalReachesTheScreenUnchanged() {
        LoginException refusal = new LoginException(10100005, "账号或密码错误");
        assertSame(refusal, parse(refusal));
    }

    @Test
    public void noConnectionBecomesRetryMessage() {
        Throwable error = parse(new ConnectException("refused"));
        assertEquals(ConnectException.class, error.getClass());
        assertEquals("网络繁忙，请重试", error.getMessage());
    }

    @Test
    public void unreadableDataBecomesDataError() {
        assertEquals("数据异常", parse(new JSONException("bad")).getMessage());
    }
}
