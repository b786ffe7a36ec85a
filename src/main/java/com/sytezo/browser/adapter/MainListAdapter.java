/*
 * Backs a RecyclerView whose rows inflate main_list_item, keeping its own copy of the FindListBean
 * entries passed to the constructor and setData. The view holder looks up an icon, a title, a
 * description and a detail label. Binding fetches the entry at the position but writes to none of
 * those views.
 */
package com.sytezo.browser.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytezo.browser.R;
import com.sytezo.browser.bean.FindListBean;

import java.util.ArrayList;
import java.util.List;

public class MainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private List<FindListBean> mList;

    /**
     * Copies the entries, so a null list gives zero rows and later changes to the caller's list
     * are not seen.
     */
    public MainListAdapter(Activity context, List<FindListBean> list) {
        this.mContext = context;
        mList = new ArrayList<>();
        if (list != null) {
            mList.addAll(list);
        }
    }

    /**
     * Clearing first means a null argument empties the list, and notifyDataSetChanged then redraws
     * every row.
     */
    public void setData(List<FindListBean> data) {
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.main_list_item, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        AppViewHolder holder = (AppViewHolder) holder1;
        // getItemCount matches the list size, so binds only happen for positions inside it.
        if (mList != null && mList.size() > 0) {
            FindListBean data = mList.get(position);
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_desc;
        TextView tv_check_detail;

        public AppViewHolder(View v) {
            super(v);
            iv_icon = v.findViewById(R.id.iv_icon);
            tv_title = v.findViewById(R.id.tv_title);
            tv_desc = v.findViewById(R.id.tv_desc);
            tv_check_detail = v.findViewById(R.id.tv_check_detail);
        }
    }

}
