/*
 * Connects MainWorkFragment to its layout. The constructor finds twelve views by id in the given
 * root and stores them in the fragment's fields. The four shop rows also get click listeners that
 * call onViewClicked with the tapped row. unbind clears those fields, removes the four listeners,
 * and can succeed only once.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;

public class MainWorkFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected and rejected.
   */
  private MainWorkFragment target;

  /**
   * The four clickable shop rows are kept here only so that unbind can detach their listeners.
   */
  private View shopView;

  private View intentShopView;

  private View subShopView;

  private View contractShopView;

  @UiThread
  public MainWorkFragment_ViewBinding(final MainWorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has a different type.
    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The stub is bound while it is still in the tree. The fragment looks it up again through its
    // own mViewStub before inflating it.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.tvMsgShop = Utils.findRequiredViewAsType(source, R.id.tv_msg_shop, "field 'tvMsgShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    shopView = view;
    // A debounced listener suppresses rapid repeated taps before passing the row on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgIntentShop = Utils.findRequiredViewAsType(source, R.id.tv_msg_intent_shop, "field 'tvMsgIntentShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_intent_shop, "field 'rlIntentShop' and method 'onViewClicked'");
    target.rlIntentShop = Utils.castView(view, R.id.rl_intent_shop, "field 'rlIntentShop'", RelativeLayout.class);
    intentShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgSubShop = Utils.findRequiredViewAsType(source, R.id.tv_msg_sub_shop, "field 'tvMsgSubShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sub_shop, "field 'rlSubShop' and method 'onViewClicked'");
    target.rlSubShop = Utils.castView(view, R.id.rl_sub_shop, "field 'rlSubShop'", RelativeLayout.class);
    subShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgContractShop = Utils.findRequiredViewAsType(source, R.id.tv_msg_contract_shop, "field 'tvMsgContractShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contract_shop, "field 'rlContractShop' and method 'onViewClicked'");
    target.rlContractShop = Utils.castView(view, R.id.rl_contract_shop, "field 'rlContractShop'", RelativeLayout.class);
    contractShopView = view;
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
    MainWorkFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding views of a torn-down layout.
    target.cloud = null;
    target.tvRefresh = null;
    target.refreshLayout = null;
    target.viewStub = null;
    target.tvMsgShop = null;
    target.rlShop = null;
    target.tvMsgIntentShop = null;
    target.rlIntentShop = null;
    target.tvMsgSubShop = null;
    target.rlSubShop = null;
    target.tvMsgContractShop = null;
    target.rlContractShop = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    shopView.setOnClickListener(null);
    shopView = null;
    intentShopView.setOnClickListener(null);
    intentShopView = null;
    subShopView.setOnClickListener(null);
    subShopView = null;
    contractShopView.setOnClickListener(null);
    contractShopView = null;
  }
}
