/*
 * Builds a confirm and cancel dialog from the shared layout. Builder collects the message and a
 * listener, and create builds the dialog, sets the text and wires both buttons. Each button
 * dismisses the dialog first and then notifies the listener, which may be null.
 */
package com.melreno.common_ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.melreno.common_ui.R;

/**
 * 通用确认框：一段提示文字，取消 / 确定。
 */
public class CurrencyDialogCC extends Dialog {

    /**
     * At most one of these runs per button tap. Closing the dialog with back or an outside touch
     * calls neither.
     */
    public interface OnClickItemListener {
        void onConfirm();

        void onCancel();
    }

    private CurrencyDialogCC(Context context) {
        super(context, R.style.dialog_theme);
        setContentView(R.layout.dialog_currency_cc);
    }

    public static class Builder {

        private final Context context;
        private String contentText;
        private OnClickItemListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setListener(OnClickItemListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The builder's values are read here, so setters called after create do not affect a
         * dialog already created.
         */
        public CurrencyDialogCC create() {
            CurrencyDialogCC dialog = new CurrencyDialogCC(context);
            ((TextView) dialog.findViewById(R.id.tv_content)).setText(contentText);
            // Dismisses before calling back, so a listener can open another dialog while this one
            // is already gone.
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            });
            return dialog;
        }
    }
}
