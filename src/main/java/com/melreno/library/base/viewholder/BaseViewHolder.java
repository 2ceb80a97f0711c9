/*
 * Holder base that keeps the context and the owning adapter. It sets up its views once in the
 * constructor and fills them for each item in bindData.
 */
package com.melreno.library.base.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melreno.library.base.adapter.BaseAdapter;

/**
 * BaseAdapter 使用的 ViewHolder，构造时调用 initView()。
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context context;
    protected BaseAdapter adapter;

    public BaseViewHolder(Context context, View itemView, BaseAdapter adapter) {
        super(itemView);
        this.context = context;
        this.adapter = adapter;
        // Runs before subclass field initializers, so a subclass field that has an initializer
        // overwrites whatever initView assigned to it.
        initView();
    }

    public abstract void initView();

    public abstract void bindData(T data, int position);
}
