/*
 * Fills each row of a work-order list with its name, image, status text, tags, location and
 * employer details. onCreateViewHolder inflates the row into a view-binding holder, and
 * onBindViewHolder fills it from one WorkOrderItem, taking the status label from
 * controlStatusTextDisplay. Taps on the operation button, the employer avatar and the whole row
 * are registered through the base adapter's bindOnClickListener.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melreno.artisan.R;
import com.melreno.artisan.bean.WorkOrderItem;
import com.melreno.artisan.databinding.ItemWorkOrderBinding;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.base.viewholder.ViewBindingViewHolder;
import com.melreno.library.utils.StringUtils;

public class WorkOrderListAdapter extends BaseRvAdapter<WorkOrderItem, ViewBindingViewHolder<ItemWorkOrderBinding>> {
    public WorkOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBindingViewHolder<ItemWorkOrderBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemWorkOrderBinding binding = ItemWorkOrderBinding.inflate(getInflater(), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(ViewBindingViewHolder<ItemWorkOrderBinding> holder, int position, WorkOrderItem item) {
        ItemWorkOrderBinding binding = holder.binding;
        binding.tvProjectName.setText(item.getName());
        ImageUtils.loadRoundedImage(mContext, 1, item.getImage(), binding.ivWorkOrderImg);
        controlStatusTextDisplay(item, binding.tvStatus);
        // The operation button is shown only for work_status 1. Any other value hides it.
        if (item.getWork_status()==1) {
            binding.tvOperationBtn.setVisibility(View.VISIBLE);
            bindOnClickListener(holder, R.id.tv_operation_btn);
        } else {
            binding.tvOperationBtn.setVisibility(View.GONE);
        }

        // The dispatch tag image is visible only when send_flag is exactly 1.
        if (item.getSend_flag() == 1) {
            binding.ivTagFenPeiDan.setVisibility(View.VISIBLE);
        } else {
            binding.ivTagFenPeiDan.setVisibility(View.GONE);
        }
        binding.tvWorkTypeTag.setText(item.getServer_name());
        // City and district are joined with no separator, then a space comes before the estate
        // name, and null parts become empty. For example, city "A", district null and estate "B"
        // give "A B".
        String location = StringUtils.nullStrToEmpty(item.getCity()) + StringUtils.nullStrToEmpty(item.getDistrict()) + " " + StringUtils.nullStrToEmpty(item.getEstate_name());
        binding.tvLocation.setText(location);
        binding.tvEmployerName.setText(item.getNickname());

        ImageUtils.loadImageHead(mContext, item.getAvatar(), binding.ivEmployerHead);

        bindOnClickListener(holder, R.id.tv_operation_btn, R.id.iv_employer_head, R.id.item_view);
    }

    /**
     * app_status 枚举：
     * 0,'应聘中'
     * 2,'未聘用'
     * 4,'已解聘'
     * 其余情况按 work_status 显示：1,'进行中'、2,'已完成'
     */
    private void controlStatusTextDisplay(WorkOrderItem workOrderItem, TextView tvStatus) {
        // The label starts empty, so an app_status other than 0, 2 or 4 combined with a
        // work_status other than 1 or 2 shows nothing. Because the app_status checks come first,
        // app_status 2 wins even when work_status is 1.
        String status = "";
        if (workOrderItem.getApp_status() == 0) {
            status = "应聘中 ";
        } else if (workOrderItem.getApp_status() == 2) {
            status = "未聘用";
        } else if (workOrderItem.getApp_status() == 4) {
            status = "已解聘";
        } else {
            if (workOrderItem.getWork_status() == 1) {
                status = "进行中";
            } else if (workOrderItem.getWork_status() == 2) {
                status = "已完成";
            }
        }
        tvStatus.setText(status);
    }

}
