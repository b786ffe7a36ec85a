/*
 * Robolectric tests that launch the browser pages with intents and inspect the shadowed WebView:
 * the URL it was given, how its WebViewClient routes links, and how back presses are handled. open
 * builds WebViewActivity with one string extra, either a URL or a search word, and loaded reads
 * the last URL the page's WebView was asked to load.
 */
package com.sytezo.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sytezo.browser.activity.MdWebViewActivity;
import com.sytezo.browser.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The browser page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Before
    public void setUp() {
        // Clears the static preference and download singletons and the click throttle, so state
        // from an earlier test cannot leak into this one.
        TestSupport.resetStatics();
    }

    @Test
    public void loadsTheUrlOrSearchesTheWord() {
        assertEquals("https://m.jd.com/", loaded(open("url", "https://m.jd.com/")));
        // A word is not loaded directly but turned into a search query, percent-encoded as UTF-8
        // in the q parameter.
        assertEquals("https://m.so.com/s?q=%E5%A4%A9%E6%B0%94", loaded(open("word", "天气")));
    }

    @Test
    public void linksOutsideHttpGoToOtherApps() {
        WebViewActivity activity = open("url", "https://m.jd.com/");
        WebView webView = activity.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Returning false leaves http and https links in the WebView, and no activity is started
        // for them.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.jd.com/item"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Any other scheme is consumed (true) and handed to the system as an ACTION_VIEW intent
        // carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("weixin://dl/business"), intent.getData());

        // With activity checking on, Robolectric fails a start whose intent no installed activity
        // resolves, as when the target app is missing; the link is still consumed and a toast is
        // shown instead of a crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        assertEquals("应用未安装，打开失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesBackInTheHistoryElseCloses() {
        WebViewActivity activity = open("url", "https://m.jd.com/");
        WebView webView = activity.findViewById(R.id.webview);
        shadowOf(webView).setCanGoBack(true);
        // With history available, back calls goBack once and keeps the activity open; without it,
        // back finishes the activity.
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementPageShowsItsTitleAndLoadsTheUrl() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // openWebView only starts the page; the intent it sends is captured and used to build
        // MdWebViewActivity, so the title and URL must travel in that intent.
        MdWebViewActivity.openWebView(caller, "用户协议", "https://m.jd.com/agreement");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MdWebViewActivity.class.getName(), intent.getComponent().getClassName());

        MdWebViewActivity page = Robolectric.buildActivity(MdWebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", page.getSupportActionBar().getTitle().toString());
        assertEquals("https://m.jd.com/agreement", loaded(page));
    }

    private static WebViewActivity open(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra(key, value);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
