/*
 * Home page shown inside Main2Fragment's pager: a six-column grid of twelve site shortcuts, a
 * two-column list of eight fixed hot-search entries, and a search box. Tapping a shortcut starts
 * WebViewActivity with the item's address under "url", while the search button sends the typed
 * text under "word". Main2Fragment calls setProgress while animating its header, which pushes the
 * shortcut grid down by a top margin proportional to the progress.
 */
package com.sytezo.browser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytezo.browser.R;
import com.sytezo.browser.activity.WebViewActivity;
import com.sytezo.browser.adapter.NavigationAdapter;
import com.sytezo.browser.adapter.SearchListAdapter;
import com.sytezo.browser.bean.NetBean;
import com.sytezo.browser.net.NavigationItem;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends Fragment {
    /**
     * Shortcut grid; null until onCreateView runs, which setProgress checks before touching it.
     */
    RecyclerView recyclerView;
    private EditText searchBox;
    /**
     * Hot-search list, filled from a list built in code rather than loaded.
     */
    private RecyclerView mRecyclerView;
    private SearchListAdapter hotSearchAdapter;
    View rootView;
    RecyclerView categoryList;

    /**
     * Called from Main2Fragment.animateTransition with a value from 0 to 1; calls made before the
     * view exists are dropped.
     */
    public void setProgress(float progress) {
        // 通过progress控制RecyclerView的位置
        if (recyclerView != null) {
            // The cast requires the grid's parent to supply MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            // Top margin is progress times 500 px, truncated: 0 gives 0, 0.5 gives 250, 1 gives
            // 500; the other three margins are kept.
            params.setMargins(params.leftMargin, (int) (progress * 500), params.rightMargin, params.bottomMargin);
            recyclerView.setLayoutParams(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载布局
        rootView = inflater.inflate(R.layout.fragment_first, container, false);



        // 找到RecyclerView并设置布局管理器
        recyclerView = rootView.findViewById(R.id.recycleview);

        // 设置GridLayoutManager，6列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 6);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The same list is used by the adapter and by the click lambda, so an adapter position
        // indexes the matching item.
        List<NavigationItem> navigationItems = createNavigationItems();

        // 创建并设置适配器
        NavigationAdapter adapter = new NavigationAdapter(navigationItems, position -> {
            // 创建Intent对象
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // The shortcut's address goes in the "url" extra; the search path uses "word" instead.
            intent.putExtra("url", navigationItems.get(position).getUrl());
            // 启动页面
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        mRecyclerView = rootView.findViewById(R.id.recyclenews);
        // Two columns for the eight entries below give four rows.
        GridLayoutManager newsLayoutManager = new GridLayoutManager(requireContext(), 2);
        mRecyclerView.setLayoutManager(newsLayoutManager);
        // 初始化数据
        ArrayList<NetBean> mList = new ArrayList<>();
        mList.add(new NetBean("最复杂激烈天气来了","http://m.so.com/s?q=%E6%9C%80%E5%A4%8D%E6%9D%82%E6%BF%80%E7%83%88%E5%A4%A9%E6%B0%94%E6%9D%A5%E4%BA%86&srcg=default_srcg&src=hotnews-home"));
        mList.add(new NetBean("美国还41件中国文物","http://m.so.com/s?q=%E7%BE%8E%E5%9B%BD%E8%BF%9841%E4%BB%B6%E4%B8%AD%E5%9B%BD%E6%96%87%E7%89%A9&srcg=default_srcg&src=hotnews-home"));
        mList.add(new NetBean("金价大跳水入手即亏","http://m.so.com/s?q=%E9%87%91%E4%BB%B7%E5%A4%A7%E8%B7%B3%E6%B0%B4%E5%85%A5%E6%89%8B%E5%8D%B3%E4%BA%8F&srcg=default_srcg&src=hotnews-home"));
        mList.add(new NetBean("研究员用藕重塑肉身","http://m.so.com/s?q=%E7%A0%94%E7%A9%B6%E5%91%98%E7%94%A8%E8%97%95%E9%87%8D%E5%A1%91%E8%82%89%E8%BA%AB&srcg=default_srcg&src=hotnews-home"));
        mList.add(new NetBean("AI做游戏9天赚12万","http://m.so.com/s?q=AI%E5%81%9A%E6%B8%B8%E6%88%8F9%E5%A4%A9%E8%B5%9A12%E4%B8%87&srcg=default_srcg&src=hotnews-home"));
        mList.add(new NetBean("捏造传播死亡率被罚","http://m.so.com/s?q=%E6%8D%8F%E9%80%A0%E4%BC%A0%E6%92%AD%E6%AD%BB%E4%BA%A1%E7%8E%87%E8%A2%AB%E7%BD%9A&srcg=default_srcg&src=hotnews-home"));
        mList.add(new NetBean("外资加速撤离印股市","http://m.so.com/s?q=%E5%A4%96%E8%B5%84%E5%8A%A0%E9%80%9F%E6%92%A4%E7%A6%BB%E5%8D%B0%E8%82%A1%E5%B8%82&srcg=default_srcg&src=hotnews-home"));
        mList.add(new NetBean("问界事故造谣者道歉","http://m.so.com/s?q=%E9%97%AE%E7%95%8C%E4%BA%8B%E6%95%85%E9%80%A0%E8%B0%A3%E8%80%85%E9%81%93%E6%AD%89&srcg=default_srcg&src=hotnews-home"));


        // Logs the entry count, 8 with the list above.
        Log.e("hyw", "mList.size():" + mList.size());

        // 设置适配器
        hotSearchAdapter = new SearchListAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(hotSearchAdapter);

        //搜索相关
        searchBox = rootView.findViewById(R.id.search_box);
        rootView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = searchBox.getText().toString();
                // TextUtils.isEmpty only rejects null or zero-length text, so whitespace-only
                // input is still sent as a search.
                if (TextUtils.isEmpty(word)) {
                    showToast("请输入点内容吧");
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("word", word);
                    startActivity(intent);
                }
            }
        });
        return rootView;
    }
    /**
     * FirstFragment extends Fragment rather than BaseFragment, so it has its own toast helper;
     * unlike BaseFragment's, it calls Toast directly and does not switch threads.
     */
    protected void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;

        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

    }
    /**
     * Builds the twelve shortcuts in display order; each pairs a drawable, a label and the address
     * passed on click.
     */
    private List<NavigationItem> createNavigationItems() {
        // 初始化列表以保存所有项
        List<NavigationItem> items = new ArrayList<>();

        // 添加图标和标题
        items.add(new NavigationItem(R.drawable.icon_bd, "百度", "https://www.baidu.com/"));
        items.add(new NavigationItem(R.drawable.icon_sina, "新浪", "https://sina.cn/"));
        items.add(new NavigationItem(R.drawable.icon_souhu, "搜狐", "https://m.sohu.com/limit/"));
        items.add(new NavigationItem(R.drawable.icon_tt, "头条", "https://m.toutiao.com/"));
        items.add(new NavigationItem(R.drawable.icon_tmall, "天猫", "https://www.tmall.com/"));
        items.add(new NavigationItem(R.drawable.icon_xiecheng, "携程", "https://m.ctrip.com/html5?allianceid=4897&sid=735167&openapp=3&bd_creative=104498156039&bd_vid=9939463650743804939&keywordid=912852154576"));
        items.add(new NavigationItem(R.drawable.icon_jd, "京东", "https://m.jd.com/"));
        items.add(new NavigationItem(R.drawable.icon_58, "58同城", "https://luna.58.com/m/autotemplate?city=gz&creativeid=40&spm=u-2few7p4vh988mb62t1.2few8w827wgt4eurg.kd_%7Bkeywordid%7D.cr_%7Bcreative%7D.ac_%7Buserid%7D.cd_%7Bbd_vid%7D&putWord=58%E5%90%8C%E5%9F%8E"));
        items.add(new NavigationItem(R.drawable.icon_iqy, "爱奇艺", "https://m.iqiyi.com/"));
        items.add(new NavigationItem(R.drawable.icon_bilibili, "bilibili", "https://m.bilibili.com/"));
        items.add(new NavigationItem(R.drawable.icon_pdd, "拼多多", "https://m.pinduoduo.com/"));
        items.add(new NavigationItem(R.drawable.icon_itb, "爱淘宝", "https://mos.m.taobao.com/itaobao/aitbh5?__bucket__=1&union_biz_trans=%7B%22shunt%22%3A%223973_2_1%22%7D"));

        return items;
    }

}
