/*
 * Asks the user to enable location access. Open notifies the listener, requests permissions when
 * fine location is not granted, and closes the dialog. Cancel, back or an outside touch only close
 * it. init inflates the layout into the Dialog from BaseDialog.init.
 */
package com.sytezo.browser.views.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sytezo.browser.Constants;
import com.sytezo.browser.R;
import com.sytezo.browser.utils.AppUtil;

public class PermissionDialog extends BaseDialog {

    private TextView tv_cancel;
    private TextView tv_open;

    public PermissionDialog(Activity mActivity, CommonDialogListener listener) {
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
        mDialogView = mActivity.getLayoutInflater().inflate(R.layout.permission_update, null);
        // This needs the Dialog from super.init; with a null or finishing activity both inits
        // return before this line.
        mDialog.setContentView(mDialogView);

        tv_open = mDialogView.findViewById(R.id.tv_open);
        tv_open.setOnClickListener(this);
        tv_cancel = mDialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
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
        if (AppUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Closes the dialog without calling listener.onCancel.
                cancle();
                break;
            case R.id.tv_open:
                if (listener != null) {
                    listener.onSure();
                }
                // Only ACCESS_FINE_LOCATION is checked, but when it is missing the whole
                // Constants.PERMISSIONSS array is requested with request code 1. The activity
                // receives that code in its permission result callback. The dialog closes right
                // after the request, without waiting for the answer.
                int permission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有权限，则提示用户启用权限
                    ActivityCompat.requestPermissions(mActivity, Constants.PERMISSIONSS, 1);
                }
                cancle();
                break;
        }
    }
}
