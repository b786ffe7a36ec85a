/*
 * Robolectric tests of MainActivity's dialogs. Covered: the privacy dialog on a start with the
 * stored flag unset, its two agreement links and its cancel button; the confirmation shown on
 * back; and the no-network dialog leading to Wi-Fi settings. Every check takes
 * ShadowDialog.getLatestDialog, so the dialog under test must be the most recently created one.
 * The tests after the privacy ones set SP_HAVE_SHOW_PRIVACY_DIALOG first so the privacy dialog is
 * not that latest one.
 */
package com.sytezo.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.sytezo.browser.activity.MainActivity;
import com.sytezo.browser.activity.MdWebViewActivity;
import com.sytezo.browser.constant.SpConstant;
import com.sytezo.browser.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The privacy, quit and no-network dialogs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest {

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void privacyDialogOnFirstStartOnly() {
        start();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // OK closes the dialog and stores the flag as true.
        TestSupport.click(privacy.findViewById(R.id.tv_ok));
        assertFalse(privacy.isShowing());
        assertTrue(PreferencesUtils.getInstance(RuntimeEnvironment.getApplication())
                .getBoolean(SpConstant.SP_HAVE_SHOW_PRIVACY_DIALOG, false));

        start();
        // With the flag stored, a second start creates no dialog, so the latest is still the first
        // start's dialog.
        assertSame(privacy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyCancelClosesTheAppAndItsLinksOpenTheAgreements() {
        MainActivity activity = start();
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView content = privacy.findViewById(R.id.tv_content);
        // The content text is Spanned with exactly two clickable spans, the user agreement first
        // and then the privacy terms.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"用户协议", "隐私条款"};
        for (int i = 0; i < 2; i++) {
            TestSupport.resetStatics();
            // Calling onClick directly runs the span's action without a touch event. Each span
            // must open MdWebViewActivity with the matching title.
            links[i].onClick(content);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(MdWebViewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(titles[i], opened.getStringExtra("title"));
        }

        // Cancel on the privacy dialog finishes the activity.
        TestSupport.click(privacy.findViewById(R.id.tv_cancel));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeQuitting() {
        PreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean(SpConstant.SP_HAVE_SHOW_PRIVACY_DIALOG, true);
        MainActivity activity = start();
        // Back opens a quit dialog instead of finishing at once. Its cancel closes it and the
        // activity stays.
        activity.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        TestSupport.click(quit.findViewById(R.id.tv_cancel));
        assertFalse(quit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Each back press creates a new dialog rather than reshowing the old one. Its OK finishes
        // the activity.
        assertNotSame(quit, ShadowDialog.getLatestDialog());
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noNetworkAtStartOffersTheWifiSettings() {
        PreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean(SpConstant.SP_HAVE_SHOW_PRIVACY_DIALOG, true);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes MainActivity see no connection when it starts.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = start();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        TestSupport.click(error.findViewById(R.id.tv_ok));
        // OK starts the Wi-Fi settings action and closes the dialog.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(error.isShowing());
    }
}
