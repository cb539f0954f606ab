/*
 * Follows one article from the news page to the favourites list and back out of it. The test opens
 * the news screen, acts out the page's link tap and load events on the web view's client, and
 * collects the article. It then finds the article in the Mine tab's favourites and deletes it with
 * a long press.
 */
package com.cmcc.hbb.android.phone.parents.collection;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.hbb.android.phone.parents.collection.adapter.CollectAdapter;
import com.cmcc.hbb.android.phone.parents.collection.view.acitivity.CollectionListActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collections: an article collected from its page is listed under the Mine tab's favourites until it is deleted there. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /**
     * The article's address on the local test server. The page client is handed exactly this URL.
     */
    private static final String ARTICLE = "http://127.0.0.1:18080/cms/12.jhtml";

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void anArticleCollectedFromItsPageIsListedUntilDeleted() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        driver.clickText("School news");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof WebH5Activity);
        // The news page's article link is tapped, and the article's page loads (the web view is the host's).
        WebView webView = (WebView) driver.find("find_web");
        WebViewClient page = shadowOf(webView).getWebViewClient();
        // Acts out a link tap. The assertion that follows shows the client loads the article into
        // the same web view itself.
        page.shouldOverrideUrlLoading(webView, ARTICLE);
        assertEquals(ARTICLE, shadowOf(webView).getLastLoadedUrl());
        // A web view under Robolectric only records URLs, so the client's start and finish
        // callbacks are called by hand; the collect button depends on them.
        page.onPageStarted(webView, ARTICLE, null);
        page.onPageFinished(webView, ARTICLE);
        driver.settle(300);
        driver.click("collect_layout");
        driver.settle(1500);
        // "已收藏" is the collected label the page shows once the collect request succeeds.
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("已收藏"));
        driver.back();
        driver.settle(500);

        driver.clickText("Mine");
        driver.settle(500);
        driver.clickText("Favourites");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof CollectionListActivity);
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        CollectAdapter collected = (CollectAdapter) list.getAdapter();
        // The list adapter holds exactly the one article collected above.
        assertEquals(1, collected.getCount());

        // A long press on the first row opens the menu that contains the delete action.
        list.getChildAt(0).performLongClick();
        driver.settle(300);
        driver.clickText("删除");
        driver.settle(1500);
        // The same adapter is now empty, because the delete also updates the list.
        assertEquals(0, collected.getCount());
    }
}
