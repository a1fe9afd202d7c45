/*
 * Connects MainHouseFragment's five @BindView fields to views found by id under a given root, and
 * clears them in unbind.
 */
package com.obnoria.cloudbusiness.house.view.fragments;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;

public class MainHouseFragment_ViewBinding implements Unbinder {
  private MainHouseFragment target;

  @UiThread
  public MainHouseFragment_ViewBinding(MainHouseFragment target, View source) {
    this.target = target;

    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rvShoplist = Utils.findRequiredViewAsType(source, R.id.rv_shoplist, "field 'rvShoplist'", RecyclerView.class);
    // This binds the stub's own id. initAuthCompany and onEvent keep a separate reference in
    // mViewStub to know whether it has been inflated.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHouseFragment target = this.target;
    // target is nulled first, so calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloud = null;
    target.refreshLayout = null;
    target.tvRefresh = null;
    target.rvShoplist = null;
    target.viewStub = null;
  }
}
