/*
 * Hosts an embedded WebView that loads a fixed news page, with the app's package name as a query
 * parameter. initViews finds the views and applies settings through initWebSettingForX5:
 * JavaScript, DOM storage, no cache, cookies, mixed content, the progress bar and download
 * hand-off. It then installs a WebViewClient that sends non-http links to other apps. initData
 * runs after that and starts the load. webCanGoBack lets the host step back through the page
 * history.
 */
package com.sytezo.browser.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.sytezo.browser.R;
import com.sytezo.browser.utils.AppUtil;
import com.sytezo.browser.utils.MyLog;

public class WebViewFragment extends BaseFragment {
    private View rootView;
    private WebView mWebView;
    private ProgressBar progressBar;

    public WebViewFragment() {

    }

    /**
     * Takes no arguments and sets no state; all setup happens in onCreateView.
     */
    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        initViews(rootView);
        initData();
        return rootView;
    }


    /**
     * Configures the WebView passed in, but attaches the download listener to the mWebView field,
     * so mWebView must be assigned before this is called.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebSettingForX5(WebView webView, final ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);

        // LOAD_NO_CACHE makes every load go to the network and ignore the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Turns off file-system access inside the WebView.
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //解决https请求加载的网页不出现图片及影音说用问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both calls in this block exist only from API 21 (Lollipop), hence the version check;
            // older devices keep the default cookie and mixed-content behaviour.
            CookieManager cookieManager = CookieManager.getInstance();
            //设置 WebView 第三方Cookie读取
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            //Https页面可加载Http的图片、影音等资源，但不加载Http脚本
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //移除系统内置的 javascriptInterface
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // 100 means the load is done and hides the bar. Any other value, for example
                    // 45, shows the bar and sets it to 45. A null bar is skipped, so pages still
                    // load without one.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }

            // Android 5.0以下版本可以使用openFileChooser方法，5.0及以上版本可以使用onShowFileChooser方法
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

            }

            // 此方法在5.0以下版本不会被调用，只会调用openFileChooser方法，5.0及以上版本只会调用onShowFileChooser方法
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                return true;
            }
        });

        //设置文件下载
        mWebView.setDownloadListener(new DownloadListener() {
            // Only the download URL is used: it goes to AppUtil.openAppUrlWithBrowser with the
            // host activity. The user agent, MIME type and length are ignored.
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //调用系统或者三方浏览器下载
                AppUtil.openAppUrlWithBrowser(mActivity, url);
            }
        });

    }


    @SuppressLint("JavascriptInterface")
    private void initViews(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        mWebView = view.findViewById(R.id.webview);
        // Settings are applied before the client is set and before initData loads the first page,
        // so the first request already uses them.
        initWebSettingForX5(mWebView, progressBar);
        mWebView.setWebViewClient(new WebViewClient() {
            //ws:/...  自定义协议跳转到第三方app
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("hyw", "shouldOverrideUrlLoading:" + url);
                if (!url.startsWith("http")) {//自定义协议跳转
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // BROWSABLE limits the match to activities that accept links from a
                        // browser; NEW_TASK starts the target in its own task.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // startActivity throws when no installed app handles the scheme, which
                        // sends control to the catch below.
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Steps the page back and shows a not-installed message. Both branches
                        // return true, so the WebView never tries to load the custom scheme
                        // itself.
                        mWebView.goBack();
                        showToast("应用未安装，打开失败");
                        return true;
                    }
                }
                // False lets the WebView load http and https links itself.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                MyLog.e("hyw", "shouldOverrideUrlLoading view:" + request.getUrl());
                // The request-based overload, called on API 21 and later, forwards to the String
                // version so both paths follow the same scheme rules.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

        });

    }

    private void initData() {
        // getContext is called from onCreateView, while the fragment is attached, so the package
        // name is available for the pkg parameter.
        String url = "https://news.example/#/wifinews?channel=yuebrowser&pkg=" + getContext().getPackageName();
        Log.e("hyw", "url:" + url);
        mWebView.loadUrl(url);
    }


    //webview还可以返回并且执行回退事件
    public boolean webCanGoBack() {
        // Goes back one history entry only if one exists and returns whether it did. A caller can
        // run its own back handling when the result is false.
        boolean canGoBack = mWebView.canGoBack();
        if (canGoBack) {
            mWebView.goBack();
        }
        return canGoBack;
    }
}
