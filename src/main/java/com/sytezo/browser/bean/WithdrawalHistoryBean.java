/*
 * Holds one past withdrawal record as independent mutable fields. Nothing is derived or checked,
 * so each getter returns the last value set or the field default.
 */
package com.sytezo.browser.bean;

public class WithdrawalHistoryBean {

    private double amount;
    /**
     * Kept as a String and never parsed here, so its format is whatever the caller supplied.
     */
    private String withdrawDate;
    /**
     * Plain int codes with no range enforced in this class.
     */
    private int state;
    private int withdrawType;
    private String withdrawResult;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getWithdrawDate() {
        return withdrawDate;
    }

    public void setWithdrawDate(String withdrawDate) {
        this.withdrawDate = withdrawDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getWithdrawResult() {
        return withdrawResult;
    }

    public void setWithdrawResult(String withdrawResult) {
        this.withdrawResult = withdrawResult;
    }
}
