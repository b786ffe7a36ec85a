/*
 * Shows update notes in a dialog that back and outside touches cannot dismiss, starts an APK
 * download through DownLoadApkManager and shows its progress. init inflates the layout into the
 * Dialog from BaseDialog.init and hides cancel for forced updates. It also registers a Handler
 * with the download manager so progress messages update the bar and label. Cancel notifies the
 * listener and closes the dialog. Download notifies the listener and starts the download, and the
 * dialog stays open to show progress.
 */
package com.sytezo.browser.views.dialog;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sytezo.browser.R;
import com.sytezo.browser.bean.UpdateData;
import com.sytezo.browser.utils.AppUtil;
import com.sytezo.browser.utils.DownLoadApkManager;

import java.io.File;

public class AppUpdatDialog extends BaseDialog {

    private TextView tv_content;
    private FrameLayout fl_download;
    private TextView mProgressTv;
    private ProgressBar mProgressBar;
    private TextView tv_cancel;
    private UpdateData mUpdateData;

    public AppUpdatDialog(Activity mActivity, UpdateData updateData, CommonDialogListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
        this.mUpdateData = updateData;
        init();
    }

    @Override
    protected void init() {
        super.init();
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mDialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_app_update, null);
        // This needs the Dialog created by super.init; with a null or finishing activity both
        // inits return before building anything.
        mDialog.setContentView(mDialogView);
        tv_content = mDialogView.findViewById(R.id.tv_content);
        fl_download = mDialogView.findViewById(R.id.fl_download);
        fl_download.setOnClickListener(this);

        mProgressTv = mDialogView.findViewById(R.id.mdtec_tv_progress);
        mProgressBar = mDialogView.findViewById(R.id.mdtec_progressbar);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        tv_cancel = mDialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        // For a forced update cancel is hidden and the dialog is not cancelable, so download is
        // the only way forward.
        if (mUpdateData.getIsForce()) {
            tv_cancel.setVisibility(View.GONE);
        }


        tv_content.setText(Html.fromHtml(mUpdateData.getNotes()));

        // This assigns the static handler from BaseDialog, which every dialog shares. msg.what is
        // the progress value: 45 shows "45%" and fills the bar to 45. Any value from 100 up shows
        // a fixed label instead. From 200 up the label shows the bare number, such as "250".
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mProgressTv.setText(msg.what + "%");
                mProgressBar.setProgress(msg.what);

                if (msg.what >= 100) {
                    mProgressTv.setText("安装");
                }

                if (msg.what >= 200) {
                    mProgressTv.setText("" + msg.what);
                }
            }
        };

        DownLoadApkManager.getInstance(mActivity).setmHandler(mHandler);

        // Deletes any file already at this path, which uses the same name later passed to
        // startDownload.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + File.separator + "external_files" + File.separator + "wifi增强宝" + ".apk";
        if (new File(path).exists()) {
            new File(path).delete();
        }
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
            case R.id.fl_download:
                if (listener != null) {
                    listener.onSure();
                }
                DownLoadApkManager.getInstance(mActivity).startDownload(mUpdateData.getDownloadUrl(), "wifi增强宝");
                break;
        }

    }
}
