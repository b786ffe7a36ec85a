/*
 * Robolectric test of MainActivity's third tab. After selecting the tab and draining the main
 * looper, it checks the shown version. It then taps each row: clickRow asserts which activity the
 * row starts and returns that intent for extra checks. The about screen is built from the intent
 * it received, to confirm it shows the app name and version. The update row only shows a toast.
 */
package com.sytezo.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sytezo.browser.activity.AboutUsActivity;
import com.sytezo.browser.activity.FeedbackActivity;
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
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab's version and rows, in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        // Setting the flag keeps the privacy dialog from appearing over the tab.
        PreferencesUtils.getInstance(RuntimeEnvironment.getApplication())
                .putBoolean(SpConstant.SP_HAVE_SHOW_PRIVACY_DIALOG, true);
    }

    @Test
    public void mineRowsStartTheirScreens() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Runs pending main-looper work from the tab switch before the page's views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.0.0", ((TextView) main.findViewById(R.id.tv_app_version)).getText().toString());

        Intent about = clickRow(main, R.id.ll_about_us, AboutUsActivity.class);
        // AboutUsActivity is started with the exact intent the row produced, so any extras it
        // carries are used.
        Activity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals(aboutUs.getString(R.string.app_name),
                ((TextView) aboutUs.findViewById(R.id.tv_app_name)).getText().toString());
        assertTrue(((TextView) aboutUs.findViewById(R.id.tv_version)).getText().toString().contains("1.0.0"));

        clickRow(main, R.id.ll_feedback, FeedbackActivity.class);
        // Both agreement rows open MdWebViewActivity. They differ by title, and by address, which
        // is matched only on its file name.
        Intent user = clickRow(main, R.id.ll_useragreement, MdWebViewActivity.class);
        assertEquals("用户协议", user.getStringExtra("title"));
        assertTrue(user.getStringExtra("url").contains("commonUser.html"));
        Intent priv = clickRow(main, R.id.ll_priagreement, MdWebViewActivity.class);
        assertEquals("隐私条款", priv.getStringExtra("title"));
        assertTrue(priv.getStringExtra("url").contains("commonPrivate.html"));

        TestSupport.click(main.findViewById(R.id.ll_check_update));
        // The update row starts nothing checked here, only the up-to-date toast.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    private static Intent clickRow(Activity main, int id, Class<?> expected) {
        TestSupport.click(main.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each call checks the intent
        // from its own click, assuming each click starts exactly one activity.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }
}
