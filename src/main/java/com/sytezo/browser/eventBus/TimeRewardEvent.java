package com.sytezo.browser.eventBus;

//时间奖励配置刷新之后的通知
public class TimeRewardEvent { }
