/*
 * Shows consent text with two tappable links plus agree and decline buttons, in a dialog that back
 * and outside touches cannot dismiss. init builds the dialog, sets the spanned text from
 * getClickableSpan and wires the buttons. Each link opens MdWebViewActivity with a title and a
 * page address. Each button notifies the listener, then the dialog closes.
 */
package com.sytezo.browser.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sytezo.browser.R;
import com.sytezo.browser.activity.MdWebViewActivity;
import com.sytezo.browser.utils.AppUtil;

public class PrivacyDialog extends BaseDialog {

    private TextView tv_content;
    private String desc;
    private TextView tv_cancel;
    private TextView tv_ok;
    /**
     * This hides the inherited listener field, so BaseDialog.setListener does not reach these
     * callbacks.
     */
    private CommonDialogListener listener;

    public PrivacyDialog(Activity mActivity, CommonDialogListener listener) {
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
        mDialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        mDialog.setContentView(mDialogView);

        tv_content = mDialogView.findViewById(R.id.tv_content);
        tv_content.setText(desc);

        // This overwrites the text set from desc on the line above.
        tv_content.setText(getClickableSpan());
        //后面这句必须要有，否则点击是不会产生任何行为的
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        tv_cancel = mDialogView.findViewById(R.id.tv_cancel);
        tv_ok = mDialogView.findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        // Because the dialog is not cancelable, it closes only through onClick, which calls the
        // listener before cancle.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public void show() {
        if (mDialog == null) {
            init();
        }
        super.show();
    }

    /**
     * Builds the consent text with click, color and bold spans on two fixed character ranges, 56
     * to 60 and 63 to 67. These offsets are counted into the literal string, so any wording change
     * needs them recomputed, or the links will cover the wrong characters.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener userAgreementListener = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                // Link taps also pass the fast-click check, so a quick second tap does not open a
                // second page.
                if (AppUtil.isFastClick()) {
                    return;
                }
                MdWebViewActivity.openWebView(mActivity, "用户协议", "https://docs.example/quick-app-h5/commonUser.html?appName=萤火虫浏览器&company=ExampleCorp");
            }
        };
        View.OnClickListener privacyListener = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                MdWebViewActivity.openWebView(mActivity, "隐私条款", "https://docs.example/quick-app-h5/commonPrivate.html?appName=萤火虫浏览器&company=ExampleCorp");
            }
        };

        SpannableString spanableInfo = new SpannableString("1. 我们会遵循隐私政策收集、使用您的信息，但不会仅因同意隐私政策而采用强制捆绑的方式收集信息；\n2.您可阅读《用户协议》和《隐私协议》了解详细信息。如您同意，请点击‘同意’开始接受我们的服务");
        Log.e("hyw", "用户协议:" + 56);
        // The first range goes to the user-agreement listener and the second to the privacy
        // listener; each range also gets a color span and a bold span below.
        spanableInfo.setSpan(new Clickable(userAgreementListener), 56, 60, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new Clickable(privacyListener), 63, 67, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //将这个文字设为亮色，不设置的话，就不突出这个内容了
        spanableInfo.setSpan(new ForegroundColorSpan(0xff0000ff), 56, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 0xff0000ff is opaque blue in ARGB.
        spanableInfo.setSpan(new ForegroundColorSpan(0xff0000ff), 63, 67, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new StyleSpan(Typeface.BOLD),56,60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new StyleSpan(Typeface.BOLD),63,67, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    // 这个类是用于识别点击的
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * This one method satisfies both ClickableSpan's abstract onClick and
         * View.OnClickListener, since they share this signature. LinkMovementMethod calls it when
         * the span is tapped, and it forwards the tap to the stored listener.
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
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
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onSure();
                }
                break;
        }
        // Runs after either button, closing the dialog once the listener has been called.
        cancle();
    }
}
