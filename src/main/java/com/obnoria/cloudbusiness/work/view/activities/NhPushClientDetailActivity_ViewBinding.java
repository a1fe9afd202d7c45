/*
 * Connects NhPushClientDetailActivity's five view fields to views looked up by id, and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor searches any given root. Each lookup throws an exception naming the field if the id
 * is missing or has another view type.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class NhPushClientDetailActivity_ViewBinding implements Unbinder {
  private NhPushClientDetailActivity target;

  @UiThread
  public NhPushClientDetailActivity_ViewBinding(NhPushClientDetailActivity target) {
    // Uses the activity's whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NhPushClientDetailActivity_ViewBinding(NhPushClientDetailActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvVisNum = Utils.findRequiredViewAsType(source, R.id.tv_vis_num, "field 'tvVisNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    target.src1 = Utils.findRequiredViewAsType(source, R.id.src1, "field 'src1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NhPushClientDetailActivity target = this.target;
    // unbind works once per instance; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call fails at the check above.
    this.target = null;

    target.rv = null;
    target.tvVisNum = null;
    target.tvTime = null;
    target.buy = null;
    target.src1 = null;
  }
}
