/*
 * Binds the views of ChangeBuyPaywayActivity's layout to that activity's fields, routes clicks on
 * twelve of them to its single onViewClicked method, and undoes all of this on unbind. The
 * constructor looks up each required view by id under a source view, casts it to the field's
 * widget type and stores it on the activity. For each clickable view it also keeps its own
 * reference, so the listener can be detached later. unbind may be called only once; afterwards
 * both the activity's view fields and the listener references are null.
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

/**
 * Whoever creates this binding should call unbind once, when the activity's views are no longer
 * used, so that the views and the activity stop referring to each other.
 */
public class ChangeBuyPaywayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value is how unbind detects a second
   * call.
   */
  private ChangeBuyPaywayActivity target;

  /**
   * This field and the eleven below keep the clickable views only so that unbind can remove their
   * click listeners. The activity does not use them; it gets the cast widgets through its own
   * fields.
   */
  private View tvCommitView;

  private View rlBuyView;

  private View etBuyPaywayView;

  private View rlAddSaleView;

  private View tvAddFqView;

  private View tvBuyBankView;

  private View tvBuyBank1View;

  private View rvTempView;

  private View etTempTempView;

  private View etTempTypeView;

  private View etTempRoleView;

  private View etTempRoleUserView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set, or the first lookup of a missing id
   * fails.
   */
  @UiThread
  public ChangeBuyPaywayActivity_ViewBinding(ChangeBuyPaywayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every bound field in layout order and wires the click handlers. If an id is absent under
   * source, or its view is not of the expected class, binding stops with an error naming the field
   * from the description string, and the fields after it stay unset.
   */
  @UiThread
  public ChangeBuyPaywayActivity_ViewBinding(final ChangeBuyPaywayActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, from its lookup through its cast, its storage
    // and its listener setup.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are first found as a plain View, so the same object can be cast into the
    // activity field and also kept here for unbind. The description names the method too, so a
    // missing-id error shows that the click binding depends on this view.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its posted reset
    // runs, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the clicked view, so the activity must
        // tell them apart by the view's id. target is the final constructor parameter, and each
        // listener captures it.
        target.onViewClicked(p0);
      }
    });
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.buyTag = Utils.findRequiredViewAsType(source, R.id.buy_tag, "field 'buyTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onViewClicked'");
    target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    rlBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBuyCode = Utils.findRequiredViewAsType(source, R.id.et_buy_code, "field 'etBuyCode'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.etBuyMyprice = Utils.findRequiredViewAsType(source, R.id.et_buy_myprice, "field 'etBuyMyprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_buy_payway, "field 'etBuyPayway' and method 'onViewClicked'");
    target.etBuyPayway = Utils.castView(view, R.id.et_buy_payway, "field 'etBuyPayway'", TextView.class);
    etBuyPaywayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_sale, "field 'rlAddSale' and method 'onViewClicked'");
    target.rlAddSale = Utils.castView(view, R.id.rl_add_sale, "field 'rlAddSale'", RelativeLayout.class);
    rlAddSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RecyclerViews are only bound here; their adapters and layout managers are left to the
    // activity.
    target.rvBuySale = Utils.findRequiredViewAsType(source, R.id.rv_buy_sale, "field 'rvBuySale'", RecyclerView.class);
    target.t15 = Utils.findRequiredViewAsType(source, R.id.t15, "field 't15'", TextView.class);
    target.etDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.et_discounted_price, "field 'etDiscountedPrice'", EditText.class);
    target.t16 = Utils.findRequiredViewAsType(source, R.id.t16, "field 't16'", TextView.class);
    target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
    target.t17 = Utils.findRequiredViewAsType(source, R.id.t17, "field 't17'", TextView.class);
    target.tvBuyTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_buy_totalprice, "field 'tvBuyTotalprice'", TextView.class);
    target.t14 = Utils.findRequiredViewAsType(source, R.id.t14, "field 't14'", TextView.class);
    target.etSincerity = Utils.findRequiredViewAsType(source, R.id.et_sincerity, "field 'etSincerity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_fq, "field 'tvAddFq' and method 'onViewClicked'");
    target.tvAddFq = Utils.castView(view, R.id.tv_add_fq, "field 'tvAddFq'", TextView.class);
    tvAddFqView = view;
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
    // rdYes, rdNo and rgStaging are bound as separate fields with no check listener, so any
    // reaction to the radio choice has to live in the activity.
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t30 = Utils.findRequiredViewAsType(source, R.id.t30, "field 't30'", TextView.class);
    target.tvBuyBankYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year, "field 'tvBuyBankYear'", EditText.class);
    target.llMyLoan = Utils.findRequiredViewAsType(source, R.id.ll_my_loan, "field 'llMyLoan'", LinearLayout.class);
    // The block from here down to llOtherLoan repeats the pattern of the block from etBuyLoanprice
    // to llMyLoan, with its own clickable bank view and EditText fields.
    target.t118 = Utils.findRequiredViewAsType(source, R.id.t118, "field 't118'", TextView.class);
    target.etBuyLoanprice1 = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice1, "field 'etBuyLoanprice1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_bank1, "field 'tvBuyBank1' and method 'onViewClicked'");
    target.tvBuyBank1 = Utils.castView(view, R.id.tv_buy_bank1, "field 'tvBuyBank1'", TextView.class);
    tvBuyBank1View = view;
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
    view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
    // The activity field rvTemp receives a RelativeLayout here, so its declared type must accept
    // one.
    target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
    rvTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
    target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
    etTempTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_type, "field 'etTempType' and method 'onViewClicked'");
    target.etTempType = Utils.castView(view, R.id.et_temp_type, "field 'etTempType'", TextView.class);
    etTempTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    etTempRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    etTempRoleUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
    // root_view is bound last. Because every lookup above is required, reaching this line means
    // every listed id exists under source.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBuyPaywayActivity target = this.target;
    // A second call throws instead of quietly doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front; the rest of the method works on the local copy above.
    this.target = null;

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

    // Each stored click view loses its listener before its reference is dropped. These views were
    // kept in this class because the activity's own fields are already null at this point.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlBuyView.setOnClickListener(null);
    rlBuyView = null;
    etBuyPaywayView.setOnClickListener(null);
    etBuyPaywayView = null;
    rlAddSaleView.setOnClickListener(null);
    rlAddSaleView = null;
    tvAddFqView.setOnClickListener(null);
    tvAddFqView = null;
    tvBuyBankView.setOnClickListener(null);
    tvBuyBankView = null;
    tvBuyBank1View.setOnClickListener(null);
    tvBuyBank1View = null;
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
  }
}
