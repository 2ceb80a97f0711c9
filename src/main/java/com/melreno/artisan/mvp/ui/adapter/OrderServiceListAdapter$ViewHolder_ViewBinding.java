/*
 * Fills and clears the ten view fields of OrderServiceListAdapter.ViewHolder. The constructor
 * finds each required view by id under the row view with ButterKnife's Utils, taking the rating
 * bar as an AppCompatRatingBar. unbind nulls the same fields and may run only once.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class OrderServiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private OrderServiceListAdapter.ViewHolder target;

  /**
   * A view that is absent or of another type makes its lookup fail with the field named in the
   * message, so the row layout must contain all ten ids.
   */
  public OrderServiceListAdapter$ViewHolder_ViewBinding(OrderServiceListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRealNameAuth = Utils.findRequiredViewAsType(source, R.id.iv_real_name_auth_tag, "field 'ivRealNameAuth'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.tvRatingNum = Utils.findRequiredViewAsType(source, R.id.tv_rating_num, "field 'tvRatingNum'", TextView.class);
    target.tvWorkingYear = Utils.findRequiredViewAsType(source, R.id.tv_working_year, "field 'tvWorkingYear'", TextView.class);
    target.tvSkilled = Utils.findRequiredViewAsType(source, R.id.tv_skilled, "field 'tvSkilled'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAppointmentCount = Utils.findRequiredViewAsType(source, R.id.tv_appointment_count, "field 'tvAppointmentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderServiceListAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.ivRealNameAuth = null;
    target.ratingBar = null;
    target.tvRatingNum = null;
    target.tvWorkingYear = null;
    target.tvSkilled = null;
    target.tvCharge = null;
    target.tvLocation = null;
    target.tvAppointmentCount = null;
  }
}
