/*
 * Shows the user's reward tasks, each row with a title, guide text and a reward label. Tasks with
 * jump type 4 are limited. Their label shows 已领取 once the limit is used up, a countdown while
 * under 300 seconds have passed since the last reward video time stored in preferences, and the
 * reward amount otherwise. A Handler ticks once a second and triggers a full rebind, and each
 * rebind inside the wait queues the next tick, so the countdown stops by itself when the wait
 * ends. A task's state can then overwrite the label text.
 */
package com.sytezo.browser.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sytezo.browser.R;
import com.sytezo.browser.bean.TaskBean;
import com.sytezo.browser.constant.SpConstant;
import com.sytezo.browser.utils.NumberUtil;
import com.sytezo.browser.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MineTaskdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MineTaskdapter";

    private Activity mActivity;
    private List<TaskBean> mList;

    public MineTaskdapter(Activity activity, List<TaskBean> data) {
        this.mActivity = activity;
        mList = new ArrayList<>();
        if (data != null) {
            mList.addAll(data);
        }
    }

    public void setData(List<TaskBean> data) {
        mList.clear();
        // data must not be null. Tasks with jump type 3 or 8 are left out, so list positions count
        // only the kept tasks.
        for (TaskBean bean : data) {//删除一些任务
            if (bean.getJumpType() == 3 || bean.getJumpType() == 8) {
                continue;
            }
            mList.add(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_mine_task, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        AppViewHolder holder = (AppViewHolder) holder1;
        final TaskBean taskBean = mList.get(position);
        if (taskBean == null) {
            return;
        }
        //这里处理一些计时
        mRewardVideoRestTime = (System.currentTimeMillis() / 1000 - PreferencesUtils.getInstance(mActivity).getLong(SpConstant.SP_LAST_REWARD_VIDEO_TIME) / 1000) + 1;
        if (taskBean.getJumpType() == 4) {//限制次数
            // A used-up limit keeps 已领取; the wait and the reward label apply only below it.
            if (taskBean.getTimesLimit() <= taskBean.getTimesLimitHad()) {//已经领取过了
                holder.tv_reward.setText("已领取");
                holder.tv_reward.setBackgroundResource(R.drawable.bg_round_corner_grayccc);
                holder.itemView.setEnabled(false);
            } else if (mRewardVideoRestTime > 0 && mRewardVideoRestTime < 300) {//过了300秒才能再看
                holder.tv_reward.setText((300 - mRewardVideoRestTime) + "秒后可领取");
                holder.tv_reward.setBackgroundResource(R.drawable.bg_round_corner_grayccc);
                holder.itemView.setEnabled(false);
                //开始计时刷新语句
                refreshTime();
                // refreshTime creates the Handler on the first countdown only. Clearing its
                // pending messages keeps a single tick queued even when several rows or rebinds
                // reach this branch.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {//可以领取语句
                holder.tv_reward.setBackgroundResource(R.drawable.bg_round_corner_orange_gradient);
                holder.itemView.setEnabled(true);
                holder.tv_reward.setText("+" + NumberUtil.formatDouble0(taskBean.getGold()) + taskBean.getUnit());
            }
        } else {
            holder.tv_reward.setBackgroundResource(R.drawable.bg_round_corner_orange_gradient);
            holder.itemView.setEnabled(true);
            holder.tv_reward.setText("+" + NumberUtil.formatDouble0(taskBean.getGold()) + taskBean.getUnit());
        }

        holder.tv_name.setText(taskBean.getTitle());
        holder.tv_desc.setText(taskBean.getGuide());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealTask(taskBean);
            }
        });
        // States 0 and 1 keep the label chosen above. State 2 shows 去领取 and any other state shows
        // 已领取, changing only the text, not the background or the enabled flag.
        if (taskBean.getState() != 0 && taskBean.getState() != 1) {
            if (taskBean.getState() == 2) {//去领取
                holder.tv_reward.setText("去领取");
            } else {//已领取
                holder.tv_reward.setText("已领取");
            }
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        View rv_task;
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_desc;
        TextView tv_reward;

        public AppViewHolder(View v) {
            super(v);
            this.rv_task = v;
            iv_icon = rv_task.findViewById(R.id.iv_icon);
            tv_name = rv_task.findViewById(R.id.tv_name);
            tv_desc = rv_task.findViewById(R.id.tv_desc);
            tv_reward = rv_task.findViewById(R.id.tv_reward);
        }
    }


    private void dealTask(TaskBean taskBean) {

    }

    private void loadVideo() {

    }

    private boolean isRewardVideoCached;
    private boolean isRequestVideo;
    private long mRewardVideoRestTime;
    private TaskBean mCurrentTaskBean;
    private Handler mHandler;


    private void refreshTime() {

        if (mHandler == null) {
            // Created without an explicit Looper, so it uses the looper of the thread that first
            // binds a countdown row.
            mHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    if (msg.what == 1) {
                        // The rebind this triggers recomputes the value from the clock, so the
                        // increment matters only for the range check below.
                        mRewardVideoRestTime++;
                        // Within 0 to 300 the list is redrawn. Outside it nothing new is queued,
                        // which ends the countdown.
                        if (mRewardVideoRestTime >= 0 && mRewardVideoRestTime <= 300) {
                            notifyDataSetChanged();
                            if (mRewardVideoRestTime == 299) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, 2000);
                            }
                        }
                    }
                }
            };
        }
    }

    protected void showToast(final String msg) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Toasts are shown on the UI thread, directly when already there and otherwise posted
        // through the activity.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        } else {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
