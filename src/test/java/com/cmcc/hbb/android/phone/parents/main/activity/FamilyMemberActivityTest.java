/*
 * Covers inviting a family member and removing one from the child tab. Before logging in, the test
 * adds a second parent, p2, who follows child s1 as a non-admin, so the family list has someone to
 * remove. It invites a new member and dismisses the sharing offer. It then opens the members
 * screen, finds p2's row with rowShowing, unbinds and confirms. Finally it reads p2's record on
 * the server to prove the child is no longer followed.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.welririo.server.State;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The child's family, from the child tab: inviting a member offers the invitation to share; the
 * child's admin removes a member, who then no longer follows the child.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberActivityTest {

    @BeforeClass
    public static void startServer() {
        // Starts a fresh server once for the class; the p2 records the test adds stay on it
        // afterwards.
        AppDriver.freshServer();
    }

    /**
     * Looks only at the list's child views that are currently laid out, not the whole adapter, so
     * the wanted member must have a row on screen. Rows without a tvParentName are skipped.
     * contentEquals compares against the view's CharSequence directly.
     */
    private static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tvParentName);
            if (name != null && text.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        // Throws rather than returning null, so a missing member fails here with its name instead
        // of as a later null pointer.
        throw new AssertionError("no member " + text);
    }

    @Test
    public void aMemberIsInvitedAndAnotherRemoved() {
        State state = SeedParent.server();
        synchronized (state) {
            // Added under the state's lock before login, so the family data loaded afterwards
            // already includes p2 and its relation to s1.
            state.collection("parents").add(JsonParser.parseString("{\"_id\":\"p2\",\"parent_id\":\"p2\","
                    + "\"parent_display_name\":\"张爸爸\",\"phone\":\"13900000000\",\"student_ids\":[\"s1\"]}"));
            // admin 0 keeps p2 an ordinary member, which is what the admin's unbind in this test
            // acts on.
            state.collection("family_relations").add(JsonParser.parseString(
                    "{\"student_id\":\"s1\",\"parent_id\":\"p2\",\"relation\":\"爸爸\",\"admin\":0}"));
        }
        AppDriver driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        driver.page("viewPager", 2);
        driver.settle(1000);

        driver.click("tvInviteFamilyMember");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof InviteFamilyMemberActivity);
        driver.type("etParent_name", "张奶奶");
        driver.type("etPhone", "13700000000");
        driver.click("tvRelation");
        driver.clickText("确定");
        driver.click("tvDone");
        driver.settle(1000);
        // Finishing the invitation is expected to offer it for sharing; the offer's Cancel
        // invitation choice is tapped to close it before going back.
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("Cancel invitation"));
        driver.clickText("Cancel invitation");
        driver.back();
        driver.settle(500);

        // llFamilyMemberCount on the child tab opens the members screen.
        driver.click("llFamilyMemberCount");
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof FamilyMemberActivity);
        View member = rowShowing((RecyclerView) driver.find("recyclerView"), "张爸爸");
        // ivUnbind reveals the row's unbind action, tvUnbindRelation triggers it, and the btn_ok
        // button of the confirmation is then accepted; all three steps are needed.
        member.findViewById(R.id.ivUnbind).performClick();
        member.findViewById(R.id.tvUnbindRelation).performClick();
        driver.clickText(driver.top().getString(R.string.btn_ok));
        driver.settle(1500);

        // After the removal the members screen is expected to have closed.
        assertFalse(driver.top() instanceof FamilyMemberActivity);
        synchronized (state) {
            // The server is the proof: s1 must no longer be in p2's student_ids.
            JsonArray followed = state.byId("parents", "p2").getAsJsonArray("student_ids");
            assertFalse(followed.contains(new JsonPrimitive("s1")));
        }
    }
}
