/*
 * Connects HouseResourceActivity's five annotated view fields to views in a root view and clears
 * them on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * field is found by its id and cast to its declared type.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;

public class HouseResourceActivity_ViewBinding implements Unbinder {
  private HouseResourceActivity target;

  @UiThread
  public HouseResourceActivity_ViewBinding(HouseResourceActivity target) {
    // Looks the views up in the activity's whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseResourceActivity_ViewBinding(HouseResourceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or has a different view type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseResourceActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.cloud = null;
    target.tvRefresh = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
