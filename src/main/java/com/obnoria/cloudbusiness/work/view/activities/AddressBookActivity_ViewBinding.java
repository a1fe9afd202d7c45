/*
 * Binds the views of an address book screen into fields of an AddressBookActivity and routes
 * clicks on the department and station selectors to its onViewClicked method. The constructor
 * looks up each view by id under a root view and stores it on the activity. unbind clears those
 * fields and detaches the two click listeners. It can run only once per binding.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;

public class AddressBookActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddressBookActivity target;

  /**
   * Kept apart from the activity field so that unbind can still remove the listener after the
   * activity's fields are nulled.
   */
  private View tvSelectDepartmentView;

  private View tvSelectStationView;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's window.
   */
  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under the root or the view is not of the given class.
    // The quoted text names the field in that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvSelectCompany = Utils.findRequiredViewAsType(source, R.id.tv_select_company, "field 'tvSelectCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_department, "field 'tvSelectDepartment' and method 'onViewClicked'");
    target.tvSelectDepartment = Utils.castView(view, R.id.tv_select_department, "field 'tvSelectDepartment'", TextView.class);
    tvSelectDepartmentView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_station, "field 'tvSelectStation' and method 'onViewClicked'");
    target.tvSelectStation = Utils.castView(view, R.id.tv_select_station, "field 'tvSelectStation'", TextView.class);
    tvSelectStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.edtSearch = null;
    target.tvSelectCompany = null;
    target.tvSelectDepartment = null;
    target.tvSelectStation = null;
    target.cloud = null;
    target.tvRefresh = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer holds it.
    tvSelectDepartmentView.setOnClickListener(null);
    tvSelectDepartmentView = null;
    tvSelectStationView.setOnClickListener(null);
    tvSelectStationView = null;
  }
}
