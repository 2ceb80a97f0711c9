/*
 * Bottom-anchored popup that shows a caller-supplied RecyclerView adapter as a three-column grid,
 * with a title and confirm and cancel buttons. The constructor builds the content view, binds the
 * views, then wires up the grid, and it enables the back press.
 */
package com.melreno.artisan.mvp.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melreno.artisan.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部网格选项popup
 *
 * @param <T> 具体的Adapter对象
 */
public class BottomOptionPopup<T extends RecyclerView.Adapter> extends BasePopupWindow {

    @BindView(R.id.rv_option)
    RecyclerView rv;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private T adapter;

    public BottomOptionPopup(Context context, T adapter) {
        super(context);
        // The content view must be set before ButterKnife binds, because binding looks the views
        // up inside getContentView().
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
        // The adapter is stored before initView because initView attaches it to the grid.
        this.adapter = adapter;
        initView();
        setPopupGravity(Gravity.BOTTOM);
        setBackPressEnable(true);
    }

    public void setBtnClickListener(View.OnClickListener clickListener) {
        // Both buttons share one listener, so the listener must tell them apart by view id.
        // Neither button dismisses the popup by itself.
        tvConfirm.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
    }

    public T getAdapter() {
        return adapter;
    }

    private void initView() {
        // The decoration's span count of 3 must match the GridLayoutManager's count, or its
        // last-column check lands on the wrong items.
        rv.addItemDecoration(new GridOptionItemDecoration(getContext(), 3));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    public View onCreateContentView() {

        return createPopupById(R.layout.layout_bottom_option_menu);
    }

}
