/*
 * Assigns ReceivablesReportActivity's view fields to views found by ID, and clears them again on
 * unbind.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.PieChartView;
import com.obnoria.cloudbusiness.utils.widget.RowGroupContainer;

public class ReceivablesReportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  private ReceivablesReportActivity target;

  @UiThread
  public ReceivablesReportActivity_ViewBinding(ReceivablesReportActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivablesReportActivity_ViewBinding(ReceivablesReportActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its ID is missing under source or the
    // view has another type, so the layout must contain all ten views.
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mPieChartView = Utils.findRequiredViewAsType(source, R.id.mPieChartView, "field 'mPieChartView'", PieChartView.class);
    target.mRowGroupContainer = Utils.findRequiredViewAsType(source, R.id.mRowGroupContainer, "field 'mRowGroupContainer'", RowGroupContainer.class);
    target.mReportGatheringTv1 = Utils.findRequiredViewAsType(source, R.id.mReportGatheringTv1, "field 'mReportGatheringTv1'", TextView.class);
    target.mReportGatheringTv2 = Utils.findRequiredViewAsType(source, R.id.mReportGatheringTv2, "field 'mReportGatheringTv2'", TextView.class);
    target.mReportGatheringTv3 = Utils.findRequiredViewAsType(source, R.id.mReportGatheringTv3, "field 'mReportGatheringTv3'", TextView.class);
    target.mReportGatheringTv4 = Utils.findRequiredViewAsType(source, R.id.mReportGatheringTv4, "field 'mReportGatheringTv4'", TextView.class);
    target.mReportGatheringTv5 = Utils.findRequiredViewAsType(source, R.id.mReportGatheringTv5, "field 'mReportGatheringTv5'", TextView.class);
    target.mReportGatheringTv6 = Utils.findRequiredViewAsType(source, R.id.mReportGatheringTv6, "field 'mReportGatheringTv6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivablesReportActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so its code must not use
    // them after this.
    target.xtablayout = null;
    target.iv_back = null;
    target.mPieChartView = null;
    target.mRowGroupContainer = null;
    target.mReportGatheringTv1 = null;
    target.mReportGatheringTv2 = null;
    target.mReportGatheringTv3 = null;
    target.mReportGatheringTv4 = null;
    target.mReportGatheringTv5 = null;
    target.mReportGatheringTv6 = null;
  }
}
