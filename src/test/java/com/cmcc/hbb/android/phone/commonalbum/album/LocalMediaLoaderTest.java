/*
 * Gives LocalMediaLoader media-store rows whose files are present, empty or missing, and checks
 * which ones reach its folder list. load runs loadAllImage from a bare activity and idles the main
 * looper until the listener answers once. image writes a small non-empty file into a folder of the
 * cache directory.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.app.Activity;
import android.os.Looper;

import com.cmcc.hbb.android.phone.commonalbum.HostMediaStore;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The album's loader keeps only the media store's pictures that are on the device and not empty. */
@RunWith(RobolectricTestRunner.class)
public class LocalMediaLoaderTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    private File root;

    @Before
    public void setUp() {
        HostMediaStore.install();
        root = RuntimeEnvironment.getApplication().getCacheDir();
    }

    private String image(String folder, String name) throws IOException {
        File dir = new File(root, folder);
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3});
        out.close();
        return file.getAbsolutePath();
    }

    private List<LocalMediaFolder> load() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<List<LocalMediaFolder>> result = new ArrayList<>();
        new LocalMediaLoader(activity, AlbumMediaActivity.TYPE_IMAGE).loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                result.add(folders);
            }
        });
        // Polls up to 200 times at 10 ms, about two seconds, and stops as soon as the listener has
        // answered.
        for (int i = 0; i < 200 && result.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback is expected, so a second one would fail here.
        assertEquals(1, result.size());
        return result.get(0);
    }

    @Test
    public void skipsFilesThatAreMissingOrEmpty() throws Exception {
        String kept = image("camera", "kept.jpg");
        File empty = new File(root, "camera/empty.jpg");
        // A file of zero bytes.
        empty.createNewFile();
        // Listed in the media store but never written to disk.
        HostMediaStore.add(new File(root, "camera/gone.jpg").getAbsolutePath());
        HostMediaStore.add(empty.getAbsolutePath());
        HostMediaStore.add(kept);

        List<LocalMediaFolder> folders = load();

        // Two folders come back, and the first holds only the kept picture, so the empty and the
        // missing files are both left out.
        assertEquals(2, folders.size());
        assertEquals(1, folders.get(0).getImageNum());
        assertEquals(kept, folders.get(0).getImages().get(0).getPath());
    }
}
