/*
 * Connects UserInfoActivity's annotated fields to views in its layout and routes its clicks to
 * onViewClicked. The constructor looks up each view in the given root and assigns it to the
 * activity's field. Each clickable view also gets a DebouncingOnClickListener that forwards to
 * onViewClicked, and those views are kept here. unbind clears the fields and removes the
 * listeners; it may be called once per binding.
 */
package com.obnoria.cloudbusiness.user.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.CustomInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private UserInfoActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivHeadView;
  private View civNameView;
  private View civTelView;
  private View civGenderView;
  private View civBirthdayView;
  private View tvCommitView;
  private View rlAddrressView;
  private View rlDesView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Binding against the decor view lets the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    // Each required lookup fails with the quoted description if the layout lacks the id or the
    // view has another type. Every clickable view gets its own debouncing listener, and each
    // listener calls the same onViewClicked, which tells them apart by id.
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civYunsuanCode = Utils.findRequiredViewAsType(source, R.id.civ_yunsuan_code, "field 'civYunsuanCode'", CustomInfoView.class);
    view = Utils.findRequiredView(source, R.id.civ_name, "field 'civName' and method 'onViewClicked'");
    target.civName = Utils.castView(view, R.id.civ_name, "field 'civName'", CustomInfoView.class);
    civNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_tel, "field 'civTel' and method 'onViewClicked'");
    target.civTel = Utils.castView(view, R.id.civ_tel, "field 'civTel'", CustomInfoView.class);
    civTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_gender, "field 'civGender' and method 'onViewClicked'");
    target.civGender = Utils.castView(view, R.id.civ_gender, "field 'civGender'", CustomInfoView.class);
    civGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_birthday, "field 'civBirthday' and method 'onViewClicked'");
    target.civBirthday = Utils.castView(view, R.id.civ_birthday, "field 'civBirthday'", CustomInfoView.class);
    civBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addrress, "field 'rlAddrress' and method 'onViewClicked'");
    target.rlAddrress = Utils.castView(view, R.id.rl_addrress, "field 'rlAddrress'", RelativeLayout.class);
    rlAddrressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_des has no field in the activity, so it is only looked up and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_des, "method 'onViewClicked'");
    rlDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.civYunsuanCode = null;
    target.civName = null;
    target.civTel = null;
    target.civGender = null;
    target.civBirthday = null;
    target.tvCommit = null;
    target.tvAddress = null;
    target.tvDes = null;
    target.rlAddrress = null;

    // Removing the listeners drops each anonymous listener's reference to the activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    civNameView.setOnClickListener(null);
    civNameView = null;
    civTelView.setOnClickListener(null);
    civTelView = null;
    civGenderView.setOnClickListener(null);
    civGenderView = null;
    civBirthdayView.setOnClickListener(null);
    civBirthdayView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlAddrressView.setOnClickListener(null);
    rlAddrressView = null;
    rlDesView.setOnClickListener(null);
    rlDesView = null;
  }
}
