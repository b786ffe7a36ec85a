/*
 * Shows a navigation page built from a hard-coded list of five categories, each holding four named
 * site links. The list goes to a CategoryAdapter in a vertical RecyclerView. Tapping a link starts
 * WebViewActivity with the link under the "url" extra. The search button starts the same activity
 * with the typed text under "word" instead. onCreateView stores rootView before initData runs,
 * because initData looks up the search views through that field.
 */
package com.sytezo.browser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytezo.browser.R;
import com.sytezo.browser.activity.WebViewActivity;
import com.sytezo.browser.adapter.CategoryAdapter;
import com.sytezo.browser.adapter.ItemAdapter;
import com.sytezo.browser.net.CategoryItem;
import com.sytezo.browser.net.NetItem;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends Fragment {


    /**
     * Kept as a field because initData finds the search box and button through it rather than
     * through a parameter, so it must be set before initData is called.
     */
    View rootView;
    RecyclerView categoryList;
    private EditText searchBox;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after
     * process death or a configuration change.
     */
    public SecondFragment() {
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_second, container, false);
        initViews(rootView);
        initData();
        return rootView;
    }

    private void initViews(View view) {
        categoryList = view.findViewById(R.id.category_list);
    }

    private void initData() {
        // Without a layout manager a RecyclerView lays out no items; the default
        // LinearLayoutManager stacks the categories vertically.
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each CategoryItem holds an icon drawable, a title and its own list of NetItem(name, url)
        // entries. The order of the add calls is the order of the list handed to the adapter.
        List<CategoryItem> itemList = new ArrayList<>();
        List<NetItem> itemList1 = new ArrayList<>();
        itemList1.add(new NetItem("腾讯", "https://xw.qq.com/"));
        itemList1.add(new NetItem("头条", "https://m.toutiao.com/"));
        itemList1.add(new NetItem("小红书", "https://www.xiaohongshu.com/"));
        itemList1.add(new NetItem("微博", "https://m.weibo.cn/"));
        itemList.add(new CategoryItem(R.drawable.icon_hotnet, "名站", itemList1));

        List<NetItem> itemList2 = new ArrayList<>();
        itemList2.add(new NetItem("搜狐", "https://news.sohu.com/"));
        itemList2.add(new NetItem("新浪", "https://news.sina.cn/?from=wap"));
        itemList2.add(new NetItem("网易", "https://m.163.com/touch/news/"));
        itemList2.add(new NetItem("凤凰", "https://i.ifeng.com/"));
        itemList.add(new CategoryItem(R.drawable.icon_news, "新闻", itemList2));

        List<NetItem> itemList3 = new ArrayList<>();
        itemList3.add(new NetItem("央视", "https://m.cctv.com/"));
        itemList3.add(new NetItem("爱奇艺", "https://m.iqiyi.com/"));
        itemList3.add(new NetItem("搜狐", "https://m.tv.sohu.com/"));
        itemList3.add(new NetItem("bilibili", "https://m.bilibili.com/"));
        itemList.add(new CategoryItem(R.drawable.icon_video, "视频", itemList3));

        List<NetItem> itemList4 = new ArrayList<>();
        itemList4.add(new NetItem("新浪", "https://sports.sina.cn/"));
        itemList4.add(new NetItem("NBA", "https://mchina.nba.cn/index"));
        itemList4.add(new NetItem("虎扑", "https://m.hupu.com/user/27972855"));
        itemList4.add(new NetItem("懂球帝", "https://m.dongqiudi.com/home/1"));
        itemList.add(new CategoryItem(R.drawable.icon_sport, "体育", itemList4));

        List<NetItem> itemList5 = new ArrayList<>();
        itemList5.add(new NetItem("赶集", "https://m.ganji.com/bj/"));
        itemList5.add(new NetItem("饿了么", "https://h5.ele.me/"));
        itemList5.add(new NetItem("美团", "https://www.meituan.com/"));
        itemList5.add(new NetItem("大众点评", "https://m.dianping.com/"));
        itemList.add(new CategoryItem(R.drawable.icon_leisure, "生活", itemList5));


        CategoryAdapter categoryAdapter = new CategoryAdapter(itemList);
        categoryList.setAdapter(categoryAdapter);
        // The listener is given the tapped link's url and position; only the url is used here.
        categoryAdapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String url, int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The link is sent under the key "url", which is distinct from the "word" key used
                // by the search button, so the activity can tell a direct link from a search.
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        searchBox = rootView.findViewById(R.id.search_box);
        rootView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so input made only of spaces passes the isEmpty check
                // below and is sent as the search word.
                String word = searchBox.getText().toString();
                // TextUtils.isEmpty is true only for null or zero length. An empty box shows a
                // hint and returns without starting any activity.
                if(TextUtils.isEmpty(word)){
                    showToast("请输入点内容吧");
                    return;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The raw text is passed on unchanged; turning it into a search request is left to
                // WebViewActivity.
                intent.putExtra("word", word);
                startActivity(intent);
            }
        });
    }
    /**
     * Defined here because this class extends Fragment directly, not BaseFragment. A null or empty
     * message shows nothing.
     */
    protected void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

        }
    }


}
