package com.cmcc.hbb.android.phone.parents.find;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.smartlab.DiscoverServer;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PureH5ActivityTest {

    private static final String PAGE = "http://127.0.0.1:18080/h5/course/c1";

    private DiscoverServer server;

    @Before
    public void setUp() throws Exception {
        server = new DiscoverServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePageLoadsAndItsCloseCallFromJavaScriptClosesTheScreen() throws Exception {
        PureH5Activity activity = Robolectric.buildActivity(PureH5Activity.class,
                PureH5Activity.getIntent(RuntimeEnvironment.getApplication(), PAGE, false)).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.find_web);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        // The page calls the bridge the way WebView does: by its @JavascriptInterface method.
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        Method callNative = bridge.getClass().getMethod("callNative", String.class);
        callNative.setAccessible(true);
        callNative.invoke(bridge, "{\"type\":2}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        callNative.invoke(bridge, "{\"type\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
