/*
 * Binds MonthReportActivity's two charts, level text, back button and tab layout fields to views
 * found under a root view, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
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
import com.github.mikephil.charting.charts.LineChart;
import com.obnoria.cloudbusiness.R;

public class MonthReportActivity_ViewBinding implements Unbinder {
  private MonthReportActivity target;

  @UiThread
  public MonthReportActivity_ViewBinding(MonthReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthReportActivity_ViewBinding(MonthReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type. The quoted text
    // names the field in that error.
    target.lineChart_client = Utils.findRequiredViewAsType(source, R.id.lineChart_client, "field 'lineChart_client'", LineChart.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.lineChart_contract = Utils.findRequiredViewAsType(source, R.id.lineChart_contract, "field 'lineChart_contract'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthReportActivity target = this.target;
    // A second call to unbind throws. Setting target to null right after the check is what makes
    // that happen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart_client = null;
    target.tv_level = null;
    target.iv_back = null;
    target.xtablayout = null;
    target.lineChart_contract = null;
  }
}
