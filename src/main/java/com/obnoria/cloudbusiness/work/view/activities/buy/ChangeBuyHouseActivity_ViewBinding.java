/*
 * Binds the views of a screen's layout to fields of ChangeBuyHouseActivity and routes clicks on
 * fourteen of those views to its onViewClicked method, using the ButterKnife Unbinder contract.
 * Construction looks up each id under a root view, casts it to the field's type, stores it on the
 * activity and, for clickable ids, also keeps the view in a private field and attaches a listener.
 * unbind later nulls every activity field and detaches every listener, so the two steps must pair
 * one to one: bind once, unbind once, and leave the view fields untouched between unbind and any
 * new binding.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;

/**
 * Holds the bound activity plus one private reference per click-bound view, because unbind needs
 * those exact views to detach their listeners and the activity's own fields are nulled first.
 */
public class ChangeBuyHouseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null value here to detect a second
   * call.
   */
  private ChangeBuyHouseActivity target;

  /**
   * Each ClickView field keeps the same View object that was cast into the matching activity
   * field, so the listener can still be detached after that field has been cleared.
   */
  private View commitClickView;

  private View rlBuyClickView;

  private View etBuyPaywayClickView;

  private View rlAddSaleClickView;

  private View tvAddFqClickView;

  private View tvBuyBankClickView;

  private View tvBuyBank1ClickView;

  /**
   * Holds the view with id rv_temp, which is cast to a RelativeLayout, not a RecyclerView, at
   * binding time.
   */
  private View rvTempClickView;

  private View etTempTempClickView;

  private View etTempTypeClickView;

  private View etTempRoleClickView;

  private View etTempRoleUserClickView;

  private View rlRoomClickView;

  private View ivChooseRoomClickView;

  /**
   * Uses the window's decor view as the lookup root so every id in the activity's content can be
   * found. It must run after the layout has been set, or the lookups fail.
   */
  @UiThread
  public ChangeBuyHouseActivity_ViewBinding(ChangeBuyHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root, which lets callers pass a narrower view than the decor view.
   * Every lookup is a required one, so a layout missing any id, or holding a widget of an
   * incompatible class, throws IllegalStateException here, with the quoted field text in the
   * message, and leaves the activity partly bound.
   */
  @UiThread
  public ChangeBuyHouseActivity_ViewBinding(final ChangeBuyHouseActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: it carries the raw found view through the cast, the ClickView
    // field and the listener setup.
    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable ids follow a fixed four-step order. Find the raw view, cast it into the activity
    // field, remember it for unbind, then attach the listener. Dropping the third step would leave
    // unbind unable to detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending reset on the main thread, so a quick double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call this same method with the clicked view. The activity
        // therefore has to tell them apart by the view's id, and any new clickable id needs a
        // matching branch there.
        target.onViewClicked(p0);
      }
    });
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.buyTag = Utils.findRequiredViewAsType(source, R.id.buy_tag, "field 'buyTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onViewClicked'");
    target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    rlBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBuyCode = Utils.findRequiredViewAsType(source, R.id.et_buy_code, "field 'etBuyCode'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.etBuyMyprice = Utils.findRequiredViewAsType(source, R.id.et_buy_myprice, "field 'etBuyMyprice'", TextView.class);
    // Although the id and field start with "et", this view is cast to TextView and receives clicks
    // like the layout rows above.
    view = Utils.findRequiredView(source, R.id.et_buy_payway, "field 'etBuyPayway' and method 'onViewClicked'");
    target.etBuyPayway = Utils.castView(view, R.id.et_buy_payway, "field 'etBuyPayway'", TextView.class);
    etBuyPaywayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_sale, "field 'rlAddSale' and method 'onViewClicked'");
    target.rlAddSale = Utils.castView(view, R.id.rl_add_sale, "field 'rlAddSale'", RelativeLayout.class);
    rlAddSaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBuySale = Utils.findRequiredViewAsType(source, R.id.rv_buy_sale, "field 'rvBuySale'", RecyclerView.class);
    target.t15 = Utils.findRequiredViewAsType(source, R.id.t15, "field 't15'", TextView.class);
    // Bound as EditText, while several other "et" fields in this class are bound as TextView.
    // castView only requires the widget to be an instance of the requested class, so an EditText
    // in the layout can fill either kind of field. Narrowing a field to EditText means the layout
    // widget must really be one.
    target.etDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.et_discounted_price, "field 'etDiscountedPrice'", EditText.class);
    target.t16 = Utils.findRequiredViewAsType(source, R.id.t16, "field 't16'", TextView.class);
    target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
    target.t17 = Utils.findRequiredViewAsType(source, R.id.t17, "field 't17'", TextView.class);
    target.tvBuyTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_buy_totalprice, "field 'tvBuyTotalprice'", TextView.class);
    target.t14 = Utils.findRequiredViewAsType(source, R.id.t14, "field 't14'", TextView.class);
    target.etSincerity = Utils.findRequiredViewAsType(source, R.id.et_sincerity, "field 'etSincerity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_fq, "field 'tvAddFq' and method 'onViewClicked'");
    target.tvAddFq = Utils.castView(view, R.id.tv_add_fq, "field 'tvAddFq'", TextView.class);
    tvAddFqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPayFq = Utils.findRequiredViewAsType(source, R.id.rv_pay_fq, "field 'rvPayFq'", RecyclerView.class);
    target.llPayFq = Utils.findRequiredViewAsType(source, R.id.ll_pay_fq, "field 'llPayFq'", LinearLayout.class);
    target.t10 = Utils.findRequiredViewAsType(source, R.id.t10, "field 't10'", TextView.class);
    target.tvBuyFirstprice = Utils.findRequiredViewAsType(source, R.id.tv_buy_firstprice, "field 'tvBuyFirstprice'", TextView.class);
    // The two buttons and their group are bound as separate fields, so the activity can read the
    // checked state from either the buttons or the group.
    target.rdYes = Utils.findRequiredViewAsType(source, R.id.rd_yes, "field 'rdYes'", RadioButton.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", RadioButton.class);
    target.rgStaging = Utils.findRequiredViewAsType(source, R.id.rg_staging, "field 'rgStaging'", RadioGroup.class);
    target.t18 = Utils.findRequiredViewAsType(source, R.id.t18, "field 't18'", TextView.class);
    target.etBuyLoanprice = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice, "field 'etBuyLoanprice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_bank, "field 'tvBuyBank' and method 'onViewClicked'");
    target.tvBuyBank = Utils.castView(view, R.id.tv_buy_bank, "field 'tvBuyBank'", TextView.class);
    tvBuyBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t30 = Utils.findRequiredViewAsType(source, R.id.t30, "field 't30'", TextView.class);
    // The field name begins with "tv", but it is cast to EditText. A layout change to a plain
    // TextView at this id would make the cast throw.
    target.tvBuyBankYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year, "field 'tvBuyBankYear'", EditText.class);
    target.llMyLoan = Utils.findRequiredViewAsType(source, R.id.ll_my_loan, "field 'llMyLoan'", LinearLayout.class);
    target.t118 = Utils.findRequiredViewAsType(source, R.id.t118, "field 't118'", TextView.class);
    target.etBuyLoanprice1 = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice1, "field 'etBuyLoanprice1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_bank1, "field 'tvBuyBank1' and method 'onViewClicked'");
    target.tvBuyBank1 = Utils.castView(view, R.id.tv_buy_bank1, "field 'tvBuyBank1'", TextView.class);
    tvBuyBank1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t130 = Utils.findRequiredViewAsType(source, R.id.t130, "field 't130'", TextView.class);
    target.tvBuyBankYear1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year1, "field 'tvBuyBankYear1'", EditText.class);
    target.llOtherLoan = Utils.findRequiredViewAsType(source, R.id.ll_other_loan, "field 'llOtherLoan'", LinearLayout.class);
    target.llPayLoan = Utils.findRequiredViewAsType(source, R.id.ll_pay_loan, "field 'llPayLoan'", LinearLayout.class);
    target.buyExpandLayout = Utils.findRequiredViewAsType(source, R.id.buy_expandLayout, "field 'buyExpandLayout'", LinearLayout.class);
    target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
    // Cast to RelativeLayout and made clickable, so the whole row acts as one tap target.
    view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
    target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
    rvTempClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
    target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
    etTempTempClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_type, "field 'etTempType' and method 'onViewClicked'");
    target.etTempType = Utils.castView(view, R.id.et_temp_type, "field 'etTempType'", TextView.class);
    etTempTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    etTempRoleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    etTempRoleUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
    // The root container is bound like any other field, but lookups here still start from the
    // source view passed in, not from this one.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.roomTag = Utils.findRequiredViewAsType(source, R.id.room_tag, "field 'roomTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    rlRoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the room row and this image inside it are click-bound to the same handler, so a tap on
    // either reaches onViewClicked with a different view id.
    view = Utils.findRequiredView(source, R.id.iv_choose_room, "field 'ivChooseRoom' and method 'onViewClicked'");
    target.ivChooseRoom = Utils.castView(view, R.id.iv_choose_room, "field 'ivChooseRoom'", ImageView.class);
    ivChooseRoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRoomCode = Utils.findRequiredViewAsType(source, R.id.et_room_code, "field 'etRoomCode'", TextView.class);
    target.etRoomBuild = Utils.findRequiredViewAsType(source, R.id.et_room_build, "field 'etRoomBuild'", TextView.class);
    target.etOrderCode = Utils.findRequiredViewAsType(source, R.id.et_order_code, "field 'etOrderCode'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.etRoomFloor = Utils.findRequiredViewAsType(source, R.id.et_room_floor, "field 'etRoomFloor'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.etRoomPrice = Utils.findRequiredViewAsType(source, R.id.et_room_price, "field 'etRoomPrice'", TextView.class);
    target.etRoomRule = Utils.findRequiredViewAsType(source, R.id.et_room_rule, "field 'etRoomRule'", TextView.class);
    target.t7 = Utils.findRequiredViewAsType(source, R.id.t7, "field 't7'", TextView.class);
    target.etRoomUnitprice = Utils.findRequiredViewAsType(source, R.id.et_room_unitprice, "field 'etRoomUnitprice'", TextView.class);
    target.t9 = Utils.findRequiredViewAsType(source, R.id.t9, "field 't9'", TextView.class);
    target.etRoomTotalprice = Utils.findRequiredViewAsType(source, R.id.et_room_totalprice, "field 'etRoomTotalprice'", TextView.class);
    target.etRoomProperty = Utils.findRequiredViewAsType(source, R.id.et_room_property, "field 'etRoomProperty'", TextView.class);
    target.t29 = Utils.findRequiredViewAsType(source, R.id.t29, "field 't29'", TextView.class);
    target.etRoomOutarea = Utils.findRequiredViewAsType(source, R.id.et_room_outarea, "field 'etRoomOutarea'", TextView.class);
    target.t19 = Utils.findRequiredViewAsType(source, R.id.t19, "field 't19'", TextView.class);
    target.etRoomInarea = Utils.findRequiredViewAsType(source, R.id.et_room_inarea, "field 'etRoomInarea'", TextView.class);
    target.etRoomHousetype = Utils.findRequiredViewAsType(source, R.id.et_room_housetype, "field 'etRoomHousetype'", TextView.class);
    // This is the only field bound to the project's ExpandLayout type, so code in the activity can
    // call that widget's own methods on the room section without a cast.
    target.roomExpandLayout = Utils.findRequiredViewAsType(source, R.id.room_expandLayout, "field 'roomExpandLayout'", ExpandLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity into a local before clearing the field. The rest of the method works on
    // the local, and the cleared field makes a second call fail fast.
    ChangeBuyHouseActivity target = this.target;
    // Calling unbind twice throws here rather than silently doing nothing, so callers must track
    // whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so activity code that touches a view after
    // unbind gets a NullPointerException. Any field added to the binding must also be cleared
    // here.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCommit = null;
    target.liBottom = null;
    target.buyTag = null;
    target.rlBuy = null;
    target.etBuyCode = null;
    target.tvTemp = null;
    target.etBuyMyprice = null;
    target.etBuyPayway = null;
    target.rlAddSale = null;
    target.rvBuySale = null;
    target.t15 = null;
    target.etDiscountedPrice = null;
    target.t16 = null;
    target.tvDiscountedPrice = null;
    target.t17 = null;
    target.tvBuyTotalprice = null;
    target.t14 = null;
    target.etSincerity = null;
    target.tvAddFq = null;
    target.rvPayFq = null;
    target.llPayFq = null;
    target.t10 = null;
    target.tvBuyFirstprice = null;
    target.rdYes = null;
    target.rdNo = null;
    target.rgStaging = null;
    target.t18 = null;
    target.etBuyLoanprice = null;
    target.tvBuyBank = null;
    target.t30 = null;
    target.tvBuyBankYear = null;
    target.llMyLoan = null;
    target.t118 = null;
    target.etBuyLoanprice1 = null;
    target.tvBuyBank1 = null;
    target.t130 = null;
    target.tvBuyBankYear1 = null;
    target.llOtherLoan = null;
    target.llPayLoan = null;
    target.buyExpandLayout = null;
    target.tempTag = null;
    target.rvTemp = null;
    target.etTempTemp = null;
    target.etTempType = null;
    target.llTemp = null;
    target.etTempRole = null;
    target.llTemp1 = null;
    target.etTempRoleUser = null;
    target.llTemp2 = null;
    target.llEnable = null;
    target.tempExpandLayout = null;
    target.rootView = null;
    target.roomTag = null;
    target.rlRoom = null;
    target.ivChooseRoom = null;
    target.etRoomCode = null;
    target.etRoomBuild = null;
    target.etOrderCode = null;
    target.t4 = null;
    target.etRoomFloor = null;
    target.t5 = null;
    target.etRoomPrice = null;
    target.etRoomRule = null;
    target.t7 = null;
    target.etRoomUnitprice = null;
    target.t9 = null;
    target.etRoomTotalprice = null;
    target.etRoomProperty = null;
    target.t29 = null;
    target.etRoomOutarea = null;
    target.t19 = null;
    target.etRoomInarea = null;
    target.etRoomHousetype = null;
    target.roomExpandLayout = null;

    // Each anonymous listener captures the final target parameter. Clearing it from its view
    // breaks the view-to-activity reference, and nulling the ClickView field then drops the
    // binding's own hold on the view. A field left out here would keep that listener, and the
    // activity, reachable from the view.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    rlBuyClickView.setOnClickListener(null);
    rlBuyClickView = null;
    etBuyPaywayClickView.setOnClickListener(null);
    etBuyPaywayClickView = null;
    rlAddSaleClickView.setOnClickListener(null);
    rlAddSaleClickView = null;
    tvAddFqClickView.setOnClickListener(null);
    tvAddFqClickView = null;
    tvBuyBankClickView.setOnClickListener(null);
    tvBuyBankClickView = null;
    tvBuyBank1ClickView.setOnClickListener(null);
    tvBuyBank1ClickView = null;
    rvTempClickView.setOnClickListener(null);
    rvTempClickView = null;
    etTempTempClickView.setOnClickListener(null);
    etTempTempClickView = null;
    etTempTypeClickView.setOnClickListener(null);
    etTempTypeClickView = null;
    etTempRoleClickView.setOnClickListener(null);
    etTempRoleClickView = null;
    etTempRoleUserClickView.setOnClickListener(null);
    etTempRoleUserClickView = null;
    rlRoomClickView.setOnClickListener(null);
    rlRoomClickView = null;
    ivChooseRoomClickView.setOnClickListener(null);
    ivChooseRoomClickView = null;
  }
}
