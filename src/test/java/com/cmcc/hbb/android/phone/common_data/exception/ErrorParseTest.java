/*
 * Checks how ErrorParse.parse turns a caught exception into the error a subscriber receives. The
 * parse helper feeds it a TestSubscriber, asserts exactly one onError event, and returns that
 * throwable so each test can check its class and user-facing message.
 */
package com.cmcc.hbb.android.phone.common_data.exception;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class ErrorParseTest {

    private Throwable parse(Exception e) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        ErrorParse.parse(subscriber, e);
        assertEquals(1, subscriber.getOnErrorEvents().size());
        return subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void noConnectionBecomesRetryMessage() {
        Throwable error = parse(new ConnectException("refused"));
        assertEquals(ConnectException.class, error.getClass());
        // A refused connection keeps the ConnectException type but carries the retry message.
        assertEquals("网络繁忙，请重试", error.getMessage());
    }

    @Test
    public void unreadableDataBecomesDataError() {
        // A JSONException is reported with the data-error message.
        assertEquals("数据异常", parse(new JSONException("bad")).getMessage());
    }
}
