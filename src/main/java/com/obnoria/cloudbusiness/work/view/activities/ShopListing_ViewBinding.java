/*
 * ButterKnife binding for ShopListing: the constructor looks up the four views marked with
 * @BindView and assigns them into the activity's fields, and unbind nulls those fields again.
 */
package com.obnoria.cloudbusiness.work.view.activities;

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

public class ShopListing_ViewBinding implements Unbinder {
  private ShopListing target;

  @UiThread
  public ShopListing_ViewBinding(ShopListing target) {
    // Searches from the window's decor view, so the ids are found only once the activity's content
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListing_ViewBinding(ShopListing target, View source) {
    this.target = target;

    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListing target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloud = null;
    target.tvRefresh = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
