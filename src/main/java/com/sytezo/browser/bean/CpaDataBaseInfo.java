/*
 * Flat holder for one entry's base details: names, text, icon, activation settings, limits and
 * money values, each read and written only through its own getter and setter. Nothing is checked
 * or derived, so strings stay null, numbers zero and flags false until set. Money appears both as
 * Strings (appAMoney, avgMoney) and as doubles (amoney, AMoney), and callers pick the form they
 * need. CplDetailBean.ADInfoBean holds one of these as its baseInfo.
 */
package com.sytezo.browser.bean;

public class CpaDataBaseInfo {
    private String nowDate;
    /**
     * Typed as Object, so it holds whatever was set, and callers must check its type before
     * casting.
     */
    private Object gameInfo;
    private int limit;
    private boolean appBind;
    private boolean appReg;
    private String appIntro;//任务简介长文描述;
    private String appDescription;//任务短描述;
    private String appAMoney;//登录领取 金额;
    private String appShowMsg;
    /**
     * Kept as an int here, while CplDataBean keeps its adid as a String, so passing an id between
     * the two needs a conversion.
     */
    private int adid;
    private String appSize;//APP文件大小
    private String unit;//应用的唯一标识;
    private String adName;
    /**
     * Kept as raw text; this class never parses or compares nowDate or stopTime.
     */
    private String stopTime;
    private String imgUrl;//广告图标;
    private String pageName;//应用的唯一标识;
    private String magnitude;
    /**
     * hiddenAward and hasAward are independent flags, and setting one leaves the other unchanged.
     */
    private boolean hiddenAward;
    private int adtype;
    /**
     * needActvivate is stored apart from h5ActivateUrl and h5ActivateMethod, and nothing here ties
     * the flag to those two fields being set.
     */
    private boolean needActvivate;
    private String h5ActivateUrl;
    private String h5ActivateMethod;
    private String tipsNote;//备注
    private String avgMoney;//平均金额
    private boolean hasAward;
    /**
     * amoney and AMoney are two separate fields that differ only in case, each with its own
     * accessor pair, so a value set through setAmoney is not seen by getAMoney, and the reverse
     * holds too.
     */
    private double amoney;
    private double AMoney;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getAppIntro() {
        return appIntro;
    }

    public void setAppIntro(String appIntro) {
        this.appIntro = appIntro;
    }

    public int getAdid() {
        return adid;
    }

    public void setAdid(int adid) {
        this.adid = adid;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAppAMoney() {
        return appAMoney;
    }

    public void setAppAMoney(String appAMoney) {
        this.appAMoney = appAMoney;
    }

    public String getAppShowMsg() {
        return appShowMsg;
    }

    public void setAppShowMsg(String appShowMsg) {
        this.appShowMsg = appShowMsg;
    }

    public boolean isAppBind() {
        return appBind;
    }

    public void setAppBind(boolean appBind) {
        this.appBind = appBind;
    }

    public boolean isAppReg() {
        return appReg;
    }

    public void setAppReg(boolean appReg) {
        this.appReg = appReg;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public Object getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(Object gameInfo) {
        this.gameInfo = gameInfo;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public boolean isNeedActvivate() {
        return needActvivate;
    }

    public void setNeedActvivate(boolean needActvivate) {
        this.needActvivate = needActvivate;
    }

    public String getH5ActivateUrl() {
        return h5ActivateUrl;
    }

    public void setH5ActivateUrl(String h5ActivateUrl) {
        this.h5ActivateUrl = h5ActivateUrl;
    }

    public String getH5ActivateMethod() {
        return h5ActivateMethod;
    }

    public void setH5ActivateMethod(String h5ActivateMethod) {
        this.h5ActivateMethod = h5ActivateMethod;
    }

    public String getTipsNote() {
        return tipsNote;
    }

    public void setTipsNote(String tipsNote) {
        this.tipsNote = tipsNote;
    }

    public String getAvgMoney() {
        return avgMoney;
    }

    public void setAvgMoney(String avgMoney) {
        this.avgMoney = avgMoney;
    }

    public String getMagnitude() {
        return magnitude;
    }

    public void setMagnitude(String magnitude) {
        this.magnitude = magnitude;
    }

    public boolean isHiddenAward() {
        return hiddenAward;
    }

    public void setHiddenAward(boolean hiddenAward) {
        this.hiddenAward = hiddenAward;
    }

    public boolean isHasAward() {
        return hasAward;
    }

    public void setHasAward(boolean hasAward) {
        this.hasAward = hasAward;
    }

    public double getAmoney() {
        return amoney;
    }

    public void setAmoney(double amoney) {
        this.amoney = amoney;
    }

    /**
     * Under the JavaBeans naming rule, a name whose first two letters are capitals keeps its case,
     * so this pair maps to the property AMoney while getAmoney maps to amoney.
     */
    public double getAMoney() {
        return AMoney;
    }

    public void setAMoney(double AMoney) {
        this.AMoney = AMoney;
    }
}
