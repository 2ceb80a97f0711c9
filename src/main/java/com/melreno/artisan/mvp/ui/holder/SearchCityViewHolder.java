/*
 * Shows one city per list row: the holder finds its single name view once in initView, and each
 * later bind writes the given CityBean's name into that view.
 */
package com.melreno.artisan.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melreno.artisan.R;
import com.melreno.common_ui.bean.CityBean;
import com.melreno.library.base.adapter.BaseAdapter;
import com.melreno.library.base.viewholder.BaseViewHolder;

public class SearchCityViewHolder extends BaseViewHolder<CityBean> {

    private TextView tvCity;

    public SearchCityViewHolder(Context context, View itemView, BaseAdapter adapter) {
        super(context, itemView, adapter);
    }

    @Override
    public void initView() {
        tvCity = itemView.findViewById(R.id.tv_city_name);
    }

    @Override
    public void bindData(CityBean cityBean, int position) {
        // Uses the view found in initView, so initView must have run before any bind.
        tvCity.setText(cityBean.getName());
    }
}
