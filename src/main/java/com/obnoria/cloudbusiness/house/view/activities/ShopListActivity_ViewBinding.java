/*
 * Connects ShopListActivity's five @BindView fields to views found by id under a root view, and
 * clears them again in unbind.
 */
package com.obnoria.cloudbusiness.house.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.SeatTable;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Uses the window's decor view as the root, so it only finds the views once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.seatTable = Utils.findRequiredViewAsType(source, R.id.seatTable, "field 'seatTable'", SeatTable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListActivity target = this.target;
    // Nulls target before clearing the fields, so a second unbind fails with this exception
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.seatTable = null;
  }
}
