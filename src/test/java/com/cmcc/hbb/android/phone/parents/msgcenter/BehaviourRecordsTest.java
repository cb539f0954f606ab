/*
 * Opens the behaviour record entry of the class page as the seed parent. It then reads the comment
 * texts out of the rows the recycler has laid out. The records list is hosted by ContactsActivity,
 * which is cast from the top activity directly.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.contacts.view.activity.ContactsActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The child's behaviour records of the week, from the class's page: the chart header, one row per record of the server
 * (two today) and the teacher's reply under its record.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviourRecordsTest {
    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Test
    public void thisWeeksRecordsAreListedUnderTheChart() throws Exception {
        SignedInApp app = new SignedInApp();
        app.openClassEntry("Behavior record");
        final ContactsActivity records = (ContactsActivity) app.driver.top();
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.contacts_recyclerview);
        // header, today's two records, and the one reply
        assertTrue(SignedInApp.waitFor(() -> list.getAdapter().getItemCount() >= 4));
        // Measuring and laying out at a fixed 1080 by 4000 size attaches the rows as children of
        // the list. Only attached children are scanned below, so the height must fit all four
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> comments = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView comment = (TextView) list.getChildAt(i).findViewById(R.id.contacts_comment);
            // Rows without a contacts_comment view, such as the chart header, are skipped.
            if (comment != null) {
                comments.add(comment.getText().toString());
            }
        }
        assertTrue(comments.contains("小明今天自己穿好了外套，动手能力有进步。"));
        assertTrue(comments.contains("午睡时很安静，按时入睡。"));
    }
}
