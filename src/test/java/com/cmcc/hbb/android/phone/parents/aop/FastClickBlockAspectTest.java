/*
 * Checks that a second click on the popup's cancel view right after the first is dropped, while a
 * click more than a second later goes through. A one-element array holds the count because the
 * anonymous listener cannot assign a local variable, only change an element of the array it
 * captures.
 */
package com.cmcc.hbb.android.phone.parents.aop;

import android.app.Activity;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.TopPopWin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FastClickBlockAspectTest {

    @Test
    public void repeatWithinASecondIsDropped() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopPopWin topPopWin = new TopPopWin(activity, activity.getWindow().getDecorView());
        final int[] cancels = {0};
        topPopWin.setOnClickTopWinListener(new TopPopWin.onClickTopWinListener() {
            @Override
            public void onClickCancel(View view) {
                cancels[0]++;
            }

            @Override
            public void onClickDetail(View view) {
            }
        });
        View cancel = topPopWin.getContentView().findViewById(R.id.tvCancel);

        cancel.performClick();
        cancel.performClick();
        assertEquals(1, cancels[0]);

        // the aspect reads the wall clock
        Thread.sleep(1001);
        cancel.performClick();
        assertEquals(2, cancels[0]);
    }
}
