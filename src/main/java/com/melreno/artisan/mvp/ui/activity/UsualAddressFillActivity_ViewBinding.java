/*
 * Connects UsualAddressFillActivity to its layout. It finds the two address text views and stores
 * them in the activity. The set-usual-address button, the next button and the address frame each
 * get a debouncing listener that calls onBtnClick, which tells them apart by view id. Each clicked
 * view is kept in a field so unbind can remove its listener. unbind then clears the text-view
 * fields and the base bindings, and a second call throws IllegalStateException.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class UsualAddressFillActivity_ViewBinding extends BaseStationedCourseActivity_ViewBinding {
  private UsualAddressFillActivity target;

  private View view2131297465;

  private View view2131297386;

  private View view2131296462;

  /**
   * Searches the window's decor view. Each find is required, so a missing id makes binding fail
   * instead of leaving a null field.
   */
  public UsualAddressFillActivity_ViewBinding(UsualAddressFillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsualAddressFillActivity_ViewBinding(final UsualAddressFillActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvFilledAddress = Utils.findRequiredViewAsType(source, R.id.tv_filled_address, "field 'tvFilledAddress'", TextView.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_set_usual_address, "method 'onBtnClick'");
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onBtnClick'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_address_frame, "method 'onBtnClick'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsualAddressFillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.tvFilledAddress = null;
    target.tvCurrentLocation = null;

    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;

    super.unbind();
  }
}
