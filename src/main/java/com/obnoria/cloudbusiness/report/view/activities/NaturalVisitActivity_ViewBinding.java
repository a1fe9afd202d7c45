/*
 * Binds NaturalVisitActivity's row container field and sends clicks on the back button to
 * OnViewClick, then undoes both in unbind. The back button is kept in a field only so that unbind
 * can remove its click listener.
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

public class NaturalVisitActivity_ViewBinding implements Unbinder {
  private NaturalVisitActivity target;

  private View view7f08018c;

  @UiThread
  public NaturalVisitActivity_ViewBinding(NaturalVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaturalVisitActivity_ViewBinding(final NaturalVisitActivity target, View source) {
    this.target = target;

    View view;
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnViewClick'");
    view7f08018c = view;
    // DebouncingOnClickListener drops clicks that follow one another in quick succession, so a
    // double tap reaches OnViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NaturalVisitActivity target = this.target;
    // A second call to unbind throws. Setting target to null right after the check is what makes
    // that happen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;

    view7f08018c.setOnClickListener(null);
    view7f08018c = null;
  }
}
