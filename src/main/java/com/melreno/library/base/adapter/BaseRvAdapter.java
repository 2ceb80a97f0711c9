/*
 * Adapter base that keeps items in a list and forwards each bind, together with its item, to a
 * subclass method. It wraps each list edit with the matching RecyclerView notify call. Row
 * children registered with bindOnClickListener report clicks to one adapter-wide listener, which
 * is looked up when the click happens.
 */
package com.melreno.library.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类。setData 直接使用传入的列表（不复制），增删方法修改该列表并刷新；
 * bindOnClickListener 绑定的子 View 点击时回调 OnChildClickListener（位置在点击时计算）。
 */
public abstract class BaseRvAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    /**
     * Built once from the constructor context and reused for every inflate.
     */
    private final LayoutInflater inflater;
    private List<T> data = new ArrayList<>();
    private OnChildClickListener childClickListener;

    public BaseRvAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    protected View inflate(ViewGroup parent, @LayoutRes int layout) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row, while
        // the parent's layout params still apply.
        return inflater.inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T item);

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        // Lists passed here must be mutable, because addItem, removeItem and clear change them in
        // place.
        data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        data.add(item);
        // The new item is last, so its index is size - 1.
        notifyItemInserted(data.size() - 1);
    }

    public void addItemAll(List<T> list) {
        if (list == null || list.isEmpty()) return;
        // The start index is taken before addAll. For example, 5 existing items plus 3 new ones
        // notifies positions 5 to 7.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * 只添加当前列表中还没有的条目。
     */
    public void addItemAllDistinct(List<T> list) {
        if (list == null) return;
        for (T item : list) {
            // contains uses equals, and each accepted item is already in data for the next check,
            // so duplicates inside the argument are dropped too. For example, data [a] with list
            // [a, b, b] adds only b.
            if (!data.contains(item)) {
                addItem(item);
            }
        }
    }

    public void removeItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    protected void bindOnClickListener(VH holder, int... viewIds) {
        for (int id : viewIds) {
            View view = holder.itemView.findViewById(id);
            // Ids that are missing from this row are skipped instead of causing a failure.
            if (view == null) continue;
            view.setOnClickListener(v -> {
                // Read on each click so the position matches the item's current place; clicks on
                // rows that are being removed are ignored.
                int position = holder.getAdapterPosition();
                if (childClickListener != null && position != RecyclerView.NO_POSITION) {
                    childClickListener.onClick(this, v, position);
                }
            });
        }
    }

    public void setChildClickListener(OnChildClickListener listener) {
        this.childClickListener = listener;
    }

    public interface OnChildClickListener {
        void onClick(BaseRvAdapter adapter, View childView, int position);
    }
}
