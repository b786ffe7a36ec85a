/*
 * Shows a list of categories, each row holding a title, an icon and a nested RecyclerView of that
 * category's items laid out by a wrapping flexbox. Every bind builds a fresh ItemAdapter for its
 * row, and the adapter field keeps only the most recently built one. A click listener given here
 * is stored and handed to each inner adapter made afterwards, so item taps in any category reach
 * one callback.
 */
package com.sytezo.browser.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.sytezo.browser.R;
import com.sytezo.browser.net.CategoryItem;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private List<CategoryItem> categories;

    /**
     * Points at the inner adapter from the latest bind only, not at every visible row's adapter.
     */
    private ItemAdapter adapter;

    public CategoryAdapter(List<CategoryItem> categories) {
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stored so that inner adapters created by later binds receive it. When it is null, item taps
     * are ignored.
     */
    ItemAdapter.OnItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryItem category = categories.get(position);
        holder.titleView.setText(category.getTitle());
        holder.category_icon.setImageResource(category.getIconResId());

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(holder.itemView.getContext());
        // WRAP lets item tags flow onto new lines instead of staying on a single line.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        holder.itemsView.setLayoutManager(layoutManager);

        adapter = new ItemAdapter(category.getItems());
        holder.itemsView.setAdapter(adapter);
        Log.e("hyw", "setOnItemClickListener1111");
        if (listener != null) {
            adapter.setOnItemClickListener(listener);
        }
    }


    /**
     * Applies to rows bound from now on and to the latest inner adapter. Setting it before the
     * list is first shown therefore covers every row.
     */
    public void setOnItemClickListener(ItemAdapter.OnItemClickListener listener) {
        Log.e("hyw", "setOnItemClickListener222");
        this.listener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView itemsView;
        ImageView category_icon;

        ViewHolder(View itemView) {
            super(itemView);
            category_icon = itemView.findViewById(R.id.category_icon);
            titleView = itemView.findViewById(R.id.category_title);
            itemsView = itemView.findViewById(R.id.items_list);
        }
    }
}
