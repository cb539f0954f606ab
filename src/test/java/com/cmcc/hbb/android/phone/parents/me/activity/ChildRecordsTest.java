package com.cmcc.hbb.android.phone.parents.me.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;
import com.cmcc.hbb.android.phone.parents.me.view.activity.TemperatureActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The child's records: the temperature statistics and the timeline with its delete action. */
@RunWith(RobolectricTestRunner.class)
public class ChildRecordsTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
        server.logIn(AccountServer.PHONE, AccountServer.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTemperaturePageCountsTheSeedReadings() throws Exception {
        TemperatureActivity activity = Robolectric.buildActivity(TemperatureActivity.class).setup().get();
        final TextView normal = (TextView) activity.findViewById(R.id.tv_normal);
        final TextView fever = (TextView) activity.findViewById(R.id.tv_fever);
        final TextView low = (TextView) activity.findViewById(R.id.tv_low_temperature);

        assertTrue(AccountServer.waitFor(() -> normal.getText().length() > 0));
        assertEquals(String.format(activity.getString(R.string.msg_temperature_normal), "4"), normal.getText().toString());
        assertEquals(String.format(activity.getString(R.string.msg_temperature_fever), "1"), fever.getText().toString());
        assertEquals(String.format(activity.getString(R.string.msg_temperature_low_temperature), "1"), low.getText().toString());
    }

    private static View rowShowing(RecyclerView list, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.tvContent);
            if (text != null && content.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theParentsOwnMomentIsOnTheTimelineAndCanBeDeleted() throws Exception {
        synchronized (server.server.state()) {
            JsonObject moment = new JsonObject();
            moment.addProperty("_id", "timeline-park");
            moment.addProperty("content", "今天去公园了");
            moment.addProperty("creator_id", "s1");
            moment.addProperty("class_id", "cls1");
            moment.addProperty("created_at", System.currentTimeMillis());
            moment.add("images", new JsonArray());
            moment.addProperty("pos", 1);
            moment.addProperty("label_type", 1);
            server.server.state().collection("moments").add(moment);
        }
        // after login the app acts as the active child
        GlobalConstants.userId = "s1";
        TimeLineActivity activity = Robolectric.buildActivity(TimeLineActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        final View[] mine = new View[1];
        assertTrue(AccountServer.waitFor(() -> (mine[0] = rowShowing(list, "今天去公园了")) != null));

        View delete = mine[0].findViewById(R.id.tvDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertTrue(AccountServer.waitFor(() -> server.server.state().byId("moments", "timeline-park") == null));
    }
}
