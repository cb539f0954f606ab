/*
 * Opens a single moment's detail screen against the test server as the seed parent, then checks
 * the server's data after each tap. One test likes moment "m1" twice and expects one thumbup. The
 * other puts a moment created by the parent on the server, deletes it from the screen and expects
 * the screen to close. Both tests share one server started for the class, so what one test writes
 * is still there for the other.
 */
package com.cmcc.hbb.android.phone.parents.classmoment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.ClassGroupInfoActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A moment's details (opened from the new-moment alert's rows), as the seed parent. */
@RunWith(RobolectricTestRunner.class)
public class ClassGroupInfoJobTest {

    /**
     * Runs once for the class, not before each test, so a moment added by one test stays on the
     * server.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    /**
     * Looks through the server's live "moments" collection by "_id" and returns the stored object
     * itself, or null when no moment has that id, which is how the delete test detects removal.
     */
    private static JsonObject momentOnServer(String id) {
        for (JsonElement element : AppDriver.server().state().collection("moments")) {
            if (id.equals(element.getAsJsonObject().get("_id").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void showsTheMomentFromTheServerAndLikesItOnce() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        // VALUE_KEY carries the id of the moment that the screen fetches and shows.
        driver.launch(ClassGroupInfoActivity.class, new Intent(driver.app(), ClassGroupInfoActivity.class)
                .putExtra(ClassGroupInfoActivity.VALUE_KEY, "m1"));
        // Gives the server request and the UI updates time to finish before anything is checked.
        driver.settle(1500);
        assertTrue(driver.textsShown().contains("今天的户外活动，小朋友们玩得很开心！"));

        RecyclerView list = (RecyclerView) driver.find("classgroup_info");
        // The moment is the list's first row, and its like button is inside that row's item view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like).performClick();
        driver.settle(1500);
        JsonArray thumbups = momentOnServer("m1").getAsJsonArray("thumbups");
        assertEquals(1, thumbups.size());
        // "s1" is the user id the server records for the logged-in parent's like.
        assertEquals("s1", thumbups.get(0).getAsJsonObject().get("user_id").getAsString());

        // A second tap does not like it twice.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like).performClick();
        driver.settle(1000);
        assertEquals(1, momentOnServer("m1").getAsJsonArray("thumbups").size());
    }

    @Test
    public void deletesTheParentsOwnMoment() {
        // One of the parent's own moments, as publishing leaves it on the server.
        JsonObject own = momentOnServer("m1").deepCopy();
        own.addProperty("_id", "own1");
        own.addProperty("pos", 100);
        // The creator is set to the parent's own id, so the screen treats the moment as theirs and
        // offers delete.
        own.addProperty("creator_id", "s1");
        own.addProperty("content", "我家宝宝的画");
        AppDriver.server().state().collection("moments").add(own);

        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        driver.launch(ClassGroupInfoActivity.class, new Intent(driver.app(), ClassGroupInfoActivity.class)
                .putExtra(ClassGroupInfoActivity.VALUE_KEY, "own1"));
        driver.settle(1500);
        RecyclerView list = (RecyclerView) driver.find("classgroup_info");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        driver.settle(300);
        // The first tap only opens a confirmation; this tap on the dialog's delete text sends the
        // request.
        driver.clickText(driver.app().getString(R.string.delete));
        driver.settle(1500);

        assertNull(momentOnServer("own1"));
        // After a successful delete, the detail screen is no longer on top.
        assertFalse(driver.top() instanceof ClassGroupInfoActivity);
    }
}
