/*
 * Connects StationedServiceChargeActivity to its layout. The constructor finds the row container
 * and the next button in the source view, stores the container in the activity's field, and routes
 * next-button clicks to onBtnClicked through a debouncing listener. unbind reverses this and may
 * run only once.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class StationedServiceChargeActivity_ViewBinding extends BaseStationedCourseActivity_ViewBinding {
  private StationedServiceChargeActivity target;

  private View view2131297386;

  /**
   * Uses the window's decor view as the search root when no other view is given.
   */
  public StationedServiceChargeActivity_ViewBinding(StationedServiceChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationedServiceChargeActivity_ViewBinding(final StationedServiceChargeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.llChargeItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_charge_item_container, "field 'llChargeItemContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onBtnClicked'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StationedServiceChargeActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChargeItemContainer = null;

    view2131297386.setOnClickListener(null);
    view2131297386 = null;

    super.unbind();
  }
}
