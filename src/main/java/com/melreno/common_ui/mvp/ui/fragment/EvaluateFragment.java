/*
 * Work-order tab whose display comes from the base class, which shows the order id.
 */
package com.melreno.common_ui.mvp.ui.fragment;

/**
 * 工单详情的“评价”标签页
 */
public class EvaluateFragment extends WorkOrderTabFragmentCC {

    public EvaluateFragment(String token, String userId, String roleId, String contentId) {
        super(token, userId, roleId, contentId);
    }

    public EvaluateFragment() {
    }
}
