/*
 * Connects MainReportFragment to its inflated layout. The constructor looks up each of the twelve
 * report rows by id, stores it in the fragment's matching field and attaches a click listener that
 * forwards to onViewClicked. Each row view is also kept in a private field here, so unbind can
 * later detach its listener. unbind reverses the constructor: it clears the fragment's fields,
 * removes every listener and drops its own references, and it may run only once per binding.
 */
package com.obnoria.cloudbusiness.report.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class MainReportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a binding that has
   * already been cleared.
   */
  private MainReportFragment target;

  /**
   * The views are kept here separately from the fragment's fields because unbind nulls those
   * fields first but still needs the views to remove their listeners.
   */
  private View visitClickView;
  private View channelClickView;
  private View commissionClickView;
  private View telClickView;
  private View dealClickView;
  private View saleClickView;
  private View resourcesClickView;
  private View saleRankClickView;
  private View receivablesClickView;
  private View weekClickView;
  private View monthClickView;
  private View houseClickView;

  @UiThread
  public MainReportFragment_ViewBinding(final MainReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, and
    // castView throws if the view is not a RelativeLayout. A layout change therefore fails at bind
    // time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.rl_visit, "field 'rl_visit' and method 'onViewClicked'");
    target.rl_visit = Utils.castView(view, R.id.rl_visit, "field 'rl_visit'", RelativeLayout.class);
    visitClickView = view;
    // DebouncingOnClickListener filters quick repeat taps before doClick runs. The anonymous class
    // captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Every remaining row follows the same pattern: look up the view, cast it into the fragment
    // field, remember it here, and forward its clicks to the one shared onViewClicked, which tells
    // the rows apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_channel, "field 'rl_channel' and method 'onViewClicked'");
    target.rl_channel = Utils.castView(view, R.id.rl_channel, "field 'rl_channel'", RelativeLayout.class);
    channelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commission, "field 'rl_commission' and method 'onViewClicked'");
    target.rl_commission = Utils.castView(view, R.id.rl_commission, "field 'rl_commission'", RelativeLayout.class);
    commissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tel, "field 'rl_tel' and method 'onViewClicked'");
    target.rl_tel = Utils.castView(view, R.id.rl_tel, "field 'rl_tel'", RelativeLayout.class);
    telClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deal, "field 'rl_deal' and method 'onViewClicked'");
    target.rl_deal = Utils.castView(view, R.id.rl_deal, "field 'rl_deal'", RelativeLayout.class);
    dealClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale, "field 'rl_sale' and method 'onViewClicked'");
    target.rl_sale = Utils.castView(view, R.id.rl_sale, "field 'rl_sale'", RelativeLayout.class);
    saleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_resources, "field 'rl_resources' and method 'onViewClicked'");
    target.rl_resources = Utils.castView(view, R.id.rl_resources, "field 'rl_resources'", RelativeLayout.class);
    resourcesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale_rank, "field 'rl_sale_rank' and method 'onViewClicked'");
    target.rl_sale_rank = Utils.castView(view, R.id.rl_sale_rank, "field 'rl_sale_rank'", RelativeLayout.class);
    saleRankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_receivables, "field 'rl_receivables' and method 'onViewClicked'");
    target.rl_receivables = Utils.castView(view, R.id.rl_receivables, "field 'rl_receivables'", RelativeLayout.class);
    receivablesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_week, "field 'rl_week' and method 'onViewClicked'");
    target.rl_week = Utils.castView(view, R.id.rl_week, "field 'rl_week'", RelativeLayout.class);
    weekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_month, "field 'rl_month' and method 'onViewClicked'");
    target.rl_month = Utils.castView(view, R.id.rl_month, "field 'rl_month'", RelativeLayout.class);
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_house, "field 'rl_house' and method 'onViewClicked'");
    target.rl_house = Utils.castView(view, R.id.rl_house, "field 'rl_house'", RelativeLayout.class);
    houseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local so the field can be nulled at once, which makes any later call
    // throw, while the rest of the method still clears the fragment through the local.
    MainReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment stops referencing the row views.
    target.rl_visit = null;
    target.rl_channel = null;
    target.rl_commission = null;
    target.rl_tel = null;
    target.rl_deal = null;
    target.rl_sale = null;
    target.rl_resources = null;
    target.rl_sale_rank = null;
    target.rl_receivables = null;
    target.rl_week = null;
    target.rl_month = null;
    target.rl_house = null;

    // The listeners come off after the fields are cleared, and then each view reference kept here
    // is dropped, so the row views no longer reach the fragment through the captured target.
    visitClickView.setOnClickListener(null);
    visitClickView = null;
    channelClickView.setOnClickListener(null);
    channelClickView = null;
    commissionClickView.setOnClickListener(null);
    commissionClickView = null;
    telClickView.setOnClickListener(null);
    telClickView = null;
    dealClickView.setOnClickListener(null);
    dealClickView = null;
    saleClickView.setOnClickListener(null);
    saleClickView = null;
    resourcesClickView.setOnClickListener(null);
    resourcesClickView = null;
    saleRankClickView.setOnClickListener(null);
    saleRankClickView = null;
    receivablesClickView.setOnClickListener(null);
    receivablesClickView = null;
    weekClickView.setOnClickListener(null);
    weekClickView = null;
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    houseClickView.setOnClickListener(null);
    houseClickView = null;
  }
}
