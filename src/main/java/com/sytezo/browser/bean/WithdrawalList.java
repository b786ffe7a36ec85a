/*
 * Groups withdrawal options into two lists, newer and other. The setters keep the given references
 * and both getters return null until set.
 */
package com.sytezo.browser.bean;

import java.util.List;

public class WithdrawalList {

    private List<WithdrawalBean> newer;
    private List<WithdrawalBean> other;

    public List<WithdrawalBean> getNewer() {
        return newer;
    }

    public void setNewer(List<WithdrawalBean> newer) {
        this.newer = newer;
    }

    public List<WithdrawalBean> getOther() {
        return other;
    }

    public void setOther(List<WithdrawalBean> other) {
        this.other = other;
    }
}
