/*
 * Row holder that keeps the generated view binding and uses its root as the row view, so bind code
 * reaches views through binding.
 */
package com.melreno.library.base.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class ViewBindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public ViewBindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
