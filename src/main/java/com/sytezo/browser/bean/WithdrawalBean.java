/*
 * Holds one withdrawal option as plain mutable fields, each with its own getter and setter. No
 * validation is done, so each field keeps the last value set, starting from 0, 0.0, null or false.
 */
package com.sytezo.browser.bean;

public class WithdrawalBean {

    private int id;
    private int online;
    /**
     * Stored as a double, so an amount such as 0.1 is kept as its nearest binary value, not an
     * exact decimal.
     */
    private double amount;
    private int autoTransfer;
    private String remark;
    private int portion;
    /**
     * The int flag and its text form below are set separately; setting one never updates the
     * other.
     */
    private int isNew;
    private String isNew_text;
    /**
     * The accessors are isSelected() and setSelected(), so bean-style tools see this property as
     * "selected", not "isSelected".
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {

        this.amount = amount;
    }

    public int getAutoTransfer() {
        return autoTransfer;
    }

    public void setAutoTransfer(int auto_transfer) {
        this.autoTransfer = auto_transfer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPortion() {
        return portion;
    }

    public void setPortion(int portion) {
        this.portion = portion;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getIsNew_text() {
        return isNew_text;
    }

    public void setIsNew_text(String is_new_text) {
        this.isNew_text = is_new_text;
    }
}
