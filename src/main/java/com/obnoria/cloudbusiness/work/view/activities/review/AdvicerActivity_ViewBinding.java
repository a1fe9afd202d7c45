/*
 * Assigns AdvicerActivity's eight view fields from views found by id under a root view, and sets
 * them back to null in unbind. The one-argument constructor uses the activity window's decor view
 * as that root, and the two-argument one accepts any root. Each lookup requires the view to exist
 * and to have the field's type.
 */
package com.obnoria.cloudbusiness.work.view.activities.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;

public class AdvicerActivity_ViewBinding implements Unbinder {
  private AdvicerActivity target;

  @UiThread
  public AdvicerActivity_ViewBinding(AdvicerActivity target) {
    // The decor view spans the whole window, so ids in both the toolbar and the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvicerActivity_ViewBinding(AdvicerActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message if the id is missing or the view has
    // another type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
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
    AdvicerActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields of an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so this binder no longer holds the activity after
    // unbinding.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.cloud = null;
    target.tvRefresh = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
