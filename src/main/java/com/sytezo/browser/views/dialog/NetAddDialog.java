/*
 * Collects a title and a url from two text fields and passes them to a NetAddDialogListener.
 * Cancel notifies the listener and closes the dialog. OK passes the current texts but leaves the
 * dialog open, so the caller closes it with cancle.
 */
package com.sytezo.browser.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sytezo.browser.R;
import com.sytezo.browser.utils.AppUtil;

public class NetAddDialog extends BaseDialog {

    private TextView et_net_title;
    private TextView et_net_url;
    private TextView tv_cancel;
    private TextView tv_ok;
    /**
     * This hides the inherited CommonDialogListener field with a different type, so
     * BaseDialog.setListener does not change it.
     */
    private NetAddDialogListener listener;

    public NetAddDialog(Activity mActivity, NetAddDialogListener listener) {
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
        // This replaces the Dialog made by super.init; BaseDialog.show applies the width again
        // after showing.
        mDialog = new Dialog(mActivity, R.style.transparentFrameWindowStyle);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_net_add, null);
        mDialog.setContentView(mDialogView);

        tv_cancel = mDialogView.findViewById(R.id.tv_cancel);
        tv_ok = mDialogView.findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        et_net_title = mDialogView.findViewById(R.id.et_net_title);
        et_net_url = mDialogView.findViewById(R.id.et_net_url);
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
                if (listener != null) {
                    listener.onCancel();
                }
                cancle();
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    // Both texts are passed exactly as typed, with no trimming or empty check, so
                    // an empty field arrives as an empty string.
                    listener.onSure(et_net_title.getText().toString(), et_net_url.getText().toString());
                }
                break;
        }

    }

    public interface NetAddDialogListener {
        void onSure(String title, String url);

        void onCancel();
    }

}
