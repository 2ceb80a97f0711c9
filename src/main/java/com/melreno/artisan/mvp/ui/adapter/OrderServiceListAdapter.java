/*
 * Shows service providers in a RecyclerView, one row per ServiceOrderItem. onCreateViewHolder
 * inflates the row and the ViewHolder binds its views. onBindViewHolder then fills avatar, name,
 * certification tag, rating, working years, skills, charge, location and appointment count. The
 * charge text reuses OrderProjectListAdapter.assembleSkillQuoteDisplay, so both lists format skill
 * prices the same way.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melreno.artisan.R;
import com.melreno.common_ui.bean.ServiceOrderItem;
import com.melreno.common_ui.bean.SkillBean;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.library.base.adapter.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceListAdapter extends BaseRvAdapter<ServiceOrderItem, OrderServiceListAdapter.ViewHolder> {

    public OrderServiceListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the service row, whose views must carry the ids bound in the ViewHolder.
        View view = inflate(parent, R.layout.item_order_service);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, ServiceOrderItem serviceOrderItem) {
        ImageUtils.loadImageHead(mContext, serviceOrderItem.getAvatar(), holder.ivHead);
        holder.tvName.setText(serviceOrderItem.getNickname());
        // The certification tag shows only for is_certified 1. Any other value hides it, which
        // also clears it on recycled rows.
        holder.ivRealNameAuth.setVisibility(serviceOrderItem.getIs_certified() == 1 ? View.VISIBLE : View.GONE);
        // The same score drives both the stars and the number beside them.
        holder.ratingBar.setRating(serviceOrderItem.getScore());
        holder.tvRatingNum.setText(String.valueOf(serviceOrderItem.getScore()));
        holder.tvWorkingYear.setText("从业" + serviceOrderItem.getWorking_years() + "年");
        // Skills are joined with "、"; the charge shown is that of the first skill.
        List<String> skillNames = new ArrayList<>();
        for (SkillBean skillBean : serviceOrderItem.getSkill_list()) {
            skillNames.add(skillBean.getName());
        }
        holder.tvSkilled.setText("擅长：" + TextUtils.join("、", skillNames));
        // With an empty skill list, the join leaves nothing after "擅长：" (skilled in), and the
        // charge falls back to "面议" (negotiable) instead of reading element 0.
        holder.tvCharge.setText(skillNames.isEmpty() ? "面议" : OrderProjectListAdapter.assembleSkillQuoteDisplay(serviceOrderItem.getSkill_list().get(0)));
        holder.tvLocation.setText(serviceOrderItem.getCity() + serviceOrderItem.getDistrict() + " " + serviceOrderItem.getDistance() + "km");
        holder.tvAppointmentCount.setText("预约" + serviceOrderItem.getAppointment_count() + "次");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_real_name_auth_tag)
        ImageView ivRealNameAuth;
        @BindView(R.id.rating_bar)
        AppCompatRatingBar ratingBar;
        @BindView(R.id.tv_rating_num)
        TextView tvRatingNum;
        @BindView(R.id.tv_working_year)
        TextView tvWorkingYear;
        @BindView(R.id.tv_skilled)
        TextView tvSkilled;
        @BindView(R.id.tv_charge)
        TextView tvCharge;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_appointment_count)
        TextView tvAppointmentCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
