/*
 * Generic list adapter whose subclasses create BaseViewHolder instances. Each bind hands the item
 * and its position to the holder and attaches a click listener to the whole row.
 */
package com.melreno.library.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melreno.library.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有数据列表和条目点击监听的适配器，条目由 BaseViewHolder 绑定。
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    protected Context mContext;
    protected List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    public void refreshData(List<T> list) {
        // Keeps the caller's list by reference, and turns null into an empty list so that
        // getItemCount never dereferences null.
        data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so edits made through it need a notify call before they show.
     */
    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.bindData(data.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a row that has moved reports its current
            // index. NO_POSITION means the row is being removed, and the click is dropped.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
