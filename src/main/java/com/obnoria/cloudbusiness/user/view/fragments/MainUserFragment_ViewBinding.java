/*
 * Connects MainUserFragment's view fields to the views in its layout and routes clicks on twelve
 * views to the fragment's single onViewClicked method. The constructor must run on the UI thread
 * once the layout exists, and each lookup fails at once if its id is missing. Clickable views are
 * kept in private fields here so that unbind can detach their listeners. Unbind clears the
 * fragment's fields and listeners and may be called only once.
 */
package com.obnoria.cloudbusiness.user.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.CustomInfoView;

public class MainUserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Unbind sets it to null, which also marks the binding as cleared.
   */
  private MainUserFragment target;

  /**
   * The twelve clickable views are kept only so unbind can remove their listeners. Four of them
   * (civZx, civYinshi, civYhxy, tvRq) have no matching field on the fragment.
   */
  private View rlUserInfoView;
  private View civAddressBookView;
  private View civCompanyView;
  private View civFeedbackView;
  private View civPasswordView;
  private View civVersionView;
  private View civSetupView;
  private View civSignOutView;
  private View civZxView;
  private View civYinshiView;
  private View civYhxyView;
  private View tvRqView;

  @UiThread
  public MainUserFragment_ViewBinding(final MainUserFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException, quoting the description string, when the id is absent or the
    // view has the wrong type. A layout change therefore fails at bind time instead of leaving a
    // null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View. That same
    // view is then cast for the fragment field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    rlUserInfoView = view;
    // A DebouncingOnClickListener ignores clicks on any debounced view until the main thread runs
    // the re-enable it posts after an accepted click, so a double tap does not run onViewClicked
    // twice. Every listener passes on the clicked view, so onViewClicked has to tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civ_address_book, "field 'civAddressBook' and method 'onViewClicked'");
    target.civAddressBook = Utils.castView(view, R.id.civ_address_book, "field 'civAddressBook'", CustomInfoView.class);
    civAddressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_company, "field 'civCompany' and method 'onViewClicked'");
    target.civCompany = Utils.castView(view, R.id.civ_company, "field 'civCompany'", CustomInfoView.class);
    civCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_feedback, "field 'civFeedback' and method 'onViewClicked'");
    target.civFeedback = Utils.castView(view, R.id.civ_feedback, "field 'civFeedback'", CustomInfoView.class);
    civFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_password, "field 'civPassword' and method 'onViewClicked'");
    target.civPassword = Utils.castView(view, R.id.civ_password, "field 'civPassword'", CustomInfoView.class);
    civPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_version, "field 'civVersion' and method 'onViewClicked'");
    target.civVersion = Utils.castView(view, R.id.civ_version, "field 'civVersion'", CustomInfoView.class);
    civVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_setup, "field 'civSetup' and method 'onViewClicked'");
    target.civSetup = Utils.castView(view, R.id.civ_setup, "field 'civSetup'", CustomInfoView.class);
    civSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_sign_out, "field 'civSignOut' and method 'onViewClicked'");
    target.civSignOut = Utils.castView(view, R.id.civ_sign_out, "field 'civSignOut'", CustomInfoView.class);
    civSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only, so nothing is assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.civ_zx, "method 'onViewClicked'");
    civZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_yinshi, "method 'onViewClicked'");
    civYinshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_yhxy, "method 'onViewClicked'");
    civYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rq, "method 'onViewClicked'");
    tvRqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Any subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainUserFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view fields lets the old view hierarchy be released while the
    // fragment object itself lives on.
    target.ivHead = null;
    target.ivRight = null;
    target.rlUserInfo = null;
    target.tvUserName = null;
    target.tvTel = null;
    target.civAddressBook = null;
    target.civCompany = null;
    target.civFeedback = null;
    target.civPassword = null;
    target.civVersion = null;
    target.civSetup = null;
    target.civSignOut = null;

    // Each listener is an anonymous class that holds the fragment, so it is detached before the
    // view reference is dropped. This relies on all twelve view fields being non-null, which the
    // constructor guarantees by setting each one or throwing.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    civAddressBookView.setOnClickListener(null);
    civAddressBookView = null;
    civCompanyView.setOnClickListener(null);
    civCompanyView = null;
    civFeedbackView.setOnClickListener(null);
    civFeedbackView = null;
    civPasswordView.setOnClickListener(null);
    civPasswordView = null;
    civVersionView.setOnClickListener(null);
    civVersionView = null;
    civSetupView.setOnClickListener(null);
    civSetupView = null;
    civSignOutView.setOnClickListener(null);
    civSignOutView = null;
    civZxView.setOnClickListener(null);
    civZxView = null;
    civYinshiView.setOnClickListener(null);
    civYinshiView = null;
    civYhxyView.setOnClickListener(null);
    civYhxyView = null;
    tvRqView.setOnClickListener(null);
    tvRqView = null;
  }
}
