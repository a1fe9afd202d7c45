/*
 * Looks up CompanyRankActivity's list view inside a source view, failing if it is absent or of the
 * wrong type, and puts a debounced click listener on the back view. The one-argument form searches
 * from the activity's decor view. unbind clears both again and throws on any second call.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for CompanyRankActivity: sets rv_list and routes iv_back clicks to
 * OnViewClick.
 */
public class CompanyRankActivity_ViewBinding implements Unbinder {
  private CompanyRankActivity target;

  private View ivBackView;

  @UiThread
  public CompanyRankActivity_ViewBinding(CompanyRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyRankActivity_ViewBinding(final CompanyRankActivity target, View source) {
    this.target = target;

    // Throws if rv_list is missing or is not a RecyclerView; the quoted text names the field in
    // that error.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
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
    CompanyRankActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;

    // Removing the listener drops the anonymous class that captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
