/*
 * Text-only option on the shared option layout: the text view is both the click target and the
 * element restyled on selection, leaving subclasses to fill in the text.
 */
package com.melreno.common_ui.mvp.ui.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melreno.common_ui.R;

/**
 * 通用的文字选项（选项块），选中时高亮。子类只需在 onBindViewHolderCommon 里设置文字。
 */
public abstract class CommonUiOptionViewHolder<T> extends AbsOptionViewHolder<T> {

    protected TextView tvText;

    public CommonUiOptionViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_common_ui_option);
        tvText = itemView.findViewById(R.id.tv_text);
    }

    @Override
    public int getOptionClickStubId() {
        return R.id.tv_text;
    }

    @Override
    public void onBindViewHolderSelected(int position, T item) {
        // setSelected flips the view's selected state for any state-based drawables, while the
        // text color has to be switched explicitly alongside it.
        tvText.setSelected(true);
        tvText.setTextColor(itemView.getResources().getColor(R.color.white));
    }

    @Override
    public void onBindViewHolderUnselected(int position, T item) {
        tvText.setSelected(false);
        tvText.setTextColor(itemView.getResources().getColor(R.color.text_33));
    }
}
