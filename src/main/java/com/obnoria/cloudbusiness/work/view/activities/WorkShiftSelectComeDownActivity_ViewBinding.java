/*
 * Connects WorkShiftSelectComeDownActivity's list and commit button to its layout. Commit clicks
 * go to onViewClicked through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat
 * taps. unbind clears both fields, removes the listener and then forgets the button.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for WorkShiftSelectComeDownActivity: sets its 2 @BindView fields and gives 1
 * view a debounced click listener calling onViewClicked.
 */
public class WorkShiftSelectComeDownActivity_ViewBinding implements Unbinder {
  private WorkShiftSelectComeDownActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View tvCommitView;

  @UiThread
  public WorkShiftSelectComeDownActivity_ViewBinding(WorkShiftSelectComeDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkShiftSelectComeDownActivity_ViewBinding(final WorkShiftSelectComeDownActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The button is fetched once as a plain View, so the same instance receives both the cast
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkShiftSelectComeDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvCommit = null;

    // Removing the listener drops the anonymous class's hold on target, which the cleared fields
    // alone would not release.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
