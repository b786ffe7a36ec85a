/*
 * Shows a list of apps in a RecyclerView, with each row giving an app's icon and name from an
 * AppDataBean. The adapter keeps its own list. The constructor and setData copy the caller's
 * entries into it, so later changes to the caller's list reach the rows only when setData is
 * called again.
 */
package com.sytezo.browser.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytezo.browser.R;
import com.sytezo.browser.bean.AppDataBean;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to get a LayoutInflater for the row layout.
     */
    private Activity mContext;
    private List<AppDataBean> mList;

    public AppListAdapter(Activity context, List<AppDataBean> list) {
        this.mContext = context;
        // Starting from an empty list means a null argument gives zero rows instead of a null
        // field.
        mList = new ArrayList<>();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void setData(List<AppDataBean> data) {
        mList.clear();
        // Null or empty input leaves the list empty, and the refresh below still runs so the old
        // rows disappear.
        if (data != null && data.size() > 0) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.app_data_item, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        AppViewHolder holder = (AppViewHolder) holder1;
        AppDataBean data = mList.get(position);
        // A null entry leaves the recycled row showing whatever it held before.
        if (data == null) {
            return;
        }
        holder.iv_icon.setImageDrawable(data.getAppIcon());
        // Concatenating with an empty string always gives text, and a null name is shown as the
        // word "null".
        holder.tv_name.setText("" + data.getAppName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView iv_icon;
        TextView tv_name;
        CheckBox gs_box;

        public AppViewHolder(View v) {
            super(v);
            this.view = v;
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            gs_box = view.findViewById(R.id.gs_box);
            gs_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });
        }
    }


}
