/*
 * Feeds raw server response bodies to NetResReqControll.controllResponse and records what it posts
 * on the default EventBus. The Listener collects each LoginConflictEvent. It is registered before
 * and unregistered after every test, so the shared default bus never keeps a listener from an
 * earlier test.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetResReqControllTest {

    public static class Listener {
        final List<LoginConflictEvent> events = new ArrayList<>();

        @Subscribe
        public void onConflict(LoginConflictEvent event) {
            events.add(event);
        }
    }

    private final Listener listener = new Listener();

    @Before
    public void register() {
        EventBus.getDefault().register(listener);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(listener);
    }

    @Test
    public void expiredTokenPostsExpiry() {
        // A refusal with this error code posts exactly one event, and that event is not a
        // conflict.
        NetResReqControll.controllResponse("{\"return_code\":1,\"error_code\":10100003,\"error_msg\":\"x\"}");
        assertEquals(1, listener.events.size());
        assertFalse(listener.events.get(0).isConflict());
    }

    @Test
    public void otherRefusalPostsNothing() {
        // A refusal with a different error code posts no event at all.
        NetResReqControll.controllResponse("{\"return_code\":1,\"error_code\":10100005,\"error_msg\":\"x\"}");
        assertTrue(listener.events.isEmpty());
    }
}
