/*
 * Binds each appointment order record to one row: sender name and avatar, relative send time,
 * demand name, an optional message, and either agree/deny buttons or a status tag image.
 * onCreateViewHolder inflates ItemAppointOrderRecordBinding unattached and wraps it in a
 * ViewBindingViewHolder. BaseRvAdapter then hands that holder back to onBindViewHolder together
 * with the row's item. Only a record with status 1 shows the agree and deny buttons and has their
 * ids passed to bindOnClickListener.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.melreno.artisan.R;
import com.melreno.artisan.bean.AppointOrderItem;
import com.melreno.artisan.databinding.ItemAppointOrderRecordBinding;
import com.melreno.artisan.mvp.ui.tool.Code2OthersMappingTool;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.base.viewholder.ViewBindingViewHolder;
import com.melreno.library.utils.TimeUtils;

public class AppointOrderRecordListAdapter extends BaseRvAdapter<AppointOrderItem, ViewBindingViewHolder<ItemAppointOrderRecordBinding>> {
    public AppointOrderRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewBindingViewHolder<ItemAppointOrderRecordBinding> vh, int position, AppointOrderItem item) {
        ItemAppointOrderRecordBinding binding = vh.binding;
        binding.tvName.setText(item.getNickname());
        ImageUtils.loadImageHead(mContext, item.getAvatar(), binding.ivHead);
        binding.tvTime.setText(TimeUtils.getTimeDiff(item.getSend_time()));
        binding.tvRecordName.setText(item.getDemand_name());
        String remark = item.getMessage();
        // INVISIBLE rather than GONE keeps the tip's space in the layout when a record has no
        // message.
        if (!TextUtils.isEmpty(remark)) {
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.tvTip.setText(remark);
        } else {
            binding.tvTip.setVisibility(View.INVISIBLE);
        }

        // Each branch sets both the tag image and the button group, so a recycled row that last
        // showed a record with another status is fully reset.
        if (item.getStatus() == 1) {
            binding.ivTagAppointStatus.setVisibility(View.GONE);
            binding.gpOperationBtn.setVisibility(View.VISIBLE);
            bindOnClickListener(vh, R.id.tv_agree_btn, R.id.tv_deny_btn);
        } else {
            binding.ivTagAppointStatus.setVisibility(View.VISIBLE);
            binding.gpOperationBtn.setVisibility(View.GONE);
            int imgId = Code2OthersMappingTool.getAppointOrderStatusImg(item.getStatus());
            // A zero id from the mapping tool means there is no image for this status, so the tag
            // is hidden rather than left showing a recycled row's earlier image.
            if (imgId != 0) {
                binding.ivTagAppointStatus.setImageResource(imgId);
            } else {
                binding.ivTagAppointStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewBindingViewHolder<ItemAppointOrderRecordBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAppointOrderRecordBinding binding = ItemAppointOrderRecordBinding.inflate(getInflater(), parent, false);
        return new ViewBindingViewHolder<ItemAppointOrderRecordBinding>(binding);
    }
}
