/*
 * Binds the views of the contract shop form to the fields of an AddContractShopActivity, using
 * ButterKnife's Utils to look up each view by resource id and cast it to the declared widget type.
 * Each clickable view gets a debouncing listener that forwards the click to the activity's single
 * onViewClicked method, and the binding also keeps its own reference to that view so the listener
 * can be detached later. The constructor must run after the layout is in place, because any
 * missing id makes the lookup throw. unbind reverses the work: it nulls every view field on the
 * activity, then clears and drops each stored click view, and it may run only once.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.DrawableCenterTextView;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;

/**
 * Holds the activity plus one reference per clicked view, so unbind can reach those views even
 * after the activity's own fields have been nulled.
 */
public class AddContractShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value to detect a
   * second call.
   */
  private AddContractShopActivity target;

  /**
   * Each field named like this keeps the view that received a click listener in the constructor,
   * so unbind can call setOnClickListener(null) on it and release the listener.
   */
  private View toolbarBackClickView;

  private View tvCommitClickView;

  private View rlHouseClickView;

  private View tvHouseClickView;

  private View rvShopClickView;

  private View tvCshopClickView;

  private View tvAshopClickView;

  private View rvSubClickView;

  private View tvClientCardTypeClickView;

  private View tvSubStimeClickView;

  private View tvSubEtimeClickView;

  private View tvDedClickView;

  private View tvPayClickView;

  private View tvOpenTimeClickView;

  private View tvSubTimeClickView;

  private View tvAutoRentClickView;

  private View rvTempClickView;

  private View tvTempTempClickView;

  private View tvTempTypeClickView;

  private View tvTempRoleClickView;

  private View tvTempRoleUserClickView;

  private View rvOtherClickView;

  private View tvAddOtherClickView;

  private View rvPropertyClickView;

  private View tvAutoPropertyClickView;

  private View tvOtherMoneyClickView;

  private View tvFreeRentClickView;

  /**
   * This view has a click listener but no matching field on the activity, so this reference is the
   * only way unbind can detach its listener.
   */
  private View rvOtherMoneyClickView;

  /**
   * Binds against the activity's whole window, so every id looked up below must be in the content
   * view set on the activity before this runs.
   */
  @UiThread
  public AddContractShopActivity_ViewBinding(AddContractShopActivity target) {
    // getDecorView is the root of the window's hierarchy, so ids are searched across the toolbar,
    // form and bottom bar alike.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views from source and assigns them to the target's fields in one pass; a missing id
   * or a view of the wrong class throws, so no field is left half bound.
   */
  @UiThread
  public AddContractShopActivity_ViewBinding(final AddContractShopActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it first holds the untyped view so the same object can be
    // cast into the field, kept for unbind and given a listener.
    View view;
    // The description string is used only in the exception message if the id is absent, naming
    // both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the id and description if
    // the layout declares a different class.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // Stored before the listener is attached, so unbind later detaches the listener from this same
    // view object.
    toolbarBackClickView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on back does not
    // deliver two onViewClicked calls in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding routes here; the handler receives the tapped view
        // as its only argument and must tell the sources apart itself.
        target.onViewClicked(p0);
      }
    });
    // Views that only display or take input use findRequiredViewAsType, which does the lookup and
    // the cast in one call and gets no listener or stored click view.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The commit button follows the same lookup, cast, store and listen sequence as the back
    // button, and unbind undoes each step in the same order.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar is bound as a RelativeLayout, so a layout change to another container class
    // will throw here at bind time.
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.houseTag = Utils.findRequiredViewAsType(source, R.id.house_tag, "field 'houseTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house, "field 'rlHouse' and method 'onViewClicked'");
    target.rlHouse = Utils.castView(view, R.id.rl_house, "field 'rlHouse'", RelativeLayout.class);
    rlHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house, "field 'tvHouse' and method 'onViewClicked'");
    // tvHouse is cast to the app's DrawableCenterTextView, so the layout must declare that class
    // (or a subclass) for this id.
    target.tvHouse = Utils.castView(view, R.id.tv_house, "field 'tvHouse'", DrawableCenterTextView.class);
    tvHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only bound here; its adapter and layout manager are not set in this
    // binding.
    target.rcvHouse = Utils.findRequiredViewAsType(source, R.id.rcv_house, "field 'rcvHouse'", RecyclerView.class);
    target.tvHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_house_area, "field 'tvHouseArea'", TextView.class);
    target.etNeedArea = Utils.findRequiredViewAsType(source, R.id.et_need_area, "field 'etNeedArea'", EditText.class);
    target.tvHouseTrueArea = Utils.findRequiredViewAsType(source, R.id.tv_house_true_area, "field 'tvHouseTrueArea'", TextView.class);
    // houseExpandLayout is typed as ScrollView here, unlike subExpandLayout below which is an
    // ExpandLayout; the field type on the activity must match the class passed here.
    target.houseExpandLayout = Utils.findRequiredViewAsType(source, R.id.house_expandLayout, "field 'houseExpandLayout'", ScrollView.class);
    target.shopTag = Utils.findRequiredViewAsType(source, R.id.shop_tag, "field 'shopTag'", TextView.class);
    // The section header for shops is clickable as a whole RelativeLayout, and its clicks go to
    // the same onViewClicked as the text views inside the section.
    view = Utils.findRequiredView(source, R.id.rv_shop, "field 'rvShop' and method 'onViewClicked'");
    target.rvShop = Utils.castView(view, R.id.rv_shop, "field 'rvShop'", RelativeLayout.class);
    rvShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCshop and tvAshop are two separate clickable DrawableCenterTextViews with their own stored
    // views, so each needs its own listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_cshop, "field 'tvCshop' and method 'onViewClicked'");
    target.tvCshop = Utils.castView(view, R.id.tv_cshop, "field 'tvCshop'", DrawableCenterTextView.class);
    tvCshopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ashop, "field 'tvAshop' and method 'onViewClicked'");
    target.tvAshop = Utils.castView(view, R.id.tv_ashop, "field 'tvAshop'", DrawableCenterTextView.class);
    tvAshopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvShop = Utils.findRequiredViewAsType(source, R.id.rcv_shop, "field 'rcvShop'", RecyclerView.class);
    // Like houseExpandLayout, the shop section body is bound as a ScrollView.
    target.shopExpandLayout = Utils.findRequiredViewAsType(source, R.id.shop_expandLayout, "field 'shopExpandLayout'", ScrollView.class);
    target.subTag = Utils.findRequiredViewAsType(source, R.id.sub_tag, "field 'subTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_sub, "field 'rvSub' and method 'onViewClicked'");
    target.rvSub = Utils.castView(view, R.id.rv_sub, "field 'rvSub'", RelativeLayout.class);
    rvSubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sub section mixes plain EditText inputs, bound without listeners, with clickable
    // TextViews that open their own handling in onViewClicked.
    target.etSubNo = Utils.findRequiredViewAsType(source, R.id.et_sub_no, "field 'etSubNo'", EditText.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", EditText.class);
    // The card type is a clickable TextView rather than an input, so its value is set through the
    // click handler and not typed in.
    view = Utils.findRequiredView(source, R.id.tv_client_card_type, "field 'tvClientCardType' and method 'onViewClicked'");
    target.tvClientCardType = Utils.castView(view, R.id.tv_client_card_type, "field 'tvClientCardType'", TextView.class);
    tvClientCardTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etClientCardNum = Utils.findRequiredViewAsType(source, R.id.et_client_card_num, "field 'etClientCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sub_stime, "field 'tvSubStime' and method 'onViewClicked'");
    target.tvSubStime = Utils.castView(view, R.id.tv_sub_stime, "field 'tvSubStime'", TextView.class);
    tvSubStimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field for this id is named tv_sub_etime while the stored click view uses camel
    // case; both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_sub_etime, "field 'tv_sub_etime' and method 'onViewClicked'");
    target.tv_sub_etime = Utils.castView(view, R.id.tv_sub_etime, "field 'tv_sub_etime'", TextView.class);
    // Kept separately from target.tv_sub_etime because unbind nulls that field before it removes
    // listeners.
    tvSubEtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ded, "field 'tvDed' and method 'onViewClicked'");
    target.tvDed = Utils.castView(view, R.id.tv_ded, "field 'tvDed'", TextView.class);
    tvDedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // t5 is bound as a TextView with no listener; the name is used as it stands on the activity.
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
    // Each date or time TextView in this block is clickable and stored, following the same
    // four-step pattern as the toolbar back button.
    view = Utils.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime' and method 'onViewClicked'");
    target.tvOpenTime = Utils.castView(view, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    tvOpenTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_time, "field 'tvSubTime' and method 'onViewClicked'");
    target.tvSubTime = Utils.castView(view, R.id.tv_sub_time, "field 'tvSubTime'", TextView.class);
    tvSubTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_rent, "field 'tvAutoRent' and method 'onViewClicked'");
    // tvAutoRent is a DrawableCenterTextView; its total is shown in tvTotalRent, which is bound
    // without a listener.
    target.tvAutoRent = Utils.castView(view, R.id.tv_auto_rent, "field 'tvAutoRent'", DrawableCenterTextView.class);
    tvAutoRentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalRent = Utils.findRequiredViewAsType(source, R.id.tv_total_rent, "field 'tvTotalRent'", TextView.class);
    target.llRent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
    // subExpandLayout uses the app's ExpandLayout class, whereas the house and shop section bodies
    // use ScrollView.
    target.subExpandLayout = Utils.findRequiredViewAsType(source, R.id.sub_expandLayout, "field 'subExpandLayout'", ExpandLayout.class);
    target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
    // The temp section header repeats the clickable RelativeLayout pattern of the house, shop and
    // sub headers.
    view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
    target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
    rvTempClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temp_temp, "field 'tvTempTemp' and method 'onViewClicked'");
    target.tvTempTemp = Utils.castView(view, R.id.tv_temp_temp, "field 'tvTempTemp'", TextView.class);
    tvTempTempClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temp_type, "field 'tvTempType' and method 'onViewClicked'");
    target.tvTempType = Utils.castView(view, R.id.tv_temp_type, "field 'tvTempType'", TextView.class);
    tvTempTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTemp, llTemp1 and llTemp2 are plain LinearLayout holders bound between the clickable role
    // fields, with no listeners of their own.
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_temp_role, "field 'tvTempRole' and method 'onViewClicked'");
    target.tvTempRole = Utils.castView(view, R.id.tv_temp_role, "field 'tvTempRole'", TextView.class);
    tvTempRoleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the TextViews inside these rows are clickable; the enclosing LinearLayouts do not
    // forward clicks here.
    target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_temp_role_user, "field 'tvTempRoleUser' and method 'onViewClicked'");
    target.tvTempRoleUser = Utils.castView(view, R.id.tv_temp_role_user, "field 'tvTempRoleUser'", TextView.class);
    tvTempRoleUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    // The temp section body is a LinearLayout, so this is the fourth container class used for
    // section bodies across the form.
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
    target.otherTag = Utils.findRequiredViewAsType(source, R.id.other_tag, "field 'otherTag'", TextView.class);
    // The other section header is clickable and paired with tvAddOther below, which has its own
    // listener.
    view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
    target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
    rvOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAddOther is a separate click source from rvOther, so onViewClicked receives a different
    // view for each.
    view = Utils.findRequiredView(source, R.id.tv_add_other, "field 'tvAddOther' and method 'onViewClicked'");
    target.tvAddOther = Utils.castView(view, R.id.tv_add_other, "field 'tvAddOther'", DrawableCenterTextView.class);
    tvAddOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
    // The other section body is again bound as a ScrollView.
    target.otherExpandLayout = Utils.findRequiredViewAsType(source, R.id.other_expandLayout, "field 'otherExpandLayout'", ScrollView.class);
    // rootView is the outer RelativeLayout of the layout; it is bound only as a field with no
    // listener.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.propertyTag = Utils.findRequiredViewAsType(source, R.id.property_tag, "field 'propertyTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_property, "field 'rvProperty' and method 'onViewClicked'");
    target.rvProperty = Utils.castView(view, R.id.rv_property, "field 'rvProperty'", RelativeLayout.class);
    rvPropertyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAutoProperty is clickable and its total is shown in tvTotalProperty, mirroring the auto
    // rent pair above.
    view = Utils.findRequiredView(source, R.id.tv_auto_property, "field 'tvAutoProperty' and method 'onViewClicked'");
    target.tvAutoProperty = Utils.castView(view, R.id.tv_auto_property, "field 'tvAutoProperty'", DrawableCenterTextView.class);
    tvAutoPropertyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalProperty = Utils.findRequiredViewAsType(source, R.id.tv_total_property, "field 'tvTotalProperty'", TextView.class);
    // Several fields from here on use snake case names on the activity; the description strings
    // repeat them so a failure message names the exact field.
    target.property_expandLayout = Utils.findRequiredViewAsType(source, R.id.property_expandLayout, "field 'property_expandLayout'", ExpandLayout.class);
    target.tv_free_day = Utils.findRequiredViewAsType(source, R.id.tv_free_day, "field 'tv_free_day'", TextView.class);
    target.other_money_tag = Utils.findRequiredViewAsType(source, R.id.other_money_tag, "field 'other_money_tag'", TextView.class);
    target.other_money_expandLayout = Utils.findRequiredViewAsType(source, R.id.other_money_expandLayout, "field 'other_money_expandLayout'", ExpandLayout.class);
    target.tv_other_money1 = Utils.findRequiredViewAsType(source, R.id.tv_other_money1, "field 'tv_other_money1'", TextView.class);
    // tv_other_money is clickable, while tv_other_money1 just above is bound only for display.
    view = Utils.findRequiredView(source, R.id.tv_other_money, "field 'tv_other_money' and method 'onViewClicked'");
    target.tv_other_money = Utils.castView(view, R.id.tv_other_money, "field 'tv_other_money'", TextView.class);
    tvOtherMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_free_rent is clickable and stored in tvFreeRentClickView; tv_free_day, bound earlier, has
    // no listener.
    view = Utils.findRequiredView(source, R.id.tv_free_rent, "field 'tv_free_rent' and method 'onViewClicked'");
    target.tv_free_rent = Utils.castView(view, R.id.tv_free_rent, "field 'tv_free_rent'", TextView.class);
    tvFreeRentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, since no activity field receives this view; the
    // lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.rv_other_money, "method 'onViewClicked'");
    // Without this stored reference the listener on this view could not be detached, because
    // nothing else keeps the view.
    rvOtherMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases all view references from the activity and all listeners from the views; subclasses
   * that override it must call the superclass version, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the shared field can be nulled immediately while the fields are
    // still cleared through the local.
    AddContractShopActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first means a call that fails later in this method still counts as unbound
    // and cannot be repeated.
    this.target = null;

    // Clearing every view field lets the activity outlive its views without holding onto the view
    // hierarchy; the activity must not use these fields after unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCommit = null;
    target.liBottom = null;
    target.houseTag = null;
    target.rlHouse = null;
    target.tvHouse = null;
    target.rcvHouse = null;
    target.tvHouseArea = null;
    target.etNeedArea = null;
    target.tvHouseTrueArea = null;
    target.houseExpandLayout = null;
    target.shopTag = null;
    target.rvShop = null;
    target.tvCshop = null;
    target.tvAshop = null;
    target.rcvShop = null;
    target.shopExpandLayout = null;
    target.subTag = null;
    target.rvSub = null;
    target.etSubNo = null;
    target.etClientName = null;
    target.tvClientCardType = null;
    target.etClientCardNum = null;
    target.tvSubStime = null;
    target.tv_sub_etime = null;
    target.tvDed = null;
    target.tvPay = null;
    target.t5 = null;
    target.etDeposit = null;
    target.tvOpenTime = null;
    target.tvSubTime = null;
    target.tvAutoRent = null;
    target.tvTotalRent = null;
    target.llRent = null;
    target.subExpandLayout = null;
    target.tempTag = null;
    target.rvTemp = null;
    target.tvTempTemp = null;
    target.tvTempType = null;
    target.llTemp = null;
    target.tvTempRole = null;
    target.llTemp1 = null;
    target.tvTempRoleUser = null;
    target.llTemp2 = null;
    target.llEnable = null;
    target.tempExpandLayout = null;
    target.otherTag = null;
    target.rvOther = null;
    target.tvAddOther = null;
    target.rcvOther = null;
    target.otherExpandLayout = null;
    target.rootView = null;
    target.propertyTag = null;
    target.rvProperty = null;
    target.tvAutoProperty = null;
    target.tvTotalProperty = null;
    target.property_expandLayout = null;
    target.tv_free_day = null;
    target.other_money_tag = null;
    target.other_money_expandLayout = null;
    target.tv_other_money1 = null;
    target.tv_other_money = null;
    // The activity has no field for rv_other_money, so that view is released only through its
    // stored click view below.
    target.tv_free_rent = null;

    // Listeners are removed through the stored click views because the activity's fields, which
    // point to the same views, were already nulled above.
    toolbarBackClickView.setOnClickListener(null);
    // Dropping the stored view after clearing its listener leaves no reference from the binding
    // back to the view hierarchy.
    toolbarBackClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    rlHouseClickView.setOnClickListener(null);
    rlHouseClickView = null;
    tvHouseClickView.setOnClickListener(null);
    tvHouseClickView = null;
    rvShopClickView.setOnClickListener(null);
    rvShopClickView = null;
    tvCshopClickView.setOnClickListener(null);
    tvCshopClickView = null;
    tvAshopClickView.setOnClickListener(null);
    tvAshopClickView = null;
    rvSubClickView.setOnClickListener(null);
    rvSubClickView = null;
    tvClientCardTypeClickView.setOnClickListener(null);
    tvClientCardTypeClickView = null;
    tvSubStimeClickView.setOnClickListener(null);
    tvSubStimeClickView = null;
    tvSubEtimeClickView.setOnClickListener(null);
    tvSubEtimeClickView = null;
    tvDedClickView.setOnClickListener(null);
    tvDedClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvOpenTimeClickView.setOnClickListener(null);
    tvOpenTimeClickView = null;
    tvSubTimeClickView.setOnClickListener(null);
    tvSubTimeClickView = null;
    tvAutoRentClickView.setOnClickListener(null);
    tvAutoRentClickView = null;
    rvTempClickView.setOnClickListener(null);
    rvTempClickView = null;
    tvTempTempClickView.setOnClickListener(null);
    tvTempTempClickView = null;
    tvTempTypeClickView.setOnClickListener(null);
    tvTempTypeClickView = null;
    tvTempRoleClickView.setOnClickListener(null);
    tvTempRoleClickView = null;
    tvTempRoleUserClickView.setOnClickListener(null);
    tvTempRoleUserClickView = null;
    rvOtherClickView.setOnClickListener(null);
    rvOtherClickView = null;
    tvAddOtherClickView.setOnClickListener(null);
    tvAddOtherClickView = null;
    rvPropertyClickView.setOnClickListener(null);
    rvPropertyClickView = null;
    tvAutoPropertyClickView.setOnClickListener(null);
    tvAutoPropertyClickView = null;
    tvOtherMoneyClickView.setOnClickListener(null);
    tvOtherMoneyClickView = null;
    tvFreeRentClickView.setOnClickListener(null);
    tvFreeRentClickView = null;
    // This view is reached only through its stored reference, and clearing it also drops the
    // listener's hold on the activity through target.
    rvOtherMoneyClickView.setOnClickListener(null);
    rvOtherMoneyClickView = null;
  }
}
