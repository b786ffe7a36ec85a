/*
 * Paints a horizontally centred background image with padding bands above and below, plus a scan
 * bar that a repeating ValueAnimator moves from below the bottom to above the top and back again.
 * Each animated value is stored in mOffset as the scan line's y; onDraw cuts the background there,
 * the part above drawn opaque and the part below through a paint of alpha 100. The rightmost 30
 * pixels of the background image are never drawn. onMeasure has to run first so the width, centred
 * left edges and fixed height exist; the animator callbacks write mOffset and mUpSide, and onDraw
 * reads them.
 */
package com.sytezo.browser.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sytezo.browser.R;
import com.sytezo.browser.utils.DeviceUtil;

public class DeepScanningView2 extends View {

    private Bitmap mScanerBgBitmap;
    private Bitmap mScanerBarBitmap;//光带图片
    private Bitmap mGuardBitmap;//光带上边的护盾图片
    private Bitmap mReflectionBitmap;//翻转光带

    private ValueAnimator mBitmapAnimator;

    /**
     * Scan line y: the bar's top edge while rising, its bottom edge while falling.
     */
    private int mOffset = 0;
    private int mViewSize = 0;
    private int mScanerBgHeight; // 背景的高度
    private int mGuardBmpHeight; // GuardBitmap的高度
    private int mScanerBgWidth;
    /**
     * The background's drawn position; its top equals mSpace so a padding band sits above it.
     */
    private int mScanerBgLeft;
    private int mScanerBgTop;
    private int mSpace;
    private int mScanerBarLeft; // 光带bitmap距离左边的距离

    /**
     * Set on rising passes; flipped on every repeat, because REVERSE mode alternates the
     * direction.
     */
    private boolean mUpSide = true;

    private Paint mPaint;

    public DeepScanningView2(Context context) {
        super(context);
        init(null, 0);
    }

    public DeepScanningView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DeepScanningView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {

        setBackgroundColor(Color.TRANSPARENT);
        initPaint();
        initBitmap(attrs, defStyleAttr);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//取消锯齿
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        // Its alpha of 100 out of 255 is what dims the background below the scan line in onDraw.
        mPaint.setAlpha(100);
    }

    private void initBitmap(AttributeSet attrs, int defStyleAttr) {
        // Reads the DeepScanningView attributes; scanBg, scanBar and scanSpace may replace the
        // defaults.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.DeepScanningView, defStyleAttr, 0);

        // scanner_bg4 is the default background here.
        mScanerBgBitmap = BitmapFactory.decodeResource(getContext().getResources(),
                typedArray.getResourceId(R.styleable.DeepScanningView_scanBg, R.drawable.scanner_bg4));
        mScanerBarBitmap = BitmapFactory.decodeResource(getContext().getResources(),
                typedArray.getResourceId(R.styleable.DeepScanningView_scanBar, R.drawable.scanning_bar));

        // The guard strip is the top rows of the bar image, as many as dp2px gives for 1.
        mGuardBmpHeight = DeviceUtil.dp2px(getContext(),1);
        mGuardBitmap = Bitmap.createBitmap(mScanerBarBitmap, 0, 0, mScanerBarBitmap.getWidth(), mGuardBmpHeight);
        // A y scale of -1 makes a vertically mirrored bar for falling passes.
        Matrix matrix = new Matrix();
        matrix.preScale(1f,-1f);
        mReflectionBitmap = Bitmap.createBitmap(mScanerBarBitmap, 0, 0,
                mScanerBarBitmap.getWidth(), mScanerBarBitmap.getHeight(), matrix, true);

        // Every background draw below uses a source rectangle this wide and centring uses this
        // width, so the right 30 pixels of the image are left out.
        mScanerBgWidth = mScanerBgBitmap.getWidth() - 30;
        mScanerBgHeight = mScanerBgBitmap.getHeight();
        // The float pixel dimension is truncated and serves as both the background's top and the
        // bottom padding.
        mScanerBgTop = mSpace = (int) typedArray.getDimension(R.styleable.DeepScanningView_scanSpace,
                DeviceUtil.dp2px(getContext(), 10));

        typedArray.recycle();
    }

