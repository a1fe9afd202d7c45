/*
 * Binds the activity's view fields by looking up each id in a root view and casting it to the
 * field's type. The one-argument constructor uses the window's decor view as the root. unbind
 * clears the target and every bound field, and calling it a second time throws.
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

public class TelReportActivity_ViewBinding implements Unbinder {
  private TelReportActivity target;

  @UiThread
  public TelReportActivity_ViewBinding(TelReportActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelReportActivity_ViewBinding(TelReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the root or has the wrong type; the
    // quoted field name identifies which field in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.xtablayout_rztj = Utils.findRequiredViewAsType(source, R.id.xtablayout_rztj, "field 'xtablayout_rztj'", XTabLayout.class);
    target.barChar_cognitive_approach = Utils.findRequiredViewAsType(source, R.id.barChar_cognitive_approach, "field 'barChar_cognitive_approach'", BarChart.class);
    target.barChar_intent = Utils.findRequiredViewAsType(source, R.id.barChar_intent, "field 'barChar_intent'", BarChart.class);
    target.xtablayout_intent = Utils.findRequiredViewAsType(source, R.id.xtablayout_intent, "field 'xtablayout_intent'", XTabLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelReportActivity target = this.target;
    // The target is cleared on the first call, so a second unbind is rejected here.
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
