/*
 * Prompt dialog with the base_dialog theme that sizes itself to a share of the screen width when
 * created. It offers a close icon and a button that closes the dialog and opens
 * RealNameAuthPlainActivity.
 */
package com.melreno.artisan.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.melreno.artisan.R;
import com.melreno.artisan.databinding.DialogShiMingTipBinding;
import com.melreno.artisan.mvp.ui.activity.RealNameAuthPlainActivity;
import com.melreno.library.utils.ScreenUtils;

/**
 * 是否去实名的提示框
 */
public class RealNameAuthTipDialog extends Dialog {

    private DialogShiMingTipBinding binding;

    public RealNameAuthTipDialog(@NonNull Context context) {
        super(context, R.style.base_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are inflated only in onCreate, so binding stays null until the dialog is created,
        // and initView must run after this line.
        binding = DialogShiMingTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision; for example, a 1080 px wide screen
        // gives 1080 * 10 / 12 = 900 px.
        params.width = ScreenUtils.getScreenWidthInPx(getContext()) * 10 / 12;
        getWindow().setAttributes(params);

        initView();
    }

    private void initView() {
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvGoToShiMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and its own context is then used to start the
                // activity.
                dismiss();
                Intent intent = new Intent(getContext(), RealNameAuthPlainActivity.class);
                getContext().startActivity(intent);
            }
        });
    }
}
