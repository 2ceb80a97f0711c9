/*
 * Lists every city from CityUtil in a single-type RecyclerView and returns the tapped city's id.
 * The list, adapter and click handling are all built inside getContentView. A tap finishes with
 * RESULT_OK, while pressing back closes the page without that result.
 */
package com.melreno.common_ui.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melreno.common_ui.R;
import com.melreno.artisan.databinding.ActivitySelectCityBinding;
import com.melreno.artisan.mvp.ui.holder.SearchCityViewHolder;
import com.melreno.common_ui.bean.CityBean;
import com.melreno.common_ui.utils.CityUtil;
import com.melreno.library.base.adapter.SingleViewTypeAdapter;

/**
 * 选择城市：列出全部城市，点选后以 int extra "id"（城市 id）返回 RESULT_OK。
 */
public class SelectCityActivityCC extends BaseTitleActivityCC {

    @Override
    protected View getContentView() {
        ActivitySelectCityBinding binding = ActivitySelectCityBinding.inflate(getLayoutInflater());
        SingleViewTypeAdapter<CityBean> adapter = new SingleViewTypeAdapter<>(this, R.layout.item_search_city, SearchCityViewHolder.class);
        adapter.refreshData(CityUtil.getCityList(this));
        adapter.setOnItemClickListener((view, position) -> {
            // The position indexes the adapter's own data, which is the city list passed to
            // refreshData above.
            setResult(RESULT_OK, new Intent().putExtra("id", adapter.getData().get(position).getId()));
            finish();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "选择城市";
    }
}
