/*
 * Binds the views of one activity's layout to that activity's fields, and wires two of those views
 * to forward clicks to the activity's onClick. The constructor looks up each view by resource id
 * under a root view, casts it to the field's type and assigns it directly on the target. Two
 * clickable views are also kept in fields of this binding so that unbind can later detach their
 * listeners. unbind reverses everything once: it nulls every bound field and listener, and a
 * second call throws.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.UnderLineLinearLayout;

/**
 * Implements Butter Knife's Unbinder, so its owner keeps the returned instance and calls unbind
 * when the views should be released.
 */
public class NHRappealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind treats null here as the sign that
   * bindings were already cleared.
   */
  private NHRappealDetailActivity target;

  /**
   * Holds the view bound to R.id.tv_confirm_need_info, so unbind can remove its click listener
   * without another lookup.
   */
  private View view7f08040a;

  /**
   * Holds the view bound to R.id.tv_sign_info, for the same listener cleanup in unbind.
   */
  private View view7f0804dd;

  @UiThread
  public NHRappealDetailActivity_ViewBinding(NHRappealDetailActivity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the window are found,
    // including the toolbar. It only succeeds after the content view has been set, otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NHRappealDetailActivity_ViewBinding(final NHRappealDetailActivity target, View source) {
    // Stored first, so the listeners and unbind all refer to the same target.
    this.target = target;

    // Reused by the two clickable views, which each need one lookup to serve both a field
    // assignment and a listener.
    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent under source or
    // the view has a different type; the quoted text only names the field in that message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.tvAppType = Utils.findRequiredViewAsType(source, R.id.tv_app_type, "field 'tvAppType'", TextView.class);
    target.tvAppDes = Utils.findRequiredViewAsType(source, R.id.tv_app_des, "field 'tvAppDes'", TextView.class);
    target.tvAppState = Utils.findRequiredViewAsType(source, R.id.tv_app_state, "field 'tvAppState'", TextView.class);
    target.tvAppMsg = Utils.findRequiredViewAsType(source, R.id.tv_app_msg, "field 'tvAppMsg'", TextView.class);
    target.tvDisType = Utils.findRequiredViewAsType(source, R.id.tv_dis_type, "field 'tvDisType'", TextView.class);
    target.tvDisButter = Utils.findRequiredViewAsType(source, R.id.tv_dis_butter, "field 'tvDisButter'", TextView.class);
    target.tvDisButterTel = Utils.findRequiredViewAsType(source, R.id.tv_dis_butter_tel, "field 'tvDisButterTel'", TextView.class);
    target.tvDisDes = Utils.findRequiredViewAsType(source, R.id.tv_dis_des, "field 'tvDisDes'", TextView.class);
    target.tvDisTime = Utils.findRequiredViewAsType(source, R.id.tv_dis_time, "field 'tvDisTime'", TextView.class);
    target.tvConfirmName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_name, "field 'tvConfirmName'", TextView.class);
    // Fetched as a plain View and cast separately, so the same reference can be kept for the
    // listener; the message names both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_confirm_need_info, "field 'tvConfirmNeedInfo' and method 'onClick'");
    target.tvConfirmNeedInfo = Utils.castView(view, R.id.tv_confirm_need_info, "field 'tvConfirmNeedInfo'", TextView.class);
    view7f08040a = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view to
    // target.onClick. target is final and captured here, so the listener keeps the activity
    // reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvConfirmTel = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tel, "field 'tvConfirmTel'", TextView.class);
    target.tvConfirmNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_num, "field 'tvConfirmNum'", TextView.class);
    target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
    target.tvConfirmConsultant = Utils.findRequiredViewAsType(source, R.id.tv_confirm_consultant, "field 'tvConfirmConsultant'", TextView.class);
    target.tvConfirmEnterName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_enter_name, "field 'tvConfirmEnterName'", TextView.class);
    target.tvConfirmTel1 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tel1, "field 'tvConfirmTel1'", TextView.class);
    target.llNotSign = Utils.findRequiredViewAsType(source, R.id.ll_not_sign, "field 'llNotSign'", LinearLayout.class);
    target.tvSignResult = Utils.findRequiredViewAsType(source, R.id.tv_sign_result, "field 'tvSignResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_info, "field 'tvSignInfo' and method 'onClick'");
    target.tvSignInfo = Utils.castView(view, R.id.tv_sign_info, "field 'tvSignInfo'", TextView.class);
    view7f0804dd = view;
    // This forwards to the same onClick as the tv_confirm_need_info view, so the activity must
    // tell the two apart by the passed view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any lookup throws partway through, the fields assigned before it stay set on target, and
    // no Unbinder is returned to clear them.
    target.rlIsSign = Utils.findRequiredViewAsType(source, R.id.rl_is_sign, "field 'rlIsSign'", RelativeLayout.class);
    target.llVis = Utils.findRequiredViewAsType(source, R.id.ll_vis, "field 'llVis'", LinearLayout.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvCheckTel = Utils.findRequiredViewAsType(source, R.id.tv_check_tel, "field 'tvCheckTel'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tvCheckResult'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvRecomNo = Utils.findRequiredViewAsType(source, R.id.tv_recom_no, "field 'tvRecomNo'", TextView.class);
    target.tvRecomTime = Utils.findRequiredViewAsType(source, R.id.tv_recom_time, "field 'tvRecomTime'", TextView.class);
    target.tvRecomType = Utils.findRequiredViewAsType(source, R.id.tv_recom_type, "field 'tvRecomType'", TextView.class);
    target.tvRecomName = Utils.findRequiredViewAsType(source, R.id.tv_recom_name, "field 'tvRecomName'", TextView.class);
    target.tvRecomTel = Utils.findRequiredViewAsType(source, R.id.tv_recom_tel, "field 'tvRecomTel'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientSex = Utils.findRequiredViewAsType(source, R.id.tv_client_sex, "field 'tvClientSex'", TextView.class);
    target.tvClientTel = Utils.findRequiredViewAsType(source, R.id.tv_client_tel, "field 'tvClientTel'", TextView.class);
    target.propertyAdvicerWish = Utils.findRequiredViewAsType(source, R.id.property_advicer_wish, "field 'propertyAdvicerWish'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // This is the last lookup; once it succeeds, every field named above is non-null.
    target.underline = Utils.findRequiredViewAsType(source, R.id.underline, "field 'underline'", UnderLineLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NHRappealDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently succeeding, so owners must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call hits the guard above even if a later step
    // fails.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy, so stale
    // views can't be touched after unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvEnter = null;
    target.tvAppType = null;
    target.tvAppDes = null;
    target.tvAppState = null;
    target.tvAppMsg = null;
    target.tvDisType = null;
    target.tvDisButter = null;
    target.tvDisButterTel = null;
    target.tvDisDes = null;
    target.tvDisTime = null;
    target.tvConfirmName = null;
    target.tvConfirmNeedInfo = null;
    target.tvConfirmTel = null;
    target.tvConfirmNum = null;
    target.tvConfirmTime = null;
    target.tvConfirmConsultant = null;
    target.tvConfirmEnterName = null;
    target.tvConfirmTel1 = null;
    target.llNotSign = null;
    target.tvSignResult = null;
    target.tvSignInfo = null;
    target.rlIsSign = null;
    target.llVis = null;
    target.tvCheckName = null;
    target.tvCheckTel = null;
    target.tvCheckTime = null;
    target.tvCheckResult = null;
    target.llCheck = null;
    target.tvRecomNo = null;
    target.tvRecomTime = null;
    target.tvRecomType = null;
    target.tvRecomName = null;
    target.tvRecomTel = null;
    target.tvProjectName = null;
    target.tvProjectAddress = null;
    target.tvClientName = null;
    target.tvClientSex = null;
    target.tvClientTel = null;
    target.propertyAdvicerWish = null;
    target.tvRemark = null;
    target.underline = null;

    // The listener is detached before the field is dropped, because the anonymous listener holds
    // target and would otherwise keep the activity reachable from the view.
    view7f08040a.setOnClickListener(null);
    view7f08040a = null;
    view7f0804dd.setOnClickListener(null);
    // From here on this binding holds no references to the target or its views.
    view7f0804dd = null;
  }
}
