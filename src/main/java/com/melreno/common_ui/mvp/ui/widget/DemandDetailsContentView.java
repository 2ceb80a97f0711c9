/*
 * Rebuilds a vertical stack of plain text rows, plus an optional picture, from a demand detail
 * bean each time setData is called.
 */
package com.melreno.common_ui.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melreno.common_ui.response.DemandDetailsResponse;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.library.utils.ScreenUtils;
import com.melreno.library.utils.StringUtils;

/**
 * 工单详情的正文：需求内容、图片、地址、预算，再每个工种一行，显示招募人数和是否招满。
 */
public class DemandDetailsContentView extends LinearLayout {

    public DemandDetailsContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(DemandDetailsResponse.DataBean data, Activity activity) {
        // Clearing first lets setData run again without stacking the old rows beneath the new
        // ones.
        removeAllViews();
        addLine(activity, data.getContent());
        // The picture row is added only for a non-empty image, as a full-width block 160 dp tall
        // with 4 dp rounded corners.
        if (!TextUtils.isEmpty(data.getImage())) {
            ImageView ivImage = new ImageView(activity);
            addView(ivImage, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(activity, 160)));
            ImageUtils.loadRoundedImageCenterCrop(activity, ScreenUtils.dpToPxInt(activity, 4), data.getImage(), ivImage);
        }
        addLine(activity, "地址：" + StringUtils.nullStrToEmpty(data.getCity()) + StringUtils.nullStrToEmpty(data.getDistrict()) + " " + StringUtils.nullStrToEmpty(data.getEstate_name()));
        // Only is_negotiable 1 shows the negotiable label; any other value shows max_budget
        // followed by the currency unit, so "5000" renders as 5000元.
        addLine(activity, "预算：" + (data.getIs_negotiable() == 1 ? "面议" : data.getMax_budget() + "元"));
        // A null service list ends the method right after the budget row.
        if (data.getService_list() == null) {
            return;
        }
        for (DemandDetailsResponse.DataBean.ServiceListBean service : data.getService_list()) {
            // Each row reads the skill name, the required count, and a full marker when flag is 1;
            // skill A with 3 people and flag 1 gives "A  需3人（已招满）".
            addLine(activity, service.getSkill_name() + "  需" + service.getPeople_num() + "人" + (service.getFlag() == 1 ? "（已招满）" : ""));
        }
    }

    private void addLine(Activity activity, String text) {
        TextView tvLine = new TextView(activity);
        // These paddings are raw pixels, not dp.
        tvLine.setPadding(0, 8, 0, 8);
        tvLine.setText(text);
        addView(tvLine);
    }
}
