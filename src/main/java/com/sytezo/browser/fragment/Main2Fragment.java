/*
 * Screen with a header (logo image and search box) above a ViewPager2 that shows FirstFragment.
 * After layout, setupInitialMeasurements records the header's height; 200 ms after the adapter is
 * set, the header is reset and, when tabIndex is 1, collapsed. animateTransition halves its input,
 * fades, shifts and scales the logo, shrinks the header toward searchMinHeight, sizes the pager to
 * the screen height minus the header, and passes the same input to FirstFragment.setProgress.
 */
package com.sytezo.browser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.sytezo.browser.R;
import com.sytezo.browser.activity.WebViewActivity;
import com.sytezo.browser.adapter.ViewPagerAdapter;

public class Main2Fragment extends BaseFragment {

    private RelativeLayout headerContainer;
    private ImageView iv_yhctext;
    private EditText searchBox;
    private ViewPager2 viewPager;
    private float headerInitialHeight;
    /**
     * Assigned straight into LayoutParams.height, so it acts as a pixel value.
     */
    private float searchMinHeight = 56f; // Set a minimum header height
    private float searchBoxInitialY;
    private View rootView;
    public int tabIndex = 0;
    private ProgressBar progressBar;
    private WebView mWebView;
    private FirstFragment firstFragment;

    /**
     * tabIndex 1 makes the delayed setup collapse the header; any other value leaves it expanded.
     */
    public static Main2Fragment newInstance(int tabIndex) {
        Main2Fragment fragment = new Main2Fragment();
        fragment.tabIndex = tabIndex;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main2, container, false);
        initViews(rootView);
        setupViewPager();
        // Runs after initViews and setupViewPager, but its post completes before the 200 ms
        // delayed run, so headerInitialHeight is set when animateTransition first reads it.
        setupInitialMeasurements();
        return rootView;
    }

    private void initViews(View rootView) {
        headerContainer = rootView.findViewById(R.id.header_container);
        iv_yhctext = rootView.findViewById(R.id.iv_yhctext);
        searchBox = rootView.findViewById(R.id.search_box);
        viewPager = rootView.findViewById(R.id.viewPager);
        // 搜索相关
        rootView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = searchBox.getText().toString();
                if (TextUtils.isEmpty(word)) {
                    showToast("请输入点内容吧");
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("word", word);
                    startActivity(intent);
                }
            }
        });
    }

    private void setupViewPager() {
        // 创建 Fragment 实例
        firstFragment = new FirstFragment();
        // 关联 ViewPager2 与 FragmentStateAdapter
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getActivity(), firstFragment);
        viewPager.setAdapter(pagerAdapter);
        // After the 200 ms delay the header has been measured by the post in
        // setupInitialMeasurements, so the reset to 0, and the collapse for tab 1, use real sizes.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the run if the fragment was detached during the delay, since
                // animateTransition needs the activity's window manager.
                if (getActivity() == null) {
                    return;
                }
                animateTransition(0f);
                if (tabIndex == 1) {
                    animateTransition(1.0f);
                }
            }
        }, 200);
    }

    private void setupInitialMeasurements() {
        headerContainer.post(() -> {
            // Read inside post so layout has finished and getHeight returns the measured height
            // instead of 0.
            headerInitialHeight = headerContainer.getHeight();
            searchBoxInitialY = searchBox.getY();
            Log.e("hyw", "searchBoxInitialY:" + searchBoxInitialY);
        });
    }

    private void animateTransition(float anim) {
        // 将进度传递给 FirstFragment
        firstFragment.setProgress(anim);
        // 头部动画使用一半的进度
        float progress = anim * 0.5f;

        // 动画逻辑，随着 progress 值变化
        float alpha = 1.0f - (progress / 0.5f); // 当 progress = 0 时 alpha 为 1，当 progress = 0.5 时 alpha 为 0
        float translationY = -progress * iv_yhctext.getHeight(); // 当 progress 增加时，平移逐渐变为 -height
        float scale = 1.0f - 0.2f * progress; // 当 progress = 0 时 scale 为 1，当 progress = 1 时 scale 为 0.8

        iv_yhctext.setAlpha(alpha);
        iv_yhctext.setTranslationY(translationY);
        iv_yhctext.setScaleX(scale);
        iv_yhctext.setScaleY(scale);

        // 根据动画进度调整 headerContainer 和 viewPager 的高度
        float newHeaderHeight = headerInitialHeight - (headerInitialHeight - searchMinHeight) * progress;
        // The cast truncates fractional heights.
        headerContainer.getLayoutParams().height = (int) newHeaderHeight;
        headerContainer.requestLayout();

        // 动态调整 viewPager 高度
        int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // Example: a 2000 px display and a 128 px header give the pager 1872 px.
        int viewPagerHeight = (int) (screenHeight - newHeaderHeight);
        viewPager.getLayoutParams().height = viewPagerHeight;
        viewPager.requestLayout();
    }
}
