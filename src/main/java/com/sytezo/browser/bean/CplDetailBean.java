/*
 * Response wrapper for one entry's detail. Top-level status, msg, info, timestamp, user and grade
 * fields sit beside ADInfo, which nests the detail itself. ADInfo holds a CpaDataBaseInfo as
 * baseInfo, an AwardListBean carrying two lists of AwardBean (award0 and award1), and a list of
 * award names as Strings. No class here checks or links these values, and every level is null
 * until its setter runs, so code walking from the response down to an AwardBean must check each
 * step.
 */
package com.sytezo.browser.bean;

import java.util.List;

public class CplDetailBean {
    /**
     * status and msg are plain values, and nothing in this class tells success from failure.
     */
    private int status;
    private String msg;
    /**
     * Kept as a long, so values beyond the int range fit without overflow.
     */
    private long current_timestamp;
    private int ptype;
    private int userId;
    private boolean supportAndroidQ;
    /**
     * The field name starts with two capitals, so the accessors are getADInfo and setADInfo rather
     * than getAdInfo.
     */
    private ADInfoBean ADInfo;
    private String info;
    private int grade;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getCurrent_timestamp() {
        return current_timestamp;
    }

    public void setCurrent_timestamp(long current_timestamp) {
        this.current_timestamp = current_timestamp;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isSupportAndroidQ() {
        return supportAndroidQ;
    }

    public void setSupportAndroidQ(boolean supportAndroidQ) {
        this.supportAndroidQ = supportAndroidQ;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public ADInfoBean getADInfo() {
        return ADInfo;
    }

    public void setADInfo(ADInfoBean ADInfo) {
        this.ADInfo = ADInfo;
    }

    /**
     * The nested classes are static, so each can be created on its own without an enclosing
     * instance.
     */
    public static class ADInfoBean {
        private CpaDataBaseInfo baseInfo;
        private AwardListBean awardList;
        /**
         * Kept apart from awardList, and nothing here ties its size or order to award0 or award1.
         */
        private List<String> awardName;

        public CpaDataBaseInfo getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(CpaDataBaseInfo baseInfo) {
            this.baseInfo = baseInfo;
        }

        public AwardListBean getAwardList() {
            return awardList;
        }

        public void setAwardList(AwardListBean awardList) {
            this.awardList = awardList;
        }

        public List<String> getAwardName() {
            return awardName;
        }

        public void setAwardName(List<String> awardName) {
            this.awardName = awardName;
        }

        public static class AwardListBean {
            /**
             * award0 and award1 are two separate lists of the same AwardBean type, and either may
             * be null or empty.
             */
            private List<AwardBean> award0;
            private List<AwardBean> award1;

            public List<AwardBean> getAward0() {
                return award0;
            }

            public void setAward0(List<AwardBean> award0) {
                this.award0 = award0;
            }

            public List<AwardBean> getAward1() {
                return award1;
            }

            public void setAward1(List<AwardBean> award1) {
                this.award1 = award1;
            }

            /**
             * One award row: counts and levels, an event and progress text, a money amount with
             * its unit, and a group id with a group name.
             */
            public static class AwardBean {
                private int num;
                private int dlevel;
                /**
                 * dlevel is an int while needlevel is a double, so needlevel can carry a fraction
                 * that dlevel cannot.
                 */
                private double needlevel;
                private String event;
                private String progress;
                /**
                 * A boolean flag kept apart from the progress text beside it; the class does not
                 * connect the two.
                 */
                private boolean progressType;
                /**
                 * Money is a double with its unit as separate text, so showing it means joining
                 * the two.
                 */
                private double money;
                private String unit;
                private String groupname;
                /**
                 * awardgroup is a numeric id and groupname is text, and each is set on its own.
                 */
                private int awardgroup;

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public int getDlevel() {
                    return dlevel;
                }

                public void setDlevel(int dlevel) {
                    this.dlevel = dlevel;
                }

                public double getNeedlevel() {
                    return needlevel;
                }

                public void setNeedlevel(double needlevel) {
                    this.needlevel = needlevel;
                }

                public String getEvent() {
                    return event;
                }

                public void setEvent(String event) {
                    this.event = event;
                }

                public String getProgress() {
                    return progress;
                }

                public void setProgress(String progress) {
                    this.progress = progress;
                }

                public boolean isProgressType() {
                    return progressType;
                }

                public void setProgressType(boolean progressType) {
                    this.progressType = progressType;
                }

                public double getMoney() {
                    return money;
                }

                public void setMoney(double money) {
                    this.money = money;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getGroupname() {
                    return groupname;
                }

                public void setGroupname(String groupname) {
                    this.groupname = groupname;
                }

                public int getAwardgroup() {
                    return awardgroup;
                }

                public void setAwardgroup(int awardgroup) {
                    this.awardgroup = awardgroup;
                }
            }
        }
    }
}
