/*
 * Robolectric tests for WebViewFragment and the helpers in BaseFragment, each hosted in an
 * AboutUsActivity. host adds a fragment to the activity's content view with commitNow, so its view
 * exists before the test reads it; the tests then check the news URL and link routing, tab text
 * sizes on selection, and how a file chooser result returns to the page's callback.
 */
package com.sytezo.browser.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sytezo.browser.R;
import com.sytezo.browser.TestSupport;
import com.sytezo.browser.activity.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The news page fragment and BaseFragment's tab, web and file chooser helpers. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHelpersTest {
    private AboutUsActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    private <T extends Fragment> T host(T fragment) {
        // commitNow runs the transaction synchronously, creating the fragment's view before host
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void newsPageLoadsItsUrlAndHandsOtherSchemesToApps() {
        WebViewFragment fragment = host(WebViewFragment.newInstance());
        WebView webView = fragment.getView().findViewById(R.id.webview);
        assertEquals("https://news.example/#/wifinews?channel=yuebrowser&pkg=com.sytezo.browser",
                shadowOf(webView).getLastLoadedUrl());

        // Compatibility mode lets secure pages still load some insecure resources instead of
        // blocking all mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());

        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://a.example/"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "intent://open"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("intent://open"), intent.getData());

        // webCanGoBack both answers and acts: with history it calls goBack once and returns true,
        // without history it returns false.
        assertFalse(fragment.webCanGoBack());
        shadowOf(webView).setCanGoBack(true);
        assertTrue(fragment.webCanGoBack());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void tabLayoutMakesTheSelectedTabLarger() {
        BaseFragment fragment = host(new BaseFragment());
        TabLayout tabs = new TabLayout(activity);
        tabs.addTab(tabs.newTab().setText("a"));
        tabs.addTab(tabs.newTab().setText("b"));
        activity.setContentView(tabs);
        fragment.initTabLayout(tabs);
        // After initTabLayout the selected first tab's title is 18; once tab 1 is selected, the
        // unselected tab drops back to 16. getTextSize reports pixels.
        assertEquals(18f, title(tabs, 0).getTextSize(), 0.01f);

        tabs.getTabAt(1).select();
        assertEquals(18f, title(tabs, 1).getTextSize(), 0.01f);
        assertEquals(16f, title(tabs, 0).getTextSize(), 0.01f);
    }

    private static TextView title(TabLayout tabs, int position) {
        // Walks TabLayout's own view tree: child 0 holds the tab views, and child 1 of a tab view
        // is its title TextView.
        return (TextView) ((LinearLayout) ((LinearLayout) tabs.getChildAt(0)).getChildAt(position)).getChildAt(1);
    }

    @Test
    public void fileChooserAnswerReachesThePage() {
        BaseFragment fragment = host(new BaseFragment());
        WebView webView = new WebView(activity);
        // Setting up the WebView also installs the WebChromeClient whose file chooser is exercised
        // below; the progress bar is a detached view.
        fragment.initWebSettingForWebkit(webView, new ProgressBar(activity));
        List<Uri[]> answers = new ArrayList<>();

        Uri picked = Uri.parse("content://media/1");
        // answers::add acts as the ValueCallback, so each chooser appends exactly what the page
        // would receive.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chosen file comes back as the result intent's data and reaches the callback as the
        // first element of the array.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(picked, answers.get(0)[0]);

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, null);
        // A cancelled chooser still answers the callback, with null, so the page is not left
        // waiting.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }
}
