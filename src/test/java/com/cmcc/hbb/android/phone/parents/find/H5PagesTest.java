package com.cmcc.hbb.android.phone.parents.find;

import android.webkit.WebView;

import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 pages: an entry opens its page, and the page's JavaScript bridge closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class H5PagesTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void theSchoolNewsEntryOpensItsPage() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        driver.clickText("School news");
        driver.settle(500);

        assertTrue(driver.describeTop(), driver.top() instanceof WebH5Activity);
        WebView webView = (WebView) driver.find("find_web");
        assertEquals("http://class.kidsapp.example/news", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void thePageClosesItsScreenThroughTheBridgeOnly() throws Exception {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        String page = "http://127.0.0.1:18080/h5/course/c1";
        PureH5Activity.showActivity(driver.top(), page, false);
        driver.settle(500);
        WebView webView = (WebView) driver.find("find_web");
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // The page calls the bridge the way WebView does: by its @JavascriptInterface method.
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        Method callNative = bridge.getClass().getMethod("callNative", String.class);
        callNative.setAccessible(true);
        callNative.invoke(bridge, "{\"type\":2}");
        driver.settle(300);
        assertTrue(driver.describeTop(), driver.top() instanceof PureH5Activity);

        callNative.invoke(bridge, "{\"type\":1}");
        driver.settle(300);
        assertTrue(driver.describeTop(), driver.top() instanceof MainActivity);
    }
}
