/*
 * Robolectric tests for custom views, run in native graphics mode so drawable bitmaps decode to
 * real sizes. Each test builds a view on the application or an activity context, drives it by
 * measuring or by advancing the main looper clock, and checks text, size, animation state or
 * adapter output.
 */
package com.sytezo.browser.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.sytezo.browser.R;
import com.sytezo.browser.TestSupport;
import com.sytezo.browser.activity.WebViewActivity;
import com.sytezo.browser.adapter.MyAdapter;
import com.sytezo.browser.bean.NetBean;
import com.sytezo.browser.views.number.RiseNumberTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * CustomToast, RiseNumberTextView, DeepScanningView / DeepScanningView2, CustomScrollingViewBehavior, and
 * MyAdapter in an ExpandGridView.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    @Test
    public void customToastShowsText() {
        new CustomToast(context).show("+50金币");
        // Idling the looper lets any work posted by show run before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView gold = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_gold);
        assertEquals("+50金币", gold.getText().toString());
    }

    @Test
    public void riseNumberEndsOnTheNumberAndCallsBack() {
        AtomicInteger ended = new AtomicInteger();
        // withNumber sets the target 88 and setDuration 100 ms; the looper is then advanced 500
        // ms, well past the end.
        RiseNumberTextView view = new RiseNumberTextView(context).withNumber(88).setDuration(100);
        view.setOnEnd(ended::incrementAndGet);
        view.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals("88", view.getText().toString());
        // The end callback fires exactly once for a single run.
        assertEquals(1, ended.get());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void deepScanningViewIsBackgroundPlusSpaceAboveAndBelow() {
        // Under xhdpi the density is 2, so the default 40 dp spacing rounds to (int)(80 + 0.5) =
        // 80 px above and below: the height is the bitmap height plus 160, the width the exact 500
        // offered.
        DeepScanningView view = new DeepScanningView(context);
        measure(view);

        int background = BitmapFactory.decodeResource(context.getResources(), R.drawable.scanning_phone).getHeight();
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(500, view.getMeasuredWidth());
        assertEquals(background + 2 * (int) (40 * density + 0.5f), view.getMeasuredHeight());

        // A spacing from the layout is already in pixels.
        DeepScanningView spaced = new DeepScanningView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.scanSpace, "20dp").build());
        measure(spaced);
        // 20dp from the attribute set is 40 px at this density, added twice to the background
        // height.
        assertEquals(background + 2 * (int) (20 * density), spaced.getMeasuredHeight());
    }

    @Test
    public void deepScanningView2RestartedAfterTheDownwardPassStartsUpFromTheBottom() throws Exception {
        DeepScanningView2 view = new DeepScanningView2(context);
        measure(view);
        view.startAnimate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        view.stopAnimate();
        view.startAnimate();

        // 1200 ms into the animation, stopping and starting again must put the private mOffset at
        // the measured height, the bottom, read here through reflection.
        Field offset = DeepScanningView2.class.getDeclaredField("mOffset");
        offset.setAccessible(true);
        assertEquals(view.getMeasuredHeight(), offset.getInt(view));
    }

    @Test
    public void scrollingBehaviourLeavesAnAppBarThatCannotScrollUnscaled() {
        Activity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Inflated without a parent; child 0 of the root is the app bar and child 1 carries the
        // scrolling behaviour.
        CoordinatorLayout root = (CoordinatorLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_first, null);
        View content = root.getChildAt(1);
        CoordinatorLayout.Behavior<View> behavior =
                ((CoordinatorLayout.LayoutParams) content.getLayoutParams()).getBehavior();
        // Not laid out yet, so the app bar's total scroll range is 0.
        behavior.onDependentViewChanged(root, content, root.getChildAt(0));

        // The behaviour must leave the search box at scale 1 and the title fully opaque.
        assertEquals(1f, root.findViewById(R.id.search_box).getScaleX(), 0.001f);
        assertEquals(1f, root.findViewById(R.id.title).getAlpha(), 0.001f);
    }

    private static void measure(View view) {
        // Width exactly 500 px and height unspecified, so each view reports the height it wants.
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    @Test
    public void gridShowsEveryTitleWithItsFirstCharacter() {
        Activity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        ArrayList<NetBean> list = new ArrayList<>(List.of(
                new NetBean("百度", "https://www.baidu.com"),
                new NetBean("bilibili", "https://www.bilibili.com"),
                new NetBean("京东", "https://www.jd.com")));
        ExpandGridView grid = new ExpandGridView(activity);
        // One column puts each of the three items on its own row.
        grid.setNumColumns(1);
        MyAdapter adapter = new MyAdapter(activity, list);
        grid.setAdapter(adapter);

        for (int i = 0; i < list.size(); i++) {
            // getView with a null convertView inflates a fresh item each time.
            View item = adapter.getView(i, null, grid);
            assertEquals(list.get(i).title, ((TextView) item.findViewById(R.id.name)).getText().toString());
            // The title view shows only the first character of the name, such as 京 for 京东.
            assertEquals(list.get(i).title.substring(0, 1),
                    ((TextView) item.findViewById(R.id.title)).getText().toString());
        }

        // Even when the parent offers almost no height, the grid takes room for all three rows.
        View row = adapter.getView(0, null, grid);
        row.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // AT_MOST 1 px is the almost-no-height case.
        grid.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.AT_MOST));
        assertTrue(grid.getMeasuredHeight() >= 3 * row.getMeasuredHeight());

        View untitled = new MyAdapter(activity, new ArrayList<>(List.of(new NetBean("", "https://a.example/"))))
                .getView(0, null, grid);
        // An empty name yields an empty first-character title.
        assertEquals("", ((TextView) untitled.findViewById(R.id.title)).getText().toString());
    }
}
