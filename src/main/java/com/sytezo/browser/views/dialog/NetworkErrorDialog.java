/*
 * Reports a network error with an OK button. OK notifies the listener, opens the system Wi-Fi
 * settings screen and then closes the dialog.
 */
package com.sytezo.browser.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sytezo.browser.R;
import com.sytezo.browser.utils.AppUtil;

public class NetworkErrorDialog extends BaseDialog {

    private TextView tv_ok;

    public NetworkErrorDialog(Activity mActivity, CommonDialogListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
        init();
    }

    @Override
    protected void init() {
        super.init();
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // This replaces the Dialog built by super.init; BaseDialog.show sets the width again once
        // shown.
        mDialog = new Dialog(mActivity, R.style.transparentFrameWindowStyle);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_network_error, null);
        mDialog.setContentView(mDialogView);

        tv_ok = mDialogView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void show() {
        if (mDialog == null) {
            init();
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        // A rejected fast click leaves the dialog open and starts nothing.
        if (AppUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onSure();
                }
                // onSure runs before the settings screen is requested, and cancle closes the
                // dialog right after the request.
                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                mActivity.startActivity(intent);
                break;
        }
        cancle();
    }
}
