/*
 * Logs the seed parent in before each test, against a server restarted once for the class, and
 * works from the mine tab's list of children. The first test edits the seed child: an emptied name
 * is refused with a toast, and a new name with the first relation is saved and shown both in the
 * list and in the server's students and family_relations records. The same test also sends an
 * unknown invite code and sees it refused. The second test adds a child owned by another parent,
 * follows it by code, and reads the relation on that child's row. Server records are read and
 * changed while holding the State's lock.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonObject;
import com.welririo.server.State;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The child, from the mine tab's "my children": an empty name is refused, a new one and the
 * relation picked are saved and listed; a wrong invite code is refused; a parent who follows a
 * child by its code is shown the relation he picked, not its creator's.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyInfoEditActivityTest {
    /**
     * Set fresh by logIn before each test, so every test starts from the main screen of a new
     * login.
     */
    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Before
    public void logIn() {
        driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
    }

    @Test
    public void aChildIsEditedAndAWrongInviteCodeRefused() {
        openMyChildren();
        assertTrue(driver.textsShown().contains("张小明"));
        driver.click("ivEdit");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof BabyInfoEditActivity);

        // An empty string clears the name field, and the save that follows is refused while the
        // screen stays.
        driver.type("etStudent_name", "");
        driver.click("tvDone");
        driver.settle(1000); // the save button takes one click a second
        assertEquals(driver.top().getString(R.string.sel_createbaby_name_fause), ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof BabyInfoEditActivity);

        driver.type("etStudent_name", "张晓明");
        driver.click("tvRelation");
        driver.clickText("确定"); // the picker's first relation
        driver.click("tvDone");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof MineBabyActivity);
        // The expected text is the app's own format string filled with Father, so the row is
        // compared exactly as the list formats it.
        assertEquals(driver.top().getString(R.string.format_mine_baby_relation, "Father"), relationShown("张晓明"));
        synchronized (SeedParent.server()) {
            assertTrue(SeedParent.server().find("students", "user_display_name", "张晓明") != null);
            // State.string reads relation from the family_relations record whose student_id is s1,
            // the child just edited.
            assertEquals("Father", State.string(SeedParent.server().find("family_relations", "student_id", "s1"), "relation"));
        }

        // ZZZZZZ has the same six-character shape as LXH001, so its refusal is about the code's
        // value rather than its format.
        followByCode("ZZZZZZ");
        assertEquals("邀请码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof AcceptInviteCodeActivity);
    }

    @Test
    public void aFollowerSeesTheRelationHePickedNotTheCreators() {
        synchronized (SeedParent.server()) {
            // deepCopy keeps the new record separate from s1, so the property changes below leave
            // the seed child as it was.
            JsonObject child = SeedParent.server().byId("students", "s1").deepCopy();
            child.addProperty("_id", "s2");
            child.addProperty("user_id", "s2");
            child.addProperty("user_display_name", "李小花");
            // The creator's relation is set to a value other than the follower's pick; the final
            // assertion expects Father, the follower's pick.
            child.addProperty("relation", "妈妈");
            child.addProperty("parent_id", "p2");
            child.addProperty("invitation_code", "LXH001");
            // Appends the copy to the students collection, where the follow by LXH001 looks for
            // it.
            SeedParent.server().collection("students").add(child);
        }
        openMyChildren();
        followByCode("LXH001");

        assertTrue(driver.describeTop(), driver.top() instanceof MineBabyActivity);
        assertEquals(driver.top().getString(R.string.format_mine_baby_relation, "Father"), relationShown("李小花"));
    }

    /** Mine tab > my children. */
    private void openMyChildren() {
        // driver.page switches viewPager to index 4 instead of tapping the tab.
        driver.page("viewPager", 4);
        driver.settle(500);
        driver.click("navMyBaby");
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof MineBabyActivity);
    }

    /** My children > "enter an invite code": the code, with the relation picker's first relation. */
    private void followByCode(String code) {
        // Index 1 of home_mine_baby_tabs is the invite-code entrance; reading it from resources
        // keeps the tap matched to the shown label.
        driver.clickText(driver.top().getResources().getStringArray(R.array.home_mine_baby_tabs)[1]);
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof AcceptInviteCodeActivity);
        driver.type("etInvitation_code", code);
        driver.click("tvRelation");
        driver.clickText("确定");
        driver.click("tvDone");
        driver.settle(2000);
    }

    /** The relation shown on the row of the child with that name in the list of children. */
    private String relationShown(String childName) {
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        // Only rows currently laid out are children of the RecyclerView, so a child scrolled out
        // of view, like a missing one, gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tvStudentName);
            // Rows without a name view are skipped; contentEquals compares against the view's
            // CharSequence directly.
            if (name != null && childName.contentEquals(name.getText())) {
                return ((TextView) list.getChildAt(i).findViewById(R.id.tvRelation)).getText().toString();
            }
        }
        return null;
    }
}
