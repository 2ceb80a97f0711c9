/*
 * Links the order-receiving header's four label fields to views in its layout and sends clicks on
 * the switch container to onBtnClick. The container is kept in view7f0900eb so that unbind can
 * remove its listener as well as null the fields. unbind clears the target first, so a second call
 * throws.
 */
package com.melreno.artisan.mvp.ui.holder.headerbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class OrderReceivingHeaderHolder_ViewBinding implements Unbinder {
  private OrderReceivingHeaderHolder target;

  private View view7f0900eb;

  public OrderReceivingHeaderHolder_ViewBinding(final OrderReceivingHeaderHolder target, View source) {
    this.target = target;

    View view;
    target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    target.tvSwitchLeft = Utils.findRequiredViewAsType(source, R.id.tv_switch_left, "field 'tvSwitchLeft'", TextView.class);
    target.tvSwitchRight = Utils.findRequiredViewAsType(source, R.id.tv_switch_right, "field 'tvSwitchRight'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_switch_mode, "method 'onBtnClick'");
    view7f0900eb = view;
    // The debouncing wrapper ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap toggles the switch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderReceivingHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationCity = null;
    target.tvSwitchLeft = null;
    target.tvSwitchRight = null;
    target.tvSearch = null;

    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
  }
}
