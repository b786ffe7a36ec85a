/*
 * Animates a TextView's text from 0 up to a target number. withNumber stores the target and
 * whether to show it as an integer, and setDuration stores the run length. start builds a new
 * ValueAnimator that rewrites the text on each frame through format. When the run ends, the exact
 * target is written and the optional end listener is called. start reads the target and duration
 * when it builds the animator, so set them first.
 */
package com.sytezo.browser.views.number;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * TextView that counts up from 0 to a number over a set duration.
 */
public class RiseNumberTextView extends TextView implements RiseNumberBase {

    /**
     * 动画结束回调
     */
    public interface EndListener {
        void onEndFinish();
    }

    private float mNumber;
    private boolean mShowInt;
    /**
     * Run length in milliseconds. A second is used unless setDuration is called.
     */
    private long mDuration = 1000;
    private EndListener mEndListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The int goes through float, so values above 2^24 lose precision: 16777217 is stored and
     * shown as 16777216.
     */
    @Override
    public RiseNumberTextView withNumber(int number) {
        return withNumber(number, true);
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        return withNumber(number, false);
    }

    @Override
    public RiseNumberTextView withNumber(float number, boolean showInt) {
        mNumber = number;
        mShowInt = showInt;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        mEndListener = callback;
    }

    @Override
    public void start() {
        // Each call builds its own animator, so calling start twice runs two animators writing to
        // the same text. A negative target counts down from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, mNumber);
        animator.setDuration(mDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat animators hand back a Float, so the cast holds.
                setText(format((Float) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 结束时显示准确的终值
                setText(format(mNumber));
                if (mEndListener != null) {
                    mEndListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    private String format(float value) {
        if (mShowInt) {
            // The cast truncates toward zero, so 2.9 shows as "2" during the run. The exact value
            // is written at the end.
            return String.valueOf((int) value);
        }
        // Locale.US fixes the decimal point as a dot whatever the device locale, e.g. 3.14159
        // becomes "3.14".
        return String.format(Locale.US, "%.2f", value);
    }
}
