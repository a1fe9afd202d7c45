/*
 * Binds SaleReportActivity's container field and its back-button click, and undoes both. The
 * two-argument constructor finds ll_container and iv_back under source and fails if either is
 * missing. It gives iv_back a listener that forwards to OnViewClick. unbind clears the field and
 * the listener and may run only once.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class SaleReportActivity_ViewBinding implements Unbinder {
  private SaleReportActivity target;

  /**
   * Held so unbind can remove the click listener from the same view.
   */
  private View ivBackView;

  @UiThread
  public SaleReportActivity_ViewBinding(SaleReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleReportActivity_ViewBinding(final SaleReportActivity target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    View view;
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
    SaleReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
