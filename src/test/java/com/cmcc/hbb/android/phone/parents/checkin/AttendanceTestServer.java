package com.cmcc.hbb.android.phone.parents.checkin;

import android.app.Application;
import android.os.Looper;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.telvavex.hbb.data.DataDbInit;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The school server for the attendance tests: answers "METHOD /path" with the body set for it
 * (others with an empty success), keeps the requests it got, and signs the seed parent in.
 */
public class AttendanceTestServer {

    public final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new HashMap<>();
    public final List<RecordedRequest> requests = new ArrayList<>();

    public AttendanceTestServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String body = answers.get(request.getMethod() + " " + request.getRequestUrl().encodedPath());
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(body != null ? body : "{\"return_code\":0,\"error_code\":0,\"error_msg\":\"\"}");
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        EnvUrlConstants.API_ENDPOINT = server.url("/").toString();
        GlobalConstants.context = app;
        GlobalConstants.current_user_id = "p1";
        GlobalConstants.access_token = "token";
        GlobalConstants.userId = "s1";
        GlobalConstants.schoolId = "sch1";
        GlobalConstants.classId = "cls1";
        GlobalConstants.user_name = "张小明";
        GlobalConstants.enrolment_year = "2000";
        Fresco.initialize(app);
        ActiveAndroid.initialize(new Configuration.Builder(app).setDatabaseName("p1").create());
        DataDbInit.getInstance().init(app, "p1");
        // The toasts take the context ParentApplication hands out; these tests run a plain Application.
        Field toastContext = SingletonToastUtils.class.getDeclaredField("mContext");
        toastContext.setAccessible(true);
        toastContext.set(null, app);
    }

    public AttendanceTestServer answer(String methodAndPath, String body) {
        answers.put(methodAndPath, body);
        return this;
    }

    /** The first request to the path, waiting for it while the main thread runs. */
    public RecordedRequest request(final String methodAndPath) {
        return until(new Callable<RecordedRequest>() {
            @Override
            public RecordedRequest call() {
                synchronized (requests) {
                    for (RecordedRequest request : requests) {
                        if ((request.getMethod() + " " + request.getRequestUrl().encodedPath()).equals(methodAndPath)) {
                            return request;
                        }
                    }
                }
                return null;
            }
        });
    }

    /** Runs the main thread until the condition gives a value (or 5 s pass). */
    public static <T> T until(Callable<T> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(10);
            }
            return condition.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
