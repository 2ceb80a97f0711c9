package com.melreno.common_ui.bean.event;

/**
 * 个人主页需要刷新（服务信息有变化）
 */
public class OwnerHomePageRefreshEvent {
}
