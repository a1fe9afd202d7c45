/*
 * Connects SubShopDetailActivity's view fields to the widgets in its layout and sends taps on six
 * of them to the activity's onViewClicked. The constructor looks up each widget by id under the
 * source view, casts it to the field's type and stores it on the target. For each clickable widget
 * it also keeps the View in a private field, so unbind can detach its listener later. unbind
 * clears every target field and those listeners, and it may run only once per binding.
 * Construction must happen on the UI thread after the activity's content view is set.
 */
package com.obnoria.cloudbusiness.work.view.activities.subshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * Holds the activity only between construction and unbind; a null target is what marks the binding
 * as already cleared.
 */
public class SubShopDetailActivity_ViewBinding implements Unbinder {
  private SubShopDetailActivity target;

  /**
   * The six private View fields hold the clickable widgets, so unbind can still remove their
   * listeners after it has nulled the target's own fields.
   */
  private View toolbarBackView;

  private View toolbarRightView;

  private View ivEditDetailView;

  private View tvAdvicerMoreView;

  private View tvMoreView;

  private View tvRentInfoMoreView;

  @UiThread
  public SubShopDetailActivity_ViewBinding(SubShopDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // resolve; called before the content view is set, the required lookups below would fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubShopDetailActivity_ViewBinding(final SubShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent under source, so a layout missing any of these widgets fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the same description if the
    // layout declares another widget type under this id.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // Kept apart from target.toolbarBack because unbind nulls the target field before it detaches
    // this listener.
    toolbarBackView = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view, so the single
    // onViewClicked can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Widgets without click handlers use findRequiredViewAsType, which finds and casts in one call
    // with the same failure rules.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvSincerity = Utils.findRequiredViewAsType(source, R.id.tv_sincerity, "field 'tvSincerity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_detail, "field 'ivEditDetail' and method 'onViewClicked'");
    target.ivEditDetail = Utils.castView(view, R.id.iv_edit_detail, "field 'ivEditDetail'", ImageView.class);
    ivEditDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.tvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tvState3'", TextView.class);
    // Only the RecyclerView itself is bound here; its layout manager and adapter are left for the
    // activity to set.
    target.rcvHouse = Utils.findRequiredViewAsType(source, R.id.rcv_house, "field 'rcvHouse'", RecyclerView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomArea = Utils.findRequiredViewAsType(source, R.id.tv_room_area, "field 'tvRoomArea'", TextView.class);
    target.tvRoomRent = Utils.findRequiredViewAsType(source, R.id.tv_room_rent, "field 'tvRoomRent'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopClient = Utils.findRequiredViewAsType(source, R.id.tv_shop_client, "field 'tvShopClient'", TextView.class);
    target.tvShopFrom = Utils.findRequiredViewAsType(source, R.id.tv_shop_from, "field 'tvShopFrom'", TextView.class);
    target.tvShopArea = Utils.findRequiredViewAsType(source, R.id.tv_shop_area, "field 'tvShopArea'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopShip = Utils.findRequiredViewAsType(source, R.id.tv_shop_ship, "field 'tvShopShip'", TextView.class);
    target.tvShopFormat = Utils.findRequiredViewAsType(source, R.id.tv_shop_format, "field 'tvShopFormat'", TextView.class);
    target.tvIntentCode = Utils.findRequiredViewAsType(source, R.id.tv_intent_code, "field 'tvIntentCode'", TextView.class);
    target.tvAdvicer = Utils.findRequiredViewAsType(source, R.id.tv_advicer, "field 'tvAdvicer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_advicer_more, "field 'tvAdvicerMore' and method 'onViewClicked'");
    target.tvAdvicerMore = Utils.castView(view, R.id.tv_advicer_more, "field 'tvAdvicerMore'", TextView.class);
    tvAdvicerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntentTime = Utils.findRequiredViewAsType(source, R.id.tv_intent_time, "field 'tvIntentTime'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProType = Utils.findRequiredViewAsType(source, R.id.tv_pro_type, "field 'tvProType'", TextView.class);
    target.tvRegistName = Utils.findRequiredViewAsType(source, R.id.tv_regist_name, "field 'tvRegistName'", TextView.class);
    target.tvRegistTime = Utils.findRequiredViewAsType(source, R.id.tv_regist_time, "field 'tvRegistTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a LinearLayout, so the widget under ll_check in the layout must be one or a
    // subclass of it.
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
    target.tvShopSource = Utils.findRequiredViewAsType(source, R.id.tv_shop_source, "field 'tvShopSource'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvSinTime = Utils.findRequiredViewAsType(source, R.id.tv_sin_time, "field 'tvSinTime'", TextView.class);
    target.tvSinUser = Utils.findRequiredViewAsType(source, R.id.tv_sin_user, "field 'tvSinUser'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvKyTime = Utils.findRequiredViewAsType(source, R.id.tv_ky_time, "field 'tvKyTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvTipTime = Utils.findRequiredViewAsType(source, R.id.tv_tip_time, "field 'tvTipTime'", TextView.class);
    target.tvRentInfo = Utils.findRequiredViewAsType(source, R.id.tv_rent_info, "field 'tvRentInfo'", TextView.class);
    target.tvDownpay = Utils.findRequiredViewAsType(source, R.id.tv_downpay, "field 'tvDownpay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rent_info_more, "field 'tvRentInfoMore' and method 'onViewClicked'");
    target.tvRentInfoMore = Utils.castView(view, R.id.tv_rent_info_more, "field 'tvRentInfoMore'", TextView.class);
    tvRentInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version, so these fields and
   * listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubShopDetailActivity target = this.target;
    // A second call throws instead of doing nothing, because the first pass has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads null, so activity code that runs after
    // unbind must check them before use.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvClientName = null;
    target.tvCode = null;
    target.tvSincerity = null;
    target.ivEditDetail = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvState3 = null;
    target.rcvHouse = null;
    target.tvRoomName = null;
    target.tvRoomArea = null;
    target.tvRoomRent = null;
    target.tvShopName = null;
    target.tvShopClient = null;
    target.tvShopFrom = null;
    target.tvShopArea = null;
    target.tvShopPrice = null;
    target.tvShopShip = null;
    target.tvShopFormat = null;
    target.tvIntentCode = null;
    target.tvAdvicer = null;
    target.tvAdvicerMore = null;
    target.tvIntentTime = null;
    target.tvProName = null;
    target.tvProType = null;
    target.tvRegistName = null;
    target.tvRegistTime = null;
    target.tvMore = null;
    target.llCheck = null;
    target.rcvOther = null;
    target.tvShopSource = null;
    target.tvHouse = null;
    target.tvSinTime = null;
    target.tvSinUser = null;
    target.tvCardType = null;
    target.tvCardNo = null;
    target.tvKyTime = null;
    target.tvPayWay = null;
    target.tvTipTime = null;
    target.tvRentInfo = null;
    target.tvDownpay = null;
    target.tvRentInfoMore = null;

    // Each listener captures the target in its anonymous class, so detaching it here removes that
    // reference from the view; nulling the field afterwards drops the binding's hold on the view.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    ivEditDetailView.setOnClickListener(null);
    ivEditDetailView = null;
    tvAdvicerMoreView.setOnClickListener(null);
    tvAdvicerMoreView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvRentInfoMoreView.setOnClickListener(null);
    tvRentInfoMoreView = null;
  }
}
