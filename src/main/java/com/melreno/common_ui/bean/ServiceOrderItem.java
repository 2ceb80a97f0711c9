package com.melreno.common_ui.bean;

/**
 * 服务单
 */
public class ServiceOrderItem {
}
