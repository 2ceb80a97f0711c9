/*
 * Shows the user's service quotes: service name, years of seniority, a price range with unit, and
 * a remark, plus an edit area whose id is passed to bindOnClickListener. assembleSkillQuoteDisplay
 * turns the min and max cost strings into the quote text.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.melreno.artisan.R;
import com.melreno.artisan.databinding.ItemUserInfoMyServiceQuoteBinding;
import com.melreno.artisan.response.MyServiceInfoResponse;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.base.viewholder.ViewBindingViewHolder;

public class MyServiceQuoteAdapter extends BaseRvAdapter<MyServiceInfoResponse.DataBean.ServiceListBean, ViewBindingViewHolder<ItemUserInfoMyServiceQuoteBinding>> {

    public MyServiceQuoteAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewBindingViewHolder<ItemUserInfoMyServiceQuoteBinding> vh, int position, MyServiceInfoResponse.DataBean.ServiceListBean bean) {
        ItemUserInfoMyServiceQuoteBinding binding = vh.binding;
        binding.tvServiceName.setText(bean.getName());
        String year = bean.getYear();
        // An empty or null year hides the seniority text but keeps its space in the layout.
        if (!TextUtils.isEmpty(year)) {
            binding.tvSeniority.setVisibility(View.VISIBLE);
            binding.tvSeniority.setText(year + "年");
        } else {
            binding.tvSeniority.setVisibility(View.INVISIBLE);
        }
        binding.tvQuote.setText(assembleSkillQuoteDisplay(bean));

        String remark = bean.getRemark();
        // A missing remark shows the placeholder "待完善" in a highlight colour instead of the grey
        // used for a real remark.
        if (!TextUtils.isEmpty(remark)) {
            binding.tvRemark.setTextColor(Color.parseColor("#b0b0b0"));
            binding.tvRemark.setText(remark);
        } else {
            binding.tvRemark.setTextColor(Color.parseColor("#FFB21E"));
            binding.tvRemark.setText("待完善");
        }

        bindOnClickListener(vh, R.id.cl_edit);
    }

    private String assembleSkillQuoteDisplay(MyServiceInfoResponse.DataBean.ServiceListBean bean) {
        StringBuilder sb = new StringBuilder();
        // Costs are parsed as doubles and then truncated toward zero, so "99.9" counts as 99 and
        // anything between 0 and 1 counts as 0. A non-numeric or null string makes parseDouble
        // throw.
        int maxCost = (int) Double.parseDouble(bean.getMax_cost());
        int minCost = (int) Double.parseDouble(bean.getMin_cost());
        // A side at or below zero counts as unset. Min "100" with max "300" gives "100-300元", min
        // "100" with max "0" gives "100元", and both unset return "面议" with no unit.
        if (maxCost <= 0 && minCost <= 0) {
            return "面议";
        } else if (maxCost <= 0 && minCost > 0) {
            sb.append(minCost);
            sb.append("元");
        } else if (minCost <= 0 && maxCost > 0) {
            sb.append(maxCost);
            sb.append("元");
        } else {
            sb.append(minCost);
            sb.append("-");
            sb.append(maxCost);
            sb.append("元");
        }
        // The unit follows a slash, so min "100", max "300" and unit "m" end as "100-300元/m".
        sb.append("/").append(bean.getUnit_type());
        return sb.toString();
    }

    @Override
    public ViewBindingViewHolder<ItemUserInfoMyServiceQuoteBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUserInfoMyServiceQuoteBinding binding = ItemUserInfoMyServiceQuoteBinding.inflate(getInflater(), parent, false);
        return new ViewBindingViewHolder<ItemUserInfoMyServiceQuoteBinding>(binding);
    }
}
