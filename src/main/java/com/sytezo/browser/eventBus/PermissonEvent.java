package com.sytezo.browser.eventBus;

//用户权限更新的时候的通知
public class PermissonEvent{ }
