/*
 * Binds views in the activity's layout to fields of NHRinvalidDetailActivity by resource id, and
 * routes clicks on four of them to the activity's single onClick method. The constructors do all
 * lookups and listener wiring at once. unbind later nulls every bound field and detaches the four
 * listeners. The binding keeps its own references to the clickable views because unbind clears the
 * activity's fields before it removes the listeners. Construct once, then unbind once; a second
 * unbind throws.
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

/**
 * The caller keeps the returned Unbinder and calls unbind when the activity's views should be
 * released.
 */
public class NHRinvalidDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings have already been
   * cleared.
   */
  private NHRinvalidDetailActivity target;

  /**
   * A plain View reference to the clickable disable view, kept so unbind can remove its listener
   * after target.tvDisable is nulled.
   */
  private View tvDisable;

  private View tvEnter;

  private View tvConfirmNeedInfo;

  private View tvSignInfo;

  @UiThread
  public NHRinvalidDetailActivity_ViewBinding(NHRinvalidDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the window's
    // content; the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NHRinvalidDetailActivity_ViewBinding(final NHRinvalidDetailActivity target,
      View source) {
    View view;
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is not the
    // given class; the quoted field description is used only to name the field in that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are fetched untyped first, so one lookup serves both the typed field and the
    // listener reference kept below.
    view = Utils.findRequiredView(source, R.id.tv_disable, "field 'tvDisable' and method 'onClick'");
    target.tvDisable = Utils.castView(view, R.id.tv_disable, "field 'tvDisable'", TextView.class);
    tvDisable = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to doClick, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, so that method must tell the views
        // apart by the clicked view passed as p0.
        target.onClick(p0);
      }
    });
    // Same pattern as the disable view: typed field on the activity, untyped reference kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bottom container, bound without a click handler.
    target.btm = Utils.findRequiredViewAsType(source, R.id.btm, "field 'btm'", LinearLayout.class);
    target.tvDisType = Utils.findRequiredViewAsType(source, R.id.tv_dis_type, "field 'tvDisType'", TextView.class);
    target.tvDisDes = Utils.findRequiredViewAsType(source, R.id.tv_dis_des, "field 'tvDisDes'", TextView.class);
    target.tvDisTime = Utils.findRequiredViewAsType(source, R.id.tv_dis_time, "field 'tvDisTime'", TextView.class);
    target.tvDisButter = Utils.findRequiredViewAsType(source, R.id.tv_dis_butter, "field 'tvDisButter'", TextView.class);
    target.tvDisButterTel = Utils.findRequiredViewAsType(source, R.id.tv_dis_butter_tel, "field 'tvDisButterTel'", TextView.class);
    target.tvConfirmName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_name, "field 'tvConfirmName'", TextView.class);
    // The third of the four clickable views, wired to onClick like the others.
    view = Utils.findRequiredView(source, R.id.tv_confirm_need_info, "field 'tvConfirmNeedInfo' and method 'onClick'");
    target.tvConfirmNeedInfo = Utils.castView(view, R.id.tv_confirm_need_info, "field 'tvConfirmNeedInfo'", TextView.class);
    tvConfirmNeedInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConfirmTel = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tel, "field 'tvConfirmTel'", TextView.class);
    target.tvConfirmNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_num, "field 'tvConfirmNum'", TextView.class);
    target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
    target.tvConfirmConsultant = Utils.findRequiredViewAsType(source, R.id.tv_confirm_consultant, "field 'tvConfirmConsultant'", TextView.class);
    target.tvConfirmEnterName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_enter_name, "field 'tvConfirmEnterName'", TextView.class);
    target.tvConfirmTel1 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tel1, "field 'tvConfirmTel1'", TextView.class);
    // llNotSign and rlIsSign are separate containers; both must exist in the layout even if the
    // activity shows only one.
    target.llNotSign = Utils.findRequiredViewAsType(source, R.id.ll_not_sign, "field 'llNotSign'", LinearLayout.class);
    target.tvSignResult = Utils.findRequiredViewAsType(source, R.id.tv_sign_result, "field 'tvSignResult'", TextView.class);
    // The last clickable view; its listener reference is kept for unbind like the other three.
    view = Utils.findRequiredView(source, R.id.tv_sign_info, "field 'tvSignInfo' and method 'onClick'");
    target.tvSignInfo = Utils.castView(view, R.id.tv_sign_info, "field 'tvSignInfo'", TextView.class);
    tvSignInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_consultant_name, "field 'tvConsultantName'", TextView.class);
    // Bindings run in order, so a missing id anywhere throws partway through, leaving the earlier
    // fields and listeners already set on the activity.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the activity into a local before clearing the field, so the nulling below still has a
    // reference to work on.
    NHRinvalidDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above even if a later step fails.
    this.target = null;

    // Nulling each view field stops the activity from holding on to its view hierarchy after
    // unbinding.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvDisable = null;
    target.tvEnter = null;
    target.btm = null;
    target.tvDisType = null;
    target.tvDisDes = null;
    target.tvDisTime = null;
    target.tvDisButter = null;
    target.tvDisButterTel = null;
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
    target.tvConsultantName = null;
    target.tvRemark = null;

    // Detaching the listener matters because each anonymous listener captures the activity; these
    // kept references are the only way to reach the views now that the activity's fields are null.
    tvDisable.setOnClickListener(null);
    tvDisable = null;
    tvEnter.setOnClickListener(null);
    tvEnter = null;
    tvConfirmNeedInfo.setOnClickListener(null);
    tvConfirmNeedInfo = null;
    // After this the binding holds no views and no activity, and the instance cannot be rebound.
    tvSignInfo.setOnClickListener(null);
    tvSignInfo = null;
  }
}
