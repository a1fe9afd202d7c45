/*
 * Fills the activity's four bound view fields by id from a root view, and sets them back to null
 * on unbind.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.TableLayout;

public class SourceReportActivity_ViewBinding implements Unbinder {
  private SourceReportActivity target;

  @UiThread
  public SourceReportActivity_ViewBinding(SourceReportActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceReportActivity_ViewBinding(SourceReportActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type throws instead of
    // leaving the field null.
    target.mTableLayout_no = Utils.findRequiredViewAsType(source, R.id.mTableLayout_no, "field 'mTableLayout_no'", TableLayout.class);
    target.mTableLayout_yes = Utils.findRequiredViewAsType(source, R.id.mTableLayout_yes, "field 'mTableLayout_yes'", TableLayout.class);
    target.mTableLayout_all = Utils.findRequiredViewAsType(source, R.id.mTableLayout_all, "field 'mTableLayout_all'", TableLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceReportActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout_no = null;
    target.mTableLayout_yes = null;
    target.mTableLayout_all = null;
    target.iv_back = null;
  }
}
