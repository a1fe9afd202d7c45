/*
 * Looks up the seven views of DealReportActivity by id under a root view, stores them in the
 * activity's fields, and clears them again on unbind. Utils.findRequiredViewAsType fails when a
 * view is missing or has another type, naming the field in its message.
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
import com.obnoria.cloudbusiness.R;

public class DealReportActivity_ViewBinding implements Unbinder {
  /**
   * Set while bindings are live; unbind nulls it to mark them cleared.
   */
  private DealReportActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public DealReportActivity_ViewBinding(DealReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealReportActivity_ViewBinding(DealReportActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.xtablayout_rztj = Utils.findRequiredViewAsType(source, R.id.xtablayout_rztj, "field 'xtablayout_rztj'", XTabLayout.class);
    target.barChar_cognitive_approach = Utils.findRequiredViewAsType(source, R.id.barChar_cognitive_approach, "field 'barChar_cognitive_approach'", BarChart.class);
    target.barChar_intent = Utils.findRequiredViewAsType(source, R.id.barChar_intent, "field 'barChar_intent'", BarChart.class);
    target.xtablayout_intent = Utils.findRequiredViewAsType(source, R.id.xtablayout_intent, "field 'xtablayout_intent'", XTabLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
  }

  /**
   * Can run only once: a second call throws because target is already null. Clearing the fields
   * drops the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DealReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.xtablayout = null;
    target.xtablayout_rztj = null;
    target.barChar_cognitive_approach = null;
    target.barChar_intent = null;
    target.xtablayout_intent = null;
    target.ll_other = null;
  }
}
