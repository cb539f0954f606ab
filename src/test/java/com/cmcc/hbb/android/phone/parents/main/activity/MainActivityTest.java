/*
 * Checks the main screen after login tab by tab. showTab picks a pager page and finds that page's
 * fragment. The texts helpers collect every TextView text under a fragment, so assertions can look
 * for server data. The class setup starts one fresh server shared by all tests. Each test creates
 * its own driver and logs in, because the update test must change the server before logging in and
 * put it back afterwards.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.main.fragment.BabyContainerFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.CMSFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.MineFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.MsgFragment;
import com.cmcc.hbb.android.phone.parents.main.util.dialog.AdvertisingDialog;
import com.cmcc.hbb.android.phone.parents.main.util.view.dialog.UpdataVersionDialog;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen after login: each tab shows its page with the server's data, the child tab's
 * "My family" the parenting site's recommendations; the server's advert and update are offered.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        // The server and the seed membership are shared by every test in the class, which is why
        // the update test restores what it changes.
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Before
    public void setUp() {
        // Only the driver is made here; logging in is left to each test.
        driver = new AppDriver();
    }

    /** The page of the given class once its tab is chosen: shown, and the one the user sees. */
    private Fragment showTab(int index, Class<? extends Fragment> pageClass) {
        driver.page("viewPager", index);
        driver.settle(1000);
        // The cast requires the main screen to be on top whenever a tab is chosen.
        MainActivity main = (MainActivity) driver.top();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (pageClass.isInstance(fragment)) {
                // The user-visible hint is checked together with isAdded, so a page only kept by
                // the pager next to the current one does not pass. The first fragment of the class
                // is returned.
                assertTrue(pageClass.getSimpleName(), fragment.isAdded() && fragment.getUserVisibleHint());
                assertNotNull(fragment.getView());
                return fragment;
            }
        }
        throw new AssertionError(pageClass.getSimpleName() + " not shown");
    }

    /**
     * A depth-first walk that appends each TextView's text in child order, including views that
     * are not visible. Other leaf views add nothing. The same list is passed down and returned, so
     * the recursion fills one list.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static List<String> texts(Fragment fragment) {
        // Starts the walk at the fragment's root view with an empty list; a fragment with no view
        // gives null to the walk, which adds nothing.
        return texts(fragment.getView(), new ArrayList<String>());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // a tall phone: the child tab's timeline rows below its header
    public void eachTabShowsItsPageWithTheServersData() {
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        assertTrue(driver.top() instanceof MainActivity);

        // The home tab is only required to be the shown page; its texts are not checked.
        showTab(0, HomeFragment.class);
        assertTrue(texts(showTab(1, CMSFragment.class)).contains("手工课的小视频"));
        Fragment childTab = showTab(2, BabyContainerFragment.class);
        // the child's growth timeline: the class's moments, the newest first
        driver.settleUntil(() -> texts(childTab).contains("手工课的小视频"), 3000);
        List<String> child = texts(childTab);
        // The child's name, the school and a class moment must all appear together on the child
        // tab.
        assertTrue(child.toString(), child.contains("张小明") && child.contains("阳光幼儿园") && child.contains("手工课的小视频"));
        // The child's classes: the school shows the class-room live page ("isopen" 1), not the error.
        WebView classes = (WebView) showTab(3, MsgFragment.class).getView().findViewById(R.id.webView);
        // Only the URL's prefix is checked; the phone value that follows it is not.
        assertTrue(classes.getVisibility() == View.VISIBLE
                && shadowOf(classes).getLastLoadedUrl().startsWith("http://childapp.kidcourse.example/child/?phone="));
        assertTrue(texts(showTab(4, MineFragment.class)).contains("张妈妈"));

        // The home page offers the server's advert seven seconds after it has it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The latest dialog must be the advert, so the seven-second idle must cover the home
        // page's delay.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdvertisingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void myFamilyListsTheServersParentingTopicAndArticles() {
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        Fragment child = showTab(2, BabyContainerFragment.class);
        // the strip of children ends with "My family"
        RecyclerView strip = (RecyclerView) child.getView().findViewById(R.id.recyclerViewBaby);
        // Adapter position 1 of the strip is the "My family" entry, the last one after the single
        // child.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle(1500);
        List<String> shown = texts(child);
        assertTrue(shown.toString(), shown.contains("孩子挑食怎么办？") && shown.contains("陈医生")
                && shown.contains("睡前故事怎么讲"));
        // the parent's own child, and none followed through another family
        assertTrue(shown.toString(), shown.contains("Children: 1 mine, 0 followed"));
    }

    @Test
    public void aNewerBuildOnTheServerIsOfferedAsAnUpdate() {
        // The app_version object is changed in place and restored in finally, because the other
        // tests in this class share the server; without the restore their logins would also see
        // the update dialog.
        JsonObject latest = SeedParent.server().object("app_version");
        synchronized (SeedParent.server()) {
            // The build is set to 2000, a higher number than the app's own build, so
            // compareVersion-style checks count it as newer.
            latest.addProperty("build", "2000");
            latest.addProperty("content", "修复了若干问题");
        }
        try {
            driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
            assertTrue(driver.top() instanceof MainActivity);
            assertTrue(ShadowDialog.getLatestDialog() instanceof UpdataVersionDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The server's update text must be shown in the dialog, not only the dialog class.
            assertTrue(driver.textsShown().contains("修复了若干问题"));
        } finally {
            synchronized (SeedParent.server()) {
                // Removing both properties puts app_version back as the other tests expect it,
                // even when an assertion above failed.
                latest.remove("build");
                latest.remove("content");
            }
        }
    }
}
