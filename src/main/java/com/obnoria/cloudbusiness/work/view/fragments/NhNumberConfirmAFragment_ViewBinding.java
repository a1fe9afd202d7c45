/*
 * Finds the fragment's four views by id in the inflated view and assigns them to its fields. The
 * lookup fails if any view is missing or has the wrong type. unbind clears those fields and the
 * stored target, so it can run only once.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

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

public class NhNumberConfirmAFragment_ViewBinding implements Unbinder {
  private NhNumberConfirmAFragment target;

  @UiThread
  public NhNumberConfirmAFragment_ViewBinding(NhNumberConfirmAFragment target, View source) {
    this.target = target;

    // Each lookup passes a description of the field, which is used when the view is missing or of
    // the wrong type.
    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NhNumberConfirmAFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloud = null;
    target.tvRefresh = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
