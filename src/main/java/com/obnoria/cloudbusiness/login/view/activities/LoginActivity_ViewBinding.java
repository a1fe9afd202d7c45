/*
 * Looks up the login screen's views by id inside a source view, stores them in the given
 * LoginActivity's fields, and sends clicks on five views to that activity's single onViewClicked
 * handler. The binding keeps the target and each clicked view so that unbind can later null the
 * activity's view fields and remove every listener it set. It must be built on the UI thread once
 * the layout exists, and unbind may run only once.
 */
package com.obnoria.cloudbusiness.login.view.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of the five click-view fields holds a view that was given a listener, so that unbind can
   * remove that listener; two of them hold views that get no field on the activity.
   */
  private View btLoginClickView;

  private View tvRegisterClickView;

  private View tvForgetClickView;

  private View tvUserAgreementClickView;

  private View tvUserYsxyClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or the view has another type; the
    // quoted text names the field in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // A clickable view is fetched as a plain View first, cast for the activity field, and then
    // kept here so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginClickView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once; the handler tells the views apart by
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_user_agreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cb_user_agreement'", CheckBox.class);
    // The agreement and privacy text views only get click listeners and no activity field, so the
    // lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_ysxy, "method 'onViewClicked'");
    tvUserYsxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws here, before the listener clearing below can
    // run on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.etUsername = null;
    target.etPwd = null;
    target.btLogin = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.cb_user_agreement = null;

    // Removing the listeners drops the reference that the anonymous listeners hold to the
    // activity, so a view that outlives the activity does not keep it reachable.
    btLoginClickView.setOnClickListener(null);
    btLoginClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    tvForgetClickView.setOnClickListener(null);
    tvForgetClickView = null;
    tvUserAgreementClickView.setOnClickListener(null);
    tvUserAgreementClickView = null;
    tvUserYsxyClickView.setOnClickListener(null);
    tvUserYsxyClickView = null;
  }
}
