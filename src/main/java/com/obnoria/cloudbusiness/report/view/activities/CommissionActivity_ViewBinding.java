/*
 * Connects CommissionActivity's view fields to views found inside a source view. Each id is
 * resolved with a check that fails if the view is absent or of the wrong type, and a debounced
 * click listener is installed on iv_back. The one-argument constructor uses the activity window's
 * decor view as the source. unbind reverses this by nulling every field and detaching the
 * listener, and it may run only once for each binding.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for CommissionActivity: sets its 7 @BindView fields and routes iv_back
 * clicks to OnViewClick.
 */
public class CommissionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where it also marks that unbind has already run.
   */
  private CommissionActivity target;

  /**
   * Kept only so that unbind can remove the listener set here.
   */
  private View ivBackView;

  @UiThread
  public CommissionActivity_ViewBinding(CommissionActivity target) {
    // The decor view is the root of the window, so ids anywhere in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionActivity_ViewBinding(final CommissionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the field's type;
    // the quoted text names the field in that error.
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.tv_docker = Utils.findRequiredViewAsType(source, R.id.tv_docker, "field 'tv_docker'", TextView.class);
    target.tv_broker_num = Utils.findRequiredViewAsType(source, R.id.tv_broker_num, "field 'tv_broker_num'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_commission_total = Utils.findRequiredViewAsType(source, R.id.tv_commission_total, "field 'tv_commission_total'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    View view;
    // The quoted text names the bound method, so a missing iv_back is reported against
    // OnViewClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnViewClick'");
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // OnViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.xtablayout = null;
    target.tv_docker = null;
    target.tv_broker_num = null;
    target.tv_count = null;
    target.tv_commission_total = null;
    target.refreshLayout = null;
    target.rv_list = null;

    // Removing the listener drops the anonymous class, which captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
