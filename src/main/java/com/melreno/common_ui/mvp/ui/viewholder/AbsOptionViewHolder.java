/*
 * Base holder for a selectable option entry: it inflates the given layout, and subclasses provide
 * a shared bind, separate selected and unselected binds, and the child id that takes clicks.
 */
package com.melreno.common_ui.mvp.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 选项列表的 ViewHolder：公共绑定，加上选中/未选中两种状态的绑定。
 */
public abstract class AbsOptionViewHolder<T> extends RecyclerView.ViewHolder {

    public AbsOptionViewHolder(Context context, ViewGroup parent, @LayoutRes int layout) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the layout root's params resolve.
        super(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    public abstract void onBindViewHolderCommon(int position, T item);

    /**
     * 点击后作为选项点击的子 View id，0 表示不可点击。
     */
    @IdRes
    public abstract int getOptionClickStubId();

    public abstract void onBindViewHolderSelected(int position, T item);

    public abstract void onBindViewHolderUnselected(int position, T item);
}
