/*
 * Connects the views of a payment-method editing screen to fields on ChangeContractPaywayActivity
 * using ButterKnife, and routes taps on twelve of those views to the activity's single
 * onViewClicked method. The constructor looks up each view under a root view, casts it to the
 * field's declared type and stores it on the activity. For clickable views, the same view is also
 * kept in a field of this binding, so unbind can later detach the listeners. unbind must run once,
 * after binding, and it clears both the activity fields and those listeners.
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

public class ChangeContractPaywayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and the null value
     * is how a second unbind call is detected.
     */
    private ChangeContractPaywayActivity target;

    /**
     * This field and the eleven below hold the twelve views that get a click listener. They are
     * kept here so unbind can still reach those views after it has nulled the matching activity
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

    @UiThread
    public ChangeContractPaywayActivity_ViewBinding(ChangeContractPaywayActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set (for
        // example, after setContentView). Otherwise every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeContractPaywayActivity_ViewBinding(final ChangeContractPaywayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view with this id exists under source, or if the
        // view is not of the given class. The quoted description is used in that error message, so
        // a missing or renamed layout id fails here at bind time instead of later as a null field.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One local is reused for every clickable view. It is assigned from findRequiredView, then
        // cast, stored, and given a listener before the next lookup overwrites it.
        View view;
        // Clickable views are found untyped first so the same reference can be cast for the
        // activity field, stored on this binding, and given a listener. The description names both
        // the field and the onViewClicked method for error reporting.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // ButterKnife's DebouncingOnClickListener uses a shared enabled flag. After one click it
        // ignores clicks on any debounced view until a posted runnable re-enables it on the next
        // message loop pass. For example, a tap on tvCommit followed by a tap on rlBuy before that
        // runnable runs invokes onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this binding calls the same handler with the clicked
                // view, so the activity must tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        // Views like this one are only assigned to the activity. They get no listener here and are
        // not stored on this binding.
        target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
        target.buyTag = Utils.findRequiredViewAsType(source, R.id.buy_tag, "field 'buyTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onViewClicked'");
        target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
        rlBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etBuyCode = Utils.findRequiredViewAsType(source, R.id.et_buy_code, "field 'etBuyCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_buy_payway, "field 'etBuyPayway' and method 'onViewClicked'");
        target.etBuyPayway = Utils.castView(view, R.id.et_buy_payway, "field 'etBuyPayway'", TextView.class);
        etBuyPaywayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        // The t-numbered fields are plain TextView lookups with no click handling.
        target.t15 = Utils.findRequiredViewAsType(source, R.id.t15, "field 't15'", TextView.class);
        // The discounted price input is bound as an EditText, while the nearby price displays such
        // as tvDiscountedPrice and tvBuyTotalprice are TextViews.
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
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPayFq = Utils.findRequiredViewAsType(source, R.id.rv_pay_fq, "field 'rvPayFq'", RecyclerView.class);
        target.llPayFq = Utils.findRequiredViewAsType(source, R.id.ll_pay_fq, "field 'llPayFq'", LinearLayout.class);
        target.t10 = Utils.findRequiredViewAsType(source, R.id.t10, "field 't10'", TextView.class);
        target.tvBuyFirstprice = Utils.findRequiredViewAsType(source, R.id.tv_buy_firstprice, "field 'tvBuyFirstprice'", TextView.class);
        // No click or checked-change listener is attached here to the two radio buttons or to
        // their RadioGroup.
        target.rdYes = Utils.findRequiredViewAsType(source, R.id.rd_yes, "field 'rdYes'", RadioButton.class);
        target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", RadioButton.class);
        target.rgStaging = Utils.findRequiredViewAsType(source, R.id.rg_staging, "field 'rgStaging'", RadioGroup.class);

        target.t18 = Utils.findRequiredViewAsType(source, R.id.t18, "field 't18'", TextView.class);
        target.etBuyLoanprice = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice, "field 'etBuyLoanprice'", EditText.class);
        // tvBuyBank and tvBuyBank1 each get their own listener. Both still reach onViewClicked, so
        // the handler must check the view id to know which of the two was tapped.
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
        // tvBuyBankYear is declared as an EditText, so the layout view with this id must be an
        // EditText or a subclass, whatever the field's prefix suggests.
        target.tvBuyBankYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year, "field 'tvBuyBankYear'", EditText.class);
        target.llMyLoan = Utils.findRequiredViewAsType(source, R.id.ll_my_loan, "field 'llMyLoan'", LinearLayout.class);
        target.t118 = Utils.findRequiredViewAsType(source, R.id.t118, "field 't118'", TextView.class);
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
        target.llOtherLoan = Utils.findRequiredViewAsType(source, R.id.ll_other_loan, "field 'llOtherLoan'", LinearLayout.class);

        target.llPayLoan = Utils.findRequiredViewAsType(source, R.id.ll_pay_loan, "field 'llPayLoan'", LinearLayout.class);
        target.buyExpandLayout = Utils.findRequiredViewAsType(source, R.id.buy_expandLayout, "field 'buyExpandLayout'", LinearLayout.class);
        target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
        // The view with id rv_temp is cast to RelativeLayout, not RecyclerView, so the layout must
        // declare a RelativeLayout (or subclass) under that id for the cast to pass.
        view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
        target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
        rvTempView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
        // etTempTemp, etTempType, etTempRole and etTempRoleUser are bound as TextViews with click
        // listeners, not as EditTexts.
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
        target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
        target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
        // rootView is the last lookup. If any earlier required view fails, the constructor throws
        // before this point and the activity is left partly bound.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeContractPaywayActivity target = this.target;
        // A second call finds target already null and throws, so unbind must be called exactly
        // once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are reset. The local copy keeps the reset working
        // while a repeated call still sees the binding as cleared.
        this.target = null;

        // Resetting the activity's view fields drops its references to the bound views. Activity
        // code that reads any of these fields after unbind will get null.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.tvCommit = null;
        target.liBottom = null;
        target.buyTag = null;
        target.rlBuy = null;
        target.etBuyCode = null;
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

        // Removing each listener detaches the anonymous listener, which holds the captured
        // activity, from the view. The stored view reference is then dropped. This uses the
        // binding's own fields because the activity's matching fields were already nulled above.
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
        // rvTempView refers to the same object that was cast to RelativeLayout for the activity's
        // rvTemp field. It is released here like the other stored clickable views.
        rvTempView.setOnClickListener(null);
        rvTempView = null;
        etTempTempView.setOnClickListener(null);
        etTempTempView = null;
        etTempTypeView.setOnClickListener(null);
        etTempTypeView = null;
        etTempRoleView.setOnClickListener(null);
        etTempRoleView = null;
        // etTempRoleUserView is the last of the twelve clickable views to be released. After this,
        // the binding holds no references to views or to the activity.
        etTempRoleUserView.setOnClickListener(null);
        etTempRoleUserView = null;
    }
}
