package com.sytezo.browser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sytezo.browser.R;
import com.sytezo.browser.bean.CommonResponse;
import com.sytezo.browser.http.HttpManager;
import com.sytezo.browser.mdinterface.IResponseListener;

/**
 * 反馈问题: sends the content and the contact to the backend through HttpManager.feedback.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        EditText etContent = findViewById(R.id.et_content);
        EditText etContact = findViewById(R.id.et_contact);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入反馈内容");
                return;
            }
            HttpManager.feedback(content, etContact.getText().toString().trim(), new IResponseListener() {
                @Override
                public void onSuccess(String data) {
                    CommonResponse response = CommonResponse.fromJson(data, String.class);
                    if (response != null && "1".equals(response.getCode())) {
                        showToast("反馈成功");
                        finish();
                    } else {
                        showToast(response != null ? response.getMessage() : data);
                    }
                }

                @Override
                public void onFail(String errMessage) {
                    showToast(errMessage);
                }
            });
        });
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
