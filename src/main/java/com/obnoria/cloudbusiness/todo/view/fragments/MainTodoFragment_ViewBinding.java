/*
 * Connects MainTodoFragment's cloud, tvRefresh, rvList and refreshLayout fields to views found
 * under the root view passed in, and nulls them again on unbind.
 */
package com.obnoria.cloudbusiness.todo.view.fragments;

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

public class MainTodoFragment_ViewBinding implements Unbinder {
  private MainTodoFragment target;

  /**
   * A fragment has no window, so the caller must supply the inflated root view, and each lookup
   * throws if its id is absent or the view has the wrong type.
   */
  @UiThread
  public MainTodoFragment_ViewBinding(MainTodoFragment target, View source) {
    this.target = target;

    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTodoFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than touch the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloud = null;
    target.tvRefresh = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
