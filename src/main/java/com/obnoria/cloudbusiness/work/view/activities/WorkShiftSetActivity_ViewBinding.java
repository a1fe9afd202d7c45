/*
 * Connects WorkShiftSetActivity's toolbar widgets, list and commit button to its layout. Commit
 * taps reach onViewClicked through a DebouncingOnClickListener. Unlike the two selection screens,
 * the tapped view is not passed, so onViewClicked takes no argument there. unbind clears all six
 * fields and the listener.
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

/**
 * ButterKnife binding for WorkShiftSetActivity: sets its 6 @BindView fields and gives 1 view a
 * debounced click listener calling onViewClicked.
 */
public class WorkShiftSetActivity_ViewBinding implements Unbinder {
  private WorkShiftSetActivity target;

  /**
   * Kept so unbind can detach the listener from the same button it was set on.
   */
  private View tvCommitView;

  @UiThread
  public WorkShiftSetActivity_ViewBinding(WorkShiftSetActivity target) {
    // The decor view is the search root, so the toolbar views must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkShiftSetActivity_ViewBinding(final WorkShiftSetActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar ids are required too, so this layout must include the toolbar with all four ids
    // or binding fails.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked must stay a no-argument method on WorkShiftSetActivity for this call to
        // compile.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkShiftSetActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity this
    // binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.rvList = null;
    target.tvCommit = null;

    // Clearing the listener also ends the anonymous class's reference to target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
