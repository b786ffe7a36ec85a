/*
 * Base for the app's dialogs. A subclass stores the activity and listener, then calls init to
 * build a title-less Dialog whose width is the screen width minus side margins; show and cancle
 * then drive it. init returns early when the activity is null or finishing, and show returns early
 * when there is no dialog or it is already showing. onClick does nothing here; subclasses override
 * it for their own views.
 */
package com.sytezo.browser.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.sytezo.browser.R;
import com.sytezo.browser.utils.DeviceUtil;

public class BaseDialog implements View.OnClickListener {

    protected static String TAG = BaseDialog.class.getSimpleName();
    /**
     * Because this field is static, one main-looper handler is shared by every dialog, and a
     * subclass that assigns it replaces it for all of them.
     */
    protected static Handler mHandler = new Handler(Looper.getMainLooper());

    protected Dialog mDialog;
    protected View mDialogView;

    protected Activity mActivity;
    protected Context mContext;
    protected CommonDialogListener listener;

    public BaseDialog() {

    }

    protected void init() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mDialog == null) {
            // mContext is set only in this branch, and showToast depends on it, so a subclass that
            // skips super.init must set it itself.
            mContext = mActivity.getApplicationContext();
            mDialog = new Dialog(mActivity, R.style.transparentFrameWindowStyle);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DeviceUtil.getScreenIntWidth(mActivity) - DeviceUtil.dp2px(mActivity, 40) * 2;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    protected void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // On the main thread the toast shows at once; from any other thread it is posted to
        // mHandler.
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

    public void show() {
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }
        mDialog.show();

        // The width is applied after mDialog.show(). For example, on a 1080 px screen where dp2px
        // returns 126 for 42, the width is 1080 - 252 = 828 px.
        Window mWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = DeviceUtil.getScreenIntWidth(mActivity) - DeviceUtil.dp2px(mActivity, 42) * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
    }

    public void cancle() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

    }

    public interface CommonDialogListener {
        void onSure();

        void onCancel();
    }
}
