/*
 * Checks Crop's builder and CropImageActivity.cropToAspect. The first test starts a square crop
 * from a bare activity and reads back the intent it launched for a result. The others crop blank
 * bitmaps and check the output size.
 */
package com.cmcc.hbb.android.phone.commonalbum.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.net.Uri;
import android.provider.MediaStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void asSquareStartsTheCropScreenForAOneToOneResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri source = Uri.parse("file:///sdcard/a.jpg");
        Uri destination = Uri.parse("file:///sdcard/b.jpg");

        Crop.of(source, destination).asSquare().start(activity);

        // The started intent carries the source as its data, the destination as
        // MediaStore.EXTRA_OUTPUT, and an aspect ratio of 1 by 1.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(source, started.getData());
        assertEquals(destination, started.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertEquals(1, started.getIntExtra(Crop.EXTRA_ASPECT_X, 0));
        assertEquals(1, started.getIntExtra(Crop.EXTRA_ASPECT_Y, 0));
    }

    @Test
    public void cropsAroundTheCentreToTheAspectRatio() {
        Bitmap wide = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        // A 300 by 100 image cut to 1:1 keeps its full height, giving 100 by 100.
        Bitmap square = CropImageActivity.cropToAspect(wide, 1, 1);
        assertEquals(100, square.getWidth());
        assertEquals(100, square.getHeight());

        Bitmap tall = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
        // For 4:3 on a 100 by 300 image the width is the limit: the result is 100 wide and 100 × 3
        // / 4 = 75 high.
        Bitmap fourThree = CropImageActivity.cropToAspect(tall, 4, 3);
        assertEquals(100, fourThree.getWidth());
        assertEquals(75, fourThree.getHeight());
    }

    @Test
    public void withoutAnAspectRatioKeepsTheWholeImage() {
        Bitmap image = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // An aspect of 0 by 0 returns the very same bitmap instance, not a copy.
        assertSame(image, CropImageActivity.cropToAspect(image, 0, 0));
    }
}
