package com.melreno.common_ui.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melreno.common_ui.response.DemandDetailsResponse;

/**
 * 工单详情的正文：每个工种一行，显示招募人数和是否招满。
 */
public class DemandDetailsContentView extends LinearLayout {

    public DemandDetailsContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(DemandDetailsResponse.DataBean data, Activity activity) {
        removeAllViews();
        if (data.getService_list() == null) {
            return;
        }
        for (DemandDetailsResponse.DataBean.ServiceListBean service : data.getService_list()) {
            TextView tvService = new TextView(activity);
            tvService.setPadding(0, 8, 0, 8);
            tvService.setText(service.getSkill_name() + "  需" + service.getPeople_num() + "人" + (service.getFlag() == 1 ? "（已招满）" : ""));
            addView(tvService);
        }
    }
}
