/*
 * Assigns ProDetailActivity's ten view fields from views found by id under a root view, and sets
 * them back to null in unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root. A missing id or a view of the wrong type
 * throws, and the message names the quoted field.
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

import com.obnoria.cloudbusiness.R;

public class ProDetailActivity_ViewBinding implements Unbinder {
  private ProDetailActivity target;

  @UiThread
  public ProDetailActivity_ViewBinding(ProDetailActivity target) {
    // Searching the decor view reaches both the toolbar and the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProDetailActivity_ViewBinding(ProDetailActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // v1 is declared as a plain View, so it is looked up without any type check.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.proType = Utils.findRequiredViewAsType(source, R.id.pro_type, "field 'proType'", TextView.class);
    target.proName = Utils.findRequiredViewAsType(source, R.id.pro_name, "field 'proName'", TextView.class);
    target.proUser = Utils.findRequiredViewAsType(source, R.id.pro_user, "field 'proUser'", TextView.class);
    target.proTime = Utils.findRequiredViewAsType(source, R.id.pro_time, "field 'proTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProDetailActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binder no longer points at the activity.
    this.target = null;

    // Setting every view field to null lets the views be released even if the activity object
    // itself stays reachable.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.v1 = null;
    target.proType = null;
    target.proName = null;
    target.proUser = null;
    target.proTime = null;
    target.rvList = null;
  }
}
