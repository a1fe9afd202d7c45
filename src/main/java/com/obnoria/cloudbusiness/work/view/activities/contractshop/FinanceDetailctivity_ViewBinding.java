/*
 * Binds the rv_list RecyclerView of a FinanceDetailctivity through the ButterKnife Utils lookup,
 * which throws if the id is missing or is not a RecyclerView. unbind clears that field and throws
 * if it is called a second time.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for FinanceDetailctivity: sets its 1 @BindView field; it has no click
 * bindings.
 */
public class FinanceDetailctivity_ViewBinding implements Unbinder {
  private FinanceDetailctivity target;

  @UiThread
  public FinanceDetailctivity_ViewBinding(FinanceDetailctivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceDetailctivity_ViewBinding(FinanceDetailctivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceDetailctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
