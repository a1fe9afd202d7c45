/*
 * Looks up the fragment's list and commit button in source and stores them on the fragment, then
 * routes commit taps to onViewClicked. After unbind() the fields are null and the view no longer
 * calls the fragment, and a second unbind throws.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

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
 * ButterKnife binding for AddComeIntentFragment: sets its 2 @BindView fields and gives 1 view a
 * debounced click listener calling onViewClicked.
 */
public class AddComeIntentFragment_ViewBinding implements Unbinder {
  private AddComeIntentFragment target;

  /**
   * Remembered only so unbind() can detach the click listener from this view.
   */
  private View tvCommitView;

  @UiThread
  public AddComeIntentFragment_ViewBinding(final AddComeIntentFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debounced listener drops repeat clicks that arrive shortly after a passed one, so one
    // tap gives one onViewClicked call.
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
    AddComeIntentFragment target = this.target;
    // Marks the binding as spent, so calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
