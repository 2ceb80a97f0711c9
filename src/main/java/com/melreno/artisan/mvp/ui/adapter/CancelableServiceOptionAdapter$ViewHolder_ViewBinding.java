/*
 * Points a CancelableServiceOptionAdapter.ViewHolder's tvText field at the TextView with id
 * tv_option_text inside the row view, and nulls it again on unbind. ButterKnife.bind in the
 * holder's constructor creates this binder. findRequiredViewAsType throws if that view is missing
 * or is not a TextView.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class CancelableServiceOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelableServiceOptionAdapter.ViewHolder target;

  public CancelableServiceOptionAdapter$ViewHolder_ViewBinding(
      CancelableServiceOptionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_option_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelableServiceOptionAdapter.ViewHolder target = this.target;
    // Unbind works only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
