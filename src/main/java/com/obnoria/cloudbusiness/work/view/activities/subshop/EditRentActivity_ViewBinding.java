/*
 * Binds the views of the rent-editing activity: each id is looked up in the source view, cast to
 * the field's type and stored in the target's field. Eight of the views also get a debouncing
 * click listener that forwards to target.onViewClicked. Those views are kept in this object's own
 * fields so unbind() can remove the listeners later. unbind() clears every target field and
 * listener, and a second call throws.
 */
package com.obnoria.cloudbusiness.work.view.activities.subshop;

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

public class EditRentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, which is how a second unbind is detected.
   */
  private EditRentActivity target;

  /**
   * Each clickable view is kept here because unbind() nulls the target's fields before it removes
   * the listeners.
   */
  private View toolbarBackView;

  private View tvCommitView;

  private View tvStimeView;

  private View tvEtimeView;

  private View tvFstimeView;

  private View tvFetimeView;

  private View tvPayTimeView;

  private View tvTipTimeView;

  @UiThread
  public EditRentActivity_ViewBinding(EditRentActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRentActivity_ViewBinding(final EditRentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    // castView throws when the view is not an ImageView, using the same description.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener suppresses quick repeat clicks before calling doClick, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
    // tv_stime, tv_etime, tv_fstime and tv_fetime all route to the same onViewClicked, which tells
    // them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.tv_fstime, "field 'tvFstime' and method 'onViewClicked'");
    target.tvFstime = Utils.castView(view, R.id.tv_fstime, "field 'tvFstime'", TextView.class);
    tvFstimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fetime, "field 'tv_fetime' and method 'onViewClicked'");
    target.tv_fetime = Utils.castView(view, R.id.tv_fetime, "field 'tv_fetime'", TextView.class);
    tvFetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTotalRent = Utils.findRequiredViewAsType(source, R.id.et_total_rent, "field 'etTotalRent'", EditText.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_true_price, "field 'tvTruePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime' and method 'onViewClicked'");
    target.tvPayTime = Utils.castView(view, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    tvPayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip_time, "field 'tvTipTime' and method 'onViewClicked'");
    target.tvTipTime = Utils.castView(view, R.id.tv_tip_time, "field 'tvTipTime'", TextView.class);
    tvTipTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // initData dereferences rootView, liBottom and the other fields, so this binding has to run
    // before it.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.et_free_rent = Utils.findRequiredViewAsType(source, R.id.et_free_rent, "field 'et_free_rent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRentActivity target = this.target;
    // A second call throws here instead of reaching the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCommit = null;
    target.liBottom = null;
    target.tvStime = null;
    target.tv_etime = null;
    target.tvFstime = null;
    target.tv_fetime = null;
    target.etTotalRent = null;
    target.tvUnitPrice = null;
    target.tvTruePrice = null;
    target.tvPayTime = null;
    target.tvTipTime = null;
    target.etRemark = null;
    target.rootView = null;
    target.et_free_rent = null;

    // The listeners are anonymous classes that hold target, so clearing them releases the activity
    // from the views.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvStimeView.setOnClickListener(null);
    tvStimeView = null;
    tvEtimeView.setOnClickListener(null);
    tvEtimeView = null;
    tvFstimeView.setOnClickListener(null);
    tvFstimeView = null;
    tvFetimeView.setOnClickListener(null);
    tvFetimeView = null;
    tvPayTimeView.setOnClickListener(null);
    tvPayTimeView = null;
    tvTipTimeView.setOnClickListener(null);
    tvTipTimeView = null;
  }
}
