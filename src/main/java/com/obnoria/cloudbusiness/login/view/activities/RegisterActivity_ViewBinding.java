/*
 * Finds the register screen's views by id inside a source view, assigns them to RegisterActivity's
 * fields, and attaches listeners that send clicks on the code-request and commit views to
 * onViewClicked. Those two views are also kept here, so that unbind can remove their listeners
 * after it clears all fourteen view fields on the activity. The binding must be built on the UI
 * thread once the layout exists, and unbind can run only once.
 */
package com.obnoria.cloudbusiness.login.view.activities;

import android.view.View;
import android.widget.EditText;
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  private View getAuthCodeClickView;

  private View commitClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or else the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in the error.
    target.rlAuthCode = Utils.findRequiredViewAsType(source, R.id.rl_auth_code, "field 'rlAuthCode'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    // Found as a plain View so that one reference serves both the cast field and the listener
    // bookkeeping.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onViewClicked'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    getAuthCodeClickView = view;
    // A debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a double tap cannot request two codes or submit twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining inputs are bound even when initData later hides them, so every flow's layout
    // must still contain all of them.
    target.edtRecommend = Utils.findRequiredViewAsType(source, R.id.edt_recommend, "field 'edtRecommend'", EditText.class);
    target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'edtOldPwd'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_pwd_again, "field 'edtPwdAgain'", EditText.class);
    target.edtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtTel'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAuthCode = null;
    target.tvTitle = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.tvCommit = null;
    target.edtRecommend = null;
    target.edtOldPwd = null;
    target.edtPwd = null;
    target.edtPwdAgain = null;
    target.edtTel = null;

    // Clearing the listeners removes the anonymous classes' hold on the activity through these
    // views.
    getAuthCodeClickView.setOnClickListener(null);
    getAuthCodeClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
