package com.cmcc.hbb.android.phone.commonalbum;

import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/** Viewing pictures full screen, as a record's or a chat's pictures open them. */
@RunWith(RobolectricTestRunner.class)
public class BigImagePreviewJobTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void showsThePictureTappedAndPagesThroughTheOthers() throws Exception {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(
                HostMediaStore.picture("DCIM", "first.png"), HostMediaStore.picture("DCIM", "second.png")));
        BigImagePreviewActivity.start(driver.top(), pictures, pictures, 1);
        driver.settle(500);
        assertTrue(driver.top() instanceof BigImagePreviewActivity);
        assertTrue(driver.textsShown().contains("2/2"));

        driver.page("image_pager", 0);
        driver.settle(300);
        assertTrue(driver.textsShown().contains("1/2"));
    }
}
