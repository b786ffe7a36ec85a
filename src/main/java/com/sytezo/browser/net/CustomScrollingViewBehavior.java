/*
 * Drives a collapsing-header effect on top of the stock placement of the scrolling child below an
 * AppBarLayout: as the bar collapses, the bar's search box shrinks and moves up while the title
 * fades. On the first app bar callback it looks up both views and caches the box's starting Y.
 * Each later callback recomputes everything from the bar's current offset, so the effect follows
 * the scroll in either direction.
 */
package com.sytezo.browser.net;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.sytezo.browser.R;

// CustomScrollingViewBehavior 随AppBarLayout滑动时，标题和搜索框动态位移和缩放效果
public class CustomScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
    private float searchBoxInitialY = 0;
    private float searchBoxInitialScale = 1;
    private View searchBox;
    private View titleView;

    public CustomScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            // Views are looked up and the starting Y recorded only on the first callback; later
            // calls reuse them.
            if (searchBox == null) {
                searchBox = dependency.findViewById(R.id.search_box);
                titleView = dependency.findViewById(R.id.title);
                searchBoxInitialY = searchBox.getY();
            }

            AppBarLayout appbar = (AppBarLayout) dependency;
            float maxScroll = appbar.getTotalScrollRange();
            // The bar's y runs from 0 down to minus the scroll range as it collapses, so its
            // absolute value is the distance scrolled.
            float currentScroll = Math.abs(dependency.getY());

            // A total scroll range of 0 (not laid out, or nothing scrolls) counts as unscrolled.
            float percentage = maxScroll == 0 ? 0 : currentScroll / maxScroll;

            // 搜索框的缩放
            float scale = 1 - (0.2f * percentage);
            // Scale falls linearly from 1 to 0.8: at half collapse (percentage 0.5) it is 0.9.
            searchBox.setScaleX(scale);
            searchBox.setScaleY(scale);

            // 搜索框的位置
            float translationY = searchBoxInitialY - (currentScroll * 0.5f);
            // The box rises half as fast as the bar scrolls; e.g. a starting Y of 40 with 100 px
            // scrolled puts it at Y -10.
            searchBox.setY(translationY);

            // 标题的透明度
            titleView.setAlpha(1 - percentage);

            // The parent call keeps the child placed below the bar and its result is returned.
            return super.onDependentViewChanged(parent, child, dependency);
        }
        // Any other dependency leaves the child unchanged.
        return false;
    }
}
