/*
 * Connects the fee-list screen's layout to OtherMoneyActivity, filling its toolbar, list and total
 * views from the window's view tree. Only the toolbar's right-hand text gets a debounced click
 * listener forwarding to onViewClicked. unbind nulls the fields and removes that listener.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class OtherMoneyActivity_ViewBinding implements Unbinder {
  private OtherMoneyActivity target;

  private View toolbarRightView;

  @UiThread
  public OtherMoneyActivity_ViewBinding(OtherMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherMoneyActivity_ViewBinding(final OtherMoneyActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow gets no listener here; the activity attaches its own in initData.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    // Debounced so a quick double tap on the add button opens AddOtherMoneyActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherMoneyActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.rvList = null;
    target.tv_total = null;

    // Only this view had a listener set by the binding, so it is the only one detached here.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
