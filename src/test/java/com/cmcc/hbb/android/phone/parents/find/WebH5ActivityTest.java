package com.cmcc.hbb.android.phone.parents.find;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;
import com.cmcc.hbb.android.phone.parents.smartlab.DiscoverServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebH5ActivityTest {

    private static final String ARTICLE = "http://127.0.0.1:18080/cms/12.jhtml";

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
    public void anArticleOpensAndIsCollectedFromItsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebH5Activity.class)
                .putExtra(WebH5Activity.PARAM_URL, ARTICLE);
        WebH5Activity activity = Robolectric.buildActivity(WebH5Activity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.find_web);
        assertEquals(ARTICLE, shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().onPageFinished(webView, ARTICLE);
        View collect = activity.findViewById(R.id.collect_layout);
        assertEquals(View.VISIBLE, collect.getVisibility());

        collect.performClick();
        TextView collectText = (TextView) activity.findViewById(R.id.collect_text);
        String collected = activity.getString(R.string.collectioned);
        assertTrue(AccountServer.waitFor(() -> collected.contentEquals(collectText.getText())));
        assertTrue(activity.findViewById(R.id.collect_image).isSelected());
    }
}
