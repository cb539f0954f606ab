/*
 * Robolectric tests that sign in as the seeded parent, open the class page's behavior record entry
 * and inspect the RecyclerView it shows. The server is reset once for the class, and
 * SeedParent.member is called for the seed phone before either test runs. Each test then builds
 * its own SignedInApp. It measures and lays out the list by hand at 1080 by 4000 pixels so that
 * its rows exist as child views. The first test reads the rows' comment texts, and the second
 * records the order in which a chart key's colour dot draws.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.contacts.view.activity.ContactsActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.telvavex.hbb.android.common.viewhelper.CircleColorView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The child's behaviour records of the week, from the class's page: the chart header, one row per record of the server
 * (two today) and the teacher's reply under its record.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviourRecordsTest {
    /**
     * Runs once for the whole class, so both tests work against the same freshly started server
     * and seeded parent.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Test
    public void thisWeeksRecordsAreListedUnderTheChart() throws Exception {
        SignedInApp app = new SignedInApp();
        app.openClassEntry("Behavior record");
        // The behavior record entry is expected to open a ContactsActivity, and the cast fails if
        // another screen is on top.
        final ContactsActivity records = (ContactsActivity) app.driver.top();
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.contacts_recyclerview);
        // header, today's two records, and the one reply
        assertTrue(SignedInApp.waitFor(() -> list.getAdapter().getItemCount() >= 4));
        // Without an exact measure and layout pass the RecyclerView has no laid-out children to
        // read. The 4000-pixel height leaves room for the header plus the three rows below it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> comments = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows whose view has no contacts_comment return null and are skipped, so only record
            // and reply texts are collected.
            TextView comment = (TextView) list.getChildAt(i).findViewById(R.id.contacts_comment);
            if (comment != null) {
                comments.add(comment.getText().toString());
            }
        }
        // The checks use contains, not positions, so they pass whichever order the record and the
        // reply rows take.
        assertTrue(comments.contains("小明今天自己穿好了外套，动手能力有进步。"));
        assertTrue(comments.contains("午睡时很安静，按时入睡。"));
    }

    @Test
    public void theChartKeysColourDotIsDrawnBehindItsText() throws Exception {
        SignedInApp app = new SignedInApp();
        app.openClassEntry("Behavior record");
        final RecyclerView list = (RecyclerView) app.driver.top().findViewById(R.id.contacts_recyclerview);
        assertTrue(SignedInApp.waitFor(() -> list.getAdapter().getItemCount() >= 4));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // A dot of the chart's key, with a text of its own.
        CircleColorView dot = (CircleColorView) list.getChildAt(0).findViewById(R.id.point);
        dot.setText("A");
        // The dot is measured and laid out at 40 by 40 on its own, matching the bitmap the canvas
        // draws into below.
        dot.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        dot.layout(0, 0, 40, 40);
        final List<String> drawn = new ArrayList<>();
        // The Canvas subclass records calls instead of drawing. All four text overloads append the
        // same "text" marker, so whichever one the view uses counts once.
        dot.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add("circle");
            }

            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                drawn.add("text");
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.add("text");
            }

            @Override
            public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount,
                                    float x, float y, boolean isRtl, Paint paint) {
                drawn.add("text");
            }

            @Override
            public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd,
                                    float x, float y, boolean isRtl, Paint paint) {
                drawn.add("text");
            }
        });
        // Exact list equality requires exactly one circle and then one text. Text drawn first,
        // drawn twice or missing fails the check.
        assertEquals(Arrays.asList("circle", "text"), drawn);
    }
}
