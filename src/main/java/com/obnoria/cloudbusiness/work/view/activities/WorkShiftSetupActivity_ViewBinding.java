/*
 * Wires the views of WorkShiftSetupActivity's layout into the activity's fields and routes clicks
 * to its onViewClicked(View). The two-argument constructor looks up each required view by id under
 * the given root and casts it to the field's type. For the start time, end time, add-company and
 * commit views it also keeps the view in a field and attaches a click listener. unbind() may run
 * at most once after construction: it nulls the activity's view fields and detaches the four
 * listeners through the stored views.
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

import com.obnoria.cloudbusiness.R;

public class WorkShiftSetupActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets this to null so that a second unbind can be
   * detected.
   */
  private WorkShiftSetupActivity target;

  /**
   * Held only so unbind() can remove the listener attached in the constructor; the other three
   * click-view fields serve the same purpose.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  private View addCompanyClickView;

  private View commitClickView;

  @UiThread
  public WorkShiftSetupActivity_ViewBinding(WorkShiftSetupActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content, and the content must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkShiftSetupActivity_ViewBinding(final WorkShiftSetupActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // missing or the view has a different type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For click targets the view is found once and reused three ways: cast for the field, stored
    // for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.edt_start_time, "field 'edtStartTime' and method 'onViewClicked'");
    target.edtStartTime = Utils.castView(view, R.id.edt_start_time, "field 'edtStartTime'", EditText.class);
    startTimeClickView = view;
    // The debouncing listener drops a click that arrives right after another one, then passes the
    // clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_end_time, "field 'edtEndTime' and method 'onViewClicked'");
    target.edtEndTime = Utils.castView(view, R.id.edt_end_time, "field 'edtEndTime'", EditText.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two edit texts get no listener here, so no view is stored for them.
    target.edtComeDownTime = Utils.findRequiredViewAsType(source, R.id.edt_come_down_time, "field 'edtComeDownTime'", EditText.class);
    target.edtRemindTime = Utils.findRequiredViewAsType(source, R.id.edt_remind_time, "field 'edtRemindTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_company, "field 'ivAddCompany' and method 'onViewClicked'");
    target.ivAddCompany = Utils.castView(view, R.id.iv_add_company, "field 'ivAddCompany'", ImageView.class);
    addCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvListCompany = Utils.findRequiredViewAsType(source, R.id.rv_list_company, "field 'rvListCompany'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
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
    WorkShiftSetupActivity target = this.target;
    // A second call fails here instead of dereferencing click-view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.edtStartTime = null;
    target.edtEndTime = null;
    target.edtComeDownTime = null;
    target.edtRemindTime = null;
    target.ivAddCompany = null;
    target.rvListCompany = null;
    target.rvList = null;
    target.tvCommit = null;

    // Removing each listener releases the anonymous listener, which holds a reference to the
    // activity.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    addCompanyClickView.setOnClickListener(null);
    addCompanyClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
