/*
 * Logs in, opens the class moments list, taps the second picture of a two-picture moment, and
 * checks that the full-screen preview opens on it and pages back to the first. The server and
 * parent account are set up once for the class. findViewHolderForAdapterPosition only returns rows
 * that are laid out, and the tall screen qualifier on the class gives the list room to lay out its
 * rows.
 */
package com.cmcc.hbb.android.phone.commonalbum;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Viewing a moment's pictures full screen: a picture tapped in the class's moments list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BigImagePreviewJobTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Test
    public void showsThePictureTappedAndPagesThroughTheOthers() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        driver.clickText("Join class");
        driver.settle(1500);
        driver.clickText("Exciting moment");
        driver.settle(1500);
        // The second row is the moment with two pictures; its second picture is tapped.
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        // flow149ImgLayout holds the moment's pictures, so child 1 is its second picture.
        ViewGroup pictures = (ViewGroup) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.flow149ImgLayout);
        pictures.getChildAt(1).performClick();
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof BigImagePreviewActivity);
        // The preview's counter must show 2/2 for the second of the two pictures.
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("2/2"));

        // Paging the image pager back to page 0 moves the counter to 1/2.
        driver.page("image_pager", 0);
        driver.settle(300);
        assertTrue(driver.textsShown().contains("1/2"));
    }
}
