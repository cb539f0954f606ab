/*
 * Robolectric tests that drive the real app through AppDriver: login as the seed parent, the tab
 * bar and its home-page reload, the shell details list with its empty state and retry, and the
 * rule page in BaseH5Activity. They also cover the crash handler's logs, a connectivity broadcast,
 * two custom views and CompressImageUtils' main-thread callbacks. loggedIn is the base for most
 * tests, and shellDetails builds on it. The server is set up once per class, so its state is
 * shared by every test. A test that edits a server collection puts it back in a finally block.
 */
package com.telvavex.hbb.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.shell.HbbShell2DetailActivity;
import com.cmcc.hbb.android.phone.parents.splash.view.activity.LoadingActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavex.hbb.android.common.activities.BaseH5Activity;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.viewhelper.CycleIndicatorView;
import com.telvavex.hbb.android.common.widget.RoundTextView;
import com.telvavex.hbb.android.common.widget.tabbar.view.TabBarItemGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/**
 * The jobs of the shared library, each through the real app and the school server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the whole class, so every test below sees the same server state, including
        // what earlier tests changed.
        AppDriver.freshServer();
    }

    /** Logs in as the seed parent through the login screen. */
    private static AppDriver loggedIn() {
        AppDriver driver = new AppDriver();
        // The phone and password must be those of a parent on the server. The assert after it
        // fails at once with a description of the top screen rather than later.
        driver.logIn("13800000000", "123456");
        assertTrue(driver.describeTop(), driver.top() instanceof MainActivity);
        return driver;
    }

    /** Logs in and opens the shell details from the Mine tab's shell count. */
    private static AppDriver shellDetails() {
        AppDriver driver = loggedIn();
        driver.clickText("Mine");
        driver.settle(300);
        // Clicks the shell count on the Mine tab. The 1500 of settling after it gives the details
        // list time to load before the screen is checked.
        driver.click("tvIntegralTotalTag");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof HbbShell2DetailActivity);
        return driver;
    }

    private static WebView homePage(AppDriver driver) {
        return (WebView) driver.find("webView");
    }

    private static boolean selected(TabBarItemGroup bar, int index) {
        // Reads the selected flag of the cbTabItem inside the bar's index-th child. The indices
        // match the pager's pages, as the test below checks: Class is 1, Mine is 4, Home is 0.
        return bar.getChildAt(index).findViewById(R.id.cbTabItem).isSelected();
    }

    @Test
    public void theTabBarSwitchesTabsAndAReclickReloadsTheHomePage() {
        AppDriver driver = loggedIn();
        TabBarItemGroup bar = (TabBarItemGroup) driver.find("tabBarItemGroup");
        ViewPager pages = (ViewPager) driver.find("viewPager");

        driver.clickText("Class");
        driver.settle(300);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(selected(bar, 1));
        assertFalse(selected(bar, 0));

        driver.clickText("Mine");
        driver.settle(300);
        assertEquals(4, pages.getCurrentItem());
        assertTrue(selected(bar, 4));

        driver.clickText("Home");
        driver.settle(300);
        assertEquals(0, pages.getCurrentItem());
        // The reload count is taken only once Home is already the current tab. The final assert
        // then counts just the one reload caused by clicking the selected tab again.
        int reloads = shadowOf(homePage(driver)).getReloadInvocations();
        driver.clickText("Home");
        driver.settle(300);

        assertEquals(0, pages.getCurrentItem());
        assertTrue(selected(bar, 0));
        assertEquals(reloads + 1, shadowOf(homePage(driver)).getReloadInvocations());
    }

    @Test
    public void anEmptyListShowsEmptyLayoutAndItsRetryLoadsAgain() {
        // The collection is live server state: emptying it changes what the server returns, and
        // changes it for later tests too.
        JsonArray details = AppDriver.server().state().collection("integral_details");
        List<JsonElement> kept = new ArrayList<>();
        for (JsonElement detail : details) {
            kept.add(detail);
        }
        // Removes from index 0 until nothing is left, after copying each element into kept.
        while (details.size() > 0) {
            details.remove(0);
        }
        try {
            AppDriver driver = shellDetails();
            String emptyMessage = driver.app().getString(R.string.empty_not_shelldetail);
            assertTrue(driver.textsShown().toString(), driver.textsShown().contains(emptyMessage));

            // Puts the rows back before clicking retry, so the reload finds data and the empty
            // message disappears.
            for (JsonElement detail : kept) {
                details.add(detail);
            }
            driver.clickText("刷新");
            driver.settle(1500);

            assertFalse(driver.textsShown().toString(), driver.textsShown().contains(emptyMessage));
            // The second assert checks that the reloaded list shows a text from the seeded
            // details.
            assertTrue(driver.textsShown().toString(), driver.textsShown().contains("上传宝宝头像"));
        } finally {
            // Runs even if an assert fails. It empties the list and then re-adds the saved rows in
            // their order, so later tests see the seeded details.
            while (details.size() > 0) {
                details.remove(0);
            }
            for (JsonElement detail : kept) {
                details.add(detail);
            }
        }
    }

    @Test
    public void theShellDetailsHelpIconOpensTheRulePageInBaseH5ActivityAndThePageCallbacksReachIt() {
        AppDriver driver = shellDetails();
        driver.click("center_icon");
        driver.settle(300);
        assertTrue(driver.describeTop(), driver.top() instanceof BaseH5Activity);
        WebView page = (WebView) driver.find("h5WebView");
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("http://docs.example/#/integral_help", url);
        assertEquals(driver.app().getString(R.string.title_rule_desc), ((TextView) driver.find("h5Title")).getText().toString());

        // What the page does as it loads: progress, then finished.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.GONE, driver.find("h5Progress").getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());

        // A failed load shows the error with its retry, which loads the page again.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals(View.GONE, page.getVisibility());
        driver.clickText("重新加载");
        // The retry is expected to load again, but the test has to report the finished load itself
        // before the page becomes visible again.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.VISIBLE, page.getVisibility());

        driver.click("h5Back");
        driver.settle(300);
        assertTrue(driver.describeTop(), driver.top() instanceof HbbShell2DetailActivity);
    }

    @Test
    public void aCrashIsWrittenToTheCrashLogAndHandedToTheCollector() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch(LoadingActivity.class);
        // Read after the splash has launched, so this is the handler in place once the app has
        // started.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

        // Calls the handler directly on the test thread, so nothing actually crashes. The handler
        // is only expected to write both logs.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        File crashLog = new File(driver.app().getFilesDir(), "hbb_crash.log");
        String crash = new String(Files.readAllBytes(crashLog.toPath()), StandardCharsets.UTF_8);
        assertTrue(crash, crash.contains("java.lang.IllegalStateException: boom"));
        File collectorLog = new File(driver.app().getFilesDir(), "collector.log");
        JsonObject error = null;
        // Each line of collector.log is parsed as its own JSON object, and the last entry whose
        // logType is error is kept. If there is none, error stays null and the final assert throws
        // a NullPointerException, which fails the test.
        for (String line : Files.readAllLines(collectorLog.toPath(), StandardCharsets.UTF_8)) {
            JsonObject entry = new JsonParser().parse(line).getAsJsonObject();
            if ("error".equals(entry.get("logType").getAsString())) {
                error = entry;
            }
        }
        assertTrue(error.get("desc").getAsString(), error.get("desc").getAsString().contains("IllegalStateException: boom"));
    }

    @Test
    public void aChangeOfConnectivityIsPostedOnTheEventBus() {
        AppDriver driver = loggedIn();
        int reloads = shadowOf(homePage(driver)).getReloadInvocations();
        ConnectivityManager connectivity = (ConnectivityManager) driver.app().getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network means no connection. The broadcast then tells the app's receivers
        // that connectivity changed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        driver.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        driver.settle(500);

        // The home page hears the new status from the bus and reloads.
        assertEquals(reloads + 1, shadowOf(homePage(driver)).getReloadInvocations());
    }

    @Test
    public void moreDotsAfterLayoutMeasureAWiderIndicator() {
        CycleIndicatorView dots = new CycleIndicatorView(new AppDriver().app());
        // UNSPECIFIED with size 0 lets the indicator choose its own width. The view is laid out
        // once before the dot count changes.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        dots.measure(spec, spec);
        dots.layout(0, 0, dots.getMeasuredWidth(), dots.getMeasuredHeight());
        int width = dots.getMeasuredWidth();

        dots.setDotCount(6);
        dots.measure(spec, spec);

        // Only a strictly greater width passes, so six dots must measure wider than the default.
        assertTrue(dots.getMeasuredWidth() > width);
    }

    @Test
    public void aSelectedRoundTextViewIsFilledWithItsNewPrimaryColor() {
        RoundTextView view = new RoundTextView(new AppDriver().app());
        // The view is selected before the colour changes, so the test checks that a later colour
        // change still reaches the fill.
        view.setSelected(true);
        view.setPrimaryColor(Color.RED);
        Canvas canvas = new Canvas();
        view.draw(canvas);
        // Index 0 is the first round rect drawn, taken here as the filled background.
        assertEquals(Color.RED, shadowOf(canvas).getDrawnRoundRect(0).paint.getColor());
    }

    @Test
    public void aNewBorderWidthOfARoundTextViewIsDrawnAndInsetsItsBorder() {
        RoundTextView view = new RoundTextView(new AppDriver().app());
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 100, 100);

        view.setBorderWidth(6);
        view.measure(spec, spec);
        view.layout(0, 0, 100, 100);

        Canvas canvas = new Canvas();
        view.draw(canvas);
        // Index 1 is the second round rect drawn, the border. With width 6, both its left edge and
        // its stroke width are expected to be 6.
        ShadowCanvas.RoundRectPaintHistoryEvent border = shadowOf(canvas).getDrawnRoundRect(1);
        assertEquals(6f, border.left, 0f);
        assertEquals(6f, border.paint.getStrokeWidth(), 0f);
    }

    @Test
    public void compressionProgressReachesTheListenerOnTheMainThread() {
        AppDriver driver = new AppDriver();
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        // Only a path is built; no file is written there. The test needs just the progress
        // callback, not a successful compression.
        String picture = new File(driver.app().getCacheDir(), "picture.jpg").getPath();
        new CompressImageUtils(driver.app()).doCompress(Arrays.asList(picture), new CompressImageUtils.OnCompressListener() {
            @Override
            public void onProgress(int index, int max) {
                // Each progress call records whether it ran on the main looper.
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
            }

            @Override
            public void onSuccess(ArrayList<String> sourceImgs, ArrayList<String> resultImgs) {
            }

            @Override
            public void onFail() {
            }
        });
        // Settles until at least one progress call has arrived, bounded by 5000.
        driver.settleUntil(() -> !onMain.isEmpty(), 5000);

        // Exactly one entry, and it is true: one picture gives one progress call, and it ran on
        // the main thread.
        assertEquals(Arrays.asList(true), onMain);
    }

    @Test
    public void aClearedCompressCacheIsReportedOnTheMainThread() {
        AppDriver driver = new AppDriver();
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        new CompressImageUtils(driver.app()).clearCompress(new CompressImageUtils.OnClearCompressListener() {
            @Override
            public void onDone() {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        driver.settleUntil(() -> !onMain.isEmpty(), 5000);

        // One call, on the main thread, is all the clear operation should report.
        assertEquals(Arrays.asList(true), onMain);
    }
}
