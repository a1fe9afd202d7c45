/*
 * Connects StageActivity's annotated fields and click handler to its layout. The constructor looks
 * up each required view by id, stores it in the activity's fields, and routes clicks on the back
 * icon, the rate button and the add button to onViewClicked. unbind undoes this by clearing the
 * fields and listeners, and it may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class StageActivity_ViewBinding implements Unbinder {
  private StageActivity target;

  /**
   * Kept so unbind can detach the listeners from these three views.
   */
  private View viewToolbarBack;

  private View viewIncremental;

  private View viewAdd;

  @UiThread
  public StageActivity_ViewBinding(StageActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageActivity_ViewBinding(final StageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    viewToolbarBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tv_total_rent = Utils.findRequiredViewAsType(source, R.id.tv_total_rent, "field 'tv_total_rent'", TextView.class);
    target.tv_free_day = Utils.findRequiredViewAsType(source, R.id.tv_free_day, "field 'tv_free_day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_incremental, "method 'onViewClicked'");
    viewIncremental = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.rvList = null;
    target.tv_total_rent = null;
    target.tv_free_day = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewIncremental.setOnClickListener(null);
    viewIncremental = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
