package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.melreno.artisan.databinding.ItemJoinCompanyListBinding;
import com.melreno.common_ui.bean.CompanyItem;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.base.viewholder.ViewBindingViewHolder;

/**
 * Only inflates the join-company row. onBindViewHolder writes nothing, so every row shows the
 * layout's default content whatever the item.
 */
public class CompanyListJoinAdapter extends BaseRvAdapter<CompanyItem, ViewBindingViewHolder<ItemJoinCompanyListBinding>> {

    public CompanyListJoinAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewBindingViewHolder<ItemJoinCompanyListBinding> vh, int position, CompanyItem bean) {
        ItemJoinCompanyListBinding binding = vh.binding;
    }

    @Override
    public ViewBindingViewHolder<ItemJoinCompanyListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemJoinCompanyListBinding binding = ItemJoinCompanyListBinding.inflate(getInflater(), parent, false);
        return new ViewBindingViewHolder<ItemJoinCompanyListBinding>(binding);
    }
}
