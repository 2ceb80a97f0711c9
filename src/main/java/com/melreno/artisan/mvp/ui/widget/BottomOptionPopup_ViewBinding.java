/*
 * Binding that fills the popup's four view fields from the inflated content view and clears them
 * again on unbind; each binding can be unbound only once.
 */
package com.melreno.artisan.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class BottomOptionPopup_ViewBinding implements Unbinder {
  private BottomOptionPopup target;

  @UiThread
  public BottomOptionPopup_ViewBinding(BottomOptionPopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a bad layout fails when the popup is constructed rather than later.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomOptionPopup target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.tvCancel = null;
  }
}
