/*
 * Drives the app end to end into the album and checks the picture grid, the folder picker and the
 * camera tile against pictures placed in HostMediaStore. The server and parent account are set up
 * once for the class. Every test then starts from an emptied media store, a new driver, a login
 * and three pictures in two folders, so counts in one test never depend on another.
 */
package com.cmcc.hbb.android.phone.commonalbum;

import android.support.v7.widget.RecyclerView;

import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.commonalbum.album.ImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.publish.MomentsHost;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The album, opened from the class tab's publish window, over the phone's pictures. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobTest {
    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Before
    public void openAlbum() throws Exception {
        // Installing empties the media store rows, so only the three pictures added below are
        // listed.
        HostMediaStore.install();
        driver = new AppDriver();
        MomentsHost.phone(driver);
        MomentsHost.camera(driver);
        driver.logIn("13800000000", "123456");
        // Added in this order, three.png is the newest, which puts Screenshots first among the
        // folders after the all-pictures entry.
        HostMediaStore.picture("DCIM", "one.png");
        HostMediaStore.picture("DCIM", "two.png");
        HostMediaStore.picture("Screenshots", "three.png");
        // Goes to page 1 of the main pager, then taps the publish button and the second entry of
        // its action grid, which leads to the album.
        driver.page("viewPager", 1);
        driver.click("ivPublish");
        driver.clickItem("action_grid", 1);
        driver.settle(500);
        assertTrue(driver.top() instanceof AlbumMediaActivity);
    }

    @Test
    public void listsThePhonesPicturesByFolder() {
        RecyclerView grid = (RecyclerView) driver.find("folder_list");
        // The camera tile, then every picture.
        assertEquals(4, grid.getAdapter().getItemCount());

        driver.find("titleBar").findViewById(R.id.center_text).performClick();
        driver.settle(300);
        RecyclerView folders = (RecyclerView) MomentsHost.inPopup(driver, "folder_list");
        // All pictures, then one folder a directory, the one with the newest picture first.
        assertEquals(3, folders.getAdapter().getItemCount());
        // Position 1 is the Screenshots folder, because its picture is the newest.
        folders.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle(300);
        assertTrue(driver.textsShown().contains("Screenshots"));
        // The grid now holds the camera tile plus the one Screenshots picture.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void theCameraTileTakesAPictureAndPreviewsIt() throws Exception {
        RecyclerView grid = (RecyclerView) driver.find("folder_list");
        // Position 0 is the camera tile. Once it is tapped, MomentsHost.takePicture completes the
        // camera step and the app moves on to ImagePreviewActivity.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle(300);
        MomentsHost.takePicture(driver);
        assertTrue(driver.top() instanceof ImagePreviewActivity);
    }
}
