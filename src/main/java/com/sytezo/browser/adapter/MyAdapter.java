/*
 * Fills a grid with bookmark entries, each cell showing the full title and a round badge with the
 * title's first character. Badge colours cycle through seven drawables by position. Cells are
 * reused through a ViewHolder stored in each view's tag.
 */
package com.sytezo.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytezo.browser.R;
import com.sytezo.browser.bean.NetBean;

import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<NetBean> mList;

    public MyAdapter(Context context, ArrayList<NetBean> list) {
        this.mContext = context;
        // Keeps the caller's list itself, not a copy. The list must not be null, since getCount
        // reads its size.
        this.mList = list;
    }

    public void setData(ArrayList<NetBean> data) {
        // Swaps the list reference without notifying the grid, so redrawing is left to the caller.
        mList = data;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        // No entry object is handed out here, and the row index doubles as the item id below.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        View v;
        // A fresh view is inflated only when no recycled one is offered. A recycled view already
        // carries its holder in its tag.
        if (view == null) {

            holder = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.my_gride_item, null);
            holder.nameTX = v.findViewById(R.id.name);
            holder.title = v.findViewById(R.id.title);
            v.setTag(holder);

        } else {
            v = view;
            holder = (ViewHolder) v.getTag();
        }

        holder.nameTX.setText(mList.get(i).title);
        // The badge shows the first character; an empty title gives an empty badge.
        holder.title.setText(mList.get(i).title.isEmpty() ? "" : mList.get(i).title.charAt(0) + "");
        // Position modulo 7 picks the badge colour, so neighbouring cells differ. For example,
        // position 9 gives 2 and the green background.
        switch (i % 7) {
            case 0:
                holder.title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_corner_blu11));
                break;
            case 1:
                holder.title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_corner_cyan11));
                break;
            case 2:
                holder.title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_corner_green11));
                break;
            case 3:
                holder.title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_corner_ora11));
                break;
            case 4:
                holder.title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_corner_purple11));
                break;
            case 5:
                holder.title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_corner_red11));
                break;
            case 6:
                holder.title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_corner_yel11));
                break;

        }

        return v;
    }

    class ViewHolder {
        private TextView nameTX;
        private TextView title;
    }
}
