/*
 * Binds the activity's chart, tab and text views by id and wires taps on tv_year and iv_back to
 * OnViewClick. unbind undoes all of this. The constructor finds each required view in the given
 * root and casts it to the field's type.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.obnoria.cloudbusiness.R;

public class ChannelReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ChannelReportActivity target;

  /**
   * Kept so that unbind can remove the click listeners it added.
   */
  private View tvYearView;
  private View ivBackView;

  @UiThread
  public ChannelReportActivity_ViewBinding(ChannelReportActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelReportActivity_ViewBinding(final ChannelReportActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, and the quoted text
    // names the field in the error.
    target.xtablayoutChannelReport = Utils.findRequiredViewAsType(source, R.id.xtablayout_channel_report, "field 'xtablayoutChannelReport'", XTabLayout.class);
    target.barChar_customer = Utils.findRequiredViewAsType(source, R.id.barChar_customer, "field 'barChar_customer'", BarChart.class);
    target.barChar_channel = Utils.findRequiredViewAsType(source, R.id.barChar_channel, "field 'barChar_channel'", BarChart.class);
    target.lineChart_year = Utils.findRequiredViewAsType(source, R.id.lineChart_year, "field 'lineChart_year'", LineChart.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'OnViewClick'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    tvYearView = view;
    // Taps go through a debouncing listener, so rapid repeated taps do not all reach OnViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnViewClick'");
    ivBackView = view;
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
    ChannelReportActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtablayoutChannelReport = null;
    target.barChar_customer = null;
    target.barChar_channel = null;
    target.lineChart_year = null;
    target.tv_company = null;
    target.tv_more = null;
    target.tv_year = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
