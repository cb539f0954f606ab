/*
 * Builds a TabBarItemGroup with four items outside any activity and checks its selection and its
 * click callback. A first tap on another tab reports the old and the new tab. A second tap on the
 * same tab reports that tab as both.
 */
package com.telvavex.hbb.android.common.widget.tabbar.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvavex.hbb.android.common.R;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;

import java.util.ArrayList;
import java.util.List;

import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabBarItemGroupTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    private static boolean selected(TabBarItemGroup group, int index) {
        return group.getChildAt(index).findViewById(R.id.cbTabItem).isSelected();
    }

    @Test
    public void switchingTabsReportsOldAndNewAndReclickReportsTheSameTab() {
        // Built on the application context, since views that are only clicked in code need no
        // activity.
        TabBarItemGroup group = new TabBarItemGroup(RuntimeEnvironment.getApplication());
        List<TabBarItem> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each item's first value is its index i, so the ids the listener gets match the child
            // positions checked below.
            items.add(new TabBarItem(i, android.R.drawable.ic_menu_add, android.R.string.ok, android.R.color.black));
        }
        group.setBarItems(items);
        final List<int[]> clicks = new ArrayList<>();
        group.setOnItemClickListener(new TabBarItemGroup.OnItemClickListener() {
            @Override
            public void onClick(int lastTagId, int tagId) {
                // Each click is kept in order as the old id, then the new id.
                clicks.add(new int[]{lastTagId, tagId});
            }
        });

        assertEquals(4, group.getChildCount());
        // The first tab starts selected.
        assertTrue(selected(group, 0));

        group.getChildAt(2).performClick();
        group.getChildAt(2).performClick();

        assertArrayEquals(new int[]{0, 2}, clicks.get(0));
        // The repeat tap still calls the listener, with the same id twice.
        assertArrayEquals(new int[]{2, 2}, clicks.get(1));
        assertTrue(selected(group, 2));
        // Selection has moved, so tab 0 is no longer selected.
        assertEquals(false, selected(group, 0));
    }
}
