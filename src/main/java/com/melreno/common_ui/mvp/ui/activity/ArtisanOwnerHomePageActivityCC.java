/*
 * Reuses the user home page's loading as it is and only replaces the title.
 */
package com.melreno.common_ui.mvp.ui.activity;

/**
 * 工匠主页：同用户主页，显示 extras visit_user_id、visit_role_id 所指的工匠。
 */
public class ArtisanOwnerHomePageActivityCC extends OwnerHomePageActivityCC {

    @Override
    protected String getTitleText() {
        return "工匠主页";
    }
}
