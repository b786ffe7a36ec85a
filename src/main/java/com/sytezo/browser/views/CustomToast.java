/*
 * Shows a long toast centred on screen whose view is inflated from the custom_toast layout, with
 * the message in its tv_gold text view. show(String) posts a runnable to the main looper that sets
 * the text and then calls Toast's own show(), so callers on any thread can use it.
 */
package com.sytezo.browser.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sytezo.browser.R;

public class CustomToast extends Toast {

    private TextView tv_gold;
    private View view;

    public CustomToast(Context context) {
        super(context);
        setGravity(Gravity.CENTER,0,0);
        setDuration(Toast.LENGTH_LONG);
        LayoutInflater inflater = LayoutInflater.from(context);
        if(inflater != null){
            view = creatView(context);
            setView(view);
        }
    }

    private View creatView(Context context){
        // Inflated with the application context and no parent; the text view is kept so
        // show(String) can fill it later.
        View mView = View.inflate(context.getApplicationContext(), R.layout.custom_toast, null);
        tv_gold = mView.findViewById(R.id.tv_gold);
        return mView;
    }

    public void show(final String toastTextStr){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                tv_gold.setText(toastTextStr);
                CustomToast.this.show();
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }
}
