/*
 * Fills ListingActivity's four bound view fields by id from a root view and nulls them on unbind.
 * The one-argument constructor uses the window's decor view as that root, so the activity's layout
 * must already be set. A missing id or a view of the wrong type makes findRequiredViewAsType
 * throw.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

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

public class ListingActivity_ViewBinding implements Unbinder {
  private ListingActivity target;

  @UiThread
  public ListingActivity_ViewBinding(ListingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingActivity_ViewBinding(ListingActivity target, View source) {
    this.target = target;

    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binding keeps no reference to the activity.
    this.target = null;

    target.cloud = null;
    target.tvRefresh = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
