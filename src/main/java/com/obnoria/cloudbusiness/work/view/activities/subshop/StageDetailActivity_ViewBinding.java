/*
 * Binds StageDetailActivity's annotated view fields. The constructor finds each required view by
 * id in the given root, which is the decor view by default, checks its type and stores it in the
 * activity. unbind nulls those fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.obnoria.cloudbusiness.work.view.activities.subshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class StageDetailActivity_ViewBinding implements Unbinder {
  private StageDetailActivity target;

  @UiThread
  public StageDetailActivity_ViewBinding(StageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageDetailActivity_ViewBinding(StageDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or the view has another type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvRent = null;
    target.rvList = null;
    target.tv_free = null;
  }
}
