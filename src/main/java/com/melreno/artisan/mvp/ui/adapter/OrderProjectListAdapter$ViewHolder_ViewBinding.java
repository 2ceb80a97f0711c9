/*
 * Fills the view fields of OrderProjectListAdapter.ViewHolder from its row layout and clears them
 * again. The constructor looks up each required view by id with ButterKnife's Utils and stores it
 * on the holder. unbind nulls the same twelve fields and may run only once per binding.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class OrderProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private OrderProjectListAdapter.ViewHolder target;

  /**
   * Each lookup must find a view of the given type under source, or ButterKnife fails with the
   * quoted field name in its message, so the row layout has to contain all twelve ids.
   */
  public OrderProjectListAdapter$ViewHolder_ViewBinding(OrderProjectListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivExcellentTag = Utils.findRequiredViewAsType(source, R.id.iv_excellent_tag, "field 'ivExcellentTag'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuotedPrice = Utils.findRequiredViewAsType(source, R.id.tv_quoted_price, "field 'tvQuotedPrice'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvCharacterTag = Utils.findRequiredViewAsType(source, R.id.tv_character_tag, "field 'tvCharacterTag'", TextView.class);
    target.tvGetOrder = Utils.findRequiredViewAsType(source, R.id.tv_get_order, "field 'tvGetOrder'", TextView.class);
    target.tvBriefInfo = Utils.findRequiredViewAsType(source, R.id.tv_brief_info, "field 'tvBriefInfo'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvYingPinCount = Utils.findRequiredViewAsType(source, R.id.tv_ying_pin_count, "field 'tvYingPinCount'", TextView.class);
    target.tvPinYongCount = Utils.findRequiredViewAsType(source, R.id.tv_pin_yong_count, "field 'tvPinYongCount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderProjectListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call takes the throw branch above.
    this.target = null;

    target.ivExcellentTag = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvQuotedPrice = null;
    target.tvProjectName = null;
    target.tvCharacterTag = null;
    target.tvGetOrder = null;
    target.tvBriefInfo = null;
    target.tvLocation = null;
    target.tvYingPinCount = null;
    target.tvPinYongCount = null;
  }
}
