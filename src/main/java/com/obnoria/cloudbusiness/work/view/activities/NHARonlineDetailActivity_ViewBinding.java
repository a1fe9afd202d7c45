/*
 * Binds the views of NHARonlineDetailActivity's layout to its fields with ButterKnife and wires
 * three of them to the activity's onClick. A constructor looks up each required view by resource
 * id in a source view, checks it against the declared type and stores it on the target. The three
 * clickable views are also kept in private fields so their listeners can be detached later.
 * unbind() reverses this once: it clears the target reference, nulls every bound field and removes
 * the three listeners.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * Holds the bound activity only between construction and unbind(); a null target marks the binding
 * as already cleared.
 */
public class NHARonlineDetailActivity_ViewBinding implements Unbinder {
  private NHARonlineDetailActivity target;

  /**
   * Kept apart from target.tvEnter so unbind() can still reach the view to remove its listener
   * after the target's fields have been nulled; the other two View fields serve the same purpose.
   */
  private View tvEnterView;

  private View tvConfirmNeedInfoView;

  private View tvSignInfoView;

  /**
   * Uses the activity window's decor view as the lookup root, so it must be called after the
   * activity has set its content view; otherwise the required lookups below find nothing and
   * throw.
   */
  @UiThread
  public NHARonlineDetailActivity_ViewBinding(NHARonlineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NHARonlineDetailActivity_ViewBinding(final NHARonlineDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_enter is absent from the layout and uses the description
    // string in its message; castView then checks that the view is a TextView before it is
    // assigned.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, then
    // hands the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same handler with themselves as the argument, so
        // onClick has to tell them apart by the view it receives.
        target.onClick(p0);
      }
    });
    // Views that are only bound, not clicked, are found and cast in one step; a missing id or
    // wrong type throws here and leaves the fields assigned so far set on the target.
    target.btm = Utils.findRequiredViewAsType(source, R.id.btm, "field 'btm'", LinearLayout.class);
    target.surveyDay = Utils.findRequiredViewAsType(source, R.id.survey_day, "field 'surveyDay'", TextView.class);
    target.surveyHour = Utils.findRequiredViewAsType(source, R.id.survey_hour, "field 'surveyHour'", TextView.class);
    target.surveyMin = Utils.findRequiredViewAsType(source, R.id.survey_min, "field 'surveyMin'", TextView.class);
    target.surveySen = Utils.findRequiredViewAsType(source, R.id.survey_sen, "field 'surveySen'", TextView.class);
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
    target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_consultant_name, "field 'tvConsultantName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvCheckTel = Utils.findRequiredViewAsType(source, R.id.tv_check_tel, "field 'tvCheckTel'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tvCheckResult'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvConfirmName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_name, "field 'tvConfirmName'", TextView.class);
    // Second clickable view; it is bound between tvConfirmName and tvConfirmTel, so a missing
    // tv_confirm_need_info stops binding before any of the later fields are set.
    view = Utils.findRequiredView(source, R.id.tv_confirm_need_info, "field 'tvConfirmNeedInfo' and method 'onClick'");
    target.tvConfirmNeedInfo = Utils.castView(view, R.id.tv_confirm_need_info, "field 'tvConfirmNeedInfo'", TextView.class);
    tvConfirmNeedInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConfirmTel = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tel, "field 'tvConfirmTel'", TextView.class);
    target.tvConfirmNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_num, "field 'tvConfirmNum'", TextView.class);
    target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
    target.tvConfirmTag = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tag, "field 'tvConfirmTag'", TextView.class);
    target.tvSignResult = Utils.findRequiredViewAsType(source, R.id.tv_sign_result, "field 'tvSignResult'", TextView.class);
    // Third clickable view, wired the same way as tvEnter and stored in tvSignInfoView for
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_sign_info, "field 'tvSignInfo' and method 'onClick'");
    target.tvSignInfo = Utils.castView(view, R.id.tv_sign_info, "field 'tvSignInfo'", TextView.class);
    tvSignInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    // Checked against the androidx Toolbar class, so the layout's toolbar element must be that
    // class or a subclass for the cast check to pass.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  /**
   * Marked CallSuper, so an overriding unbind must call this version or the fields and listeners
   * would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    NHARonlineDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes the check above reject any later call.
    this.target = null;

    target.tvEnter = null;
    target.btm = null;
    target.surveyDay = null;
    target.surveyHour = null;
    target.surveyMin = null;
    target.surveySen = null;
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
    target.tvConsultantName = null;
    target.tvRemark = null;
    target.tvCheckName = null;
    target.tvCheckTel = null;
    target.tvCheckTime = null;
    target.tvCheckResult = null;
    target.llCheck = null;
    target.tvConfirmName = null;
    target.tvConfirmNeedInfo = null;
    target.tvConfirmTel = null;
    target.tvConfirmNum = null;
    target.tvConfirmTime = null;
    target.tvConfirmTag = null;
    target.tvSignResult = null;
    target.tvSignInfo = null;
    target.llSign = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.llTime = null;
    target.tvCheck = null;

    // The anonymous listeners capture the final target, so detaching them removes the views'
    // remaining references back to the activity.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    tvConfirmNeedInfoView.setOnClickListener(null);
    tvConfirmNeedInfoView = null;
    tvSignInfoView.setOnClickListener(null);
    tvSignInfoView = null;
  }
}
