/*
 * Connects AddOtherMoneyActivity's view fields to the views in its layout and sends clicks on six
 * views to onViewClicked; unbind undoes all of it. The constructor looks up each view by id
 * through Utils, which fails if a view is missing or has the wrong type. The clickable views are
 * kept in fields so unbind can detach their listeners. unbind clears target, so it works once and
 * throws if called again.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class AddOtherMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null marks the bindings as cleared.
   */
  private AddOtherMoneyActivity target;

  /**
   * Views carrying click listeners, kept only so unbind can remove them.
   */
  private View tvTypeView;
  private View tvTimeStartView;
  private View tvEndTimeView;
  private View tvPayTimeView;
  private View tvRemindTimeView;
  private View tvCommitView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window.
   */
  @UiThread
  public AddOtherMoneyActivity_ViewBinding(AddOtherMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOtherMoneyActivity_ViewBinding(final AddOtherMoneyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so it can be cast, stored and given a listener in turn.
    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    // The description string is used in the error message if the view is missing or of the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    // Drops repeated clicks that arrive before the first click has been handled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start' and method 'onViewClicked'");
    target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    tvTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onViewClicked'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers and inputs with no click handling only need the field assigned.
    target.ll_container1 = Utils.findRequiredViewAsType(source, R.id.ll_container1, "field 'll_container1'", LinearLayout.class);
    target.ll_container2 = Utils.findRequiredViewAsType(source, R.id.ll_container2, "field 'll_container2'", LinearLayout.class);
    target.ll_container3 = Utils.findRequiredViewAsType(source, R.id.ll_container3, "field 'll_container3'", LinearLayout.class);
    target.ll_container4 = Utils.findRequiredViewAsType(source, R.id.ll_container4, "field 'll_container4'", LinearLayout.class);
    target.tv_unit_price1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price1, "field 'tv_unit_price1'", TextView.class);
    target.et_amount1 = Utils.findRequiredViewAsType(source, R.id.et_amount1, "field 'et_amount1'", EditText.class);
    target.tv_cal_price1 = Utils.findRequiredViewAsType(source, R.id.tv_cal_price1, "field 'tv_cal_price1'", TextView.class);
    target.et_input_money1 = Utils.findRequiredViewAsType(source, R.id.et_input_money1, "field 'et_input_money1'", EditText.class);
    target.tv_unit_price2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price2, "field 'tv_unit_price2'", TextView.class);
    target.tv_cal_price2 = Utils.findRequiredViewAsType(source, R.id.tv_cal_price2, "field 'tv_cal_price2'", TextView.class);
    target.et_input_money2 = Utils.findRequiredViewAsType(source, R.id.et_input_money2, "field 'et_input_money2'", EditText.class);
    target.tv_money3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tv_money3'", EditText.class);
    target.et_money4 = Utils.findRequiredViewAsType(source, R.id.et_money4, "field 'et_money4'", EditText.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_time, "field 'tv_pay_time' and method 'onViewClicked'");
    target.tv_pay_time = Utils.castView(view, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    tvPayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind_time, "field 'tv_remind_time' and method 'onViewClicked'");
    target.tv_remind_time = Utils.castView(view, R.id.tv_remind_time, "field 'tv_remind_time'", TextView.class);
    tvRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_commit is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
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
    AddOtherMoneyActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity holds no view references after unbinding.
    target.toolbar_title = null;
    target.toolbar_back = null;
    target.tv_type = null;
    target.tv_time_start = null;
    target.tv_end_time = null;
    target.ll_container1 = null;
    target.ll_container2 = null;
    target.ll_container3 = null;
    target.ll_container4 = null;
    target.tv_unit_price1 = null;
    target.et_amount1 = null;
    target.tv_cal_price1 = null;
    target.et_input_money1 = null;
    target.tv_unit_price2 = null;
    target.tv_cal_price2 = null;
    target.et_input_money2 = null;
    target.tv_money3 = null;
    target.et_money4 = null;
    target.et_mark = null;
    target.et_name = null;
    target.tv_pay_time = null;
    target.tv_remind_time = null;

    // Detaches the listeners, which capture target, before dropping the stored views.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvTimeStartView.setOnClickListener(null);
    tvTimeStartView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvPayTimeView.setOnClickListener(null);
    tvPayTimeView = null;
    tvRemindTimeView.setOnClickListener(null);
    tvRemindTimeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
