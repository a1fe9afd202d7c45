/*
 * Connects NhNumberValueDetailActivity's fifteen TextView fields to its layout and releases them
 * again. The one-argument constructor searches the window's decor view, so ids anywhere in the
 * window are found. The two-argument constructor looks up each id and casts it to TextView. unbind
 * clears the fields so the views are no longer reachable through the activity. The layout and
 * these lookups must stay in step: a missing id or a view of another type makes construction fail.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for NhNumberValueDetailActivity: sets its 15 @BindView fields.
 */
public class NhNumberValueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private NhNumberValueDetailActivity target;

  @UiThread
  public NhNumberValueDetailActivity_ViewBinding(NhNumberValueDetailActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NhNumberValueDetailActivity_ViewBinding(final NhNumberValueDetailActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception ButterKnife throws when the view is
    // absent or has the wrong type.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTName = Utils.findRequiredViewAsType(source, R.id.tv_t_name, "field 'tvTName'", TextView.class);
    target.tvTTel = Utils.findRequiredViewAsType(source, R.id.tv_t_tel, "field 'tvTTel'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvConfirmName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_name, "field 'tvConfirmName'", TextView.class);
    target.tvConfirmTel = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tel, "field 'tvConfirmTel'", TextView.class);
    target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NhNumberValueDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity even if a later
    // line failed.
    this.target = null;

    // After this, any use of these fields in the activity meets null, so no code may touch them
    // once unbind has run.
    target.tvCode = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvTName = null;
    target.tvTTel = null;
    target.tvProject = null;
    target.tvAddress = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserTel = null;
    target.tvRemark = null;
    target.tvState = null;
    target.tvConfirmName = null;
    target.tvConfirmTel = null;
    target.tvConfirmTime = null;
  }
}
