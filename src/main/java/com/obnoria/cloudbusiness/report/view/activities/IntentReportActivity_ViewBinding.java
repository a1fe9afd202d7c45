/*
 * Binds IntentReportActivity's two view fields and routes clicks on iv_back to its OnViewVlick
 * method. It keeps the back view in ivBackView so that unbind can remove the listener. unbind then
 * clears both fields and the saved view.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class IntentReportActivity_ViewBinding implements Unbinder {
  private IntentReportActivity target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  private View ivBackView;

  @UiThread
  public IntentReportActivity_ViewBinding(IntentReportActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentReportActivity_ViewBinding(final IntentReportActivity target, View source) {
    this.target = target;

    View view;
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnViewVlick'");
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewVlick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.tv_title = null;

    // Removing the listener stops it from calling into an activity whose bindings are already
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
