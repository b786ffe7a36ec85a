/*
 * Robolectric tests of MainActivity's home and sites tabs, and of Main2Fragment hosted on its own.
 * setUp marks the privacy dialog as already shown before starting MainActivity. page finds a tab's
 * view by fragment class. row drains the main looper so the RecyclerView has created its holders.
 * openedPage checks that the next started activity is WebViewActivity and returns its intent.
 * hostMain2 adds Main2Fragment with a tab index to a themed plain activity, then advances the
 * looper clock past its delayed work, or with a short idle stops before it.
 */
package com.sytezo.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sytezo.browser.activity.MainActivity;
import com.sytezo.browser.activity.WebViewActivity;
import com.sytezo.browser.constant.SpConstant;
import com.sytezo.browser.fragment.FirstFragment;
import com.sytezo.browser.fragment.Main2Fragment;
import com.sytezo.browser.fragment.SecondFragment;
import com.sytezo.browser.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home tab, the sites tab, the three search boxes and Main2Fragment. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        // Without this flag MainActivity shows the privacy dialog on start, as MainDialogsTest
        // checks.
        PreferencesUtils.getInstance(RuntimeEnvironment.getApplication())
                .putBoolean(SpConstant.SP_HAVE_SHOW_PRIVACY_DIALOG, true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void siteGridTapOpensTheSite() {
        RecyclerView grid = page(main, FirstFragment.class).findViewById(R.id.recycleview);
        // The first grid cell must open its fixed site address.
        TestSupport.click(row(grid, 0));
        assertEquals("https://www.baidu.com/", openedPage(main).getStringExtra("url"));
    }

    @Test
    public void hotListShowsRanksAndTagsAndOpensTheNews() {
        RecyclerView news = page(main, FirstFragment.class).findViewById(R.id.recyclenews);
        // The hot list holds exactly eight rows.
        assertEquals(8, news.getAdapter().getItemCount());
        String[] tags = {"沸", "新", "热"};
        // The rank text is i + 1, so row 0 shows "1". Only the first three rows show a tag, in the
        // order of tags. The rest hide the tag view with GONE.
        for (int i = 0; i < 8; i++) {
            View row = row(news, i);
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
            TextView type = row.findViewById(R.id.tv_type);
            if (i < 3) {
                assertEquals(View.VISIBLE, type.getVisibility());
                assertEquals(tags[i], type.getText().toString());
            } else {
                assertEquals(View.GONE, type.getVisibility());
            }
        }
        TestSupport.click(row(news, 0));
        // The expected address carries the news title percent-encoded in its q parameter, plus
        // fixed source parameters.
        assertEquals("http://m.so.com/s?q=%E6%9C%80%E5%A4%8D%E6%9D%82%E6%BF%80%E7%83%88%E5%A4%A9%E6%B0%94%E6%9D%A5%E4%BA%86"
                + "&srcg=default_srcg&src=hotnews-home", openedPage(main).getStringExtra("url"));
    }

    @Test
    public void sitesTabShowsFiveCategoriesAndATagOpensItsSite() {
        RecyclerView categories = page(main, SecondFragment.class).findViewById(R.id.category_list);
        // Five categories; each category row holds its own nested items_list of tags.
        assertEquals(5, categories.getAdapter().getItemCount());
        RecyclerView tags = row(categories, 0).findViewById(R.id.items_list);
        // Tag index 1 of the first category is checked both for its label and for the address it
        // opens.
        View tag = row(tags, 1);
        assertEquals("头条", ((TextView) tag.findViewById(R.id.tag_text)).getText().toString());
        TestSupport.click(tag);
        assertEquals("https://m.toutiao.com/", openedPage(main).getStringExtra("url"));
    }

    @Test
    public void searchBoxesSendTheWordOrAskForOne() {
        // The same empty-then-filled check runs against each search box. For Main2Fragment the box
        // sits inside header_container.
        assertSearch(main, page(main, FirstFragment.class));
        assertSearch(main, page(main, SecondFragment.class));
        AppCompatActivity host = hostMain2(0);
        assertSearch(host, host.findViewById(R.id.header_container));
    }

    @Test
    public void main2FragmentHasTwoPagesAndKeepsItsHeaderAfterTheDelayedReset() {
        AppCompatActivity host = hostMain2(0);
        ViewPager2 pager = host.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getItemCount());
        View header = host.findViewById(R.id.header_container);
        float density = host.getResources().getDisplayMetrics().density;
        // The header height is 200 dp converted to pixels and rounded, e.g. 200 at density 1.0 and
        // 400 at 2.0, still so after the 300 ms idle.
        assertEquals(Math.round(200 * density), header.getHeight());
        assertNotNull(pager.findViewById(R.id.recycleview));
    }

    @Test
    public void main2FragmentOnTheSecondTabCollapsesItsMeasuredHeaderByHalf() {
        AppCompatActivity host = hostMain2(1);
        float density = host.getResources().getDisplayMetrics().density;
        // For tab index 1 the height is (200 dp in pixels + 56) / 2, truncated: at density 1.0,
        // (200 + 56) / 2 = 128. The iv_yhctext view is fully transparent.
        assertEquals((int) ((200 * density + 56) / 2), host.findViewById(R.id.header_container).getHeight());
        assertEquals(0f, host.findViewById(R.id.iv_yhctext).getAlpha(), 0.001f);
    }

    @Test
    public void main2FragmentLeftBeforeItsDelayedResetDoesNotCrash() {
        // Only 50 ms are idled, so the 200 ms post is still pending when the fragment is removed.
        AppCompatActivity host = hostMain2(0, Duration.ofMillis(50));
        Fragment main2 = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        host.getSupportFragmentManager().beginTransaction().remove(main2).commitNow();
        // Idling past the post runs it after removal. The test passes if nothing throws and the
        // fragment stays detached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(main2.getActivity());
    }

    private static void assertSearch(Activity activity, View root) {
        EditText box = root.findViewById(R.id.search_box);
        // Counting toasts first makes the check relative to toasts left by earlier boxes.
        int toasts = ShadowToast.shownToastCount();
        box.setText("");
        TestSupport.click(root.findViewById(R.id.tv_search));
        // An empty box starts nothing and shows exactly one prompt toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请输入点内容吧", ShadowToast.getTextOfLatestToast());
        box.setText("天气");
        TestSupport.click(root.findViewById(R.id.tv_search));
        // A word opens WebViewActivity with it in the "word" extra rather than in "url".
        assertEquals("天气", openedPage(activity).getStringExtra("word"));
    }

    /** Main2Fragment in a plain activity with the app theme, idled past its 200 ms post. */
    private static AppCompatActivity hostMain2(int tabIndex) {
        return hostMain2(tabIndex, Duration.ofMillis(300));
    }

    private static AppCompatActivity hostMain2(int tabIndex, Duration idle) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the unstarted activity because setup runs onCreate, which inflates
        // with the theme already in place.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, Main2Fragment.newInstance(tabIndex)).commitNow();
        // idleFor advances the paused main looper clock and runs the posts that fall due within
        // the given time.
        shadowOf(Looper.getMainLooper()).idleFor(idle);
        return host;
    }

    /**
     * Returns the view of the first added fragment of the given type. It throws if none is added,
     * so the tab's fragment must already exist.
     */
    private static View page(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the holder's view after idling; a row that is not laid out gives null and so a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent openedPage(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees only intents not
        // yet checked.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
