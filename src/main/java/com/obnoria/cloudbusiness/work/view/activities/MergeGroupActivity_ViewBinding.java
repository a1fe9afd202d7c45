/*
 * Connects MergeGroupActivity to its inflated views: the constructor finds each required id under
 * the given root, assigns the activity's fields and installs the click forwarding, and unbind
 * later reverses all of it. The three clickable views are also held here, because unbind nulls the
 * activity's fields before it detaches their listeners. The binding is live while target is set
 * and cleared after unbind, and a second unbind throws.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for MergeGroupActivity: sets its 7 @BindView fields and gives 3 views a
 * debounced click listener calling onViewClicked.
 */
public class MergeGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private MergeGroupActivity target;

  /**
   * Kept apart from target.llLeft so its listener can still be removed after that field is
   * cleared; the next two fields work the same way.
   */
  private View llLeftView;

  private View llRightView;

  private View tvCommitView;

  @UiThread
  public MergeGroupActivity_ViewBinding(MergeGroupActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeGroupActivity_ViewBinding(final MergeGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, quoting this description; castView then checks
    // the view's type before the field is set.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debounced listener passes on the clicked view, so the single onViewClicked handler can
    // tell the left, right and commit views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvLeftState = Utils.findRequiredViewAsType(source, R.id.tv_left_state, "field 'tvLeftState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.tvRightState = Utils.findRequiredViewAsType(source, R.id.tv_right_state, "field 'tvRightState'", TextView.class);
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
    MergeGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvLeftName = null;
    target.tvLeftState = null;
    target.llRight = null;
    target.tvRightName = null;
    target.tvRightState = null;
    target.tvCommit = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
