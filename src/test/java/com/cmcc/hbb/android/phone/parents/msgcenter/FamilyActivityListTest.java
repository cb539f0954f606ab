package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.FamilyActivityActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.FamilyActivityAdapter;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message center's family activity list: the pushed messages with their unread marks, opening
 * one marks it read, deleting one removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyActivityListTest {
    private static final int SERVICE_TYPE_FAMILY_ACTIVITY = 4;
    private MessagesServer server;

    @Before
    public void setUp() throws Exception {
        server = new MessagesServer();
        pushed("fa1", "亲子阅读打卡", 100, 1);
        pushed("fa2", "周末种一盆花", 200, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A family activity message as the push stores it. */
    private static void pushed(String itemId, String content, long operatedAt, int isReaded) {
        PushMessageModel model = new PushMessageModel();
        model.service_type = SERVICE_TYPE_FAMILY_ACTIVITY;
        model.item_id = itemId;
        model.operator_id = "t1";
        model.operator_name = "王老师";
        model.operator_content = content;
        model.operated_at = operatedAt;
        model.is_readed = isReaded;
        model.save();
    }

    private static PushMessageModel stored(String itemId) {
        return new Select().from(PushMessageModel.class).where("item_id=?", itemId).executeSingle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theListShowsUnreadMarksOpeningReadsAndDeletingRemoves() throws Exception {
        final FamilyActivityActivity activity = Robolectric.buildActivity(FamilyActivityActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        final FamilyActivityAdapter adapter = (FamilyActivityAdapter) list.getAdapter();
        assertTrue(AccountServer.waitFor(() -> adapter.getCount() == 2));

        // newest first: the unread one shows its red point, the read one none
        assertEquals("fa2", adapter.getDatas().get(0).item_id);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.stvRedPoint).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.stvRedPoint).getVisibility());

        row(list, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("fa2", detail.getStringExtra("family_activity_id"));
        assertTrue(AccountServer.waitFor(() -> stored("fa2").is_readed == 1));
        assertTrue(adapter.getDatas().get(0).is_readed);

        row(list, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_p).performClick();
        assertTrue(AccountServer.waitFor(() -> adapter.getCount() == 1));
        assertEquals(null, stored("fa1"));
        assertFalse(adapter.getDatas().isEmpty());
        assertEquals("fa2", adapter.getDatas().get(0).item_id);
    }
}
