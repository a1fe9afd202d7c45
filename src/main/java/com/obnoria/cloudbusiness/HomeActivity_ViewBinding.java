/*
 * Looks up HomeActivity's views by id inside a source view and stores them in the activity's
 * fields. The one-argument constructor uses the window's decor view as that source. Each lookup
 * goes through findRequiredViewAsType, which fails with the quoted field name when the id is
 * missing or the view has another type. unbind clears all five fields and may run only once.
 */
package com.obnoria.cloudbusiness;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for HomeActivity: sets its 5 @BindView fields; it has no click bindings.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.titlebar_right, "field 'toolbarRight'", TextView.class);
    target.bnvBottom = Utils.findRequiredViewAsType(source, R.id.bnv_bottom, "field 'bnvBottom'", BottomNavigationBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of passing silently. target is set to null before the fields
    // are cleared, so the next call sees it as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.bnvBottom = null;
    target.flContainer = null;
  }
}
