/*
 * Shows a category's items as clickable tags, each displaying the item's title. Taps go to an
 * optional OnItemClickListener along with the item's URL and the position it was bound at. With no
 * listener set, taps do nothing.
 */
package com.sytezo.browser.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytezo.browser.R;
import com.sytezo.browser.net.NetItem;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private List<NetItem> items;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * Receives the tapped item's URL and its index within this adapter's list.
         */
        void onItemClick(String url, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ItemAdapter(List<NetItem> items) {
        // The list is kept as given, not copied, so the caller's changes affect what is shown at
        // the next bind.
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NetItem item = items.get(position);
        holder.tagText.setText(item.getTitle());

        // The lambda reads listener at tap time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(l -> {
            if (listener != null) {
                listener.onItemClick(item.getUrl(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;

        ViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tag_text);
        }
    }
}
