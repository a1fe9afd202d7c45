/*
 * Looks up each view that ChangeUserInfoActivity binds, by id, and stores it in the matching
 * field; unbind clears those fields again. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches any given view tree.
 */
package com.obnoria.cloudbusiness.user.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  private ChangeUserInfoActivity target;

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source tree or the view has a
    // different type; the quoted text names the field in that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserInfoActivity target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.edtInput = null;
  }
}
