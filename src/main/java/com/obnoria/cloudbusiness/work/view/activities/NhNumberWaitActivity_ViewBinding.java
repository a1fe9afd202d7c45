/*
 * Connects NhNumberWaitActivity's annotated fields to views found by id and routes clicks on four
 * of those views to the activity's onClick. The constructor looks each view up under source and
 * keeps the four clickable ones so that unbind can detach their listeners. unbind clears every
 * field and listener, and it can run only once, because a second call throws.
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

public class NhNumberWaitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private NhNumberWaitActivity target;



  /**
   * The four clickable views are held only so unbind can remove their listeners; the matching
   * fields on target are cleared separately.
   */
  private View copyContentClickView;

  private View userTelClickView;

  private View disableClickView;

  private View enterClickView;

  @UiThread
  public NhNumberWaitActivity_ViewBinding(NhNumberWaitActivity target) {
    // The one-argument form searches the activity window's decor view, so every bound id must
    // exist in the content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NhNumberWaitActivity_ViewBinding(NhNumberWaitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class, and the description string names the field in that message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // For clickable views, the lookup and the cast are split so the raw View can be kept and given
    // a listener; the description names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.tv_copy_content, "field 'tvCopyContent' and method 'onClick'");
    target.tvCopyContent = Utils.castView(view, R.id.tv_copy_content, "field 'tvCopyContent'", TextView.class);
    copyContentClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables clicks,
    // so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Read-only fields such as the countdown labels need no listener and are assigned directly.
    target.surveyDay = Utils.findRequiredViewAsType(source, R.id.survey_day, "field 'surveyDay'", TextView.class);
    target.surveyHour = Utils.findRequiredViewAsType(source, R.id.survey_hour, "field 'surveyHour'", TextView.class);
    target.surveyMin = Utils.findRequiredViewAsType(source, R.id.survey_min, "field 'surveyMin'", TextView.class);
    target.surveySen = Utils.findRequiredViewAsType(source, R.id.survey_sen, "field 'surveySen'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTName = Utils.findRequiredViewAsType(source, R.id.tv_t_name, "field 'tvTName'", TextView.class);
    target.tvTTel = Utils.findRequiredViewAsType(source, R.id.tv_t_tel, "field 'tvTTel'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_tel, "field 'tvUserTel' and method 'onClick'");
    target.tvUserTel = Utils.castView(view, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    userTelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_disable, "field 'tvDisable' and method 'onClick'");
    target.tvDisable = Utils.castView(view, R.id.tv_disable, "field 'tvDisable'", TextView.class);
    disableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    enterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NhNumberWaitActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of unbind use it and
    // still mark the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity must not touch them after unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCopyContent = null;
    target.surveyDay = null;
    target.surveyHour = null;
    target.surveyMin = null;
    target.surveySen = null;
    target.llTime = null;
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
    target.tvDisable = null;
    target.tvEnter = null;
    target.llBt = null;
    target.tvCheck = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    copyContentClickView.setOnClickListener(null);
    copyContentClickView = null;
    userTelClickView.setOnClickListener(null);
    userTelClickView = null;
    disableClickView.setOnClickListener(null);
    disableClickView = null;
    enterClickView.setOnClickListener(null);
    enterClickView = null;
  }
}
