package com.sytezo.browser.eventBus;

//用户信息更新的时候通知
public class UserInfoUpdateEvent{ }
