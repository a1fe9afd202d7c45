/*
 * Generated ButterKnife wiring for SelectShopActivity. It binds the toolbar, the cloud image, the
 * refresh label, the list and the refresh layout, and it also routes toolbar_back clicks to
 * onViewClicked. The clicked view is kept in toolbarBackView so unbind can detach the listener.
 * unbind must run at most once: it clears the target, nulls each field and removes the click
 * listener, and a second call throws.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;

public class SelectShopActivity_ViewBinding implements Unbinder {
  private SelectShopActivity target;

  /**
   * Held only so unbind can remove the click listener, because the activity field is nulled first.
   */
  private View toolbarBackView;

  @UiThread
  public SelectShopActivity_ViewBinding(SelectShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShopActivity_ViewBinding(final SelectShopActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first so the same view can both be cast into the field and receive the
    // listener. A missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through, so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShopActivity target = this.target;
    // Reached on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.cloud = null;
    target.tvRefresh = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // view no longer keeps it alive.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
