/*
 * Lists service options of up to three levels and uses each item's level as its view type. Level 1
 * rows get a plain title holder inflated from item_service_option_level1, while levels 2 and 3
 * share a CommonUiOptionViewHolder. Child clicks reported by the base adapter become
 * onOneOptionClicked calls on the callback, passing the clicked item.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melreno.artisan.R;
import com.melreno.artisan.bean.MyServiceInfoItem;
import com.melreno.common_ui.mvp.adapter.AbsOptionAdapter;
import com.melreno.common_ui.mvp.ui.viewholder.AbsOptionViewHolder;
import com.melreno.common_ui.mvp.ui.viewholder.CommonUiOptionViewHolder;

public class MyServiceOptionAdapter extends AbsOptionAdapter<MyServiceInfoItem, AbsOptionViewHolder<MyServiceInfoItem>> {
    private final int ITEM_LEVEL_1 = 1;
    private final int ITEM_LEVEL_2 = 2;
    private final int ITEM_LEVEL_3 = 3;
    public MyServiceOptionAdapter(Context context) {
        super(context);
        // Registered in the constructor, so it is in place before any row is bound; when callback
        // is null the click does nothing.
        setChildClickListener((adapter, view, position) -> {
            MyServiceInfoItem item = getItem(position);
            if (this.callback != null) {
                this.callback.onOneOptionClicked(item);
            }
        });
    }

    @Override
    public AbsOptionViewHolder<MyServiceInfoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        AbsOptionViewHolder<MyServiceInfoItem> vh = null;
        if (viewType == ITEM_LEVEL_1) {
            vh = new Level1ViewHolder(mContext, parent);
        } else if (viewType == ITEM_LEVEL_2 || viewType == ITEM_LEVEL_3) {
            vh = new Level23ViewHolder(mContext, parent);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // The level doubles as the view type, so it must be 1, 2 or 3 for onCreateViewHolder to
        // build a holder for that row.
        return getItem(position).getLevel();
    }

    public static class Level1ViewHolder extends AbsOptionViewHolder<MyServiceInfoItem> {
        @BindView(R.id.tv)
        TextView tv;

        public Level1ViewHolder(Context context, ViewGroup parentView) {
            super(context, parentView, R.layout.item_service_option_level1);
            // Runs after super, so itemView already holds the inflated level-1 layout that
            // ButterKnife searches for tv.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolderCommon(int position, MyServiceInfoItem item) {
            tv.setText(item.getName());
        }

        @Override
        public int getOptionClickStubId() {
            return 0;
        }

        @Override
        public void onBindViewHolderSelected(int position, MyServiceInfoItem item) {

        }

        @Override
        public void onBindViewHolderUnselected(int position, MyServiceInfoItem item) {

        }
    }

    public static class Level23ViewHolder extends CommonUiOptionViewHolder<MyServiceInfoItem> {
        public Level23ViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        public void onBindViewHolderCommon(int position, MyServiceInfoItem item) {
            // tvText is inherited from CommonUiOptionViewHolder; only the service name is set here
            // for both deeper levels.
            tvText.setText(item.getName());
        }
    }
}
