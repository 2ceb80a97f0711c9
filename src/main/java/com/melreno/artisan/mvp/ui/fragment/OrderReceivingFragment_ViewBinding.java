/*
 * Binds the views of OrderReceivingFragment's layout to its fields and wires a debounced click on
 * the transformation include to onTransformationBtnClicked. The constructor looks each view up by
 * id in source, and a missing id makes the lookup fail with the field or method name in the
 * message. unbind nulls the same fields and removes the click listener. It clears target first, so
 * a second call throws.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.melreno.artisan.R;
import com.melreno.common_ui.widget.NotDataCommonViewCC;

public class OrderReceivingFragment_ViewBinding implements Unbinder {
  private OrderReceivingFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View includeTransformationView;

  @UiThread
  public OrderReceivingFragment_ViewBinding(final OrderReceivingFragment target, View source) {
    this.target = target;

    target.vFilterBarProject = Utils.findRequiredView(source, R.id.include_filter_bar_project, "field 'vFilterBarProject'");
    target.vFilterBarService = Utils.findRequiredView(source, R.id.include_filter_bar_service, "field 'vFilterBarService'");
    target.vOrderListGroupProject = Utils.findRequiredView(source, R.id.include_order_list_project, "field 'vOrderListGroupProject'");
    target.vOrderListGroupService = Utils.findRequiredView(source, R.id.include_order_list_service, "field 'vOrderListGroupService'");
    // The typed lookups also check that each view is of the given class.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvTransformation = Utils.findRequiredViewAsType(source, R.id.tv_transformation, "field 'tvTransformation'", TextView.class);
    target.mNotData = Utils.findRequiredViewAsType(source, R.id.view_not_data, "field 'mNotData'", NotDataCommonViewCC.class);
    includeTransformationView = Utils.findRequiredView(source, R.id.include_transformation, "method 'onTransformationBtnClicked'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    includeTransformationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTransformationBtnClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReceivingFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFilterBarProject = null;
    target.vFilterBarService = null;
    target.vOrderListGroupProject = null;
    target.vOrderListGroupService = null;
    target.mapView = null;
    target.tvTransformation = null;
    target.mNotData = null;

    includeTransformationView.setOnClickListener(null);
    includeTransformationView = null;
  }
}
