package com.melreno.common_ui.bean.event;

/**
 * 工单详情需要重新加载（接单、发布日志之后）
 */
public class RefreshWorkOrderDetailEvent {
}
