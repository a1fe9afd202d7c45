/*
 * Connects SaleRankActivity's view fields to the views of its layout and releases them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id under source and fails if a view is missing or has the wrong type. unbind nulls
 * every field and may be called only once.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.obnoria.cloudbusiness.R;

public class SaleRankActivity_ViewBinding implements Unbinder {
  private SaleRankActivity target;

  @UiThread
  public SaleRankActivity_ViewBinding(SaleRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleRankActivity_ViewBinding(SaleRankActivity target, View source) {
    this.target = target;

    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.barChar_sub = Utils.findRequiredViewAsType(source, R.id.barChar_sub, "field 'barChar_sub'", BarChart.class);
    target.barChar_con = Utils.findRequiredViewAsType(source, R.id.barChar_con, "field 'barChar_con'", BarChart.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.barChar_visit = Utils.findRequiredViewAsType(source, R.id.barChar_visit, "field 'barChar_visit'", BarChart.class);
    target.barChar_tel = Utils.findRequiredViewAsType(source, R.id.barChar_tel, "field 'barChar_tel'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleRankActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtablayout = null;
    target.barChar_sub = null;
    target.barChar_con = null;
    target.iv_back = null;
    target.barChar_visit = null;
    target.barChar_tel = null;
  }
}
