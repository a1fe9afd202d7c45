/*
 * Connects the views of a purchase screen layout to fields of ComeToBuyActivity and routes clicks
 * on 21 of those views to the activity's single onViewClicked handler. Construction looks up each
 * id under a root view, casts it to the field's declared widget type and stores it on the
 * activity. For each clickable id it also keeps the untyped View in a private field here and
 * attaches a debouncing listener. unbind reverses both steps: it nulls every activity field, then
 * detaches each stored listener, and it may run only once per binding object.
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
import com.obnoria.cloudbusiness.utils.widget.DrawableCenterTextView;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold this one object and release every view
 * reference and click listener through a single unbind call.
 */
public class ComeToBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set by the constructor and set to null by unbind, which
   * treats a null value as proof that the bindings were already cleared.
   */
  private ComeToBuyActivity target;

  /**
   * Untyped references to the views that received a click listener, one per clickable id, 21 in
   * all, each matched by a setOnClickListener(null) in unbind. They are kept apart from the
   * activity fields because unbind nulls those fields before it removes the listeners.
   */
  private View tvCommitView;
  private View rlClientView;
  private View ivAddView;
  private View ivEditView;
  private View ivEdit2View;
  private View rlRoomView;
  private View rlBuyView;
  private View rlAddSaleView;
  private View etBuyPaywayView;
  private View ivChooseRoomView;
  private View rvTempView;
  private View etTempTempView;
  private View etTempTypeView;
  private View etTempRoleView;
  private View etTempRoleUserView;
  private View tvBuyBankView;
  private View tvBuyBank1View;
  private View tvAddFqView;
  private View etOrderStimeView;
  private View rvOtherView;
  private View tvAddOtherView;

  /**
   * Convenience form for an activity: binds against the window's decor view, so lookups search the
   * whole window, including the toolbar and the content view. Call it only after setContentView,
   * or the first required lookup throws.
   */
  @UiThread
  public ComeToBuyActivity_ViewBinding(ComeToBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, one id at a time, and every lookup is required. A missing id or a
   * widget of another type throws at that point, leaving the fields bound so far assigned on the
   * target and their listeners already attached.
   */
  @UiThread
  public ComeToBuyActivity_ViewBinding(final ComeToBuyActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each id that needs both a typed activity field and a click
    // listener.
    View view;
    // findRequiredViewAsType looks up the id under source and casts it to the given class; the
    // quoted text only names the field in the exception thrown when the view is absent or of the
    // wrong type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Two-step form for clickable views: the plain View is found first so it can be cast into the
    // typed field and also kept untyped for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // Saved so unbind can detach this view's listener without going through the activity field,
    // which unbind clears first.
    tvCommitView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, and that gate is shared by all instances. A fast second tap on this view or on any
    // other debounced view is therefore dropped, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class calls this same handler with the clicked view, so the
        // activity has to tell them apart by the view's id. The listener captures the
        // constructor's target parameter, not the field, so it keeps the activity reachable for as
        // long as it stays attached.
        target.onViewClicked(v);
      }
    });
    // Views without a listener get a single typed lookup and no saved raw reference; unbind only
    // has to null their activity fields.
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.clientTag = Utils.findRequiredViewAsType(source, R.id.client_tag, "field 'clientTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_client, "field 'rlClient' and method 'onViewClicked'");
    target.rlClient = Utils.castView(view, R.id.rl_client, "field 'rlClient'", RelativeLayout.class);
    rlClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field rvClient is bound to id client_labels. Field names and ids do not always match
    // here, so look an id up by its R.id value when changing the layout.
    target.rvClient = Utils.findRequiredViewAsType(source, R.id.client_labels, "field 'rvClient'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit2, "field 'ivEdit2' and method 'onViewClicked'");
    target.ivEdit2 = Utils.castView(view, R.id.iv_edit2, "field 'ivEdit2'", ImageView.class);
    ivEdit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Client detail views are declared as TextView, including the et-prefixed ones. Changing a
    // widget class in the layout means changing the field type in the activity and the class
    // passed here together, or the cast throws.
    target.etClientType = Utils.findRequiredViewAsType(source, R.id.et_client_type, "field 'etClientType'", TextView.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", TextView.class);
    target.etClientTel = Utils.findRequiredViewAsType(source, R.id.et_client_tel, "field 'etClientTel'", TextView.class);
    target.tvDelete1 = Utils.findRequiredViewAsType(source, R.id.tv_delete1, "field 'tvDelete1'", TextView.class);
    target.etClientTel1 = Utils.findRequiredViewAsType(source, R.id.et_client_tel1, "field 'etClientTel1'", TextView.class);
    target.llTel1 = Utils.findRequiredViewAsType(source, R.id.ll_tel1, "field 'llTel1'", LinearLayout.class);
    target.tvDelete2 = Utils.findRequiredViewAsType(source, R.id.tv_delete2, "field 'tvDelete2'", TextView.class);
    target.etClientTel2 = Utils.findRequiredViewAsType(source, R.id.et_client_tel2, "field 'etClientTel2'", TextView.class);
    target.llTel2 = Utils.findRequiredViewAsType(source, R.id.ll_tel2, "field 'llTel2'", LinearLayout.class);
    target.tvAddTel = Utils.findRequiredViewAsType(source, R.id.tv_add_tel, "field 'tvAddTel'", TextView.class);
    // The two radio buttons and their group are bound separately, so the activity can read the
    // checked state from either the buttons or the group.
    target.rdSex1 = Utils.findRequiredViewAsType(source, R.id.rd_sex1, "field 'rdSex1'", RadioButton.class);
    target.rdSex2 = Utils.findRequiredViewAsType(source, R.id.rd_sex2, "field 'rdSex2'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'etCardType'", TextView.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", TextView.class);
    target.etClientAddress = Utils.findRequiredViewAsType(source, R.id.et_client_address, "field 'etClientAddress'", TextView.class);
    target.etClientZipcode = Utils.findRequiredViewAsType(source, R.id.et_client_zipcode, "field 'etClientZipcode'", TextView.class);
    target.etClientBirth = Utils.findRequiredViewAsType(source, R.id.et_client_birth, "field 'etClientBirth'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    // The only client field cast to EditText; the layout element must be an EditText or a subclass
    // of it.
    target.etClientProperty = Utils.findRequiredViewAsType(source, R.id.et_client_property, "field 'etClientProperty'", EditText.class);
    // ExpandLayout is the app's own widget class; the cast succeeds only if the layout declares
    // that class or a subclass.
    target.clientExpandLayout = Utils.findRequiredViewAsType(source, R.id.client_expandLayout, "field 'clientExpandLayout'", ExpandLayout.class);
    target.roomTag = Utils.findRequiredViewAsType(source, R.id.room_tag, "field 'roomTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    rlRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    target.roomExpandLayout = Utils.findRequiredViewAsType(source, R.id.room_expandLayout, "field 'roomExpandLayout'", ExpandLayout.class);
    target.buyTag = Utils.findRequiredViewAsType(source, R.id.buy_tag, "field 'buyTag'", TextView.class);
    // Id rl_buy fills the activity field rlTemp, while its raw view is saved as rlBuyView. An id
    // change has to update this lookup, the cast and the saved reference together.
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlTemp' and method 'onViewClicked'");
    target.rlTemp = Utils.castView(view, R.id.rl_buy, "field 'rlTemp'", RelativeLayout.class);
    rlBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Price and code entries in this group are EditText, unlike the client fields above, so the
    // activity can use EditText methods on them directly.
    target.etBuyCode = Utils.findRequiredViewAsType(source, R.id.et_buy_code, "field 'etBuyCode'", EditText.class);
    target.etBuyMyprice = Utils.findRequiredViewAsType(source, R.id.et_buy_myprice, "field 'etBuyMyprice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_add_sale, "field 'rlAddSale' and method 'onViewClicked'");
    target.rlAddSale = Utils.castView(view, R.id.rl_add_sale, "field 'rlAddSale'", RelativeLayout.class);
    rlAddSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBuySale = Utils.findRequiredViewAsType(source, R.id.rv_buy_sale, "field 'rvBuySale'", RecyclerView.class);
    target.t15 = Utils.findRequiredViewAsType(source, R.id.t15, "field 't15'", TextView.class);
    target.etDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.et_discounted_price, "field 'etDiscountedPrice'", EditText.class);
    target.t16 = Utils.findRequiredViewAsType(source, R.id.t16, "field 't16'", TextView.class);
    target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
    target.t17 = Utils.findRequiredViewAsType(source, R.id.t17, "field 't17'", TextView.class);
    target.tvBuyTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_buy_totalprice, "field 'tvBuyTotalprice'", TextView.class);
    target.t14 = Utils.findRequiredViewAsType(source, R.id.t14, "field 't14'", TextView.class);
    target.etSincerity = Utils.findRequiredViewAsType(source, R.id.et_sincerity, "field 'etSincerity'", TextView.class);
    // Although its name starts with et, this view is cast to TextView and given a click listener,
    // so taps on it go to onViewClicked like the other clickable views.
    view = Utils.findRequiredView(source, R.id.et_buy_payway, "field 'etBuyPayway' and method 'onViewClicked'");
    target.etBuyPayway = Utils.castView(view, R.id.et_buy_payway, "field 'etBuyPayway'", TextView.class);
    etBuyPaywayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The buy group's container is a plain LinearLayout, while the client, room and other groups
    // use ExpandLayout; code written for one kind cannot be applied to the other without changing
    // the types here.
    target.buyExpandLayout = Utils.findRequiredViewAsType(source, R.id.buy_expandLayout, "field 'buyExpandLayout'", LinearLayout.class);
    // The layout's root container, bound as a RelativeLayout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // A second clickable control in the room area, next to rlRoom; both send their clicks to the
    // same handler.
    view = Utils.findRequiredView(source, R.id.iv_choose_room, "field 'ivChooseRoom' and method 'onViewClicked'");
    target.ivChooseRoom = Utils.castView(view, R.id.iv_choose_room, "field 'ivChooseRoom'", ImageView.class);
    ivChooseRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
    // Despite its rv prefix, rv_temp is cast to RelativeLayout, not RecyclerView. If the layout
    // makes it a list, this cast throws.
    view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
    target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
    rvTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four temp selectors below are clickable TextViews, each wrapped in its own container
    // field, llTemp, llTemp1 and llTemp2, bound between them.
    view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
    target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
    etTempTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_type, "field 'etTempType' and method 'onViewClicked'");
    target.etTempType = Utils.castView(view, R.id.et_temp_type, "field 'etTempType'", TextView.class);
    etTempTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    etTempRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    etTempRoleUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    // llEnable and tempExpandLayout are plain LinearLayouts bound without listeners.
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
    target.t10 = Utils.findRequiredViewAsType(source, R.id.t10, "field 't10'", TextView.class);
    target.tvBuyFirstprice = Utils.findRequiredViewAsType(source, R.id.tv_buy_firstprice, "field 'tvBuyFirstprice'", TextView.class);
    // Two radio buttons and their group are bound for the staging choice, the same pattern as the
    // sex selection above.
    target.rdYes = Utils.findRequiredViewAsType(source, R.id.rd_yes, "field 'rdYes'", RadioButton.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", RadioButton.class);
    target.rgStaging = Utils.findRequiredViewAsType(source, R.id.rg_staging, "field 'rgStaging'", RadioGroup.class);
    target.t18 = Utils.findRequiredViewAsType(source, R.id.t18, "field 't18'", TextView.class);
    target.etBuyLoanprice = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice, "field 'etBuyLoanprice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_bank, "field 'tvBuyBank' and method 'onViewClicked'");
    target.tvBuyBank = Utils.castView(view, R.id.tv_buy_bank, "field 'tvBuyBank'", TextView.class);
    tvBuyBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.t30 = Utils.findRequiredViewAsType(source, R.id.t30, "field 't30'", TextView.class);
    // tvBuyBankYear is cast to EditText despite its tv prefix; the layout element must be an
    // EditText or a subclass of it.
    target.tvBuyBankYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year, "field 'tvBuyBankYear'", EditText.class);
    target.t118 = Utils.findRequiredViewAsType(source, R.id.t118, "field 't118'", TextView.class);
    // The second loan entry mirrors the first: an EditText amount, a clickable bank TextView with
    // its own saved raw view, and an EditText year.
    target.etBuyLoanprice1 = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice1, "field 'etBuyLoanprice1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_bank1, "field 'tvBuyBank1' and method 'onViewClicked'");
    target.tvBuyBank1 = Utils.castView(view, R.id.tv_buy_bank1, "field 'tvBuyBank1'", TextView.class);
    tvBuyBank1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.t130 = Utils.findRequiredViewAsType(source, R.id.t130, "field 't130'", TextView.class);
    target.tvBuyBankYear1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year1, "field 'tvBuyBankYear1'", EditText.class);
    // The loan containers are bound without listeners.
    target.llOtherLoan = Utils.findRequiredViewAsType(source, R.id.ll_other_loan, "field 'llOtherLoan'", LinearLayout.class);
    target.llPayLoan = Utils.findRequiredViewAsType(source, R.id.ll_pay_loan, "field 'llPayLoan'", LinearLayout.class);
    target.llMyLoan = Utils.findRequiredViewAsType(source, R.id.ll_my_loan, "field 'llMyLoan'", LinearLayout.class);
    // rvPayFq is a real RecyclerView; tvAddFq, bound next, is the clickable control in this part
    // of the layout.
    target.rvPayFq = Utils.findRequiredViewAsType(source, R.id.rv_pay_fq, "field 'rvPayFq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_fq, "field 'tvAddFq' and method 'onViewClicked'");
    target.tvAddFq = Utils.castView(view, R.id.tv_add_fq, "field 'tvAddFq'", TextView.class);
    tvAddFqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.llPayFq = Utils.findRequiredViewAsType(source, R.id.ll_pay_fq, "field 'llPayFq'", LinearLayout.class);
    // etOrderStime is a clickable TextView; the raw view is saved for listener removal like the
    // others.
    view = Utils.findRequiredView(source, R.id.et_order_stime, "field 'etOrderStime' and method 'onViewClicked'");
    target.etOrderStime = Utils.castView(view, R.id.et_order_stime, "field 'etOrderStime'", TextView.class);
    etOrderStimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.otherTag = Utils.findRequiredViewAsType(source, R.id.other_tag, "field 'otherTag'", TextView.class);
    // As with rv_temp, rv_other is cast to RelativeLayout and receives a click listener.
    view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
    target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
    rvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_other, "field 'tvAddOther' and method 'onViewClicked'");
    // DrawableCenterTextView is the app's own widget; the cast requires the layout to declare that
    // class or a subclass.
    target.tvAddOther = Utils.castView(view, R.id.tv_add_other, "field 'tvAddOther'", DrawableCenterTextView.class);
    tvAddOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rcvOther, not rvOther, is the RecyclerView of the other group.
    target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
    target.otherExpandLayout = Utils.findRequiredViewAsType(source, R.id.other_expandLayout, "field 'otherExpandLayout'", ExpandLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the field clearing below after this.target is
    // nulled.
    ComeToBuyActivity target = this.target;
    // A second call throws instead of returning quietly, so the owner must call unbind exactly
    // once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call sees null and fails at the check above.
    this.target = null;

    // Nulls every field the constructor set, so the activity stops pointing at views of a
    // torn-down layout. Any activity code that touches these fields afterwards gets a
    // NullPointerException, so view work must end before unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCommit = null;
    target.liBottom = null;
    target.clientTag = null;
    target.rlClient = null;
    target.ivAdd = null;
    target.rvClient = null;
    target.ivEdit = null;
    target.ivEdit2 = null;
    target.etClientType = null;
    target.etClientName = null;
    target.etClientTel = null;
    target.tvDelete1 = null;
    target.etClientTel1 = null;
    target.llTel1 = null;
    target.tvDelete2 = null;
    target.etClientTel2 = null;
    target.llTel2 = null;
    target.tvAddTel = null;
    target.rdSex1 = null;
    target.rdSex2 = null;
    target.rgSex = null;
    target.etCardType = null;
    target.etCardCode = null;
    target.etClientAddress = null;
    target.etClientZipcode = null;
    target.etClientBirth = null;
    target.t1 = null;
    target.etClientProperty = null;
    target.clientExpandLayout = null;
    target.roomTag = null;
    target.rlRoom = null;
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
    target.buyTag = null;
    target.rlTemp = null;
    target.etBuyCode = null;
    target.etBuyMyprice = null;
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
    target.etBuyPayway = null;
    target.buyExpandLayout = null;
    target.rootView = null;
    target.ivChooseRoom = null;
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
    target.t118 = null;
    target.etBuyLoanprice1 = null;
    target.tvBuyBank1 = null;
    target.t130 = null;
    target.tvBuyBankYear1 = null;
    target.llOtherLoan = null;
    target.llPayLoan = null;
    target.llMyLoan = null;
    target.rvPayFq = null;
    target.tvAddFq = null;
    target.tvTemp = null;
    target.llPayFq = null;
    target.etOrderStime = null;
    target.otherTag = null;
    target.rvOther = null;
    target.tvAddOther = null;
    target.rcvOther = null;
    target.otherExpandLayout = null;

    // Runs after the field clearing and relies on the raw references saved during binding. Each
    // listener captures the activity, so removing it stops the views from keeping the activity
    // reachable and stops clicks from reaching onViewClicked.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlClientView.setOnClickListener(null);
    rlClientView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivEdit2View.setOnClickListener(null);
    ivEdit2View = null;
    rlRoomView.setOnClickListener(null);
    rlRoomView = null;
    rlBuyView.setOnClickListener(null);
    rlBuyView = null;
    rlAddSaleView.setOnClickListener(null);
    rlAddSaleView = null;
    etBuyPaywayView.setOnClickListener(null);
    etBuyPaywayView = null;
    ivChooseRoomView.setOnClickListener(null);
    ivChooseRoomView = null;
    rvTempView.setOnClickListener(null);
    rvTempView = null;
    etTempTempView.setOnClickListener(null);
    etTempTempView = null;
    etTempTypeView.setOnClickListener(null);
    etTempTypeView = null;
    etTempRoleView.setOnClickListener(null);
    etTempRoleView = null;
    etTempRoleUserView.setOnClickListener(null);
    etTempRoleUserView = null;
    tvBuyBankView.setOnClickListener(null);
    tvBuyBankView = null;
    tvBuyBank1View.setOnClickListener(null);
    tvBuyBank1View = null;
    tvAddFqView.setOnClickListener(null);
    tvAddFqView = null;
    etOrderStimeView.setOnClickListener(null);
    etOrderStimeView = null;
    rvOtherView.setOnClickListener(null);
    rvOtherView = null;
    // Last of the 21 listener removals; each saved reference is nulled right after its listener is
    // cleared, so this object keeps no view alive.
    tvAddOtherView.setOnClickListener(null);
    tvAddOtherView = null;
  }
}
