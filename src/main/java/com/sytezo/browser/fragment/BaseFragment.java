/*
 * Base fragment that fills shared state during the lifecycle: onAttach stores the application
 * context, the activity and the user info saved in preferences, onCreate builds the Handler and
 * Gson, and onResume reloads the user info. It adds a toast helper that works from any thread and
 * a TabLayout setup that enlarges the selected tab's text. It also configures a WebView whose
 * file-upload requests go through a fixed chain: the chrome client stores the page's callback, an
 * image chooser is started with CHOOSE_REQUEST_CODE, and onActivityResult returns the pick and
 * clears the stored callback.
 */
package com.sytezo.browser.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sytezo.browser.R;
import com.sytezo.browser.bean.UserInfo;
import com.sytezo.browser.constant.SpConstant;
import com.sytezo.browser.utils.PreferencesUtils;

public class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Being static, it holds the simple name of whichever fragment instance ran onCreate last, not
     * one name per subclass.
     */
    protected static String TAG = BaseFragment.class.getSimpleName();
    protected Context mContext;
    protected Activity mActivity;
    protected Gson mGson;
    protected UserInfo userInfo;
    /**
     * Created in onCreate on the lifecycle (main) thread, so posts run on the main looper;
     * showToast from a background thread needs onCreate to have run first.
     */
    protected Handler mHandler;
    /**
     * Shared by both chooser launches and matched in onActivityResult, which ignores every other
     * request code.
     */
    public static final int CHOOSE_REQUEST_CODE = 0x9001;
    /**
     * Pending callback for the single-Uri upload path; set by openFileChooser and cleared once
     * answered, so no callback receives two answers.
     */
    protected ValueCallback<Uri> uploadFile;
    /**
     * Pending callback for the Uri-array path set by onShowFileChooser; only one of the two
     * callbacks is expected to be non-null per request.
     */
    protected ValueCallback<Uri[]> uploadFiles;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        mHandler = new Handler();
        mGson = new Gson();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so changes saved by other screens are picked up; may be null if
        // nothing is stored under SpConstant.SP_USER_INFO.
        userInfo = (UserInfo) PreferencesUtils.getInstance(mContext).getData(SpConstant.SP_USER_INFO, UserInfo.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is the application context rather than the activity; mActivity keeps the
        // activity for the text-appearance calls in initTabLayout.
        mContext = getContext().getApplicationContext();
        mActivity = getActivity();
        // Loaded here as well, so userInfo is already set before onResume runs; it stays null when
        // nothing is stored.
        userInfo = (UserInfo) PreferencesUtils.getInstance(mContext).getData(SpConstant.SP_USER_INFO, UserInfo.class);
    }

    protected void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // Toasts are shown directly on the main thread; from any other thread the call is posted
        // through mHandler so it runs there instead.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Reaches into the TabLayout's view tree: child 0 is taken as the tab strip, each tab as a
     * LinearLayout, and index 1 of that as its TextView. Call it after the tabs exist; any other
     * structure throws and lands in the catch, and if that happens before the listener is set, no
     * listener is set.
     */
    public void initTabLayout(TabLayout tabLayout) {
        try {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            //第一个标签字体加粗
            TextView tab = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
            tab.setTextSize(18);
            tab.setTextAppearance(mActivity, R.style.TabLayoutTextStyle);
            //设置选中事件
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab t) {
                    //设置选中字体加粗
                    TextView tab = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(t.getPosition())).getChildAt(1);
                    tab.setTextSize(18);
                    tab.setTextAppearance(mActivity, R.style.TabLayoutTextStyle);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab t) {
                    //设置取消选中字体不加粗
                    TextView tab = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(t.getPosition())).getChildAt(1);
                    // Unselected tabs drop back from 18 to 16 so only the current tab stays
                    // larger.
                    tab.setTextSize(16);
                    tab.setTextAppearance(mActivity, 0);
                }

                @Override
                public void onTabReselected(TabLayout.Tab t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error_tag", TAG + "setOnTabSelectedListener Exception:" + e.getMessage());
        }
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Sets up JavaScript, DOM storage, zoom and wide viewport, and, through the chrome client,
     * file uploads and the progress bar; progressBar may be null, in which case progress is
     * ignored.
     */
    protected void initWebSettingForWebkit(WebView mWebView, ProgressBar progressBar) {
        //WebView的配置
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setAllowFileAccess(true);
        ws.setSupportZoom(true);
        ws.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setDomStorageEnabled(true);
        // Third-party cookies and mixed-content mode are set only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);// 在安卓5.0之后 l cookie是默认关闭的，如果需要那么就手动开启他
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ws.setMediaPlaybackRequiresUserGesture(false);//此设置顾名思义是设置视频播放时，是否需要用户手势的， 点击播放按钮才可以播放， 当设置为false时，意味着 自动播放，也就是用户无需任何操作就可以播放
        }
        ws.setPluginState(WebSettings.PluginState.ON);
        mWebView.setWebChromeClient(new WebChromeClient() {
            //支持文件上传
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true obliges the app to answer filePathCallback later;
                // onActivityResult does so, with null when the user cancels.
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                return true;
            }

            // 5.0以下的文件上传
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // Same flow as onShowFileChooser but with a single-Uri callback, answered through
                // uploadFile in onActivityResult.
                uploadFile = valueCallback;
                openFileChooserBelow5();
            }

            public void onProgressChanged(WebView view, int newProgress) {
                if (null != progressBar) {
                    // At 100 the bar is hidden; any lower value shows it with that progress, so a
                    // new load makes it reappear.
                    if (newProgress == 100) {
                        // 网页加载完成
                        progressBar.setVisibility(View.GONE);
                    } else {
                        // 加载中
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        });
    }

    /**
     * Hands the chooser's answer to the waiting page callback: the picked Uri, or null when the
     * user cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CHOOSE_REQUEST_CODE) {
            return;
        }
        // A cancelled chooser, or an OK result with no Intent, yields null, which both callback
        // types accept as "no file".
        Uri result = (resultCode == Activity.RESULT_OK && data != null) ? data.getData() : null;
        if (uploadFiles != null) {
            // The array callback gets the one picked Uri wrapped as a one-element array, or null
            // when nothing was picked.
            uploadFiles.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadFiles = null;
        }
        if (uploadFile != null) {
            uploadFile.onReceiveValue(result);
            uploadFile = null;
        }
    }

    //5.0以上（包括5.0）使用
    public void openFileChooseProcess() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered; this and openFileChooserBelow5 differ only in the chooser
        // title.
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Choose"), CHOOSE_REQUEST_CODE);
    }

    //5.0以下使用
    public void openFileChooserBelow5() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), CHOOSE_REQUEST_CODE);
    }

}
