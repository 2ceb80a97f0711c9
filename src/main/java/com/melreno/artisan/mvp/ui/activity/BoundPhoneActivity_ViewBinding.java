/*
 * Butter Knife binding that looks up the two inputs, the get-code text and the bind button, and
 * stores them in the activity's fields. It attaches debounced click listeners that call
 * getNumberCode and onViewClicked. The clicked views are kept in fields so unbind can remove those
 * listeners. unbind clears every field and throws if called again.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class BoundPhoneActivity_ViewBinding implements Unbinder {
    private BoundPhoneActivity target;

    /**
     * These references exist only so unbind can detach the click listeners.
     */
    private View tvGetNumberCodeView;
    private View btnBindingView;

    public BoundPhoneActivity_ViewBinding(BoundPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BoundPhoneActivity_ViewBinding(BoundPhoneActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
        target.etNumberCode = Utils.findRequiredViewAsType(source, R.id.et_number_code, "field 'etNumberCode'", AppCompatEditText.class);
        View view;
        // The quoted text names both the field and the method and appears in the exception thrown
        // when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_get_number_code, "field 'tvGetNumberCode' and method 'getNumberCode'");
        target.tvGetNumberCode = Utils.castView(view, R.id.tv_get_number_code, "field 'tvGetNumberCode'", TextView.class);
        tvGetNumberCodeView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getNumberCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_binding, "field 'btnBinding' and method 'onViewClicked'");
        target.btnBinding = Utils.castView(view, R.id.btn_binding, "field 'btnBinding'", Button.class);
        btnBindingView = view;
        // The same debouncing stops a double tap from submitting the binding twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BoundPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etNumberCode = null;
        target.tvGetNumberCode = null;
        target.btnBinding = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable after unbind.
        tvGetNumberCodeView.setOnClickListener(null);
        tvGetNumberCodeView = null;
        btnBindingView.setOnClickListener(null);
        btnBindingView = null;
    }
}
