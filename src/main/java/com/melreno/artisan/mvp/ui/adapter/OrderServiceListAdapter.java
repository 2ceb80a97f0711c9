package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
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
import com.melreno.library.base.adapter.BaseRvAdapter;

/**
 * Adapter for service order rows inflated from item_order_service.
 */
public class OrderServiceListAdapter extends BaseRvAdapter<ServiceOrderItem, OrderServiceListAdapter.ViewHolder> {

    public OrderServiceListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_order_service);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, ServiceOrderItem serviceOrderItem) {

    }

    /**
     * Fields are filled by ButterKnife from item_order_service. rating_bar must be an
     * AppCompatRatingBar in that layout.
     */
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
