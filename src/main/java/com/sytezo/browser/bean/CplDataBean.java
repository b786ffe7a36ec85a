/*
 * Serializable record for one listed entry, holding ids, names, text, times, links and money
 * values, mostly as Strings. Every accessor is a plain getter or setter except getMagnitude, which
 * fills in magnitude on first use. It cuts the numeric part off showmoney, keeps what follows, and
 * stores that result so later calls return it directly. downloadType starts at "0", and every
 * other field starts null or zero.
 */
package com.sytezo.browser.bean;

import android.text.TextUtils;

import com.sytezo.browser.utils.AppUtil;

import java.io.Serializable;

public class CplDataBean implements Serializable {
    /**
     * The only field given a starting value, so an instance built without setDownloadType still
     * reports "0".
     */
    private String downloadType = "0";

    private String adid;
    private String adname;
    private String adnamecut;
    private String issue;
    private int adtype;
    private String intro;
    private String appsize;
    private String imgurl;
    private String showmoney;
    private String starttime;
    private String stoptime;
    private String ustatus;
    private String unit;
    private String adlink;
    private String first_des;
    private int longMoney;
    private String magnitude;

    private String pagename; //应用的唯一标识
    private String trialinfo;

    private String avgMoney;
    private String downloadUrl;

    public String getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(String downloadType) {
        this.downloadType = downloadType;
    }

    /**
     * It sits among the methods, but it is an ordinary instance field like the rest and is
     * serialized with them.
     */
    private int stoptimsec;

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public String getAdnamecut() {
        return adnamecut;
    }

    public void setAdnamecut(String adnamecut) {
        this.adnamecut = adnamecut;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAppsize() {
        return appsize;
    }

    public void setAppsize(String appsize) {
        this.appsize = appsize;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getShowmoney() {
        return showmoney;
    }

    public void setShowmoney(String showmoney) {
        this.showmoney = showmoney;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStoptime() {
        return stoptime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public String getUstatus() {
        return ustatus;
    }

    public void setUstatus(String ustatus) {
        this.ustatus = ustatus;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAdlink() {
        return adlink;
    }

    public void setAdlink(String adlink) {
        this.adlink = adlink;
    }

    public String getFirst_des() {
        return first_des;
    }

    public void setFirst_des(String first_des) {
        this.first_des = first_des;
    }

    public int getLongMoney() {
        return longMoney;
    }

    public void setLongMoney(int longMoney) {
        this.longMoney = longMoney;
    }

    public String getMagnitude() {
        // The derivation runs only while magnitude is null or empty, so a value set by
        // setMagnitude or found by an earlier call is kept.
        if (TextUtils.isEmpty(magnitude)) {
            try {
                // split takes a regular expression, and index 1 is the text after the first match.
                // If getNumeric returned "10" for "10元", the pieces would be "" and "元", giving
                // "元". A dot in the numeric text matches any character.
                magnitude = (showmoney.split(AppUtil.getNumeric(showmoney)))[1];
            } catch (Exception e) {
                // A null showmoney, or a split with no second piece, lands here and leaves
                // magnitude as it was, so the next call tries again.
                e.printStackTrace();
            }
        }
        // A unit that could not be found is returned as "".
        return magnitude == null ? "" : magnitude;
    }

    public void setMagnitude(String magnitude) {
        this.magnitude = magnitude;
    }

    public String getTrialinfo() {
        return trialinfo;
    }

    public void setTrialinfo(String trialinfo) {
        this.trialinfo = trialinfo;
    }

    public String getPagename() {
        return pagename;
    }

    public void setPagename(String pagename) {
        this.pagename = pagename;
    }

    public int getStoptimsec() {
        return stoptimsec;
    }

    public void setStoptimsec(int stoptimsec) {
        this.stoptimsec = stoptimsec;
    }

    public String getAvgMoney() {
        return avgMoney;
    }

    public void setAvgMoney(String avgMoney) {
        this.avgMoney = avgMoney;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
