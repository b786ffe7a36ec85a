/*
 * Shows a two-button confirmation dialog and reports the user's choice to a CommonDialogListener.
 * The dialog closes after either button. The constructor stores the activity and listener, then
 * init builds the window. show calls init again only when construction happened while the activity
 * was null or finishing.
 */
package com.sytezo.browser.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sytezo.browser.R;
import com.sytezo.browser.utils.AppUtil;

public class AppQuitDialog extends BaseDialog {

    private TextView tv_cancel;
    private TextView tv_ok;
    /**
     * This field is separate from the listener inherited from BaseDialog, so
     * BaseDialog.setListener does not reach these callbacks.
     */
    private CommonDialogListener listener;

    public AppQuitDialog(Activity mActivity, CommonDialogListener listener) {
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
        // This replaces the Dialog that super.init just built, so the width set there is lost;
        // BaseDialog.show applies the width again after showing.
        mDialog = new Dialog(mActivity, R.style.transparentFrameWindowStyle);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_app_exit, null);
        mDialog.setContentView(mDialogView);

        tv_cancel = mDialogView.findViewById(R.id.tv_cancel);
        tv_ok = mDialogView.findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(this);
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
        // A click rejected by the fast-click check is dropped entirely, so the dialog stays open.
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
                break;
        }
        cancle();
    }
}
