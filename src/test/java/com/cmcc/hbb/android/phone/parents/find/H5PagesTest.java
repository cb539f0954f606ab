package com.cmcc.hbb.android.phone.parents.find;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.cmcc.hbb.android.phone.parents.R;

import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureReviewActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureSearchActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureVueH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.MsgFragment;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.publish.MomentsHost;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishVideoActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The H5 pages: an entry or a page's bridge opens a page with the user's parameters; the bridge
 * shares and closes the screen; the child page's photograph records a course task only with a free
 * task or membership.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PagesTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void theTabsPagesOpenTheSearchAndReviewPagesThroughTheBridgeAndTheNewsEntryItsPage() throws Exception {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        // The Home tab's page asks for the search page through its bridge.
        Object homeBridge = bridge(driver, HomeFragment.class, "android");
        Method toSearch = homeBridge.getClass().getMethod("toSearchAndroid");
        toSearch.invoke(homeBridge);
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof PureSearchActivity);
        String search = shadowOf((WebView) driver.find("find_web")).getLastLoadedUrl();
        assertTrue(search, search.contains("phone=13800000000"));
        // a link of the page opens in it
        assertEquals("http://127.0.0.1:18080/h5/search/result", followLink(driver, "http://127.0.0.1:18080/h5/search/result"));
        driver.back();
        driver.settle(500);

        // The Child tab's page opens a task's review page through its bridge.
        Object childBridge = bridge(driver, MsgFragment.class, "AndroidJs");
        Method reviewTask = childBridge.getClass().getMethod("reviewTask", String.class, String.class, String.class, String.class, String.class);
        reviewTask.invoke(childBridge, "sec1", "s1", "s1", "task1", "亲子阅读");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof PureReviewActivity);
        String review = shadowOf((WebView) driver.find("find_web")).getLastLoadedUrl();
        assertTrue(review, review.contains("sectionid=sec1&userid=s1&babyid=s1"));
        driver.back();
        driver.settle(500);

        driver.clickText("School news");
        driver.settle(500);

        assertTrue(driver.describeTop(), driver.top() instanceof WebH5Activity);
        WebView webView = (WebView) driver.find("find_web");
        assertEquals("http://class.kidsapp.example/news", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theOnlineClassPageSharesAndClosesItsScreenThroughTheBridge() throws Exception {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        driver.clickText("Online class");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof PureVueH5Activity);
        WebView webView = (WebView) driver.find("find_web");
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().contains("phone=13800000000"));
        // a link of the page opens in it
        assertEquals("http://127.0.0.1:18080/h5/course/c1", followLink(driver, "http://127.0.0.1:18080/h5/course/c1"));

        // The page calls the bridge the way WebView does: by its @JavascriptInterface methods.
        Object bridge = shadowOf(webView).getJavascriptInterface("AndroidJs");
        Method share = bridge.getClass().getMethod("share", String.class);
        share.invoke(bridge, "{\"title\":\"特色课堂\",\"subTitle\":\"一起来上课\",\"url\":\"http://127.0.0.1:18080/h5/course/c1\",\"type\":\"course\"}");
        driver.settle(300);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("微信"));
        driver.clickText("取消");

        Method callNative = bridge.getClass().getMethod("callNative", String.class);
        callNative.invoke(bridge, "{\"type\":0}");
        driver.settle(300);
        assertTrue(driver.describeTop(), driver.top() instanceof PureVueH5Activity);
        callNative.invoke(bridge, "{\"type\":1}");
        driver.settle(300);
        assertTrue(driver.describeTop(), driver.top() instanceof MainActivity);
    }

    @Test
    public void aLinkToAnotherSiteOpensInThePhonesBrowserNotInTheWebScreenWithItsBridges() {
        AppDriver driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        driver.launch(PureH5Activity.class, PureH5Activity.getIntent(driver.app(), "http://127.0.0.1:18080/h5/brand", false));
        driver.settle(500);
        // a link of the site opens in the screen
        assertEquals("http://127.0.0.1:18080/h5/brand/b1", followLink(driver, "http://127.0.0.1:18080/h5/brand/b1"));

        // the phone has a browser for web links
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://other.example/page"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "com.android.browser.BrowserActivity";
        shadowOf(driver.app().getPackageManager()).addResolveInfoForIntent(browse, browser);

        assertEquals("http://127.0.0.1:18080/h5/brand/b1", followLink(driver, "http://other.example/page"));
        assertEquals(browse.getData(), shadowOf(driver.app()).getNextStartedActivity().getData());
    }

    @Test
    public void aLinkToAnotherSiteOnTheChildPageOpensInTheWebScreenNotInThePageWithItsBridge() {
        AppDriver driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        WebView child = (WebView) page((MainActivity) driver.top(), MsgFragment.class).getView().findViewById(R.id.webView);
        String childPage = shadowOf(child).getLastLoadedUrl();
        // a link of the child page's own site opens in it
        assertFalse(shadowOf(child).getWebViewClient().shouldOverrideUrlLoading(child, "http://childapp.kidcourse.example/child/#/course"));

        assertTrue(shadowOf(child).getWebViewClient().shouldOverrideUrlLoading(child, "http://other.example/page"));
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof WebH5Activity);
        assertEquals("http://other.example/page", shadowOf((WebView) driver.find("find_web")).getLastLoadedUrl());
        assertEquals(childPage, shadowOf(child).getLastLoadedUrl());
    }

    /** Taps a link of the page: WebView asks the page's client and loads it unless the client took it. */
    private static String followLink(AppDriver driver, String link) {
        WebView webView = (WebView) driver.find("find_web");
        if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link)) {
            webView.loadUrl(link);
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void theChildPagesPhotographRecordsATaskWhileTheParentHasAFreeTaskOrPays() throws Exception {
        AppDriver driver = new AppDriver();
        MomentsHost.phone(driver);
        driver.logIn("13800000000", "123456");
        Object bridge = bridge(driver, MsgFragment.class, "AndroidJs");
        Method photograph = bridge.getClass().getMethod("photograph", String.class, String.class, String.class);
        photograph.invoke(bridge, "p1", "sec1", "course1");
        driver.settle(1000);
        List<String> shown = driver.textsShown();
        // the message with one button, which has a word and closes the dialog
        assertTrue(shown.toString(), shown.contains("免费任务已用完，开通会员后可继续") && shown.contains("OK") && !shown.contains("Cancel"));
        driver.clickText("OK");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the school gives the parent a free task: the recorder goes on to the publish screen, and
        // the uploaded video is reported as the task done, which uses the free task up
        JsonObject tasks = new JsonObject();
        tasks.addProperty("user_id", "p1");
        tasks.addProperty("count", 1);
        synchronized (SeedParent.server()) {
            SeedParent.server().collection("vip_free_tasks").add(tasks);
        }
        photograph.invoke(bridge, "p1", "sec1", "course1");
        driver.settleUntil(() -> driver.top() instanceof PublishVideoActivity, 5000);
        driver.type("et_publish", "亲子阅读的视频");
        driver.find("titleBar").findViewById(R.id.right_layout).performClick();
        driver.settleUntil(() -> driver.top() instanceof MainActivity, 15000);
        assertEquals(0, tasks.get("count").getAsInt());
        JsonObject done = SeedParent.server().find("vip_finished_tasks", "user_id", "p1");
        String video = MomentsHost.momentOnServer("亲子阅读的视频").getAsJsonObject("video").get("video_url").getAsString();
        assertEquals("http://vod.example/" + video, done.get("video_address").getAsString());
        photograph.invoke(bridge, "p1", "sec1", "course1");
        driver.settleUntilShown("免费任务已用完，开通会员后可继续", 5000);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("免费任务已用完，开通会员后可继续"));
        ShadowDialog.getLatestDialog().dismiss();

        // a paying member records without a free task
        SeedParent.member(SeedParent.PHONE, true);
        photograph.invoke(bridge, "p1", "sec1", "course1");
        driver.settleUntil(() -> driver.top() instanceof PublishVideoActivity, 5000);
        SeedParent.member(SeedParent.PHONE, false);
        assertTrue(driver.describeTop(), driver.top() instanceof PublishVideoActivity);
    }

    /** The bridge by that name of the web page on the main screen's tab page of that class. */
    private static Object bridge(AppDriver driver, Class<? extends Fragment> pageClass, String name) {
        View view = page((MainActivity) driver.top(), pageClass).getView();
        return shadowOf((WebView) view.findViewById(R.id.webView)).getJavascriptInterface(name);
    }

    /** The main screen's tab page of that class. */
    private static Fragment page(MainActivity main, Class<? extends Fragment> pageClass) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (pageClass.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new IllegalStateException("no page " + pageClass.getSimpleName());
    }
}
