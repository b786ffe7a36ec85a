package com.sytezo.browser.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** CustomToast, RiseNumberTextView, DeepScanningView, and MyAdapter in an ExpandGridView. */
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
        shadowOf(Looper.getMainLooper()).idle();

        TextView gold = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_gold);
        assertEquals("+50金币", gold.getText().toString());
    }

    @Test
    public void riseNumberEndsOnTheNumberAndCallsBack() {
        AtomicInteger ended = new AtomicInteger();
        RiseNumberTextView view = new RiseNumberTextView(context).withNumber(88).setDuration(100);
        view.setOnEnd(ended::incrementAndGet);
        view.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals("88", view.getText().toString());
        assertEquals(1, ended.get());
    }

    @Test
    public void deepScanningViewIsBackgroundPlusSpaceAboveAndBelow() {
        DeepScanningView view = new DeepScanningView(context);
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int background = BitmapFactory.decodeResource(context.getResources(), R.drawable.scanning_phone).getHeight();
        int space = (int) (40 * context.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(500, view.getMeasuredWidth());
        assertEquals(background + 2 * space, view.getMeasuredHeight());
    }

    @Test
    public void gridShowsEveryTitleWithItsFirstCharacter() {
        Activity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        ArrayList<NetBean> list = new ArrayList<>(List.of(
                new NetBean("百度", "https://www.baidu.com"),
                new NetBean("bilibili", "https://www.bilibili.com"),
                new NetBean("京东", "https://www.jd.com")));
        ExpandGridView grid = new ExpandGridView(activity);
        grid.setNumColumns(1);
        MyAdapter adapter = new MyAdapter(activity, list);
        grid.setAdapter(adapter);

        for (int i = 0; i < list.size(); i++) {
            View item = adapter.getView(i, null, grid);
            assertEquals(list.get(i).title, ((TextView) item.findViewById(R.id.name)).getText().toString());
            assertEquals(list.get(i).title.substring(0, 1),
                    ((TextView) item.findViewById(R.id.title)).getText().toString());
        }

        // Even when the parent offers almost no height, the grid takes room for all three rows.
        View row = adapter.getView(0, null, grid);
        row.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.AT_MOST));
        assertTrue(grid.getMeasuredHeight() >= 3 * row.getMeasuredHeight());
    }
}
