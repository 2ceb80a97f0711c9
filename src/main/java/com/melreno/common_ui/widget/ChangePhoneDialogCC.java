/*
 * Reuses the shared dialog layout with its input field shown, to ask for a new phone number.
 * Confirm trims the input and rejects an empty value with a toast; otherwise it posts
 * ChangePhoneSuccessEvent on the default EventBus and closes. The dialog itself checks no number
 * format and calls no server. Instances come only from Builder.create, because the constructor is
 * private.
 */
package com.melreno.common_ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melreno.common_ui.R;
import com.melreno.common_ui.bean.event.ChangePhoneSuccessEvent;
import com.melreno.library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号：输入新号码，确定后以 ChangePhoneSuccessEvent 发出。
 */
public class ChangePhoneDialogCC extends Dialog {

    private ChangePhoneDialogCC(Context context) {
        super(context, R.style.dialog_theme);
        setContentView(R.layout.dialog_currency_cc);
        ((TextView) findViewById(R.id.tv_content)).setText("更换手机号");
        EditText etPhone = findViewById(R.id.et_input);
        // Made visible here; CurrencyDialogCC uses the same layout without changing this field.
        etPhone.setVisibility(View.VISIBLE);
        etPhone.setHint("请输入新手机号");
        // Brings up the phone keypad; any non-empty text still passes the check below.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(context, "请输入新手机号");
                return;
            }
            // Subscribers receive the trimmed number. Cancel posts nothing.
            EventBus.getDefault().post(new ChangePhoneSuccessEvent(phone));
            dismiss();
        });
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ChangePhoneDialogCC create() {
            return new ChangePhoneDialogCC(context);
        }
    }
}
