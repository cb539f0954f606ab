/*
 * Goes from the mine tab's children entry to the create-child screen and first finishes with only
 * a name, which must be refused with the missing-avatar toast. It then fills avatar, sex, birthday
 * and relation and finishes again. Success is checked three ways: the success toast, the children
 * screen listing the new name, and the server's students and family_relations records, read under
 * the state's lock. HostMediaStore and MomentsHost are set up before login, and a picture is added
 * before the album is opened.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import com.cmcc.hbb.android.phone.commonalbum.HostMediaStore;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.publish.MomentsHost;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonObject;
import com.welririo.server.State;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Creating a child, from the mine tab's "my children": without an avatar it is refused; with one
 * picked from the album, a name, sex, birthday and relation it is created, listed, and its creator
 * is its admin.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateBabyActivityTest {

    @BeforeClass
    public static void startServer() {
        // The single test relies only on the seed parent's login, not on SeedParent.member.
        AppDriver.freshServer();
    }

    @Test
    public void aChildIsCreatedWithAnAvatarFromTheAlbum() throws Exception {
        HostMediaStore.install();
        AppDriver driver = new AppDriver();
        MomentsHost.phone(driver);
        // The album pick further on needs a picture to exist, so one is added before the avatar
        // view is tapped.
        HostMediaStore.picture("DCIM", "baby.png");
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        driver.page("viewPager", 4);
        driver.settle(500);
        driver.click("navMyBaby");
        driver.settle(1000);
        // The entry is looked up as the first item of the home_mine_baby_tabs array, so the test
        // follows the resource text rather than a fixed string.
        driver.clickText(driver.top().getResources().getStringArray(R.array.home_mine_baby_tabs)[0]);
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof CreateBabyActivity);

        // Only the name is filled, so the refusal checked next must come from the missing avatar.
        driver.type("etStudent_name", "张小红");
        driver.click("tvDone");
        driver.settle(500);
        // The latest toast must equal this exact string, so any other validation message fails the
        // test.
        assertEquals(driver.top().getString(R.string.sel_createbaby_file_fause), ShadowToast.getTextOfLatestToast());

        driver.click("sdvUser_avatar");
        driver.settle(500);
        driver.clickItem("folder_list", 1);
        driver.settle(1000);
        // Birthday and relation are confirmed as their pickers offer them; of these choices only
        // the sex is checked on the server.
        driver.click("tvSexGirl");
        driver.click("tvBirthday");
        driver.click("tvOk");
        driver.click("tvRelation");
        driver.clickText("确定");
        driver.click("tvDone");
        driver.settle(1500);

        // Both the toast and the return to MineBabyActivity are required, so a save that stays on
        // the form fails.
        assertEquals(driver.top().getString(R.string.toast_msg_create_baby_success), ShadowToast.getTextOfLatestToast());
        assertTrue(driver.describeTop(), driver.top() instanceof MineBabyActivity);
        assertTrue(driver.textsShown().contains("张小红"));
        State state = SeedParent.server();
        synchronized (state) {
            JsonObject child = state.find("students", "user_display_name", "张小红");
            // The girl choice is expected to be stored as gender "0".
            assertEquals("0", State.string(child, "gender"));
            // A non-empty user_avatar shows the picked picture was saved with the child.
            assertFalse(State.string(child, "user_avatar").isEmpty());
            JsonObject relation = state.find("family_relations", "student_id", State.string(child, "_id"));
            // The relation found by the new child's _id must name p1 as parent. p1 is the id the
            // test expects for the parent logged in with SeedParent.PHONE, and admin 1 marks that
            // creator as the child's admin.
            assertEquals("p1", State.string(relation, "parent_id"));
            assertEquals(1, relation.get("admin").getAsInt());
        }
    }
}
