/*
 * Fills the fragment's image, refresh layout and list fields from source in the constructor, in
 * that order. If any of the three is missing or has another type, the constructor throws and the
 * later fields stay unset. unbind() sets all three to null and works once only.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for NHPagentRecommendFragment: sets its 3 @BindView fields; it has no click
 * bindings.
 */
public class NHPagentRecommendFragment_ViewBinding implements Unbinder {
  private NHPagentRecommendFragment target;

  /**
   * Only stores views; it sets up no listeners, so unbind has no listener to remove.
   */
  @UiThread
  public NHPagentRecommendFragment_ViewBinding(NHPagentRecommendFragment target, View source) {
    this.target = target;

    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NHPagentRecommendFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloud = null;
    target.refreshLayout = null;
    target.rvList = null;
  }
}
