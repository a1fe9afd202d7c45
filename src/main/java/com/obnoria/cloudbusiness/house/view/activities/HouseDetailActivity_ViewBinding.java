/*
 * Connects HouseDetailActivity's @BindView fields to views in its window and clears them again.
 * ButterKnife.bind(this) in the activity's onCreate creates this class. The one-argument
 * constructor searches the decor view. The two-argument one looks up each id in the given view,
 * stores it with the declared type and fails if any id is missing. unbind nulls those fields and
 * may be called only once.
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

public class HouseDetailActivity_ViewBinding implements Unbinder {
  private HouseDetailActivity target;

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.seatTable = Utils.findRequiredViewAsType(source, R.id.seatTable, "field 'seatTable'", SeatTable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.seatTable = null;
  }
}
