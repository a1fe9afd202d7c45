/*
 * Looks up each widget of the contract-entry screen by resource id under a given root view and
 * stores it in the matching field of ComeToContractActivity. It also routes clicks from twenty-one
 * of those widgets to the activity's single onViewClicked method. The one-argument constructor
 * passes the window's decor view to the two-argument constructor, which does every lookup and
 * listener hookup in one pass. Each clickable widget is also kept in a private field here, so
 * unbind can detach its listener after the activity's own fields are cleared. The expected order
 * is: bind once the layout is in place, use the activity, then call unbind exactly once.
 */
package com.obnoria.cloudbusiness.work.view.activities.contract;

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
 * Implementing Unbinder lets the activity keep this object as a single handle and release every
 * binding with one unbind call.
 */
public class ComeToContractActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings are already
   * released, and a second unbind then throws.
   */
  private ComeToContractActivity target;

  /**
   * These twenty-one fields hold the exact views that received a DebouncingOnClickListener,
   * separately from the activity's fields, so unbind can still reach them to remove the listeners;
   * each is nulled in that step.
   */
  private View commitClickView;
  private View clientClickView;
  private View addClickView;
  private View editClickView;
  private View edit2ClickView;
  private View roomClickView;
  private View buyClickView;
  private View addSaleClickView;
  private View buyPaywayClickView;
  private View chooseRoomClickView;
  private View tempClickView;
  private View tempTempClickView;
  private View tempTypeClickView;
  private View tempRoleClickView;
  private View tempRoleUserClickView;
  private View buyBankClickView;
  private View buyBank1ClickView;
  private View addFqClickView;
  private View orderStimeClickView;
  private View otherClickView;
  private View addOtherClickView;

  /**
   * Must run after the activity's layout is set, because every lookup below is required and throws
   * if its id is not under the decor view.
   */
  @UiThread
  public ComeToContractActivity_ViewBinding(ComeToContractActivity target) {
    // The decor view is the window's top-level view, so the search covers the whole window,
    // toolbar included, when those ids live in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComeToContractActivity_ViewBinding(final ComeToContractActivity target, View source) {
    this.target = target;

    // Scratch variable for the clickable widgets: it holds the untyped result of findRequiredView
    // so the same object can be cast into the activity field and also kept in a ClickView field.
    View view;
    // findRequiredViewAsType looks up and casts in one step and throws IllegalStateException
    // naming the quoted field if the id is missing or the widget has an incompatible class, so a
    // layout edit that drops or retypes an id fails here instead of later as a
    // NullPointerException.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable widgets use the two-step findRequiredView then castView because the untyped view
    // must be kept for the listener; the quoted text names both the field and onViewClicked so an
    // error points at the click binding too.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    // DebouncingOnClickListener drops a click while an earlier click's re-enable is still waiting
    // on the main thread, and that flag is shared by all instances, so a quick double tap, even
    // across two of these widgets, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener here calls the same onViewClicked and passes the clicked view, so the
        // activity must tell the widgets apart from that argument; a new clickable id added here
        // also needs handling there.
        target.onViewClicked(clickedView);
      }
    });
    // Plain field bindings like this only fill the activity field and attach no listener, so they
    // need no ClickView field and no cleanup beyond nulling in unbind.
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.clientTag = Utils.findRequiredViewAsType(source, R.id.client_tag, "field 'clientTag'", TextView.class);
    // The layout must contain rl_client; if it is missing, construction throws before any later
    // widget is bound, leaving the activity partly filled.
    view = Utils.findRequiredView(source, R.id.rl_client, "field 'rlClient' and method 'onViewClicked'");
    target.rlClient = Utils.castView(view, R.id.rl_client, "field 'rlClient'", RelativeLayout.class);
    clientClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as the commit button; clicks on iv_add arrive in onViewClicked with this
    // ImageView as the argument.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Field name and id differ here: the id client_labels decides which view is found, and the
    // quoted text only feeds the error message.
    target.rvClient = Utils.findRequiredViewAsType(source, R.id.client_labels, "field 'rvClient'", RecyclerView.class);
    // iv_edit and iv_edit2 are separate clickable views with separate ClickView fields, so each
    // listener is removed on its own in unbind.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit2, "field 'ivEdit2' and method 'onViewClicked'");
    target.ivEdit2 = Utils.castView(view, R.id.iv_edit2, "field 'ivEdit2'", ImageView.class);
    edit2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Many et-prefixed fields are declared as TextView, and castView accepts any subclass of the
    // declared type, so an EditText in the layout also binds here.
    target.etClientType = Utils.findRequiredViewAsType(source, R.id.et_client_type, "field 'etClientType'", TextView.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", TextView.class);
    target.etClientTel = Utils.findRequiredViewAsType(source, R.id.et_client_tel, "field 'etClientTel'", TextView.class);
    // The delete labels and extra phone rows are bound without listeners; any click handling for
    // them has to be set up by the activity itself.
    target.tvDelete1 = Utils.findRequiredViewAsType(source, R.id.tv_delete1, "field 'tvDelete1'", TextView.class);
    target.etClientTel1 = Utils.findRequiredViewAsType(source, R.id.et_client_tel1, "field 'etClientTel1'", TextView.class);
    target.llTel1 = Utils.findRequiredViewAsType(source, R.id.ll_tel1, "field 'llTel1'", LinearLayout.class);
    target.tvDelete2 = Utils.findRequiredViewAsType(source, R.id.tv_delete2, "field 'tvDelete2'", TextView.class);
    target.etClientTel2 = Utils.findRequiredViewAsType(source, R.id.et_client_tel2, "field 'etClientTel2'", TextView.class);
    target.llTel2 = Utils.findRequiredViewAsType(source, R.id.ll_tel2, "field 'llTel2'", LinearLayout.class);
    target.tvAddTel = Utils.findRequiredViewAsType(source, R.id.tv_add_tel, "field 'tvAddTel'", TextView.class);
    // Both radio buttons and their RadioGroup are bound separately, giving the activity direct
    // access to each button as well as to the group.
    target.rdSex1 = Utils.findRequiredViewAsType(source, R.id.rd_sex1, "field 'rdSex1'", RadioButton.class);
    target.rdSex2 = Utils.findRequiredViewAsType(source, R.id.rd_sex2, "field 'rdSex2'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'etCardType'", TextView.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", TextView.class);
    target.etClientAddress = Utils.findRequiredViewAsType(source, R.id.et_client_address, "field 'etClientAddress'", TextView.class);
    target.etClientZipcode = Utils.findRequiredViewAsType(source, R.id.et_client_zipcode, "field 'etClientZipcode'", TextView.class);
    target.etClientBirth = Utils.findRequiredViewAsType(source, R.id.et_client_birth, "field 'etClientBirth'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    // Unlike its TextView neighbours, this field requires an EditText, so the layout widget must
    // be an EditText or a subclass or binding throws.
    target.etClientProperty = Utils.findRequiredViewAsType(source, R.id.et_client_property, "field 'etClientProperty'", EditText.class);
    // ExpandLayout is a custom widget class, so the layout must declare that class or a subclass
    // at this id for the cast to succeed.
    target.clientExpandLayout = Utils.findRequiredViewAsType(source, R.id.client_expandLayout, "field 'clientExpandLayout'", ExpandLayout.class);
    target.roomTag = Utils.findRequiredViewAsType(source, R.id.room_tag, "field 'roomTag'", TextView.class);
    // rl_room is one of the clickable rows; its view is also stored in roomClickView so the
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    roomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The room-detail widgets below are plain bindings; the t-numbered ones are TextViews bound by
    // ids of the same name.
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
    // The id rl_buy is stored in the field rlTemp, so code reading rlTemp gets the rl_buy view,
    // and its clicks reach onViewClicked carrying that view.
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlTemp' and method 'onViewClicked'");
    target.rlTemp = Utils.castView(view, R.id.rl_buy, "field 'rlTemp'", RelativeLayout.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // etBuyCode must be an EditText, while etBuyMyprice next accepts any TextView; the declared
    // field type decides which layout widgets are accepted.
    target.etBuyCode = Utils.findRequiredViewAsType(source, R.id.et_buy_code, "field 'etBuyCode'", EditText.class);
    target.etBuyMyprice = Utils.findRequiredViewAsType(source, R.id.et_buy_myprice, "field 'etBuyMyprice'", TextView.class);
    // rl_add_sale is clickable, while the RecyclerView rv_buy_sale bound next gets no click
    // listener from this class.
    view = Utils.findRequiredView(source, R.id.rl_add_sale, "field 'rlAddSale' and method 'onViewClicked'");
    target.rlAddSale = Utils.castView(view, R.id.rl_add_sale, "field 'rlAddSale'", RelativeLayout.class);
    addSaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvBuySale = Utils.findRequiredViewAsType(source, R.id.rv_buy_sale, "field 'rvBuySale'", RecyclerView.class);
    target.t15 = Utils.findRequiredViewAsType(source, R.id.t15, "field 't15'", TextView.class);
    // The discounted price is bound twice in different forms: et_discounted_price as an EditText
    // and tv_discounted_price as a TextView.
    target.etDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.et_discounted_price, "field 'etDiscountedPrice'", EditText.class);
    target.t16 = Utils.findRequiredViewAsType(source, R.id.t16, "field 't16'", TextView.class);
    target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
    target.t17 = Utils.findRequiredViewAsType(source, R.id.t17, "field 't17'", TextView.class);
    target.tvBuyTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_buy_totalprice, "field 'tvBuyTotalprice'", TextView.class);
    target.t14 = Utils.findRequiredViewAsType(source, R.id.t14, "field 't14'", TextView.class);
    target.etSincerity = Utils.findRequiredViewAsType(source, R.id.et_sincerity, "field 'etSincerity'", TextView.class);
    // Although prefixed et, this widget is a clickable TextView whose taps go to onViewClicked
    // rather than being treated as text entry by this class.
    view = Utils.findRequiredView(source, R.id.et_buy_payway, "field 'etBuyPayway' and method 'onViewClicked'");
    target.etBuyPayway = Utils.castView(view, R.id.et_buy_payway, "field 'etBuyPayway'", TextView.class);
    buyPaywayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // buyExpandLayout and tempExpandLayout are typed LinearLayout, while the client, room and
    // other sections use ExpandLayout, so code using them must stick to LinearLayout's API.
    target.buyExpandLayout = Utils.findRequiredViewAsType(source, R.id.buy_expandLayout, "field 'buyExpandLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // iv_choose_room sits among the buy-section bindings, but its clicks go to the same
    // onViewClicked as all the others.
    view = Utils.findRequiredView(source, R.id.iv_choose_room, "field 'ivChooseRoom' and method 'onViewClicked'");
    target.ivChooseRoom = Utils.castView(view, R.id.iv_choose_room, "field 'ivChooseRoom'", ImageView.class);
    chooseRoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
    // The id rv_temp resolves to a RelativeLayout, not a RecyclerView, and the cast is checked
    // against RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
    target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
    tempClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // et_temp_temp, et_temp_type, et_temp_role and et_temp_role_user are all clickable TextViews,
    // each with its own ClickView field for cleanup.
    view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
    target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
    tempTempClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_type, "field 'etTempType' and method 'onViewClicked'");
    target.etTempType = Utils.castView(view, R.id.et_temp_type, "field 'etTempType'", TextView.class);
    tempTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ll_temp containers are bound without listeners, so the activity can change them
    // directly, for example their visibility.
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    tempRoleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    tempRoleUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llEnable is bound like the other containers; this class gives it no behaviour beyond the
    // reference.
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
    target.t10 = Utils.findRequiredViewAsType(source, R.id.t10, "field 't10'", TextView.class);
    target.tvBuyFirstprice = Utils.findRequiredViewAsType(source, R.id.tv_buy_firstprice, "field 'tvBuyFirstprice'", TextView.class);
    // rd_yes, rd_no and rg_staging repeat the sex-selection pattern: both buttons and their group
    // are bound separately.
    target.rdYes = Utils.findRequiredViewAsType(source, R.id.rd_yes, "field 'rdYes'", RadioButton.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", RadioButton.class);
    target.rgStaging = Utils.findRequiredViewAsType(source, R.id.rg_staging, "field 'rgStaging'", RadioGroup.class);
    target.t18 = Utils.findRequiredViewAsType(source, R.id.t18, "field 't18'", TextView.class);
    target.etBuyLoanprice = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice, "field 'etBuyLoanprice'", EditText.class);
    // tv_buy_bank and tv_buy_bank1 are parallel clickable fields, each with its own listener and
    // ClickView field, so both must be handled in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_buy_bank, "field 'tvBuyBank' and method 'onViewClicked'");
    target.tvBuyBank = Utils.castView(view, R.id.tv_buy_bank, "field 'tvBuyBank'", TextView.class);
    buyBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.t30 = Utils.findRequiredViewAsType(source, R.id.t30, "field 't30'", TextView.class);
    // Despite the tv prefix this field requires an EditText; a plain TextView at tv_buy_bank_year
    // would make binding throw.
    target.tvBuyBankYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year, "field 'tvBuyBankYear'", EditText.class);
    target.t118 = Utils.findRequiredViewAsType(source, R.id.t118, "field 't118'", TextView.class);
    target.etBuyLoanprice1 = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice1, "field 'etBuyLoanprice1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_bank1, "field 'tvBuyBank1' and method 'onViewClicked'");
    target.tvBuyBank1 = Utils.castView(view, R.id.tv_buy_bank1, "field 'tvBuyBank1'", TextView.class);
    buyBank1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.t130 = Utils.findRequiredViewAsType(source, R.id.t130, "field 't130'", TextView.class);
    target.tvBuyBankYear1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year1, "field 'tvBuyBankYear1'", EditText.class);
    target.llOtherLoan = Utils.findRequiredViewAsType(source, R.id.ll_other_loan, "field 'llOtherLoan'", LinearLayout.class);
    target.llPayLoan = Utils.findRequiredViewAsType(source, R.id.ll_pay_loan, "field 'llPayLoan'", LinearLayout.class);
    target.llMyLoan = Utils.findRequiredViewAsType(source, R.id.ll_my_loan, "field 'llMyLoan'", LinearLayout.class);
    // rv_pay_fq is a RecyclerView with no listener here; the tv_add_fq button bound next is the
    // clickable part.
    target.rvPayFq = Utils.findRequiredViewAsType(source, R.id.rv_pay_fq, "field 'rvPayFq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_fq, "field 'tvAddFq' and method 'onViewClicked'");
    target.tvAddFq = Utils.castView(view, R.id.tv_add_fq, "field 'tvAddFq'", TextView.class);
    addFqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.llPayFq = Utils.findRequiredViewAsType(source, R.id.ll_pay_fq, "field 'llPayFq'", LinearLayout.class);
    // et_order_stime is clickable, so taps on it reach onViewClicked like those on the buttons.
    view = Utils.findRequiredView(source, R.id.et_order_stime, "field 'etOrderStime' and method 'onViewClicked'");
    target.etOrderStime = Utils.castView(view, R.id.et_order_stime, "field 'etOrderStime'", TextView.class);
    orderStimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.otherTag = Utils.findRequiredViewAsType(source, R.id.other_tag, "field 'otherTag'", TextView.class);
    // As with rv_temp, rv_other is a clickable RelativeLayout, while the list for this section is
    // rcv_other, bound as a RecyclerView further down.
    view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
    target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
    otherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_other, "field 'tvAddOther' and method 'onViewClicked'");
    // DrawableCenterTextView is a custom TextView class; the layout must declare it or a subclass
    // here, or castView throws.
    target.tvAddOther = Utils.castView(view, R.id.tv_add_other, "field 'tvAddOther'", DrawableCenterTextView.class);
    addOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
    // Last lookup: once the constructor returns, every field assigned above is non-null, because
    // each required lookup either succeeds or throws.
    target.otherExpandLayout = Utils.findRequiredViewAsType(source, R.id.other_expandLayout, "field 'otherExpandLayout'", ExpandLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity fields can still be cleared after this.target is set to
    // null below.
    ComeToContractActivity target = this.target;
    // A second call throws IllegalStateException, so callers must make sure unbind runs once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the bindings as released before any other cleanup step runs.
    this.target = null;

    // After this block, activity code that touches any bound field gets a NullPointerException,
    // and the activity no longer keeps these views reachable.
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

    // Each anonymous listener captured the activity through the final target parameter, so
    // removing it drops the view's reference back to the activity; nulling the field then releases
    // the view from this object.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    clientClickView.setOnClickListener(null);
    clientClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    edit2ClickView.setOnClickListener(null);
    edit2ClickView = null;
    roomClickView.setOnClickListener(null);
    roomClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    addSaleClickView.setOnClickListener(null);
    addSaleClickView = null;
    buyPaywayClickView.setOnClickListener(null);
    buyPaywayClickView = null;
    chooseRoomClickView.setOnClickListener(null);
    chooseRoomClickView = null;
    tempClickView.setOnClickListener(null);
    tempClickView = null;
    tempTempClickView.setOnClickListener(null);
    tempTempClickView = null;
    tempTypeClickView.setOnClickListener(null);
    tempTypeClickView = null;
    tempRoleClickView.setOnClickListener(null);
    tempRoleClickView = null;
    tempRoleUserClickView.setOnClickListener(null);
    tempRoleUserClickView = null;
    buyBankClickView.setOnClickListener(null);
    buyBankClickView = null;
    buyBank1ClickView.setOnClickListener(null);
    buyBank1ClickView = null;
    addFqClickView.setOnClickListener(null);
    addFqClickView = null;
    orderStimeClickView.setOnClickListener(null);
    orderStimeClickView = null;
    otherClickView.setOnClickListener(null);
    otherClickView = null;
    // Last of the twenty-one ClickView fields; all must be removed here, since the activity fields
    // nulled above no longer point to these views.
    addOtherClickView.setOnClickListener(null);
    addOtherClickView = null;
  }
}
