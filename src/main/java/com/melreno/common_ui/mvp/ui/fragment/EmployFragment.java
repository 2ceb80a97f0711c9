/*
 * Work-order tab whose view comes from the base class and shows the order id. It also stores a
 * character type set through setCharacterType.
 */
package com.melreno.common_ui.mvp.ui.fragment;

/**
 * 工单详情的“聘用”标签页
 */
public class EmployFragment extends WorkOrderTabFragmentCC {

    /**
     * 2 为工匠
     */
    private int characterType;

    public void setCharacterType(int characterType) {
        this.characterType = characterType;
    }

    public EmployFragment(String token, String userId, String roleId, String contentId) {
        super(token, userId, roleId, contentId);
    }

    public EmployFragment() {
    }
}
