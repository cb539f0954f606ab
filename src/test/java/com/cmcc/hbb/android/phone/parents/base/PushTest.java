/*
 * Feeds push intents straight to GetUiIntentService and checks what they post and open. After
 * logging in, the test waits for the login's own notification and cancels all of them, so later
 * checks see only the push's notification. An untyped payload is sent first and must neither crash
 * the service nor post anything. Then a payload with a service type, a title and a page url must
 * post exactly one notification with that title, and tapping it must open PureH5Activity.
 */
package com.cmcc.hbb.android.phone.parents.base;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cmcc.hbb.android.phone.parents.base.service.GetUiIntentService;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void aPushedPageIsNotifiedAndTheTapOpensIt() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        // The first login brings the seed's chat message and its notification: it is let in and
        // cleared, so the push's notification is the only one.
        NotificationManager manager = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits up to 5000 ms for the login's notification before clearing; clearing any earlier
        // could miss one posted late and leave two below.
        driver.settleUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 5000);
        manager.cancelAll();

        // A payload without a service type is taken without crashing the push service, and shows
        // nothing.
        Intent untyped = new Intent(driver.app(), GetUiIntentService.class)
                .putExtra("action", 10001)
                .putExtra("payload", "{\"title\":\"Hello\"}".getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "task-0")
                .putExtra("messageid", "msg-0");
        // The service is created and handed the intent directly, with flags 0 and start id 1.
        Robolectric.buildService(GetUiIntentService.class, untyped).create().startCommand(0, 1);
        driver.settle(300);

        // Unlike the first payload this one carries service_type, and its title is what the
        // notification must show.
        String payload = "{\"service_type\":20,\"operate_type\":1,\"item_id\":\"p1\",\"type\":2,"
                + "\"title\":\"Sports day\",\"subtitle\":\"Sign up now\","
                + "\"url\":\"http://127.0.0.1:18080/h5/parent_activity?id=1\"}";
        Intent push = new Intent(driver.app(), GetUiIntentService.class)
                .putExtra("action", 10001)
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "task-1")
                .putExtra("messageid", "msg-1");
        Robolectric.buildService(GetUiIntentService.class, push).create().startCommand(0, 1);
        // Only the push can post now, so finding exactly one notification below also shows that
        // the untyped payload added none.
        driver.settleUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 5000);

        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Sports day", shadowOf(notifications.get(0)).getContentTitle().toString());

        driver.tapNotification();
        driver.settle(300);
        assertTrue(driver.describeTop(), driver.top() instanceof PureH5Activity);
    }
}
