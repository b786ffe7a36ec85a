package com.sytezo.browser.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sytezo.browser.R;

/**
 * The browser page: loads the "url" extra, or searches the "word" extra, with a progress bar and a
 * button to the bookmarks.
 */
public class WebViewActivity extends AppCompatActivity {
    /**
     * The hot searches use this address; the word is appended percent-encoded as UTF-8.
     */
    public static final String SEARCH_URL = "https://m.so.com/s?q=";

    protected WebView mWebView;
    protected ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        progressBar = findViewById(R.id.progressBar);
        mWebView = findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    return false;
                }
                // 自定义协议跳转到第三方app
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(WebViewActivity.this, "应用未安装，打开失败", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
        findViewById(R.id.btn_bookmark).setOnClickListener(v -> startActivity(new Intent(this, BookmarkActivity.class)));

        String word = getIntent().getStringExtra("word");
        mWebView.loadUrl(word != null ? SEARCH_URL + Uri.encode(word) : getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
