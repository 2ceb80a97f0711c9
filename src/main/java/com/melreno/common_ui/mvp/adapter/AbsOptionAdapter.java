/*
 * Base adapter for option lists that keeps a list of selected items and binds each row as selected
 * or unselected. Each row goes through the view holder's common hook, then its selected or
 * unselected hook. Clicks arrive through the child click listener bound to the holder's stub view.
 */
package com.melreno.common_ui.mvp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.melreno.common_ui.mvp.ui.viewholder.AbsOptionViewHolder;
import com.melreno.library.base.adapter.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选中的选项列表。设置了 callback 时，点击选项只回调，是否选中由调用方决定；
 * 没有 callback 时，点击的选项成为唯一的选中项（单选）。
 */
public abstract class AbsOptionAdapter<T, VH extends AbsOptionViewHolder<T>> extends BaseRvAdapter<T, VH> {

    protected Callback<T> callback;
    private List<T> selectedOptions = new ArrayList<>();

    public AbsOptionAdapter(Context context) {
        super(context);
        setChildClickListener((adapter, view, position) -> {
            T item = getItem(position);
            if (callback != null) {
                callback.onOneOptionClicked(item);
            } else {
                // Without a callback the list is emptied before adding. With A selected, a click
                // on B leaves [B], and the full rebind shows A's row as unselected.
                selectedOptions.clear();
                addSelectedOption(item);
            }
        });
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    protected void onBindViewHolder(VH holder, int position, T item) {
        holder.onBindViewHolderCommon(position, item);
        // Membership uses the items' equals, so an equal but distinct instance counts as selected.
        if (selectedOptions.contains(item)) {
            holder.onBindViewHolderSelected(position, item);
        } else {
            holder.onBindViewHolderUnselected(position, item);
        }
        // A stub ID of 0 means the row has no clickable option area, so no click listener is
        // bound.
        if (holder.getOptionClickStubId() != 0) {
            bindOnClickListener(holder, holder.getOptionClickStubId());
        }
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    public List<T> getSelectedOptions() {
        // Returns the live list, so changes made by the caller alter the selection but do not
        // rebind the rows.
        return selectedOptions;
    }

    /**
     * 保留传入的列表实例，之后的选中变化直接写入该列表。
     */
    public void setSelectedOptions(List<T> selectedOptions) {
        this.selectedOptions = selectedOptions == null ? new ArrayList<>() : selectedOptions;
        notifyDataSetChanged();
    }

    public void addSelectedOption(T option) {
        if (!selectedOptions.contains(option)) {
            selectedOptions.add(option);
        }
        notifyDataSetChanged();
    }

    public void clearAllSelectedOptions() {
        selectedOptions.clear();
        notifyDataSetChanged();
    }

    public interface Callback<T> {
        void onOneOptionClicked(T option);
    }
}
