/*
 * Connects the views of a purchase-editing screen to fields of an EditBuyActivity, and later
 * releases them. The constructor looks up each required view by resource id, casts it to the
 * declared widget class, stores it on the activity, and attaches a debounced click listener to
 * twenty of those views. Every listener sends the clicked view to the same target.onViewClicked
 * method. The binding keeps its own reference to each clickable view so that unbind can first null
 * the activity's fields and then detach those listeners. Construction must come after the
 * activity's layout exists, and unbind must run at most once.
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
 * Implements the Unbinder contract: once constructed, the activity's view fields are filled and
 * click handling is live until unbind() is called, after which this object holds no views and
 * cannot be reused.
 */
public class EditBuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private EditBuyActivity target;

  /**
   * Holds the same view as target.tvCommit. unbind() clears the activity field before removing
   * listeners, so this separate reference is what lets it detach the listener afterwards. The
   * other *Click fields below follow the same rule for their views.
   */
  private View tvCommitClick;

  private View rlClientClick;

  private View ivAddClick;

  private View ivEditClick;

  private View ivEdit2Click;

  private View rlRoomClick;

  private View ivChooseRoomClick;

  private View rlBuyClick;

  /**
   * The payment-way view is bound as a TextView yet is clickable, so it acts as a picker trigger
   * rather than a free-text input.
   */
  private View etBuyPaywayClick;

  private View rlAddSaleClick;

  private View tvAddFqClick;

  private View tvBuyBankClick;

  private View tvBuyBank1Click;

  /**
   * Despite its rv prefix, the view behind this field is cast to RelativeLayout, not RecyclerView.
   * The same holds for rvOtherClick.
   */
  private View rvTempClick;

  private View etTempTempClick;

  private View etTempTypeClick;

  private View etTempRoleClick;

  private View etTempRoleUserClick;

  private View rvOtherClick;

  private View tvAddOtherClick;

  @UiThread
  public EditBuyActivity_ViewBinding(EditBuyActivity target) {
    // Searches the activity's whole window by passing its decor view. If setContentView has not
    // run yet, the ids are not found and the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBuyActivity_ViewBinding(final EditBuyActivity target, View source) {
    // Stored before any lookup, so the listeners and unbind() both work against this activity
    // instance.
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent from the
    // hierarchy or the view is not the named class. The quoted string names the field in that
    // error message. One missing or retyped view in the layout therefore stops the whole binding.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Reused for every clickable view. It holds the raw View between the required lookup and the
    // cast, so the same reference can be both stored on the activity and kept in a *Click field.
    View view;
    // The lookup is split into findRequiredView plus castView here because the uncast View is
    // needed for the listener. The message mentions both the field and the handler so a failure
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClick = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled. Its re-enable is posted to the main thread, so two taps on the commit
    // view in the same frame run doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter, so each listener captures the activity. That
        // captured reference is why unbind() must detach listeners from views that may outlive the
        // binding.
        target.onViewClicked(clicked);
      }
    });
    // The id liBottom is camel-case while the other ids use underscores. The lookup needs the id
    // exactly as written in the layout.
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.clientTag = Utils.findRequiredViewAsType(source, R.id.client_tag, "field 'clientTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_client, "field 'rlClient' and method 'onViewClicked'");
    target.rlClient = Utils.castView(view, R.id.rl_client, "field 'rlClient'", RelativeLayout.class);
    rlClientClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name does not match its id: rvClient is found through R.id.client_labels, so
    // renaming the id in the layout must be matched here.
    target.rvClient = Utils.findRequiredViewAsType(source, R.id.client_labels, "field 'rvClient'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit2, "field 'ivEdit2' and method 'onViewClicked'");
    target.ivEdit2 = Utils.castView(view, R.id.iv_edit2, "field 'ivEdit2'", ImageView.class);
    ivEdit2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The client detail views from here on are read-only bindings with no listener. They are cast
    // to TextView, so an EditText in the layout also passes the type check because it is a
    // TextView subclass.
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
    target.rdSex1 = Utils.findRequiredViewAsType(source, R.id.rd_sex1, "field 'rdSex1'", RadioButton.class);
    target.rdSex2 = Utils.findRequiredViewAsType(source, R.id.rd_sex2, "field 'rdSex2'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'etCardType'", TextView.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", TextView.class);
    target.etClientAddress = Utils.findRequiredViewAsType(source, R.id.et_client_address, "field 'etClientAddress'", TextView.class);
    target.etClientZipcode = Utils.findRequiredViewAsType(source, R.id.et_client_zipcode, "field 'etClientZipcode'", TextView.class);
    target.etClientBirth = Utils.findRequiredViewAsType(source, R.id.et_client_birth, "field 'etClientBirth'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    // This one is required to be an EditText, unlike its TextView neighbours. Swapping it for a
    // plain TextView in the layout would fail this cast.
    target.etClientProperty = Utils.findRequiredViewAsType(source, R.id.et_client_property, "field 'etClientProperty'", EditText.class);
    // ExpandLayout is a project widget, and the cast requires that exact class or a subclass. The
    // room and other sections use the same class, but the buy and temp sections below bind plain
    // LinearLayouts.
    target.clientExpandLayout = Utils.findRequiredViewAsType(source, R.id.client_expandLayout, "field 'clientExpandLayout'", ExpandLayout.class);
    target.roomTag = Utils.findRequiredViewAsType(source, R.id.room_tag, "field 'roomTag'", TextView.class);
    // Both the room row and the choose-room icon are wired to onViewClicked, so the handler
    // receives either view for what may be the same action and must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    rlRoomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_room, "field 'ivChooseRoom' and method 'onViewClicked'");
    target.ivChooseRoom = Utils.castView(view, R.id.iv_choose_room, "field 'ivChooseRoom'", ImageView.class);
    ivChooseRoomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The room detail views here are read-only bindings with no click handling.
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
    // Must be an ExpandLayout, like clientExpandLayout.
    target.roomExpandLayout = Utils.findRequiredViewAsType(source, R.id.room_expandLayout, "field 'roomExpandLayout'", ExpandLayout.class);
    target.buyTag = Utils.findRequiredViewAsType(source, R.id.buy_tag, "field 'buyTag'", TextView.class);
    // Clicking the purchase-section row is forwarded to the shared handler like every other
    // clickable view.
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onViewClicked'");
    target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    rlBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The purchase-code and price fields are required as EditText, so they must be editable inputs
    // in the layout.
    target.etBuyCode = Utils.findRequiredViewAsType(source, R.id.et_buy_code, "field 'etBuyCode'", EditText.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.etBuyMyprice = Utils.findRequiredViewAsType(source, R.id.et_buy_myprice, "field 'etBuyMyprice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_buy_payway, "field 'etBuyPayway' and method 'onViewClicked'");
    target.etBuyPayway = Utils.castView(view, R.id.et_buy_payway, "field 'etBuyPayway'", TextView.class);
    etBuyPaywayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_sale, "field 'rlAddSale' and method 'onViewClicked'");
    target.rlAddSale = Utils.castView(view, R.id.rl_add_sale, "field 'rlAddSale'", RelativeLayout.class);
    rlAddSaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A RecyclerView bound as a plain view. No adapter or listener is attached here, so the
    // activity must set up its contents.
    target.rvBuySale = Utils.findRequiredViewAsType(source, R.id.rv_buy_sale, "field 'rvBuySale'", RecyclerView.class);
    target.t15 = Utils.findRequiredViewAsType(source, R.id.t15, "field 't15'", TextView.class);
    target.etDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.et_discounted_price, "field 'etDiscountedPrice'", EditText.class);
    target.t16 = Utils.findRequiredViewAsType(source, R.id.t16, "field 't16'", TextView.class);
    target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
    target.t17 = Utils.findRequiredViewAsType(source, R.id.t17, "field 't17'", TextView.class);
    target.tvBuyTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_buy_totalprice, "field 'tvBuyTotalprice'", TextView.class);
    target.t14 = Utils.findRequiredViewAsType(source, R.id.t14, "field 't14'", TextView.class);
    target.etSincerity = Utils.findRequiredViewAsType(source, R.id.et_sincerity, "field 'etSincerity'", TextView.class);
    // The add-instalment control is clickable, and rvPayFq below is the list it sits next to.
    view = Utils.findRequiredView(source, R.id.tv_add_fq, "field 'tvAddFq' and method 'onViewClicked'");
    target.tvAddFq = Utils.castView(view, R.id.tv_add_fq, "field 'tvAddFq'", TextView.class);
    tvAddFqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvPayFq = Utils.findRequiredViewAsType(source, R.id.rv_pay_fq, "field 'rvPayFq'", RecyclerView.class);
    target.llPayFq = Utils.findRequiredViewAsType(source, R.id.ll_pay_fq, "field 'llPayFq'", LinearLayout.class);
    target.t10 = Utils.findRequiredViewAsType(source, R.id.t10, "field 't10'", TextView.class);
    target.tvBuyFirstprice = Utils.findRequiredViewAsType(source, R.id.tv_buy_firstprice, "field 'tvBuyFirstprice'", TextView.class);
    // The yes/no radio buttons and their group are bound separately. No change listener is
    // attached here, so only the activity can react to selection changes.
    target.rdYes = Utils.findRequiredViewAsType(source, R.id.rd_yes, "field 'rdYes'", RadioButton.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", RadioButton.class);
    target.rgStaging = Utils.findRequiredViewAsType(source, R.id.rg_staging, "field 'rgStaging'", RadioGroup.class);
    target.t18 = Utils.findRequiredViewAsType(source, R.id.t18, "field 't18'", TextView.class);
    // Each loan block has an amount EditText, a clickable bank view and a year field. The second
    // block repeats the first with a trailing 1 in each id.
    target.etBuyLoanprice = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice, "field 'etBuyLoanprice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_bank, "field 'tvBuyBank' and method 'onViewClicked'");
    target.tvBuyBank = Utils.castView(view, R.id.tv_buy_bank, "field 'tvBuyBank'", TextView.class);
    tvBuyBankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.t30 = Utils.findRequiredViewAsType(source, R.id.t30, "field 't30'", TextView.class);
    // Despite the tv prefix, this is required to be an EditText, and so is tvBuyBankYear1 below.
    target.tvBuyBankYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year, "field 'tvBuyBankYear'", EditText.class);
    target.llMyLoan = Utils.findRequiredViewAsType(source, R.id.ll_my_loan, "field 'llMyLoan'", LinearLayout.class);
    target.t118 = Utils.findRequiredViewAsType(source, R.id.t118, "field 't118'", TextView.class);
    target.etBuyLoanprice1 = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice1, "field 'etBuyLoanprice1'", EditText.class);
    // The second bank view gets its own debounced listener, yet it reports to the same
    // onViewClicked as tvBuyBank.
    view = Utils.findRequiredView(source, R.id.tv_buy_bank1, "field 'tvBuyBank1' and method 'onViewClicked'");
    target.tvBuyBank1 = Utils.castView(view, R.id.tv_buy_bank1, "field 'tvBuyBank1'", TextView.class);
    tvBuyBank1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.t130 = Utils.findRequiredViewAsType(source, R.id.t130, "field 't130'", TextView.class);
    target.tvBuyBankYear1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year1, "field 'tvBuyBankYear1'", EditText.class);
    target.llOtherLoan = Utils.findRequiredViewAsType(source, R.id.ll_other_loan, "field 'llOtherLoan'", LinearLayout.class);
    target.llPayLoan = Utils.findRequiredViewAsType(source, R.id.ll_pay_loan, "field 'llPayLoan'", LinearLayout.class);
    // Unlike the client, room and other sections, this one is bound as a LinearLayout, so the
    // layout must not change it to ExpandLayout without changing this class argument.
    target.buyExpandLayout = Utils.findRequiredViewAsType(source, R.id.buy_expandLayout, "field 'buyExpandLayout'", LinearLayout.class);
    target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
    // Despite the rv prefix, this view is cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
    target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
    rvTempClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three clickable temp selectors from here on are TextViews used as tap targets. Each
    // reports to onViewClicked with itself as the argument.
    view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
    target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
    etTempTempClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_type, "field 'etTempType' and method 'onViewClicked'");
    target.etTempType = Utils.castView(view, R.id.et_temp_type, "field 'etTempType'", TextView.class);
    etTempTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    // llTemp sits between the type and role selectors, and the role and role-user selectors each
    // sit beside their own llTemp1 and llTemp2 rows, which are bound without handlers.
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    etTempRoleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    etTempRoleUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    // Bound without a listener. This binding does nothing else with it.
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    // Must be a LinearLayout, the same class as buyExpandLayout.
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
    // Looked up in the same source as all other views. With the one-argument constructor that
    // source is the decor view, so this is not the decor view itself but a view with id root_view.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.otherTag = Utils.findRequiredViewAsType(source, R.id.other_tag, "field 'otherTag'", TextView.class);
    // This is a RelativeLayout despite its rv prefix, while rcvOther below is the actual
    // RecyclerView of this section.
    view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
    target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
    rvOtherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_other, "field 'tvAddOther' and method 'onViewClicked'");
    // The cast requires the project's DrawableCenterTextView, not just any TextView.
    target.tvAddOther = Utils.castView(view, R.id.tv_add_other, "field 'tvAddOther'", DrawableCenterTextView.class);
    tvAddOtherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last two lookups bind the other section's list and its ExpandLayout. Neither gets a
    // listener.
    target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
    target.otherExpandLayout = Utils.findRequiredViewAsType(source, R.id.other_expandLayout, "field 'otherExpandLayout'", ExpandLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the activity can still be reached after the field is nulled
    // just below.
    EditBuyActivity target = this.target;
    // A second call finds target already null and throws. For example, one call succeeds and the
    // next fails with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeated call fails at the check above even if this
    // one throws partway.
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity no longer holds these
    // views after unbinding. Any activity code that runs later and reads these fields gets null.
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
    target.otherTag = null;
    target.rvOther = null;
    target.tvAddOther = null;
    target.rcvOther = null;
    target.otherExpandLayout = null;

    // Listeners are detached after the activity fields are cleared, which works because these
    // *Click fields were kept separately. Removing each listener drops the reference to the
    // activity that every anonymous listener captured. A view shared by both the activity and the
    // binding is thus released on both sides.
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
    rlClientClick.setOnClickListener(null);
    rlClientClick = null;
    ivAddClick.setOnClickListener(null);
    ivAddClick = null;
    ivEditClick.setOnClickListener(null);
    ivEditClick = null;
    ivEdit2Click.setOnClickListener(null);
    ivEdit2Click = null;
    rlRoomClick.setOnClickListener(null);
    rlRoomClick = null;
    ivChooseRoomClick.setOnClickListener(null);
    ivChooseRoomClick = null;
    rlBuyClick.setOnClickListener(null);
    rlBuyClick = null;
    etBuyPaywayClick.setOnClickListener(null);
    etBuyPaywayClick = null;
    rlAddSaleClick.setOnClickListener(null);
    rlAddSaleClick = null;
    tvAddFqClick.setOnClickListener(null);
    tvAddFqClick = null;
    tvBuyBankClick.setOnClickListener(null);
    tvBuyBankClick = null;
    tvBuyBank1Click.setOnClickListener(null);
    tvBuyBank1Click = null;
    rvTempClick.setOnClickListener(null);
    rvTempClick = null;
    etTempTempClick.setOnClickListener(null);
    etTempTempClick = null;
    etTempTypeClick.setOnClickListener(null);
    etTempTypeClick = null;
    etTempRoleClick.setOnClickListener(null);
    etTempRoleClick = null;
    etTempRoleUserClick.setOnClickListener(null);
    etTempRoleUserClick = null;
    rvOtherClick.setOnClickListener(null);
    rvOtherClick = null;
    // The last of the twenty clickable views. Any view given a listener in the constructor needs a
    // matching pair of lines here, or its listener keeps the activity reachable.
    tvAddOtherClick.setOnClickListener(null);
    tvAddOtherClick = null;
  }
}
