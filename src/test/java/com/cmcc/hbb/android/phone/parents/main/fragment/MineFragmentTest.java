/*
 * Tests the mine tab's entries against the shared server. Points total opens details, tasks opens
 * the task list, and favourites opens collections. A task button leads to its screen, and
 * returning loads tasks and total again. The parent's page shows her sex, and a new album avatar
 * is stored and shown after a fresh login. MyHbbFragment is added over the main screen to reach a
 * feature whose plan is 0. logInToMineTab and avatarOnMineTab are shared by several tests, and
 * server values changed under the state's lock are put back afterwards.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.commonalbum.HostMediaStore;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.collection.view.acitivity.CollectionListActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainForIntegralActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.ParentInfoUpdateActivity;
import com.cmcc.hbb.android.phone.parents.main.shell.HbbIntegralTaskActivity;
import com.cmcc.hbb.android.phone.parents.main.shell.HbbShell2DetailActivity;
import com.cmcc.hbb.android.phone.parents.me.view.fragment.MyHbbFragment;
import com.cmcc.hbb.android.phone.parents.publish.MomentsHost;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welririo.server.State;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The mine tab: the points total opens its details, the tasks entry the tasks (whose buttons open
 * the screens that do them, and which load again on return), favourites the collections; the
 * parent's own page shows her sex; a new avatar from the album is kept and shown again after
 * logging in anew; on the other mine page (MyHbbFragment, which no screen opens, so it is put over
 * the main screen) a feature the school keeps at plan 0 shows the school's prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void startServer() {
        // One server for all four tests, so the score changed in the first test is restored before
        // it ends.
        AppDriver.freshServer();
    }

    @Test
    public void theEntriesOpenThePointsTasksAndCollections() {
        // logInToMineTab returns the driver it was given, already on page 4.
        AppDriver driver = logInToMineTab(new AppDriver());

        driver.click("tvIntegralTotalTag");
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof HbbShell2DetailActivity);
        // 120 is the seeded points total; the score changed later in this test is compared against
        // it.
        assertTrue(driver.textsShown().contains("120") && driver.textsShown().contains("上传宝宝头像"));
        driver.back();
        driver.settle(500);

        driver.click("navIntegralTask");
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof HbbIntegralTaskActivity);
        assertTrue(driver.textsShown().contains("每日签到"));
        // The score becomes 150 while the tasks screen is open, so seeing 150 after returning
        // proves the screen loaded its data again.
        synchronized (SeedParent.server()) {
            SeedParent.server().byId("integral_accounts", "p1").addProperty("score", 150);
        }
        // A task's button opens the screen that does it: publishing a moment opens the points'
        // main screen; back on the tasks, they and the total are loaded again.
        ViewGroup tasks = (ViewGroup) driver.find("recyclerView");
        // Clicks tvFinish only in laid-out rows whose description is the publish-moment task. If
        // no row matches, nothing is clicked and the next assertion fails.
        for (int i = 0; i < tasks.getChildCount(); i++) {
            TextView description = (TextView) tasks.getChildAt(i).findViewById(R.id.tvDescription);
            if (description != null && "发布一条班级圈".contentEquals(description.getText())) {
                tasks.getChildAt(i).findViewById(R.id.tvFinish).performClick();
            }
        }
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof MainForIntegralActivity);
        driver.back();
        driver.settle(1000);
        // The new total must be shown once back on the tasks screen.
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("150"));
        // Puts the score back to 120 for the other tests sharing the server.
        synchronized (SeedParent.server()) {
            SeedParent.server().byId("integral_accounts", "p1").addProperty("score", 120);
        }
        driver.back();
        driver.settle(500);

        // Two backs, from the points screen and then the tasks screen, must land on the main
        // screen again.
        assertTrue(driver.top() instanceof MainActivity);
        driver.click("navMyCollection");
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof CollectionListActivity);
    }

    @Test
    public void aFeatureAtPlanZeroShowsTheSchoolsPrompt() {
        AppDriver driver = new AppDriver();
        // Plain login is enough; the mine page is added directly below instead of through a tab.
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        ((MainActivity) driver.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MyHbbFragment()).commitNow();
        // The fragment was added with commitNow into android.R.id.content, so it is attached
        // before the text is clicked.
        driver.settle(1000);

        driver.clickText(driver.app().getString(R.string.baby_grow));
        driver.settle(300);
        // No new screen opens: the main screen stays on top and the school's prompt text is shown
        // instead.
        assertTrue(driver.describeTop(), driver.top() instanceof MainActivity);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("宝宝成长暂未开通"));
    }

    @Test
    public void theParentsOwnPageShowsHerSex() {
        AppDriver driver = logInToMineTab(new AppDriver());
        // ivEdit on the mine tab opens the parent's own page.
        driver.click("ivEdit");
        driver.settle(500);

        assertTrue(driver.describeTop(), driver.top() instanceof ParentInfoUpdateActivity);
        // The sex is compared with the woman string resource, so the check follows the app's
        // locale text.
        assertTrue(driver.textsShown().contains(driver.app().getString(R.string.woman)));
    }

    @Test
    public void aNewAvatarIsKeptAndShownAgainAfterLoggingIn() throws Exception {
        // The album and host must be installed before login, and the picture is added after the
        // mine tab is open but before the avatar is tapped.
        HostMediaStore.install();
        AppDriver driver = new AppDriver();
        MomentsHost.phone(driver);
        logInToMineTab(driver);
        HostMediaStore.picture("DCIM", "me.png");
        avatarOnMineTab(driver).performClick();
        driver.settle(500);
        driver.clickItem("folder_list", 1);
        // Picking the first album item is expected to save the avatar without further
        // confirmation.
        driver.settle(1500);

        String avatar;
        // The parent's avatar field must name an entry in uploads, which shows the picture was
        // stored on the server.
        synchronized (SeedParent.server()) {
            avatar = State.string(SeedParent.server().find("parents", "phone", SeedParent.PHONE), "avatar");
            assertNotNull(SeedParent.server().byId("uploads", avatar));
        }
        // Logging in again reloads the mine tab, so the avatar shown next comes from the stored
        // record.
        logInToMineTab(driver);
        // The avatar view's controller must refer to the stored upload id.
        assertTrue(avatarOnMineTab(driver).getController().toString().contains(avatar));
        // The address it is shown from serves the square cut from the 40x30 picture.
        assertEquals(30, MomentsHost.shownPicture(avatarOnMineTab(driver)).getWidth());
    }

    /**
     * Logs in and switches to page 4, the mine tab; returns the same driver so calls can chain.
     */
    private static AppDriver logInToMineTab(AppDriver driver) {
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        driver.page("viewPager", 4);
        driver.settle(1000);
        return driver;
    }

    /**
     * Searches the main activity's fragments for MineFragment and returns its sdvUser_avatar view.
     * It requires MainActivity on top, or the cast fails.
     */
    private static SimpleDraweeView avatarOnMineTab(AppDriver driver) {
        for (Fragment fragment : ((MainActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (SimpleDraweeView) fragment.getView().findViewById(R.id.sdvUser_avatar);
            }
        }
        // Throws with the top screen's description instead of returning null when the mine tab is
        // absent.
        throw new AssertionError("no mine tab on " + driver.describeTop());
    }
}
