/*
 * Looks up three views in a WeekReportActivity's layout and stores each in the matching activity
 * field. It also attaches a click listener to the back image that forwards clicks to OnViewClick.
 * unbind undoes both steps, and it relies on the back view reference kept here because the
 * activity holds no field for that view. A second unbind call throws.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.dateswitcher.DateWeekSwitcher;

/**
 * ButterKnife binding for WeekReportActivity: sets its 3 @BindView fields and routes iv_back
 * clicks to OnViewClick.
 */
public class WeekReportActivity_ViewBinding implements Unbinder {
  private WeekReportActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for this view.
   */
  private View ivBackView;

  @UiThread
  public WeekReportActivity_ViewBinding(WeekReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekReportActivity_ViewBinding(final WeekReportActivity target, View source) {
    this.target = target;

    target.week_switcher = Utils.findRequiredViewAsType(source, R.id.week_switcher, "field 'week_switcher'", DateWeekSwitcher.class);
    target.barChar_week = Utils.findRequiredViewAsType(source, R.id.barChar_week, "field 'barChar_week'", BarChart.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    View view;
    // A missing id throws, and "method 'OnViewClick'" names the binding in that exception's
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnViewClick'");
    ivBackView = view;
    // ButterKnife's debouncing listener ignores clicks until the reset it posts has run, so a
    // quick double tap calls OnViewClick, and so finish, only once.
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
    WeekReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above and throws.
    this.target = null;

    target.week_switcher = null;
    target.barChar_week = null;
    target.ll_container = null;

    // Removing the listener stops the view from holding an anonymous listener that refers to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
