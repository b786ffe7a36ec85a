/*
 * Lists saved bookmarks with a title and URL per row, and opens the URL in WebViewActivity when a
 * row is tapped. Alongside the bookmarks the adapter keeps statusList, one tick flag per row at
 * the same index, which the owning BookmarkActivity can read to find the marked rows. Checkboxes
 * appear only while that activity's isDelete flag is true, so rows pick up a change to that flag
 * only when they are rebound.
 */
package com.sytezo.browser.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytezo.browser.R;
import com.sytezo.browser.activity.BookmarkActivity;
import com.sytezo.browser.activity.WebViewActivity;
import com.sytezo.browser.bean.NetBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BookmarkActivity mContext;
    private ArrayList<NetBean> mList;
    /**
     * Parallel to mList, so index i holds whether row i is ticked. It is rebuilt all false
     * whenever the data changes.
     */
    public ArrayList<Boolean> statusList;
    private List<Integer> list = new ArrayList<>();
    private Map<String, AppViewHolder> mViewHolderList = new HashMap<>();

    public BookmarkAdapter(BookmarkActivity context, ArrayList<NetBean> list) {
        this.mContext = context;
        mList = new ArrayList<>();
        statusList = new ArrayList<>();
        if (list != null) {
            mList.addAll(list);
            // With a null list, statusList stays empty, which matches the empty mList.
            statusList = new ArrayList<Boolean>(Collections.nCopies(list.size(), false));
        }
    }

    public void setData(ArrayList<NetBean> data) {
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        // Sized from mList after the copy, so both lists keep the same length. Any earlier ticks
        // are dropped.
        statusList = new ArrayList<Boolean>(Collections.nCopies(mList.size(), false));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_bookmark, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") int position) {
        AppViewHolder holder = (AppViewHolder) holder1;
        NetBean data = mList.get(position);
        if (data != null) {
            holder.tv_title.setText(data.title);
            holder.tv_url.setText(data.url);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // The URL is passed under the key "url" for WebViewActivity to read.
                    intent.putExtra("url", data.url);
                    mContext.startActivity(intent);

                }
            });
            // Visibility is set on every bind, so reused rows follow the current mode rather than
            // the one they were first bound in.
            if (mContext.isDelete){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else {
                holder.checkBox.setVisibility(View.GONE);
            }
            // The old row's listener is dropped before the tick is restored from statusList, so a
            // recycled box shows this row's state.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(statusList.get(position));
            // The listener keeps the position from this bind, and a tick writes to that index of
            // statusList.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                    Log.e("hyw","position:"+position+"    b:"+b);
                    statusList.set(position,b);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv_title;
        TextView tv_url;
        CheckBox checkBox;

        public AppViewHolder(View v) {
            super(v);
            this.view = v;
            tv_title = view.findViewById(R.id.tv_title);
            tv_url = view.findViewById(R.id.tv_url);
            checkBox = view.findViewById(R.id.checkBox);
        }
    }

}
