/*
 * Finds every view that CompanyActivity binds, by id, stores each one in its field, and sends
 * clicks on the apply and commit buttons to onViewClicked, which tells them apart by view id.
 * unbind reverses this: it nulls the fields and removes both click listeners through the two
 * stored view references. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given tree.
 */
package com.obnoria.cloudbusiness.user.view.activities;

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

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  /**
   * Holds the tv_apply view only so that unbind can detach its click listener.
   */
  private View view7f0803a6;

  /**
   * Holds the tv_commit view only so that unbind can detach its click listener.
   */
  private View view7f080404;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // findRequiredView and castView split the lookup so the same view can be stored in its field
    // and also given a listener. Either throws if the id is absent or the type differs, and the
    // message names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view7f0803a6 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap opens one screen or dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f080404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.cloud = null;
    target.tvRefresh = null;
    target.rvList = null;
    target.tvApply = null;
    target.refreshLayout = null;
    target.tvCommit = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable.
    view7f0803a6.setOnClickListener(null);
    view7f0803a6 = null;
    view7f080404.setOnClickListener(null);
    view7f080404 = null;
  }
}
