/*
 * Builds the profile and settings screen: it inflates the layout, shows the app version, and
 * routes taps on five rows to this fragment's onClick. onClick drops a tap at once if
 * AppUtil.isFastClick reports one. Otherwise it opens the about or feedback activity, shows a
 * fixed message for the update row, or opens an agreement page through MdWebViewActivity.
 * mContext, mActivity and showToast are inherited from BaseFragment.
 */
package com.sytezo.browser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytezo.browser.R;
import com.sytezo.browser.activity.AboutUsActivity;
import com.sytezo.browser.activity.FeedbackActivity;
import com.sytezo.browser.activity.MdWebViewActivity;
import com.sytezo.browser.utils.AppUtil;
import com.sytezo.browser.utils.PackageUtils;

public class MineFragment extends BaseFragment {

    private TextView tv_app_version;
    /**
     * Static, so one value is shared by every instance for the life of the process; nothing in
     * this class reads or changes it.
     */
    public static boolean isLogin = false;//是否登录


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        initViews(view);
        Log.e("hyw","MineFragment");
        initData();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initViews(View view) {
        tv_app_version = view.findViewById(R.id.tv_app_version);
        // The version string comes from PackageUtils using the inherited mContext, so mContext
        // must already be set when onCreateView runs.
        tv_app_version.setText(PackageUtils.getVersionName(mContext));

        // Each row passes this fragment as its listener, so every tap below lands in onClick and
        // is told apart only by view id.
        view.findViewById(R.id.ll_about_us).setOnClickListener(this);
        view.findViewById(R.id.ll_check_update).setOnClickListener(this);
        view.findViewById(R.id.ll_feedback).setOnClickListener(this);
        view.findViewById(R.id.ll_useragreement).setOnClickListener(this);
        view.findViewById(R.id.ll_priagreement).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        refreshData();
    }

    private void refreshData() {

    }

    @Override
    public void onClick(View v) {
        // Returns before the switch whenever AppUtil.isFastClick is true, so that tap does nothing
        // at all.
        if(AppUtil.isFastClick())return;
        switch (v.getId()) {
            case R.id.ll_about_us://关于我们
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            case R.id.ll_check_update://检测更新
                // Shows a fixed string without any lookup, so the message is the same on every
                // version.
                showToast("已经是最新版本");
                break;
            case R.id.ll_feedback://反馈问题
                startActivity(new Intent(mActivity, FeedbackActivity.class));
                break;
            case R.id.ll_useragreement://用户协议
                // The agreement page is chosen by the query string, which carries the app name and
                // company; the privacy row below uses the same parameters on a different page.
                String userUrl = "https://pages.example/quick-app-h5/commonUser.html?appName=萤火虫浏览器&company=ExampleCo";
                MdWebViewActivity.openWebView(mActivity, "用户协议",userUrl);
                break;
            case R.id.ll_priagreement://隐私条款
                String privUrl = "https://pages.example/quick-app-h5/commonPrivate.html?appName=萤火虫浏览器&company=ExampleCo";
                MdWebViewActivity.openWebView(mActivity, "隐私条款",privUrl);
                break;
            default: {

            }break;
        }
    }


}
