/*
 * Tests for the child's personal page, which is launched directly after a login in every test.
 * Name, sex and avatar edits are checked on the fake server's student record s1, always read and
 * written while holding a lock on SeedParent.server(). After each test the seed name, gender "1"
 * and an empty avatar are written back, so the tests do not depend on their order.
 */
package com.cmcc.hbb.android.phone.parents.settings.activity;

import android.widget.PopupWindow;

import com.cmcc.hbb.android.phone.commonalbum.HostMediaStore;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.publish.MomentsHost;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The child's personal page: the server keeps a new name (an empty or invalid one is refused),
 * the sex picked in the bottom popup and an avatar from the album. No screen of the main version opens this page (its
 * Mine tab edits the parent in ParentInfoUpdateActivity), so it is launched after logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeSettingActivityTest {
    private static final String SEED_NAME = "张小明";

    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Before
    public void openThePersonalPage() {
        driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        driver.launch(MeSettingActivity.class);
    }

    @After
    public void restoreTheChild() {
        // This locks the same object that student() locks, so the record is never read while it is
        // being restored.
        synchronized (SeedParent.server()) {
            SeedParent.server().byId("students", "s1").addProperty("user_display_name", SEED_NAME);
            SeedParent.server().byId("students", "s1").addProperty("gender", "1");
            SeedParent.server().byId("students", "s1").addProperty("user_avatar", "");
        }
    }

    private void saveName(String name) {
        driver.type("etName", name);
        driver.click("right_layout");
        driver.settle(1500);
    }

    private String student(String field) {
        synchronized (SeedParent.server()) {
            return SeedParent.server().byId("students", "s1").get(field).getAsString();
        }
    }

    @Test
    public void theNewNameIsKeptByTheServerAndShown() {
        // Clicking the current name opens the name editor.
        driver.clickText(SEED_NAME);
        driver.settle(300);
        assertTrue(driver.top() instanceof ChangeNameActivity);
        // saveName types the name, taps save and settles for 1.5 s so the request finishes.
        saveName("张晓明");

        assertTrue(driver.top() instanceof MeSettingActivity);
        assertTrue(driver.textsShown().contains("张晓明"));
        assertEquals("张晓明", student("user_display_name"));
    }

    @Test
    public void anEmptyOrInvalidNameIsRefused() {
        driver.clickText(SEED_NAME);
        driver.settle(300);
        saveName("");
        assertEquals(driver.app().getString(R.string.msg_me_name_tip), ShadowToast.getTextOfLatestToast());

        // A non-empty name can still be refused with its own tip, and the editor then stays open.
        saveName("Tom2");
        assertEquals(driver.app().getString(R.string.msg_me_name_ok_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof ChangeNameActivity);
    }

    @Test
    public void theSexPickedInThePopupIsKeptByTheServerAndShown() {
        // The row shows the man text because the seed gender is "1". Clicking it opens the bottom
        // popup.
        driver.clickText(driver.app().getString(R.string.bottom_pop_man));
        PopupWindow popup = shadowOf(driver.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.tvWoman).performClick();
        driver.settle(1500);

        assertFalse(popup.isShowing());
        // Picking woman stores gender "0" and closes the popup.
        assertEquals("0", student("gender"));
        assertTrue(driver.textsShown().contains(driver.app().getString(R.string.bottom_pop_woman)));
    }

    @Test
    public void theAvatarPickedIsKeptByTheServerAndShownAgainAfterLoggingIn() throws Exception {
        // The media store, Wi-Fi and permissions are prepared only for the one test that uses the
        // album.
        HostMediaStore.install();
        MomentsHost.phone(driver);
        HostMediaStore.picture("DCIM", "child.png");
        driver.clickText(driver.app().getString(R.string.msg_me_imager));
        driver.settle(500);
        // Position 1 is the picture added above, and picking it uploads it as the avatar.
        driver.clickItem("folder_list", 1);
        driver.settle(1500);

        // The avatar field holds an id that must exist among the server's uploads.
        String avatar = student("user_avatar");
        synchronized (SeedParent.server()) {
            assertNotNull(SeedParent.server().byId("uploads", avatar));
        }
        // Logging in again and relaunching the page shows that the avatar comes from the server
        // and not from the earlier screen's state.
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        driver.launch(MeSettingActivity.class);
        SimpleDraweeView shown = (SimpleDraweeView) driver.find("simpleDraweeView");
        assertTrue(shown.getController().toString().contains(avatar));
        // The address it is shown from serves the square cut from the 40x30 picture.
        assertEquals(30, MomentsHost.shownPicture(shown).getWidth());
    }
}
