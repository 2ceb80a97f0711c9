/*
 * Work-order tab whose whole display comes from the base class, which shows the order id.
 */
package com.melreno.common_ui.mvp.ui.fragment;

/**
 * 工单详情的“服务日志”标签页
 */
public class ConstructionLogFragment extends WorkOrderTabFragmentCC {

    public ConstructionLogFragment(String token, String userId, String roleId, String contentId) {
        super(token, userId, roleId, contentId);
    }

    public ConstructionLogFragment() {
    }
}
