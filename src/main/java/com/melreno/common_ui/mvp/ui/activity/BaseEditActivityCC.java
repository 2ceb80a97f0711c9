/*
 * Base for pages that edit one piece of text. The content is a single EditText, and the header's
 * right text becomes the save action. Subclasses implement onSave and set the hint and starting
 * text after super.onCreate.
 */
package com.melreno.common_ui.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.melreno.common_ui.R;
import com.melreno.common_ui.headerbar.LBackCtRtHeaderHolder;

/**
 * 编辑一段文字的页面基类：输入框 etContent，点头部右边“保存”时调用 onSave。
 */
public abstract class BaseEditActivityCC extends BaseTitleActivityCC {

    protected EditText etContent;

    protected abstract void onSave(String text);

    @Override
    protected View getContentView() {
        // The layout's root must itself be an EditText, or this cast throws.
        etContent = (EditText) inflateView(R.layout.activity_edit_text_cc);
        return etContent;
    }

    @Override
    protected LBackCtRtHeaderHolder getHeaderBarHolder() {
        LBackCtRtHeaderHolder holder = super.getHeaderBarHolder();
        holder.tvRight.setVisibility(View.VISIBLE);
        holder.tvRight.setText("保存");
        // The text is trimmed before onSave, so "  abc " arrives as "abc" and input of only spaces
        // arrives as "".
        holder.tvRight.setOnClickListener(v -> onSave(etContent.getText().toString().trim()));
        return holder;
    }
}
