package com.sytezo.browser.eventBus;

//任务列表发生改变
public class TaskListReloadEvent{ }
