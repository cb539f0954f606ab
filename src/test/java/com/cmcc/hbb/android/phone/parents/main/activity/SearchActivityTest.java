/*
 * Covers keyword search of class moments. Before each test, openSearch logs in and goes from the
 * class tab's search icon through the search category screen to the keyword screen, asserting each
 * step. The single test then runs two searches on the same screen: one word that matches the
 * seeded moment and one that matches nothing.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Searching the class moments from the class tab: a word that matches lists the moment, one that does not says so. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * The seeded moment's text that the matching word must find.
     */
    private static final String MOMENT = "今天的户外活动，小朋友们玩得很开心！";

    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        // Set up once for the class; openSearch repeats the login and navigation before every
        // test.
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Before
    public void openSearch() {
        driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        driver.page("viewPager", 1);
        driver.settle(500);
        driver.click("ivSearch");
        driver.settle(500);
        // Each step is asserted, so a broken navigation fails at the screen where it stopped.
        assertTrue(driver.describeTop(), driver.top() instanceof SearchCategroyActivity);
        driver.click("tvSearch_keyword");
        driver.settle(300);
        assertTrue(driver.top() instanceof SearchActivity);
    }

    /**
     * Types the keyword and presses ivSearch. On this screen ivSearch is the search screen's own
     * button, not the class tab's icon that opened search.
     */
    private void search(String keyword) {
        driver.type("etSearch_keyword", keyword);
        driver.click("ivSearch");
        driver.settle(1500);
    }

    @Test
    public void aMatchingWordListsTheMomentAndOneThatMatchesNothingSaysSo() {
        search("户外");
        String tip = ((TextView) driver.find("tvTip")).getText().toString();
        // The tip must start with the count and a space, so "1 " means exactly one result; "10 "
        // or "12 " would not match.
        assertTrue(tip, tip.startsWith("1 "));
        assertTrue(driver.textsShown().contains(MOMENT));

        // The second search replaces the first on the same screen, so the moment must disappear
        // from the earlier results, not merely be missing.
        search("没有这个词");
        assertTrue(driver.textsShown().contains(driver.top().getString(R.string.empty_msg_no_search_data)));
        assertFalse(driver.textsShown().contains(MOMENT));
    }
}
