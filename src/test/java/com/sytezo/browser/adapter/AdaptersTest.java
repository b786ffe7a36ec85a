/*
 * Robolectric tests that bind single rows of the task, hot-list and app adapters and read back the
 * texts and icon they set. A WebViewActivity serves as the context, tasks are built from JSON with
 * Gson, and bind creates a holder for view type 0 and binds position 0.
 */
package com.sytezo.browser.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sytezo.browser.R;
import com.sytezo.browser.TestSupport;
import com.sytezo.browser.activity.WebViewActivity;
import com.sytezo.browser.bean.AppDataBean;
import com.sytezo.browser.bean.NetBean;
import com.sytezo.browser.bean.TaskBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** MineTaskdapter and AppListAdapter rows. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        // A real activity supplies a themed context and layout inflater for the row views.
        activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
    }

    private RecyclerView.ViewHolder bind(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    /**
     * Binds a one-task adapter and returns only the reward text, which is where the video task's
     * waiting rules show.
     */
    private String taskReward(String json) {
        TaskBean task = new Gson().fromJson(json, TaskBean.class);
        RecyclerView.ViewHolder holder = bind(new MineTaskdapter(activity, List.of(task)));
        return ((TextView) holder.itemView.findViewById(R.id.tv_reward)).getText().toString();
    }

    @Test
    public void taskRowShowsTitleGuideAndReward() {
        // Gson's lenient parsing accepts the unquoted keys and single-quoted strings in these JSON
        // literals.
        TaskBean task = new Gson().fromJson(
                "{jumpType:1,gold:10.0,unit:'金币',title:'看新闻',guide:'阅读30秒',state:0}", TaskBean.class);
        RecyclerView.ViewHolder holder = bind(new MineTaskdapter(activity, List.of(task)));

        assertEquals("看新闻", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("阅读30秒", ((TextView) holder.itemView.findViewById(R.id.tv_desc)).getText().toString());
        // The reward is a plus sign, the gold amount without its fraction (10.0 becomes 10) and
        // the unit.
        assertEquals("+10金币", ((TextView) holder.itemView.findViewById(R.id.tv_reward)).getText().toString());
    }

    @Test
    public void videoTaskWaitsFiveMinutesAfterTheLastVideo() {
        String video = "{jumpType:4,timesLimit:5,timesLimitHad:0,gold:10.0,unit:'金币',state:0}";
        // No video watched yet: the reward is offered, unless the limit is used up.
        assertEquals("+10金币", taskReward(video));
        // With timesLimitHad equal to timesLimit (5 of 5) the row reports the reward as already
        // collected.
        assertEquals("已领取", taskReward(video.replace("timesLimitHad:0", "timesLimitHad:5")));

        // Writes the time of the last video reward into the sp_name preferences, 120 000 ms before
        // now.
        activity.getSharedPreferences("sp_name", Context.MODE_PRIVATE).edit()
                .putLong("sp_last_reward_video_time", System.currentTimeMillis() - 120_000).commit();
        // 120 s ago counts as 121 s of rest, so 179 s are left.
        assertEquals("179秒后可领取", taskReward(video));

        // A reward waiting to be collected says so, whatever the wait.
        assertEquals("去领取", taskReward(video.replace("state:0", "state:2")));
    }

    @Test
    public void hotListKeepsItsRowsWhenGivenItsOwnListAgain() {
        ArrayList<NetBean> list = new ArrayList<>(List.of(new NetBean("甲", "http://127.0.0.1/a")));
        SearchListAdapter adapter = new SearchListAdapter(activity, list);
        list.add(new NetBean("乙", "http://127.0.0.1/b"));
        // setData gets the same list instance the adapter already holds, now with two entries; the
        // count shows the rows survive rather than being lost.
        adapter.setData(list);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void appRowShowsNameAndIcon() {
        Drawable icon = new ColorDrawable(Color.RED);
        RecyclerView.ViewHolder holder = bind(new AppListAdapter(activity, List.of(new AppDataBean("微信", icon))));

        assertEquals("微信", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
        // assertSame checks that the row shows the very Drawable from the bean, not an equal one.
        assertSame(icon, ((ImageView) holder.itemView.findViewById(R.id.iv_icon)).getDrawable());
    }
}
