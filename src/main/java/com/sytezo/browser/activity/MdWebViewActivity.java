package com.sytezo.browser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The browser page under a bar that shows its title (agreements and policies).
 */
public class MdWebViewActivity extends WebViewActivity {

    public static void openWebView(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, MdWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
