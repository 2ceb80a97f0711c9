/*
 * Connects LoginActivity to its layout: the constructor looks up each required view by id, stores
 * the typed ones in the activity's fields and attaches click listeners that call onclick or
 * getNumberCode, keeping its own reference to every view that got a listener. unbind reverses this
 * by nulling the activity's fields, removing each listener and dropping those references. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class LoginActivity_ViewBinding implements Unbinder {
	private LoginActivity target;

	@UiThread
	public LoginActivity_ViewBinding(LoginActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * findRequiredView and findRequiredViewAsType fail when an id is missing or has the wrong
	 * type, and the description string names the field or method in that error.
	 */
	@UiThread
	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
		target.etNumberCode = Utils.findRequiredViewAsType(source, R.id.et_number_code, "field 'etNumberCode'", AppCompatEditText.class);
		view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onclick'");
		target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
		agreementView = view;
		// DebouncingOnClickListener drops rapid repeated clicks; tv_agreement,
		// tv_accounts_allegedly, btn_login and both icons all route to onclick, which switches on
		// the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_accounts_allegedly, "field 'tvAccountsAllegedly' and method 'onclick'");
		target.tvAccountsAllegedly = Utils.castView(view, R.id.tv_accounts_allegedly, "field 'tvAccountsAllegedly'", TextView.class);
		accountsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		// tv_get_number_code goes to getNumberCode instead, which takes no view argument.
		view = Utils.findRequiredView(source, R.id.tv_get_number_code, "field 'tvGetCode' and method 'getNumberCode'");
		target.tvGetCode = Utils.castView(view, R.id.tv_get_number_code, "field 'tvGetCode'", TextView.class);
		getCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.getNumberCode();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onclick'");
		target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
		loginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		// The two icons have no field in the activity; only a listener is attached, and the view
		// is kept here so unbind can detach it.
		view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onclick'");
		wechatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onclick'");
		qqView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
	}

	/**
	 * References to every view that was given a listener, kept only for unbind.
	 */
	private View agreementView;
	private View accountsView;
	private View getCodeView;
	private View loginView;
	private View wechatView;
	private View qqView;

	@Override
	@CallSuper
	public void unbind() {
		LoginActivity target = this.target;
		// A second unbind finds target null and throws, so each binding can be cleared only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etPhone = null;
		target.etNumberCode = null;
		target.tvAgreement = null;
		target.tvAccountsAllegedly = null;
		target.tvGetCode = null;
		target.btnLogin = null;

		// Removing the listeners stops the views from holding callbacks that reach into the
		// activity after unbinding.
		agreementView.setOnClickListener(null);
		agreementView = null;
		accountsView.setOnClickListener(null);
		accountsView = null;
		getCodeView.setOnClickListener(null);
		getCodeView = null;
		loginView.setOnClickListener(null);
		loginView = null;
		wechatView.setOnClickListener(null);
		wechatView = null;
		qqView.setOnClickListener(null);
		qqView = null;
	}
}
