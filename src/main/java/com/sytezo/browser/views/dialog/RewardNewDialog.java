/*
 * Shows a reward dialog that displays the given amount text and cannot be dismissed by back press
 * or outside touch. Both constructors store the activity, amount and listener, then call init,
 * which inflates the layout and routes clicks on the cancel text and the double area to onClick.
 * show widens the window to the screen width minus side margins. Each click that passes the
 * fast-click check notifies the listener, then cancels the dialog.
 */
package com.sytezo.browser.views.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytezo.browser.R;
import com.sytezo.browser.utils.AppUtil;
import com.sytezo.browser.utils.DeviceUtil;

/***reward -dialog
 */
public class RewardNewDialog extends BaseDialog {

    private TextView tv_ok;
    private TextView tv_double;
    private TextView tv_reward;
    private TextView tv_cancel;
    private RelativeLayout rl_double;
    private CommonDialogListener listener;
    private String glod;

    public RewardNewDialog(Activity mActivity, String glod, CommonDialogListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
        this.glod = glod;
        init();
    }

    public RewardNewDialog(Activity mActivity, String glod, int isTaskComplete, CommonDialogListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
        this.glod = glod;
        init();
    }

    /**
     * Replaces the listener used by onClick; a null listener is allowed because every callback is
     * null-checked.
     */
    @Override
    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init() {
        super.init();
        // With no live activity, nothing is inflated and the view fields stay null.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mDialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_reward_new, null);
        mDialog.setContentView(mDialogView);
        tv_reward = mDialogView.findViewById(R.id.tv_reward);
        tv_reward.setText(glod);
        tv_cancel = mDialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        rl_double = mDialogView.findViewById(R.id.rl_double);
        rl_double.setOnClickListener(this);
        tv_ok = mDialogView.findViewById(R.id.tv_ok);
        tv_double = mDialogView.findViewById(R.id.tv_double);
        // Cancel and double are then the only ways to close the dialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
    }

    @Override
    public void show() {
        if (mDialog == null) {
            init();
        }
        super.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Leaves 15dp on each side; for example, on a 1080px screen at density 3, 15dp is 45px, so
        // the width is 1080 - 90 = 990px.
        layoutParams.width = DeviceUtil.getScreenIntWidth(mActivity) - 2 * DeviceUtil.dp2px(mActivity, 15.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }


    @Override
    public void cancle() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // A rejected fast click returns early, so the dialog stays open and no callback fires.
        if (AppUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.rl_double:
                if (listener != null) {
                    listener.onSure();
                }
                break;
        }
        // Runs for every accepted click, so the dialog closes after whichever callback fired.
        cancle();
    }
}
