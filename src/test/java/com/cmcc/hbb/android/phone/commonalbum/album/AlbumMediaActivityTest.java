/*
 * Runs AlbumMediaActivity in multiple-pick mode against HostMediaStore and checks the pick limit
 * and the result intent it returns. The intent helper sets the mode, the pick limit and the
 * caller's already-selected paths. open starts the activity, then runs the main looper repeatedly
 * so the album load can finish before the grid is read. The result intent keeps newly picked paths
 * apart from those the caller had selected but which were dropped.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.hbb.android.phone.commonalbum.R;

import com.cmcc.hbb.android.phone.commonalbum.HostMediaStore;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumMediaActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }
    private File root;

    @Before
    public void setUp() {
        // Pictures are written to the app's cache directory. The media store is emptied here so
        // each test lists only what it adds.
        root = RuntimeEnvironment.getApplication().getCacheDir();
        HostMediaStore.install();
    }

    private String image(String name) throws IOException {
        File file = new File(root, name);
        FileOutputStream out = new FileOutputStream(file);
        // Three bytes, so the file exists and is not empty.
        out.write(new byte[]{1, 2, 3});
        out.close();
        return file.getAbsolutePath();
    }

    private AlbumMediaActivity open(Intent intent) throws InterruptedException {
        ActivityController<AlbumMediaActivity> controller = Robolectric.buildActivity(AlbumMediaActivity.class, intent).setup();
        // Thirty rounds of a 10 ms sleep and a main-looper idle, about 300 ms in all, give
        // background loading time to post back to the main thread. A slower load would leave the
        // grid unfilled when it is read.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller.get();
    }

    private Intent intent(int max, ArrayList<String> alreadySelected) {
        return new Intent(RuntimeEnvironment.getApplication(), AlbumMediaActivity.class)
                .putExtra(AlbumMediaActivity.EXTRA_MODE, AlbumMediaActivity.MODE_MULTIPLE)
                .putExtra(AlbumMediaActivity.MAX_SELECT_NUM, max)
                .putStringArrayListExtra(AlbumMediaActivity.ALREADY_SELECTED_IMGS, alreadySelected);
    }

    @Test
    public void picksWithinTheLimitRefusesPastItAndReturnsThePick() throws Exception {
        String first = image("first.jpg");
        String second = image("second.jpg");
        // Added last, first becomes the newest row, so the grid shows first at position 1 and
        // second at position 2.
        HostMediaStore.add(second);
        HostMediaStore.add(first);
        AlbumMediaActivity activity = open(intent(1, null));

        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.folder_list);
        // Position 0 is the camera tile.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // With a limit of 1 and first already picked, picking second is refused with the limit
        // toast.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(activity.getString(R.string.selected_max_num, 1), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.done_layout).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Only first was picked, and the caller passed no earlier selection, so nothing is
        // reported as removed.
        assertEquals(Arrays.asList(first), result.getStringArrayListExtra(AlbumMediaActivity.REQUEST_OUTPUT));
        assertTrue(result.getStringArrayListExtra(AlbumMediaActivity.REQUEST_OUTPUT_REMOVED).isEmpty());
    }

    @Test
    public void returnsOnlyNewPathsAndThoseDroppedFromTheCallersSelection() throws Exception {
        String a = image("a.jpg");
        String b = image("b.jpg");
        String c = image("c.jpg");
        // a and b stand for the caller's earlier selection. None of the three files is put in the
        // media store, because this test goes straight to the preview's result.
        AlbumMediaActivity activity = open(intent(9, new ArrayList<>(Arrays.asList(a, b))));

        Intent preview = new Intent()
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_PREVIEWLIST, new ArrayList<>(Arrays.asList(b, c)))
                .putExtra(ImagePreviewActivity.EXTRA_ISDONE, true);
        // The preview reports b and c as the final selection and marks it done, and the activity
        // sets its result from this.
        activity.onActivityResult(ImagePreviewActivity.REQUEST_PREVIEW, Activity.RESULT_OK, preview);

        Intent result = shadowOf(activity).getResultIntent();
        // b was already selected, so only c is new. a was selected before but is missing from the
        // preview's list, so it is reported as removed.
        assertEquals(Arrays.asList(c), result.getStringArrayListExtra(AlbumMediaActivity.REQUEST_OUTPUT));
        assertEquals(Arrays.asList(a), result.getStringArrayListExtra(AlbumMediaActivity.REQUEST_OUTPUT_REMOVED));
    }
}
