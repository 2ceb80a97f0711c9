/*
 * Adapter for lists whose rows all share one layout. Each new row is inflated from that layout and
 * wrapped in an instance of the given holder class, and viewType is ignored.
 */
package com.melreno.library.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.melreno.library.base.viewholder.BaseViewHolder;

/**
 * 只有一种条目布局的适配器，ViewHolder 通过 (Context, View, BaseAdapter) 构造器反射创建。
 */
public class SingleViewTypeAdapter<T> extends BaseAdapter<T> {

    private final int itemLayout;
    private final Class<? extends BaseViewHolder<T>> holderClass;

    public SingleViewTypeAdapter(Context context, @LayoutRes int itemLayout, Class<? extends BaseViewHolder<T>> holderClass) {
        super(context);
        this.itemLayout = itemLayout;
        this.holderClass = holderClass;
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(itemLayout, parent, false);
        try {
            // getConstructor finds only a public constructor with exactly these three parameter
            // types. A non-static inner holder class has an extra outer parameter, so its
            // constructor is not found.
            return holderClass.getConstructor(Context.class, View.class, BaseAdapter.class)
                    .newInstance(mContext, view, this);
        } catch (Exception e) {
            // Any reflection failure becomes an unchecked exception, so a wrongly declared holder
            // fails on the first row.
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }
}
