/*
 * Assigns a MyServiceOptionAdapter.Level1ViewHolder's tv field from the TextView with id tv inside
 * the row view, and nulls it again on unbind. findRequiredViewAsType throws if that view is
 * missing or is not a TextView.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class MyServiceOptionAdapter$Level1ViewHolder_ViewBinding implements Unbinder {
  private MyServiceOptionAdapter.Level1ViewHolder target;

  public MyServiceOptionAdapter$Level1ViewHolder_ViewBinding(MyServiceOptionAdapter.Level1ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyServiceOptionAdapter.Level1ViewHolder target = this.target;
    // A second unbind throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
