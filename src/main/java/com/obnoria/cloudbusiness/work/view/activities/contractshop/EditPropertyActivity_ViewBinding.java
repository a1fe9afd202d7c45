/*
 * Connects the property-editing screen's layout to the activity's fields and click handler, so the
 * activity can use its views directly. The two-argument constructor looks up each view by id. Each
 * found view is assigned to a field on the target, and six of them get a debounced click listener
 * that forwards to the activity's single onViewClicked. unbind reverses this: it nulls every
 * field, detaches the six listeners and drops the kept references. After unbind, this instance
 * cannot be used again.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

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

public class EditPropertyActivity_ViewBinding implements Unbinder {
  private EditPropertyActivity target;

  /**
   * Kept only so unbind can detach the listener; unbind nulls the target's own field first, so
   * this reference is the remaining way to reach the view.
   */
  private View toolbarBackView;

  private View tvCommitView;

  private View tvStimeView;

  private View tvEtimeView;

  private View tvPayTimeView;

  private View tvRemindTimeView;

  @UiThread
  public EditPropertyActivity_ViewBinding(EditPropertyActivity target) {
    // Searches the whole window through its decor view, so every id below must exist in the
    // activity's content view by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPropertyActivity_ViewBinding(final EditPropertyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent; a layout missing any bound id fails here instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener lets only the first click through until the main thread has run
    // again, so fast double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The commit button, the date fields and the back arrow all call the same onViewClicked, which
    // must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_stime, "field 'tvStime' and method 'onViewClicked'");
    target.tvStime = Utils.castView(view, R.id.tv_stime, "field 'tvStime'", TextView.class);
    tvStimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_etime, "field 'tv_etime' and method 'onViewClicked'");
    target.tv_etime = Utils.castView(view, R.id.tv_etime, "field 'tv_etime'", TextView.class);
    tvEtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and are not kept here, so unbind has
    // only their target fields to clear.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.etTotalRent = Utils.findRequiredViewAsType(source, R.id.et_total_rent, "field 'etTotalRent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime' and method 'onViewClicked'");
    target.tvPayTime = Utils.castView(view, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    tvPayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remind_time, "field 'tv_remind_time' and method 'onViewClicked'");
    target.tv_remind_time = Utils.castView(view, R.id.tv_remind_time, "field 'tv_remind_time'", TextView.class);
    tvRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cal_price = Utils.findRequiredViewAsType(source, R.id.tv_cal_price, "field 'tv_cal_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPropertyActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity even if a later
    // step throws.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCommit = null;
    target.liBottom = null;
    target.tvStime = null;
    target.tv_etime = null;
    target.t1 = null;
    target.etUnit = null;
    target.t2 = null;
    target.etTotalRent = null;
    target.tvPayTime = null;
    target.etRemark = null;
    target.rootView = null;
    target.tv_remind_time = null;
    target.tv_cal_price = null;

    // Detaching the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvStimeView.setOnClickListener(null);
    tvStimeView = null;
    tvEtimeView.setOnClickListener(null);
    tvEtimeView = null;
    tvPayTimeView.setOnClickListener(null);
    tvPayTimeView = null;
    tvRemindTimeView.setOnClickListener(null);
    tvRemindTimeView = null;
  }
}
