/*
 * Connects NHagentRecommendActivity to its inflated views. The constructor finds six required ids,
 * assigns the fields and forwards clicks on the back and add views; unbind clears the fields and
 * detaches those two listeners. A null target marks the bindings as cleared, so a second unbind
 * throws.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for NHagentRecommendActivity: sets its 6 @BindView fields and gives 2 views a
 * debounced click listener calling onClick or onViewClicked.
 */
public class NHagentRecommendActivity_ViewBinding implements Unbinder {
  private NHagentRecommendActivity target;

  /**
   * Kept here so unbind can still detach the listener after clearing target.rlBack; rlAddView does
   * the same for the add view.
   */
  private View rlBackView;

  private View rlAddView;

  @UiThread
  public NHagentRecommendActivity_ViewBinding(NHagentRecommendActivity target) {
    // Searches under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NHagentRecommendActivity_ViewBinding(final NHagentRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if rl_back is absent; castView then requires the view to be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back click calls the no-argument onClick, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The add click calls onViewClicked with no argument.
        target.onViewClicked();
      }
    });
    target.xtablayoutHouseReport = Utils.findRequiredViewAsType(source, R.id.xtablayout_house_report, "field 'xtablayoutHouseReport'", XTabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NHagentRecommendActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.etSearch = null;
    target.rlAdd = null;
    target.xtablayoutHouseReport = null;
    target.container = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
