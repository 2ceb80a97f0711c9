/*
 * Privacy policy dialog built through its Builder. create() inflates the layout into a centered
 * dialog with the custom theme, makes two spans in the body text open AgreementActivityCC,
 * forwards the agree and disagree buttons to a ClickButton callback, and blocks the back key. The
 * buttons do not close the dialog; closing it is left to Builder.dismiss().
 */
package com.melreno.artisan.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melreno.artisan.R;
import com.melreno.common_ui.mvp.ui.activity.AgreementActivityCC;

/**
 * 隐私政策Dialog
 */

public class PopupPrivacyPolicy extends Dialog {

    public PopupPrivacyPolicy(Context context) {
        super(context);
    }

    public PopupPrivacyPolicy(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private TextView mTvContent;
        private TextView mTvDisagree;
        private TextView mTvAgree;
        /**
         * Holds the dialog from the latest create(). dismiss() acts on it and does nothing if
         * create() has not been called yet.
         */
        PopupPrivacyPolicy dialog;
        /**
         * Read when a button is clicked rather than at create(), so a listener set after create()
         * still receives clicks. While it is null, clicks are ignored.
         */
        private ClickButton clickButton;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(ClickButton clickButton) {
            this.clickButton = clickButton;
            return this;
        }

        public void dismiss(){
            if (dialog!=null){
                dialog.dismiss();
            }
        }

        public PopupPrivacyPolicy create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 加载布局
            // instantiate the dialog with the custom Theme
            dialog = new PopupPrivacyPolicy(context, R.style.dialog_privacy_plicy);
            View layout = inflater.inflate(R.layout.view_privacy_policy, null);
            // The layout is attached here, before the findViewById calls below; those calls search
            // the dialog's window and would return null without it.
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setGravity(Gravity.CENTER);

            mTvContent = dialog.findViewById(R.id.tv_content);
            mTvDisagree = dialog.findViewById(R.id.tv_disagree);
            mTvAgree = dialog.findViewById(R.id.tv_agree);

            SpannableString spannableString = new SpannableString("你可阅读《服务协议》和《隐私政策》了解详细信息");
            ClickableSpan serviceAgreementSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(context, AgreementActivityCC.class);
                    // Both spans open the same activity and differ only in the type extra: 2 here
                    // and 5 for the other span.
                    intent.putExtra("type", 2);
                    context.startActivity(intent);
                }
            };

            ClickableSpan privacyPolicySpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(context, AgreementActivityCC.class);
                    intent.putExtra("type", 5);
                    context.startActivity(intent);
                }
            };

            UnderlineSpan serviceAgreementStyleSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Color and underline are set each time the span draws, which gives both
                    // titles the same link color and no underline.
                    ds.setColor(Color.parseColor("#3FC2CB"));
                    ds.setUnderlineText(false);
                }
            };
            UnderlineSpan privacyPolicyStyleSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#3FC2CB"));
                    ds.setUnderlineText(false);
                }
            };

            // Offsets are character indices into the text above. The ranges 4 to 10 and 11 to 17
            // (end exclusive) cover the two bracketed titles, brackets included, so editing the
            // text means recomputing these offsets.
            spannableString.setSpan(serviceAgreementSpan,4,10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(privacyPolicySpan,11,17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(serviceAgreementStyleSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(privacyPolicyStyleSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            mTvContent.setText(spannableString);
            // LinkMovementMethod is required for the ClickableSpans to receive taps in a TextView.
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            mTvDisagree.setOnClickListener(v -> {
                if (clickButton != null) {
                    clickButton.disagree();
                }
            });
            mTvAgree.setOnClickListener(v -> {
                if (clickButton != null) {
                    clickButton.agree();
                }
            });
            //屏蔽返回
            dialog.setOnKeyListener((dialog, keyCode, event) -> {
                // Returning true consumes the back key, so it cannot close the dialog; other keys
                // pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }

    public interface ClickButton {
        void agree();
        void disagree();
    }
}
