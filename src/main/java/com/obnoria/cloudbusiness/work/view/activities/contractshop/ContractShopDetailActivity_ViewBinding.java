/*
 * Binds the views of one ContractShopDetailActivity. The two-argument constructor looks up each id
 * under a root view and stores it in the activity's fields. Six of those views also get a click
 * listener that forwards to the activity's onViewClicked, and they are kept in this object's own
 * fields so unbind can detach their listeners later. unbind must run at most once, after
 * construction: it clears the activity's fields, then the listeners, and a second call throws.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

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
 * ButterKnife binding for ContractShopDetailActivity: sets its 56 @BindView fields and gives 6
 * views a debounced click listener calling onViewClicked.
 */
public class ContractShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it; unbind treats null as
   * the sign that unbinding already happened.
   */
  private ContractShopDetailActivity target;

  /**
   * This and the five fields below hold the clickable views, so unbind can still remove their
   * listeners after the activity's own fields are cleared.
   */
  private View tvAdvicerMoreView;

  private View tvRentInfoMoreView;

  private View tvMoreView;

  private View toolbarBackView;

  private View toolbarRightView;

  private View ivEditDetailView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window. The content view must already be set, or the first required lookup fails.
   */
  @UiThread
  public ContractShopDetailActivity_ViewBinding(ContractShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent under source, or the view has another type, the
   * ButterKnife Utils call throws, and the quoted description names the field in the message.
   */
  @UiThread
  public ContractShopDetailActivity_ViewBinding(final ContractShopDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view. Each one is found untyped first, so the same object
    // can be cast into the activity field, remembered in this binding and given its listener.
    View view;
    target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
    target.rcvHouse = Utils.findRequiredViewAsType(source, R.id.rcv_house, "field 'rcvHouse'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopArea = Utils.findRequiredViewAsType(source, R.id.tv_shop_area, "field 'tvShopArea'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopShip = Utils.findRequiredViewAsType(source, R.id.tv_shop_ship, "field 'tvShopShip'", TextView.class);
    target.tvShopFormat = Utils.findRequiredViewAsType(source, R.id.tv_shop_format, "field 'tvShopFormat'", TextView.class);
    target.tvShopFrom = Utils.findRequiredViewAsType(source, R.id.tv_shop_from, "field 'tvShopFrom'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvShopSource = Utils.findRequiredViewAsType(source, R.id.tv_shop_source, "field 'tvShopSource'", TextView.class);
    target.tvShopClient = Utils.findRequiredViewAsType(source, R.id.tv_shop_client, "field 'tvShopClient'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDownpay = Utils.findRequiredViewAsType(source, R.id.tv_downpay, "field 'tvDownpay'", TextView.class);
    target.tvAdvicer = Utils.findRequiredViewAsType(source, R.id.tv_advicer, "field 'tvAdvicer'", TextView.class);
    // The description names both the field and onViewClicked, because a missing view here breaks
    // both bindings.
    view = Utils.findRequiredView(source, R.id.tv_advicer_more, "field 'tvAdvicerMore' and method 'onViewClicked'");
    target.tvAdvicerMore = Utils.castView(view, R.id.tv_advicer_more, "field 'tvAdvicerMore'", TextView.class);
    tvAdvicerMoreView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has run the
    // re-enabling task posted by the previous click, so a quick double tap reaches onViewClicked
    // once. The View passed on lets onViewClicked tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvIntentTime = Utils.findRequiredViewAsType(source, R.id.tv_intent_time, "field 'tvIntentTime'", TextView.class);
    target.tvKyTime = Utils.findRequiredViewAsType(source, R.id.tv_ky_time, "field 'tvKyTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvSinTime = Utils.findRequiredViewAsType(source, R.id.tv_sin_time, "field 'tvSinTime'", TextView.class);
    target.tvSinUser = Utils.findRequiredViewAsType(source, R.id.tv_sin_user, "field 'tvSinUser'", TextView.class);
    target.tvRentInfo = Utils.findRequiredViewAsType(source, R.id.tv_rent_info, "field 'tvRentInfo'", TextView.class);
    // Same steps as for tv_advicer_more: found, cast into the field, remembered for unbind, then
    // wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_rent_info_more, "field 'tvRentInfoMore' and method 'onViewClicked'");
    target.tvRentInfoMore = Utils.castView(view, R.id.tv_rent_info_more, "field 'tvRentInfoMore'", TextView.class);
    tvRentInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProType = Utils.findRequiredViewAsType(source, R.id.tv_pro_type, "field 'tvProType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegistName = Utils.findRequiredViewAsType(source, R.id.tv_regist_name, "field 'tvRegistName'", TextView.class);
    target.tvRegistTime = Utils.findRequiredViewAsType(source, R.id.tv_regist_time, "field 'tvRegistTime'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvIntentCode = Utils.findRequiredViewAsType(source, R.id.tv_intent_code, "field 'tvIntentCode'", TextView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.tvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tvState3'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // toolbar_back and toolbar_right are cast to ImageView here. If the layout has another view
    // type at those ids, the cast throws instead of binding.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_edit_detail, "field 'ivEditDetail' and method 'onViewClicked'");
    target.ivEditDetail = Utils.castView(view, R.id.iv_edit_detail, "field 'ivEditDetail'", ImageView.class);
    ivEditDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from here to the end are plain lookups with no click handling.
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomArea = Utils.findRequiredViewAsType(source, R.id.tv_room_area, "field 'tvRoomArea'", TextView.class);
    target.tvRoomRent = Utils.findRequiredViewAsType(source, R.id.tv_room_rent, "field 'tvRoomRent'", TextView.class);
    target.tv_property_unit = Utils.findRequiredViewAsType(source, R.id.tv_property_unit, "field 'tv_property_unit'", TextView.class);
    target.tv_property_total = Utils.findRequiredViewAsType(source, R.id.tv_property_total, "field 'tv_property_total'", TextView.class);
    target.tv_property_more = Utils.findRequiredViewAsType(source, R.id.tv_property_more, "field 'tv_property_more'", TextView.class);
    target.tv_other_total = Utils.findRequiredViewAsType(source, R.id.tv_other_total, "field 'tv_other_total'", TextView.class);
    target.tv_other_more = Utils.findRequiredViewAsType(source, R.id.tv_other_more, "field 'tv_other_more'", TextView.class);
    target.tv_need_pay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tv_need_pay'", TextView.class);
    target.tv_is_pay = Utils.findRequiredViewAsType(source, R.id.tv_is_pay, "field 'tv_is_pay'", TextView.class);
    target.tv_overdue_pay = Utils.findRequiredViewAsType(source, R.id.tv_overdue_pay, "field 'tv_overdue_pay'", TextView.class);
    target.tv_pay_more = Utils.findRequiredViewAsType(source, R.id.tv_pay_more, "field 'tv_pay_more'", TextView.class);
    target.tv_rent_area = Utils.findRequiredViewAsType(source, R.id.tv_rent_area, "field 'tv_rent_area'", TextView.class);
    target.tv_different_area = Utils.findRequiredViewAsType(source, R.id.tv_different_area, "field 'tv_different_area'", TextView.class);
    target.tv_infact_rent = Utils.findRequiredViewAsType(source, R.id.tv_infact_rent, "field 'tv_infact_rent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractShopDetailActivity target = this.target;
    // Copying target into a local lets the method clear this.target before the cleanup. A repeated
    // call then fails at once with the exception instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the activity keeps no view
    // after unbind.
    target.rcvOther = null;
    target.rcvHouse = null;
    target.toolbar = null;
    target.tvShopName = null;
    target.tvShopArea = null;
    target.tvShopPrice = null;
    target.tvShopShip = null;
    target.tvShopFormat = null;
    target.tvShopFrom = null;
    target.tvHouse = null;
    target.tvShopSource = null;
    target.tvShopClient = null;
    target.tvCode = null;
    target.tvDownpay = null;
    target.tvAdvicer = null;
    target.tvAdvicerMore = null;
    target.tvCardType = null;
    target.tvCardNo = null;
    target.tvIntentTime = null;
    target.tvKyTime = null;
    target.tvPayWay = null;
    target.tvSinTime = null;
    target.tvSinUser = null;
    target.tvRentInfo = null;
    target.tvRentInfoMore = null;
    target.tvProName = null;
    target.tvProType = null;
    target.tvMore = null;
    target.tvRegistName = null;
    target.tvRegistTime = null;
    target.tvClientName = null;
    target.tvIntentCode = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvState3 = null;
    target.llCheck = null;
    target.ivHead = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.ivEditDetail = null;
    target.tvRoomName = null;
    target.tvRoomArea = null;
    target.tvRoomRent = null;
    target.tv_property_unit = null;
    target.tv_property_total = null;
    target.tv_property_more = null;
    target.tv_other_total = null;
    target.tv_other_more = null;
    target.tv_need_pay = null;
    target.tv_is_pay = null;
    target.tv_overdue_pay = null;
    target.tv_pay_more = null;
    target.tv_rent_area = null;
    target.tv_different_area = null;
    target.tv_infact_rent = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity; each stored view reference is then released.
    tvAdvicerMoreView.setOnClickListener(null);
    tvAdvicerMoreView = null;
    tvRentInfoMoreView.setOnClickListener(null);
    tvRentInfoMoreView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    ivEditDetailView.setOnClickListener(null);
    ivEditDetailView = null;
  }
}
