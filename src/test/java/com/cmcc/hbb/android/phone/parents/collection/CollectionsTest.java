package com.cmcc.hbb.android.phone.parents.collection;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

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

/** Collections: an article collected from its page is listed in the collections until it is deleted there. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    private static final String ARTICLE = "http://127.0.0.1:18080/cms/12.jhtml";

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void anArticleCollectedFromItsPageIsListedUntilDeleted() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        // The home page's article lists open an article this way.
        WebH5Activity.showWebActivity(driver.top(), ARTICLE);
        driver.settle(500);
        WebView webView = (WebView) driver.find("find_web");
        assertEquals(ARTICLE, shadowOf(webView).getLastLoadedUrl());
        // The page has loaded.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, ARTICLE);
        driver.settle(300);
        driver.click("collect_layout");
        driver.settle(1500);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("已收藏"));
        driver.back();
        driver.settle(500);

        // The collection list, as the Mine page's collection entry opens it.
        driver.launch(CollectionListActivity.class);
        driver.settle(1500);
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        CollectAdapter collected = (CollectAdapter) list.getAdapter();
        assertEquals(1, collected.getCount());

        list.getChildAt(0).performLongClick();
        driver.settle(300);
        driver.clickText("删除");
        driver.settle(1500);
        assertEquals(0, collected.getCount());
    }
}
