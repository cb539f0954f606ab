/*
 * Hands in a family activity's homework with one picture and checks the server and both screens.
 * The media store is installed before the driver exists, and the picture is added before the album
 * opens, so the album lists that picture. The test goes from the class screen to the activity tabs
 * and into the activity. There it opens the album, picks the picture and waits for the upload.
 * Back on the tabs, the activity shows as done.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities;

import android.support.v7.widget.RecyclerView;

import com.cmcc.hbb.android.phone.commonalbum.HostMediaStore;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.activity.FamilyTabActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.publish.MomentsHost;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Family activities: the class's activities under the waiting tab, one opened, its homework handed in with a picture, then shown as done. */
@RunWith(RobolectricTestRunner.class)
public class FamilyActivitiesTest {

    /**
     * The activity's text as seeded on the server. The test uses it to find the activity's row and
     * to open it.
     */
    private static final String PLANTING = "和孩子一起种一盆小植物，拍照记录它的变化。";

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        // Makes the seed phone's parent a member before any test runs.
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Test
    public void anActivityOfTheWaitingTabGetsItsHomeworkHandedIn() throws Exception {
        HostMediaStore.install();
        AppDriver driver = new AppDriver();
        MomentsHost.phone(driver);
        driver.logIn("13800000000", "123456");
        HostMediaStore.picture("DCIM", "plant.png");
        driver.clickText("Join class");
        driver.settle(1000);
        driver.clickText("Family activity");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof FamilyTabActivity);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains(PLANTING));
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("立即完成"));

        driver.clickText(PLANTING);
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof FamilyDetailsActivity);
        driver.clickText("马上完成");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof AlbumMediaActivity);
        // Position 0 of the album is the camera tile.
        ((RecyclerView) driver.find("folder_list")).findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.click("done_layout");
        // A long wait, because the picture is uploaded and the homework is saved before the
        // details screen returns.
        driver.settle(3000);

        assertTrue(driver.describeTop(), driver.top() instanceof FamilyDetailsActivity);
        // "再发一次" appears once the homework is handed in, in place of the "马上完成" button.
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("再发一次"));
        // The first homework in the server's collection, which is expected to be the one just
        // saved with its picture.
        JsonObject homework = AppDriver.server().state().collection("family_homeworks").get(0).getAsJsonObject();
        assertEquals(1, homework.getAsJsonArray("images").size());

        // Back on the tabs, the list is fetched again: the activity now shows as done.
        driver.back();
        driver.settle(1500);
        List<String> texts = driver.textsShown();
        // The status shows just after the activity's title in the shown texts, so the text that
        // follows the title must now be "已完成" and not "立即完成".
        assertEquals(texts.toString(), "已完成", texts.get(texts.indexOf(PLANTING) + 1));
    }
}
