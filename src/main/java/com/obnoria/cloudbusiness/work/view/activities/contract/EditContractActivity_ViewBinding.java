/*
 * Binds the views of an EditContractActivity screen from a root view into that activity's fields,
 * and sends clicks on twenty of them to the activity's single onViewClicked method. The
 * constructor does all the lookups and listener wiring in one pass. unbind reverses it by nulling
 * the activity's fields and detaching every listener. Each clickable view is also kept in a
 * private field here, so unbind can still reach it after the activity's own field has been set to
 * null. Construct the binding on the UI thread once the layout exists, and call unbind at most
 * once, because a second call throws.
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
 * Implements Butter Knife's Unbinder, so the activity can hold this object and release every
 * binding through one unbind call.
 */
public class EditContractActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind uses a null value here to detect that
     * the bindings are already gone.
     */
    private EditContractActivity target;

    /**
     * Each of the twenty private View fields below holds one clickable view, so that unbind can
     * remove its listener without going through the activity's fields, which unbind nulls first.
     */
    private View view7f080404;
    private View view7f0802cd;
    private View view7f080183;
    private View view7f080197;
    private View view7f080198;
    private View view7f0802dd;
    private View view7f08018f;
    private View view7f0802cb;
    private View view7f080102;
    private View view7f0802c7;
    private View view7f080397;
    private View view7f0803c0;
    private View view7f0803c1;
    private View view7f080304;
    private View view7f080141;
    private View view7f080142;
    private View view7f08013f;
    private View view7f080140;
    private View view7f0802fc;
    private View view7f080398;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window, toolbar
     * included. The content layout must already be inflated into the window, or the first required
     * lookup throws.
     */
    @UiThread
    public EditContractActivity_ViewBinding(EditContractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditContractActivity_ViewBinding(final EditContractActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts the result in one step. It
        // throws if the view is missing or has the wrong type, and the quoted description names
        // the field in that error message.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Reused for every clickable view, which needs the untyped View for setOnClickListener and
        // for its private field, besides the typed cast for the activity's field.
        View view;
        // findRequiredView and castView are called separately here because the view is needed in
        // two forms. The description names both the field and the click method, so a failed lookup
        // points at both bindings.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        // Kept for unbind, which detaches the listener from this view after the activity's
        // tvCommit field has already been cleared.
        view7f080404 = view;
        // DebouncingOnClickListener calls doClick only when its enabled flag is set, and it
        // re-enables the flag by posting to the main thread. In Butter Knife that flag is static,
        // so a tap on one bound view also ignores taps on any other bound view until the post
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so one handler on the activity serves all
                // twenty clickable views and has to tell them apart from the view it receives.
                target.onViewClicked(v);
            }
        });
        // liBottom requires a RelativeLayout; a different layout class under this id fails the
        // cast at bind time.
        target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
        target.clientTag = Utils.findRequiredViewAsType(source, R.id.client_tag, "field 'clientTag'", TextView.class);
        // rlClient is both stored in a field and clickable, so it follows the two-step
        // lookup-and-cast pattern.
        view = Utils.findRequiredView(source, R.id.rl_client, "field 'rlClient' and method 'onViewClicked'");
        target.rlClient = Utils.castView(view, R.id.rl_client, "field 'rlClient'", RelativeLayout.class);
        view7f0802cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivAdd, ivEdit and ivEdit2 each get their own listener instance, and all three forward to
        // the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view7f080183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rvClient is bound to the client_labels id rather than to an id that matches its field
        // name, so renaming either side means keeping this pairing in step.
        target.rvClient = Utils.findRequiredViewAsType(source, R.id.client_labels, "field 'rvClient'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        view7f080197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit2, "field 'ivEdit2' and method 'onViewClicked'");
        target.ivEdit2 = Utils.castView(view, R.id.iv_edit2, "field 'ivEdit2'", ImageView.class);
        view7f080198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These et-prefixed fields are declared as TextView. An EditText in the layout would still
        // pass the cast, since it is a TextView subclass, but the binding only guarantees the
        // TextView API to the activity.
        target.etClientType = Utils.findRequiredViewAsType(source, R.id.et_client_type, "field 'etClientType'", TextView.class);
        target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", TextView.class);
        target.etClientTel = Utils.findRequiredViewAsType(source, R.id.et_client_tel, "field 'etClientTel'", TextView.class);
        // The two delete labels and the two extra phone rows, together with tvAddTel, are bound
        // without listeners; any click handling for them has to be set up elsewhere.
        target.tvDelete1 = Utils.findRequiredViewAsType(source, R.id.tv_delete1, "field 'tvDelete1'", TextView.class);
        target.etClientTel1 = Utils.findRequiredViewAsType(source, R.id.et_client_tel1, "field 'etClientTel1'", TextView.class);
        target.llTel1 = Utils.findRequiredViewAsType(source, R.id.ll_tel1, "field 'llTel1'", LinearLayout.class);
        target.tvDelete2 = Utils.findRequiredViewAsType(source, R.id.tv_delete2, "field 'tvDelete2'", TextView.class);
        target.etClientTel2 = Utils.findRequiredViewAsType(source, R.id.et_client_tel2, "field 'etClientTel2'", TextView.class);
        target.llTel2 = Utils.findRequiredViewAsType(source, R.id.ll_tel2, "field 'llTel2'", LinearLayout.class);
        target.tvAddTel = Utils.findRequiredViewAsType(source, R.id.tv_add_tel, "field 'tvAddTel'", TextView.class);
        // Both radio buttons and their RadioGroup are bound separately, so the activity can read
        // the checked id from the group or check a single button directly.
        target.rdSex1 = Utils.findRequiredViewAsType(source, R.id.rd_sex1, "field 'rdSex1'", RadioButton.class);
        target.rdSex2 = Utils.findRequiredViewAsType(source, R.id.rd_sex2, "field 'rdSex2'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.etCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'etCardType'", TextView.class);
        target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", TextView.class);
        target.etClientAddress = Utils.findRequiredViewAsType(source, R.id.et_client_address, "field 'etClientAddress'", TextView.class);
        target.etClientZipcode = Utils.findRequiredViewAsType(source, R.id.et_client_zipcode, "field 'etClientZipcode'", TextView.class);
        target.etClientBirth = Utils.findRequiredViewAsType(source, R.id.et_client_birth, "field 'etClientBirth'", TextView.class);
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        // Unlike the client fields above, etClientProperty demands an EditText, so a plain
        // TextView under this id fails at bind time.
        target.etClientProperty = Utils.findRequiredViewAsType(source, R.id.et_client_property, "field 'etClientProperty'", EditText.class);
        // The client section's collapsible container must be the custom ExpandLayout widget, or
        // the cast throws.
        target.clientExpandLayout = Utils.findRequiredViewAsType(source, R.id.client_expandLayout, "field 'clientExpandLayout'", ExpandLayout.class);
        target.roomTag = Utils.findRequiredViewAsType(source, R.id.room_tag, "field 'roomTag'", TextView.class);
        // rlRoom and ivChooseRoom are the room section's two clickable views; the room detail
        // fields after them are bound for display only.
        view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
        target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
        view7f0802dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose_room, "field 'ivChooseRoom' and method 'onViewClicked'");
        target.ivChooseRoom = Utils.castView(view, R.id.iv_choose_room, "field 'ivChooseRoom'", ImageView.class);
        view7f08018f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The room detail fields are all typed as TextView, with the t-numbered views mixed in
        // among them in the order the constructor reads them.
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
        // The room section's container is likewise required to be an ExpandLayout.
        target.roomExpandLayout = Utils.findRequiredViewAsType(source, R.id.room_expandLayout, "field 'roomExpandLayout'", ExpandLayout.class);
        target.buyTag = Utils.findRequiredViewAsType(source, R.id.buy_tag, "field 'buyTag'", TextView.class);
        // rlBuy is the only clickable header in the purchase section; the views after it are bound
        // without listeners unless paired with a click method.
        view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onViewClicked'");
        target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
        view7f0802cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // etBuyCode and etBuyMyprice require EditText, while tvTemp next to them only needs to be
        // a TextView.
        target.etBuyCode = Utils.findRequiredViewAsType(source, R.id.et_buy_code, "field 'etBuyCode'", EditText.class);
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        target.etBuyMyprice = Utils.findRequiredViewAsType(source, R.id.et_buy_myprice, "field 'etBuyMyprice'", EditText.class);
        // Despite the et prefix, etBuyPayway is bound as a clickable TextView and forwards taps to
        // onViewClicked like the other clickable views.
        view = Utils.findRequiredView(source, R.id.et_buy_payway, "field 'etBuyPayway' and method 'onViewClicked'");
        target.etBuyPayway = Utils.castView(view, R.id.et_buy_payway, "field 'etBuyPayway'", TextView.class);
        view7f080102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlAddSale is clickable, while rvBuySale after it is a RecyclerView bound for display
        // only.
        view = Utils.findRequiredView(source, R.id.rl_add_sale, "field 'rlAddSale' and method 'onViewClicked'");
        target.rlAddSale = Utils.castView(view, R.id.rl_add_sale, "field 'rlAddSale'", RelativeLayout.class);
        view7f0802c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvBuySale = Utils.findRequiredViewAsType(source, R.id.rv_buy_sale, "field 'rvBuySale'", RecyclerView.class);
        target.t15 = Utils.findRequiredViewAsType(source, R.id.t15, "field 't15'", TextView.class);
        // etDiscountedPrice requires an EditText, while the neighbouring totals are plain
        // TextViews.
        target.etDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.et_discounted_price, "field 'etDiscountedPrice'", EditText.class);
        target.t16 = Utils.findRequiredViewAsType(source, R.id.t16, "field 't16'", TextView.class);
        target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
        target.t17 = Utils.findRequiredViewAsType(source, R.id.t17, "field 't17'", TextView.class);
        target.tvBuyTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_buy_totalprice, "field 'tvBuyTotalprice'", TextView.class);
        target.t14 = Utils.findRequiredViewAsType(source, R.id.t14, "field 't14'", TextView.class);
        target.etSincerity = Utils.findRequiredViewAsType(source, R.id.et_sincerity, "field 'etSincerity'", TextView.class);
        // tvAddFq is clickable; the RecyclerView and LinearLayout bound after it are not.
        view = Utils.findRequiredView(source, R.id.tv_add_fq, "field 'tvAddFq' and method 'onViewClicked'");
        target.tvAddFq = Utils.castView(view, R.id.tv_add_fq, "field 'tvAddFq'", TextView.class);
        view7f080397 = view;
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
        // rdYes, rdNo and rgStaging follow the same pattern as the sex buttons: both buttons plus
        // their group.
        target.rdYes = Utils.findRequiredViewAsType(source, R.id.rd_yes, "field 'rdYes'", RadioButton.class);
        target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", RadioButton.class);
        target.rgStaging = Utils.findRequiredViewAsType(source, R.id.rg_staging, "field 'rgStaging'", RadioGroup.class);
        target.t18 = Utils.findRequiredViewAsType(source, R.id.t18, "field 't18'", TextView.class);
        // etBuyLoanprice must be an EditText; tvBuyBank after it is a clickable TextView.
        target.etBuyLoanprice = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice, "field 'etBuyLoanprice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_bank, "field 'tvBuyBank' and method 'onViewClicked'");
        target.tvBuyBank = Utils.castView(view, R.id.tv_buy_bank, "field 'tvBuyBank'", TextView.class);
        view7f0803c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.t30 = Utils.findRequiredViewAsType(source, R.id.t30, "field 't30'", TextView.class);
        // Despite the tv prefix, tvBuyBankYear is required to be an EditText, so a plain TextView
        // under this id fails at bind time.
        target.tvBuyBankYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year, "field 'tvBuyBankYear'", EditText.class);
        target.llMyLoan = Utils.findRequiredViewAsType(source, R.id.ll_my_loan, "field 'llMyLoan'", LinearLayout.class);
        target.t118 = Utils.findRequiredViewAsType(source, R.id.t118, "field 't118'", TextView.class);
        target.etBuyLoanprice1 = Utils.findRequiredViewAsType(source, R.id.et_buy_loanprice1, "field 'etBuyLoanprice1'", EditText.class);
        // tvBuyBank1 mirrors tvBuyBank, with its own listener and private field, for the second
        // loan block.
        view = Utils.findRequiredView(source, R.id.tv_buy_bank1, "field 'tvBuyBank1' and method 'onViewClicked'");
        target.tvBuyBank1 = Utils.castView(view, R.id.tv_buy_bank1, "field 'tvBuyBank1'", TextView.class);
        view7f0803c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.t130 = Utils.findRequiredViewAsType(source, R.id.t130, "field 't130'", TextView.class);
        // tvBuyBankYear1 is also required to be an EditText, like its counterpart above.
        target.tvBuyBankYear1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bank_year1, "field 'tvBuyBankYear1'", EditText.class);
        target.llOtherLoan = Utils.findRequiredViewAsType(source, R.id.ll_other_loan, "field 'llOtherLoan'", LinearLayout.class);
        target.llPayLoan = Utils.findRequiredViewAsType(source, R.id.ll_pay_loan, "field 'llPayLoan'", LinearLayout.class);
        // Unlike clientExpandLayout and roomExpandLayout, buyExpandLayout only has to be a
        // LinearLayout, so the activity can use no ExpandLayout-specific API on it through this
        // field.
        target.buyExpandLayout = Utils.findRequiredViewAsType(source, R.id.buy_expandLayout, "field 'buyExpandLayout'", LinearLayout.class);
        target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
        // Despite the rv prefix, rvTemp is bound as a clickable RelativeLayout, not a
        // RecyclerView.
        view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
        target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
        view7f080304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // etTempTemp, etTempType, etTempRole and etTempRoleUser are all clickable TextViews, each
        // with its own private field for unbind.
        view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
        target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
        view7f080141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_temp_type, "field 'etTempType' and method 'onViewClicked'");
        target.etTempType = Utils.castView(view, R.id.et_temp_type, "field 'etTempType'", TextView.class);
        view7f080142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llTemp, llTemp1 and llTemp2 are bound without listeners and only need to be
        // LinearLayouts.
        target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
        target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
        view7f08013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
        target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
        view7f080140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
        target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
        // tempExpandLayout is typed as LinearLayout, like buyExpandLayout.
        target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
        // rootView is looked up under source, like every other view, so with the one-argument
        // constructor it is searched for under the window's decor view.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.otherTag = Utils.findRequiredViewAsType(source, R.id.other_tag, "field 'otherTag'", TextView.class);
        // rvOther is another RelativeLayout with an rv prefix, and it is clickable.
        view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
        target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
        view7f0802fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_other, "field 'tvAddOther' and method 'onViewClicked'");
        // tvAddOther must be the custom DrawableCenterTextView class, or a subclass of it, for the
        // cast to succeed.
        target.tvAddOther = Utils.castView(view, R.id.tv_add_other, "field 'tvAddOther'", DrawableCenterTextView.class);
        view7f080398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rcvOther is the other section's RecyclerView, and otherExpandLayout after it must be an
        // ExpandLayout, which completes the bindings.
        target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
        target.otherExpandLayout = Utils.findRequiredViewAsType(source, R.id.other_expandLayout, "field 'otherExpandLayout'", ExpandLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the field can be cleared at once while the activity's fields
        // are still reachable for nulling.
        EditContractActivity target = this.target;
        // A second unbind finds the field null and throws, so callers must unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field marks this binding as released before any of the views are touched.
        this.target = null;

        // Nulling every bound field leaves the activity holding no view references through them,
        // so code in the activity that reads these fields after unbind gets null.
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

        // Each listener captured the activity through the final target parameter, so removing it
        // from the view cuts that reference. The private field is then nulled so this binding
        // holds no view either.
        view7f080404.setOnClickListener(null);
        view7f080404 = null;
        view7f0802cd.setOnClickListener(null);
        view7f0802cd = null;
        view7f080183.setOnClickListener(null);
        view7f080183 = null;
        view7f080197.setOnClickListener(null);
        view7f080197 = null;
        view7f080198.setOnClickListener(null);
        view7f080198 = null;
        view7f0802dd.setOnClickListener(null);
        view7f0802dd = null;
        // The order of listener removal does not matter, because each view has exactly one
        // listener, set once in the constructor.
        view7f08018f.setOnClickListener(null);
        view7f08018f = null;
        view7f0802cb.setOnClickListener(null);
        view7f0802cb = null;
        view7f080102.setOnClickListener(null);
        view7f080102 = null;
        view7f0802c7.setOnClickListener(null);
        view7f0802c7 = null;
        view7f080397.setOnClickListener(null);
        view7f080397 = null;
        view7f0803c0.setOnClickListener(null);
        view7f0803c0 = null;
        view7f0803c1.setOnClickListener(null);
        view7f0803c1 = null;
        view7f080304.setOnClickListener(null);
        view7f080304 = null;
        view7f080141.setOnClickListener(null);
        view7f080141 = null;
        view7f080142.setOnClickListener(null);
        view7f080142 = null;
        view7f08013f.setOnClickListener(null);
        view7f08013f = null;
        view7f080140.setOnClickListener(null);
        view7f080140 = null;
        view7f0802fc.setOnClickListener(null);
        view7f0802fc = null;
        // This is the last of the twenty clickable views, and removing its listener leaves no
        // listener set by this binding attached.
        view7f080398.setOnClickListener(null);
        view7f080398 = null;
    }
}
