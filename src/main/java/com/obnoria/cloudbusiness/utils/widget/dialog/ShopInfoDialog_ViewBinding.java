/*
 * Assigns the six TextView fields of a ShopInfoDialog from a layout root and clears them again in
 * unbind. No listeners are attached, so unbinding only nulls the fields, and it may run once.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class ShopInfoDialog_ViewBinding implements Unbinder {
  private ShopInfoDialog target;

  @UiThread
  public ShopInfoDialog_ViewBinding(ShopInfoDialog target) {
    // Falls back to the dialog window's decor view as the root to search, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoDialog_ViewBinding(ShopInfoDialog target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing from source or the view
    // is not a TextView, so a layout lacking any of these ids cannot be bound.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProject = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvArea = null;
    target.tvBuild = null;
    target.tvUnit = null;
  }
}
