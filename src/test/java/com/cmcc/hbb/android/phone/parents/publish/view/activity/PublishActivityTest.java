package com.cmcc.hbb.android.phone.parents.publish.view.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.publish.service.PublishService;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishActivityTest {

    @Before
    public void setUp() {
        // Fresco's native loader looks in the app's native library folder, which Robolectric leaves unset.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir =
                RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        // On Wi-Fi, so publishing asks nothing about mobile data.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private PublishActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra(PublishActivity.EXTRA_PUBLISH_TYPE, 2);
        return Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
    }

    private void tapPublish(PublishActivity activity) {
        activity.findViewById(R.id.titleBar).findViewById(R.id.right_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    @Test
    public void publishesTheTextWithTwoPicturesFromTheAlbum() throws Exception {
        PublishActivity activity = open();
        String first = picture("p1.png");
        String second = picture("p2.png");
        ((EditText) activity.findViewById(R.id.et_publish)).setText("sports day");
        activity.onActivityResult(22, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("output_list", new ArrayList<>(Arrays.asList(first, second))));

        tapPublish(activity);
        Intent service = null;
        for (int i = 0; i < 300 && service == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            service = shadowOf(activity).getNextStartedService();
        }

        assertNotNull(service);
        assertEquals(PublishService.class.getName(), service.getComponent().getClassName());
        assertEquals(2, service.getIntExtra("publish_type", 0));
        assertEquals("sports day", service.getStringExtra("topic_content"));
        assertEquals(Arrays.asList(first, second), service.getStringArrayListExtra("topic_source_image"));
        assertEquals(2, service.getStringArrayListExtra("topic_compress_image").size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesAnEmptyPost() {
        PublishActivity activity = open();
        tapPublish(activity);
        assertEquals(activity.getString(R.string.hint_select_one_image), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedService());
    }

    @Test
    public void refusesTextWithoutPictures() {
        PublishActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_publish)).setText("hello");
        tapPublish(activity);
        assertEquals(activity.getString(R.string.only_texy_deny), ShadowToast.getTextOfLatestToast());
    }
}
