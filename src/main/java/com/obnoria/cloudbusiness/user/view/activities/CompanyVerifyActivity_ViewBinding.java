/*
 * Binds CompanyVerifyActivity's annotated fields to views found under a root view, and routes
 * clicks on the company, department, post, role and submit views to onViewClicked. Lookups throw
 * if an id is missing or has the wrong type, so the layout and the fields must match. The five
 * clickable views are also kept in fields of this binder, so unbind can detach their listeners
 * after it has nulled the activity's fields. Each listener is a DebouncingOnClickListener, which
 * drops rapid repeat taps.
 */
package com.obnoria.cloudbusiness.user.view.activities;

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
 * Holds the target only until unbind; clearing it there lets a second unbind call be detected.
 */
public class CompanyVerifyActivity_ViewBinding implements Unbinder {
  private CompanyVerifyActivity target;

  private View rvCompanyView;
  private View rlDepartmentView;
  private View rlStationView;
  private View llRoleView;
  private View tvCommitView;

  @UiThread
  public CompanyVerifyActivity_ViewBinding(CompanyVerifyActivity target) {
    // Given only an activity, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyVerifyActivity_ViewBinding(final CompanyVerifyActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so the same object can be cast into the field and
    // saved for unbind.
    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // Clickable views use findRequiredView and then castView, which keeps the plain View for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.rv_company, "field 'rvCompany' and method 'onViewClicked'");
    target.rvCompany = Utils.castView(view, R.id.rv_company, "field 'rvCompany'", RelativeLayout.class);
    rvCompanyView = view;
    // The clicked view is forwarded, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_department, "field 'rlDepartment' and method 'onViewClicked'");
    target.rlDepartment = Utils.castView(view, R.id.rl_department, "field 'rlDepartment'", RelativeLayout.class);
    rlDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_station, "field 'rlStation' and method 'onViewClicked'");
    target.rlStation = Utils.castView(view, R.id.rl_station, "field 'rlStation'", RelativeLayout.class);
    rlStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_role, "field 'llRole' and method 'onViewClicked'");
    target.llRole = Utils.castView(view, R.id.ll_role, "field 'llRole'", LinearLayout.class);
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    CompanyVerifyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to the view tree.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCompany = null;
    target.rvCompany = null;
    target.tvDepartment = null;
    target.rlDepartment = null;
    target.tvStation = null;
    target.rlStation = null;
    target.tvRole = null;
    target.llRole = null;
    target.tvCommit = null;

    // Listeners are removed through the saved views, because the target's fields were already
    // nulled above.
    rvCompanyView.setOnClickListener(null);
    rvCompanyView = null;
    rlDepartmentView.setOnClickListener(null);
    rlDepartmentView = null;
    rlStationView.setOnClickListener(null);
    rlStationView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
