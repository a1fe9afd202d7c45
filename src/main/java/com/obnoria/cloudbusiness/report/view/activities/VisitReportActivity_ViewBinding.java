/*
 * Looks up views in a VisitReportActivity's layout and stores each in the activity's matching
 * field, then nulls those fields again when unbind is called. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches whatever root it is given.
 * The layout must already be set when binding runs, because every lookup is required and throws if
 * its id is absent. unbind is meant to run once: a second call throws.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for VisitReportActivity: sets its 5 @BindView fields; it has no click
 * bindings (iv_back gets its listener in initData).
 */
public class VisitReportActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the unbind guard: it holds the activity until unbind sets it to null.
   */
  private VisitReportActivity target;

  @UiThread
  public VisitReportActivity_ViewBinding(VisitReportActivity target) {
    // The decor view is the window's top view, so the lookups cover the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitReportActivity_ViewBinding(VisitReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted field description goes into that exception's message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.ll_source = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'll_source'", LinearLayout.class);
    target.barChar_intent = Utils.findRequiredViewAsType(source, R.id.barChar_intent, "field 'barChar_intent'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call reaches the check above and throws.
    this.target = null;

    target.iv_back = null;
    target.xtablayout = null;
    target.pieChart = null;
    target.ll_source = null;
    target.barChar_intent = null;
  }
}