    /**
     * Starts at the view's bottom (2 * mSpace + background height) and ends at minus the bar
     * height; with mSpace 10, background 300 and bar 50 the range is 320 to -50.
     */
    public void startAnimate() {
        if(mBitmapAnimator == null){
            int from_y = mSpace*2+mScanerBgHeight;
            int end_y = 0 - mScanerBarBitmap.getHeight();
            mBitmapAnimator = ValueAnimator.ofInt(from_y, end_y);
            mBitmapAnimator.setInterpolator(new LinearInterpolator());
            // A pass takes 900 ms; REVERSE then plays -50 back up to 320 in the example.
            mBitmapAnimator.setDuration(900);
            mBitmapAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    // Each repeat reverses the direction, so the flag follows the bar.
                    mUpSide = !mUpSide;
                }
            });
            mBitmapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mOffset = (Integer) animation.getAnimatedValue();
                    // Falling passes add the bar height so mOffset tracks the bar's bottom edge:
                    // -50 to 320 becomes 0 to 370 in the example.
                    if(!mUpSide){
                        mOffset += mScanerBarBitmap.getHeight();
                    }
                    invalidate();
                }
            });

            mBitmapAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mBitmapAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Restarts from the beginning, which is an upward pass, if already created.
        mUpSide = true;
        mBitmapAnimator.start();
    }

    /**
     * Cancelling keeps mOffset and mUpSide unchanged, so the last frame stays visible until
     * startAnimate is called again.
     */
    public void stopAnimate() {
        if(mBitmapAnimator != null && mBitmapAnimator.isStarted()){
            mBitmapAnimator.cancel();
        }
    }

    private void calculatePosition() {
        if(mScanerBgBitmap!=null){
            // Half the width; with width 1080 and a cropped width of 370 the background's left
            // edge is 355.
            int centerX =  mViewSize>>1;
            mScanerBgLeft = centerX-mScanerBgWidth/2;
            if(mScanerBarBitmap !=  null){
                mScanerBarLeft = centerX - mScanerBarBitmap.getWidth()/2;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewSize = getMeasuredWidth();
        calculatePosition();
        // The height always becomes background plus both padding bands when the background has a
        // height, whatever the spec allows.
        if(mScanerBgHeight > 0){
            setMeasuredDimension(mViewSize,mScanerBgHeight+mSpace*2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Clipping to the measured height cuts the bar off where it runs beyond either end.
        canvas.clipRect(0, 0, mViewSize, mScanerBgHeight + mSpace * 2);
        if (mScanerBgBitmap != null) {
            int mScanerBgBottom = mScanerBgTop + mScanerBgHeight;
            // With top 10, height 300 and mOffset 110, separator is 100: source rows 0-100 go
            // opaque into y 10-110 and rows 100-300 go dimmed into 110-310.
            if(mOffset > mScanerBgTop && mOffset < mScanerBgBottom){
                int separator = mOffset-mScanerBgTop;
                Rect srcRect = new Rect(0, 0,mScanerBgWidth,separator);
                Rect srcRect2 = new Rect(0, separator,mScanerBgWidth,mScanerBgHeight);
                canvas.drawBitmap(mScanerBgBitmap,srcRect,
                        new Rect(mScanerBgLeft, mScanerBgTop, mScanerBgLeft+mScanerBgWidth, mOffset), null);
                canvas.drawBitmap(mScanerBgBitmap,srcRect2,
                        new Rect(mScanerBgLeft, mOffset, mScanerBgLeft+mScanerBgWidth, mScanerBgTop+mScanerBgHeight), mPaint);
            }else if(mOffset <= mScanerBgTop){
                // Line at or above the top: all of it dimmed, still through the cropped source
                // rectangle.
                canvas.drawBitmap(mScanerBgBitmap, new Rect(0, 0, mScanerBgWidth, mScanerBgHeight),
                        new Rect(mScanerBgLeft, mScanerBgTop, mScanerBgLeft+mScanerBgWidth, mScanerBgBottom), mPaint);
            }else {
                // Line at or below the bottom: all of it opaque, cropped the same way.
                canvas.drawBitmap(mScanerBgBitmap, new Rect(0, 0, mScanerBgWidth, mScanerBgHeight),
                        new Rect(mScanerBgLeft, mScanerBgTop, mScanerBgLeft+mScanerBgWidth, mScanerBgBottom), null);
            }

            if (mUpSide) {
                if (mScanerBarBitmap != null) {
                    canvas.drawBitmap(mScanerBarBitmap, mScanerBarLeft, mOffset, null);
                    // After the bar's top passes the view's top, a guard strip is held at y 0.
                    if (mOffset <= 0) {
                        canvas.drawBitmap(mGuardBitmap, mScanerBarLeft, 0, null);
                    }
                }
            } else {
                if (mReflectionBitmap != null) {
                    // The mirrored bar sits one bar height above mOffset so its bottom edge lies
                    // on the scan line.
                    canvas.drawBitmap(mReflectionBitmap, mScanerBarLeft, mOffset - mScanerBarBitmap.getHeight(), null);
                    // Top of a guard-high strip at the view's bottom; once the bar's bottom
                    // reaches it the strip is held there.
                    int y  = mSpace*2 + mScanerBgHeight-mGuardBmpHeight;
                    if (mOffset >= y) {
                        canvas.drawBitmap(mGuardBitmap, mScanerBarLeft, y, null);
                    }
                }
            }
        }
        canvas.restore();
    }
}
