/*
 * Binds one search-history keyword string into the item's keyword text view.
 */
package com.melreno.common_ui.mvp.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melreno.common_ui.R;
import com.melreno.library.base.adapter.BaseAdapter;
import com.melreno.library.base.viewholder.BaseViewHolder;

/**
 * 搜索历史里的一个关键词标签（item_main_search）。
 */
public class MainSearchHistoryViewHolder extends BaseViewHolder<String> {

    private TextView tvKeyword;

    public MainSearchHistoryViewHolder(Context context, View itemView, BaseAdapter adapter) {
        super(context, itemView, adapter);
    }

    @Override
    public void initView() {
        // tvKeyword stays null until this runs, so bindData relies on initView having been called
        // first.
        tvKeyword = itemView.findViewById(R.id.tv_keyword);
    }

    @Override
    public void bindData(String keyword, int position) {
        tvKeyword.setText(keyword);
    }
}
