/*
 * Binds PushSetUpActivity's nine view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view; the two-argument
 * one takes any root view.
 */
package com.obnoria.cloudbusiness.user.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.obnoria.cloudbusiness.R;

public class PushSetUpActivity_ViewBinding implements Unbinder {
  private PushSetUpActivity target;

  @UiThread
  public PushSetUpActivity_ViewBinding(PushSetUpActivity target) {
    // The decor view is used as root, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSetUpActivity_ViewBinding(PushSetUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts it to the given type; the
    // quoted field name describes the failure if a view is missing or has the wrong type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sbtnAll = Utils.findRequiredViewAsType(source, R.id.sbtn_all, "field 'sbtnAll'", SwitchButton.class);
    target.sbtnFollow = Utils.findRequiredViewAsType(source, R.id.sbtn_follow, "field 'sbtnFollow'", SwitchButton.class);
    target.sbtnCheck = Utils.findRequiredViewAsType(source, R.id.sbtn_check, "field 'sbtnCheck'", SwitchButton.class);
    target.sbtnConfirm = Utils.findRequiredViewAsType(source, R.id.sbtn_confirm, "field 'sbtnConfirm'", SwitchButton.class);
    target.sbtnData = Utils.findRequiredViewAsType(source, R.id.sbtn_data, "field 'sbtnData'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSetUpActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.sbtnAll = null;
    target.sbtnFollow = null;
    target.sbtnCheck = null;
    target.sbtnConfirm = null;
    target.sbtnData = null;
  }
}
