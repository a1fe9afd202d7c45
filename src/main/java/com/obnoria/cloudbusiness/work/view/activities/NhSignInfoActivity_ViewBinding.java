/*
 * Connects NhSignInfoActivity's toolbar views and its UnderLineLinearLayout to views looked up by
 * id, and clears them again. The one-argument constructor searches the window's decor view, and
 * the two-argument constructor searches a given root. Each lookup throws an exception naming the
 * field if the id is missing or has another type. unbind nulls every bound field and may run only
 * once.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.UnderLineLinearLayout;

public class NhSignInfoActivity_ViewBinding implements Unbinder {
  private NhSignInfoActivity target;

  @UiThread
  public NhSignInfoActivity_ViewBinding(NhSignInfoActivity target) {
    // Uses the activity's whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NhSignInfoActivity_ViewBinding(NhSignInfoActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.underline = Utils.findRequiredViewAsType(source, R.id.underline, "field 'underline'", UnderLineLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NhSignInfoActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.underline = null;
  }
}
