/*
 * Looks up each of the holder's five annotated views by id and stores it in the matching field.
 * Each lookup fails at once if the view is missing or has the wrong type. unbind nulls the target
 * first, so a second call throws instead of clearing twice.
 */
package com.melreno.artisan.mvp.ui.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class ServiceChargeItemHolder_ViewBinding implements Unbinder {
  private ServiceChargeItemHolder target;

  public ServiceChargeItemHolder_ViewBinding(ServiceChargeItemHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etChargeStart = Utils.findRequiredViewAsType(source, R.id.et_charge_start, "field 'etChargeStart'", EditText.class);
    target.etChargeEnd = Utils.findRequiredViewAsType(source, R.id.et_charge_end, "field 'etChargeEnd'", EditText.class);
    target.tvChargeUnit = Utils.findRequiredViewAsType(source, R.id.tv_charge_unit, "field 'tvChargeUnit'", TextView.class);
    // The unit stub is fetched as a plain View, because the holder only sets a click listener on
    // it.
    target.vUnitMenuClickStub = Utils.findRequiredView(source, R.id.cl_unit_menu_click_stub, "field 'vUnitMenuClickStub'");
  }

  @Override
  public void unbind() {
    ServiceChargeItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etChargeStart = null;
    target.etChargeEnd = null;
    target.tvChargeUnit = null;
    target.vUnitMenuClickStub = null;
  }
}
