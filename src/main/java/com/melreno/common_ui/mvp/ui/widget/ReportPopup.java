/*
 * Bottom menu preset with three report reasons and a cancel row; every row, whatever its index,
 * just dismisses the popup.
 */
package com.melreno.common_ui.mvp.ui.widget;

import android.app.Activity;

import java.util.Arrays;

/**
 * 举报弹窗：列出举报原因，选择或取消后关闭。没有举报接口，选择不会发送。
 */
public class ReportPopup extends BottomMenuPopup {

    public ReportPopup(Activity activity, String contentType, String contentId) {
        super(activity);
        setMenuListData(Arrays.asList("垃圾广告", "色情低俗", "违法违规", "取消"));
        setItemClickListener((view, position) -> dismiss());
    }
}
