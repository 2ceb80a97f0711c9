/*
 * Lists services as removable option rows, each showing the service name next to a delete icon.
 * onCreateViewHolder inflates item_option_cancelable into a ViewHolder whose tvText is assigned by
 * ButterKnife. onBindViewHolder sets the name and passes the iv_delete id to bindOnClickListener
 * for that row.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melreno.artisan.R;
import com.melreno.artisan.bean.MyServiceInfoItem;
import com.melreno.library.base.adapter.BaseRvAdapter;

public class CancelableServiceOptionAdapter extends BaseRvAdapter<MyServiceInfoItem, CancelableServiceOptionAdapter.ViewHolder> {
    public CancelableServiceOptionAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder vh, int position, MyServiceInfoItem item) {
        vh.tvText.setText(item.getName());
        bindOnClickListener(vh, R.id.iv_delete);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_option_cancelable);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option_text)
        TextView tvText;

        public ViewHolder(View rootView) {
            super(rootView);
            // Must run in the constructor, before any bind, because tvText stays null until
            // ButterKnife assigns it here.
            ButterKnife.bind(this, rootView);
        }
    }
}
