/*
 * Feeds a RecyclerView with a ranked list of NetBean entries: each row shows its rank and title,
 * the first three rows also get a tag and a coloured rank badge, and tapping a row opens
 * WebViewActivity with the entry's url. The adapter reads straight from the list object given to
 * its constructor, so setData changes that same list in place and then asks for a full rebind.
 */
package com.sytezo.browser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytezo.browser.R;
import com.sytezo.browser.activity.WebViewActivity;
import com.sytezo.browser.bean.NetBean;

import java.util.ArrayList;

/**
 * 搜索热词
 */
public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * The caller's own list object, not a copy; it must be non-null because setData clears it and
     * getItemCount reads its size.
     */
    private ArrayList<NetBean> mList;

    public SearchListAdapter(Context mContext, ArrayList<NetBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces every row with the given entries, and null empties the list. notifyDataSetChanged
     * is needed because the change is made in place and reports no item positions.
     */
    public void setData(ArrayList<NetBean> list) {
        // Copied first: the caller may pass back the very list this adapter keeps.
        ArrayList<NetBean> data = list == null ? null : new ArrayList<>(list);
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hotsearch, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AppViewHolder appHolder = (AppViewHolder) holder;
        final NetBean data = mList.get(position);
        Log.e("hyw", "data:" + data.toString());
        if (data != null) {
            appHolder.tv_title.setText(data.title);
            // The sum is taken before the concatenation, so position 0 shows "1" and position 1
            // shows "2".
            appHolder.tv_num.setText(position + 1 + "");
            // recycled holders may have the tag hidden
            appHolder.tv_type.setVisibility(View.VISIBLE);
            // Styling follows the adapter position, not the entry, so after setData the first
            // three positions get it whatever entries land there.
            if (position == 0) {
                appHolder.tv_type.setText("沸");
                appHolder.tv_type.setBackground(mContext.getDrawable(R.drawable.bg_round_corner_red3));
                appHolder.tv_num.setBackground(mContext.getDrawable(R.drawable.bg_num1));
                appHolder.tv_num.setTextColor(mContext.getResources().getColor(R.color.md_white));
            } else if (position == 1) {
                appHolder.tv_type.setText("新");
                appHolder.tv_type.setBackground(mContext.getDrawable(R.drawable.bg_round_corner_green3));
                appHolder.tv_num.setBackground(mContext.getDrawable(R.drawable.bg_num2));
                appHolder.tv_num.setTextColor(mContext.getResources().getColor(R.color.md_white));
            } else if (position == 2) {
                appHolder.tv_type.setText("热");
                appHolder.tv_type.setBackground(mContext.getDrawable(R.drawable.bg_round_corner_red3));
                appHolder.tv_num.setBackground(mContext.getDrawable(R.drawable.bg_num3));
                appHolder.tv_num.setTextColor(mContext.getResources().getColor(R.color.md_white));
            } else {
                // Each rank style is undone here, because a holder reused from one of the top
                // three rows would otherwise keep its badge and white text.
                appHolder.tv_type.setVisibility(View.GONE);
                appHolder.tv_num.setBackground(null);
                appHolder.tv_num.setTextColor(mContext.getResources().getColor(R.color.gray2));
            }
            // Each bind sets a new listener that replaces the old one and captures this entry, so
            // a reused row opens the url of the entry it now shows.
            appHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", data.url);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not search the view
     * tree again.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv_title;
        TextView tv_num;
        TextView tv_type;

        public AppViewHolder(View view) {
            super(view);
            this.view = view;
            tv_title = view.findViewById(R.id.tv_title);
            tv_num = view.findViewById(R.id.tv_num);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }
}
