/*
 * Feeds two family-activity pushes straight into the push broadcast receiver before each test. It
 * waits until both are stored in the local PushMessageModel table and then drives
 * FamilyActivityActivity. The assertions read three places that must agree: the adapter's data,
 * the laid-out rows, and the stored rows.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.HbbPushMessegerReceiver;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.FamilyActivityActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.FamilyActivityAdapter;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The message center's family activity list: the pushed messages with their unread marks, opening
 * one marks it read, deleting one removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyActivityListTest {
    private SignedInApp app;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Before
    public void logInAndReceive() throws Exception {
        app = new SignedInApp();
        // fa1 arrives read and earlier, while fa2 arrives unread and 100000 ms later. Newest-first
        // ordering thus puts fa2 at position 0 with its red point showing.
        pushed("fa1", "亲子阅读打卡", 1765600000000L, 1);
        pushed("fa2", "周末种一盆花", 1765600100000L, 0);
        // The wait ensures both rows are stored, so the list has both when it first loads.
        assertTrue(SignedInApp.waitFor(() -> stored("fa1") != null && stored("fa2") != null));
    }

    /** A family activity message as the push SDK's broadcast hands it to the app's receiver. */
    private void pushed(String itemId, String content, long operatedAt, int isReaded) {
        // The payload is built by concatenation, so the content must contain no quotes or
        // backslashes, or the JSON breaks.
        String payload = "{\"item_id\":\"" + itemId + "\",\"service_type\":4,\"operate_type\":1,"
                + "\"operator_id\":\"t1\",\"operator_name\":\"王老师\",\"operator_content\":\"" + content
                + "\",\"operated_at\":" + operatedAt + ",\"is_readed\":" + isReaded + "}";
        // The task and message ids are derived from itemId, so each push carries distinct ids.
        Intent intent = new Intent().putExtra("action", 10001)
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "task-" + itemId).putExtra("messageid", "msg-" + itemId);
        // Called synchronously on a new receiver instance, outside any broadcast dispatch.
        new HbbPushMessegerReceiver().onReceive(app.driver.app(), intent);
    }

    private static PushMessageModel stored(String itemId) {
        // Yields null when no row matches, which the deletion check below relies on.
        return new Select().from(PushMessageModel.class).where("item_id=?", itemId).executeSingle();
    }

    private static View row(RecyclerView list, int position) {
        // Each call measures and lays out the list again at 1080 by 1920, so the holder for the
        // requested position exists; findViewHolderForAdapterPosition gives null for a position
        // that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theListShowsUnreadMarksOpeningReadsAndDeletingRemoves() throws Exception {
        final FamilyActivityActivity activity = app.driver.launch(FamilyActivityActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        final FamilyActivityAdapter adapter = (FamilyActivityAdapter) list.getAdapter();
        // Polled because the list loads after the activity launches.
        assertTrue(SignedInApp.waitFor(() -> adapter.getCount() == 2));

        // newest first: the unread one shows its red point, the read one none
        assertEquals("fa2", adapter.getDatas().get(0).item_id);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.stvRedPoint).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.stvRedPoint).getVisibility());

        row(list, 0).performClick();
        app.driver.settle(300);
        // The detail page receives the message's item id as family_activity_id.
        assertEquals("fa2", app.driver.top().getIntent().getStringExtra("family_activity_id"));
        app.driver.back();
        app.driver.settle(300);
        // Returning from the detail must both write is_readed 1 to the stored row and set the
        // adapter's own flag, so both are checked.
        assertTrue(SignedInApp.waitFor(() -> stored("fa2").is_readed == 1));
        assertTrue(adapter.getDatas().get(0).is_readed);

        // Long-clicking the older, read row and confirming with btn_p must remove fa1 from the
        // adapter and the table, leaving fa2 at position 0.
        row(list, 1).performLongClick();
        app.driver.click("btn_p");
        assertTrue(SignedInApp.waitFor(() -> adapter.getCount() == 1));
        assertEquals(null, stored("fa1"));
        assertFalse(adapter.getDatas().isEmpty());
        assertEquals("fa2", adapter.getDatas().get(0).item_id);
    }
}
