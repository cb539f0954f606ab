package com.telvavex.hbb.android.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmptyLayoutTest {

    @Test
    public void emptyListShowsItsMessageAndTheRetryButtonReloads() {
        Application context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        View list = new View(context);
        parent.addView(list);

        EmptyLayout emptyLayout = new EmptyLayout(context, list);
        final AtomicInteger retries = new AtomicInteger();
        emptyLayout.setEmptyMessage("暂无收藏");
        emptyLayout.setShowEmptyButton(true);
        emptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries.incrementAndGet();
            }
        });
        emptyLayout.showEmpty();

        FrameLayout frame = (FrameLayout) parent.getChildAt(0);
        assertSame(list, frame.getChildAt(0));
        LinearLayout state = (LinearLayout) frame.getChildAt(1);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("暂无收藏", ((TextView) state.getChildAt(2)).getText().toString());

        state.getChildAt(3).performClick();
        assertEquals(1, retries.get());

        emptyLayout.showContent();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, state.getVisibility());
    }
}
