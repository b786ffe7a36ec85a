/*
 * Shows an image built from a url string in a dialog with no buttons. It declares its own mDialog
 * and mDialogView, which hide the inherited fields, so it overrides init, show and cancle to use
 * its own copies. BaseDialog.show and cancle would only see the inherited fields, which stay null
 * here.
 */
package com.sytezo.browser.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sytezo.browser.R;
import com.sytezo.browser.utils.DeviceUtil;
import com.sytezo.browser.utils.ZXingUtils;

public class ImageDialog extends BaseDialog {

    private String url;
    private Dialog mDialog;
    private View mDialogView;
    private ImageView iv_qrcode;

    public ImageDialog(Activity mActivity, String url) {
        this.mActivity = mActivity;
        // Set here because this init never calls super.init, the only place BaseDialog sets
        // mContext; show needs it for sizing.
        this.mContext = mActivity.getApplicationContext();
        this.url = url;
        init();
    }

    @Override
    protected void init() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new Dialog(mActivity, R.style.transparentFrameWindowStyle);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_image, null);
            mDialog.setContentView(mDialogView);
            iv_qrcode = mDialogView.findViewById(R.id.iv_qrcode);
            // ZXingUtils.createQRImage builds the bitmap from url at 400 by 400, only when the
            // dialog is first created.
            Bitmap bitmap = ZXingUtils.createQRImage(url, 400, 400);
            iv_qrcode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void show() {
        if (mDialog == null) {
            init();
        }
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }
        mDialog.show();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // This uses 30 dp margins per side, narrower than BaseDialog.show's 42, so this dialog
        // comes out wider.
        lp.width = DeviceUtil.getScreenIntWidth(mContext) - DeviceUtil.dp2px(mContext, 30) * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void cancle() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * This is a separate type from BaseDialog.CommonDialogListener with the same methods, and the
     * two cannot be used in place of each other.
     */
    public interface CommonDialogListener {
        void onSure();

        void onCancel();
    }

}
