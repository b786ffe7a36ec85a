/*
 * Supplies a fixed three-page pager of FirstFragment, SecondFragment and MineFragment, plus a
 * bottom tab view for each page built from matching title and icon arrays. All three fragments are
 * created once in the constructor and served by index. A WebViewFragment is also created here and
 * exposed through getmWebViewFragment, but it is not one of the pages.
 */
package com.sytezo.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sytezo.browser.R;
import com.sytezo.browser.fragment.FirstFragment;
import com.sytezo.browser.fragment.MineFragment;
import com.sytezo.browser.fragment.SecondFragment;
import com.sytezo.browser.fragment.WebViewFragment;

import java.util.ArrayList;

public class MySimpleAdapter extends FragmentStatePagerAdapter {
    /**
     * Must match the sizes of fragments, tabTitles and imageResId, because getItem and getTabView
     * index them with positions 0 to 2.
     */
    private static final int PAGE_COUNT = 3;

    ArrayList<Fragment> fragments = new ArrayList<>();
    String[] tabTitles = {"搜索", "网站", "我的"};
    int[] imageResId = {R.drawable.tab_menu_main, R.drawable.tab_menu_kandian, R.drawable.tab_menu_mine};
    private Context context;
    public WebViewFragment mWebViewFragment;

    public MySimpleAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragments.add(new FirstFragment());
        mWebViewFragment = WebViewFragment.newInstance();
        fragments.add(new SecondFragment());
        fragments.add(new MineFragment());
    }

    public WebViewFragment getmWebViewFragment() {
        return mWebViewFragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the caller decides where the returned view is attached.
        View v = LayoutInflater.from(context).inflate(R.layout.view_tablayout_bottom_btn, null);
        TextView tv = v.findViewById(R.id.tab_layout_text);
        tv.setText(tabTitles[position]);
        ImageView img = v.findViewById(R.id.tab_layout_icon);
        img.setBackgroundResource(imageResId[position]);
        return v;
    }
}
