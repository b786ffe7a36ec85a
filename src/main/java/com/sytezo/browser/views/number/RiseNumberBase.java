/*
 * Fluent contract for a text view that animates up to a target number: set the end value as an
 * int, a float, or a float shown as an integer, then set the duration, register an end callback,
 * and call start.
 */
package com.sytezo.browser.views.number;

public interface RiseNumberBase {

    /**
     * 以整型设置动画的终值数字和显示值
     */
    public RiseNumberTextView withNumber(int number);

    /**
     * 设置动画的终值数字和显示值
     */
    public RiseNumberTextView withNumber(float number);

    /**
     * 设置动画的终值数字和显示值
     *
     * @param showInt 是否显示为整型
     */
    public RiseNumberTextView withNumber(float number, boolean showInt);


    /**
     * 设置动画显示的时长
     */
    public RiseNumberTextView setDuration(long duration);

    /**
     * 监听动画结束
     */
    public void setOnEnd(RiseNumberTextView.EndListener callback);

    /**
     * 开始动画
     */
    public void start();


}
