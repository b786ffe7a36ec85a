package com.sytezo.browser.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytezo.browser.R;
import com.sytezo.browser.adapter.MySimpleAdapter;
import com.sytezo.browser.constant.SpConstant;
import com.sytezo.browser.utils.DeviceUtil;
import com.sytezo.browser.utils.PreferencesUtils;
import com.sytezo.browser.views.dialog.AppQuitDialog;
import com.sytezo.browser.views.dialog.BaseDialog;
import com.sytezo.browser.views.dialog.NetworkErrorDialog;
import com.sytezo.browser.views.dialog.PrivacyDialog;

/**
 * The launcher screen: the three tabs of MySimpleAdapter, the privacy dialog on the first start,
 * the no-network dialog, and the quit dialog on back.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        MySimpleAdapter adapter = new MySimpleAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }

        if (!PreferencesUtils.getInstance(this).getBoolean(SpConstant.SP_HAVE_SHOW_PRIVACY_DIALOG, false)) {
            new PrivacyDialog(this, new BaseDialog.CommonDialogListener() {
                @Override
                public void onSure() {
                    PreferencesUtils.getInstance(MainActivity.this).putBoolean(SpConstant.SP_HAVE_SHOW_PRIVACY_DIALOG, true);
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }).show();
        }
        if (DeviceUtil.getNetWorkTypeInteger(this) == 0) {
            new NetworkErrorDialog(this, null).show();
        }
    }

    @Override
    public void onBackPressed() {
        new AppQuitDialog(this, new BaseDialog.CommonDialogListener() {
            @Override
            public void onSure() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }
}
