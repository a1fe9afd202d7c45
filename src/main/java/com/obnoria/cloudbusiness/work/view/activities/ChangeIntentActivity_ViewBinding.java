/*
 * Connects ChangeIntentActivity's fields to its layout views and sends debounced clicks on
 * tv_commit to the activity's no-argument onViewClicked. Lookups start at source, which the
 * one-argument constructor takes from the window's decor view, and a missing or wrongly typed view
 * throws. unbind may run once: it clears target, nulls the six fields and detaches the click
 * listener.
 */
package com.obnoria.cloudbusiness.work.view.activities;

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

import com.obnoria.cloudbusiness.R;

public class ChangeIntentActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second call throw.
   */
  private ChangeIntentActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's tvCommit field has been
   * nulled.
   */
  private View viewTvCommit;

  @UiThread
  public ChangeIntentActivity_ViewBinding(ChangeIntentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeIntentActivity_ViewBinding(final ChangeIntentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view because tv_commit is its only source.
        target.onViewClicked();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeIntentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.rvList = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;

    // Removing the listener drops the anonymous class that captures the activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
