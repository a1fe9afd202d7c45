/*
 * Turns a visit into a new ranking number. The visit's clients become the beneficiaries of an
 * OrderClients subclass defined in initData, whose hooks keep edits in the local list and hand out
 * a sent-form copy; OrderNumber, DealFlow and DealFiles helpers handle the number section,
 * approval flow and attachments. Non-submit taps go to all four helpers and activity results to
 * the client and file helpers. On submit the client, number and flow checks run in order, each
 * beneficiary is turned into its sent form, and the addOrder call is handed to DealForm.submit.
 */
package com.obnoria.cloudbusiness.work.view.activities.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFiles;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFlow;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealForm;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

import android.widget.AutoCompleteTextView;
import java.util.List;

/**
 * 来访转排号: makes a ranking number from a visit. The visit ("data", a ComeUserDetailEntity) gives
 * the beneficiaries; the row type, number, sincerity money, dates, approval flow and attachments are
 * filled in here and sent with addOrder. "from_type", "config_type" and "progress_defined_id" come
 * from the caller.
 */
public class ComeToOrderActivity extends AppActivity {

    /**
     * ButterKnife fills these from the layout returned by initView; every id here must exist in
     * that layout, and each field's type must fit the view found there.
     */
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    @BindView(R.id.client_tag)
    TextView clientTag;
    @BindView(R.id.rl_client)
    RelativeLayout rlclient;
    @BindView(R.id.client_labels)
    RecyclerView rvClient;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.et_client_name)
    TextView etClientName;
    @BindView(R.id.et_client_tel)
    TextView etClientTel;
    @BindView(R.id.tv_delete1)
    TextView tvDelete1;
    @BindView(R.id.et_client_tel1)
    TextView etClientTel1;
    @BindView(R.id.ll_tel1)
    LinearLayout llTel1;
    @BindView(R.id.tv_delete2)
    TextView tvDelete2;
    @BindView(R.id.et_client_tel2)
    TextView etClientTel2;
    @BindView(R.id.ll_tel2)
    LinearLayout llTel2;
    @BindView(R.id.tv_add_tel)
    TextView tvAddTel;
    @BindView(R.id.rd_sex1)
    RadioButton rdSex1;
    @BindView(R.id.rd_sex2)
    RadioButton rdSex2;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_card_type)
    TextView etCardType;
    @BindView(R.id.et_card_code)
    TextView etCardCode;
    @BindView(R.id.et_client_address)
    TextView etClientAddress;
    @BindView(R.id.et_client_zipcode)
    TextView etClientZipcode;
    @BindView(R.id.et_client_birth)
    TextView etClientBirth;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.et_client_property)
    EditText etClientProperty;
    @BindView(R.id.client_expandLayout)
    ExpandLayout clientExpandLayout;
    @BindView(R.id.order_tag)
    TextView orderTag;
    @BindView(R.id.rv_order)
    RelativeLayout rvOrder;
    @BindView(R.id.et_order_project)
    TextView etOrderProject;
    @BindView(R.id.et_order_type)
    TextView etOrderType;
    @BindView(R.id.et_order_code)
    AutoCompleteTextView etOrderCode;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.order_expandLayout)
    ExpandLayout orderExpandLayout;
    @BindView(R.id.temp_tag)
    TextView tempTag;
    @BindView(R.id.rv_temp)
    RelativeLayout rvTemp;
    @BindView(R.id.et_temp_temp)
    TextView etTempTemp;
    @BindView(R.id.et_temp_type)
    TextView etTempType;
    @BindView(R.id.ll_temp)
    LinearLayout llTemp;
    @BindView(R.id.ll_temp1)
    LinearLayout llTemp1;
    @BindView(R.id.temp_expandLayout)
    LinearLayout tempExpandLayout;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.et_order_stime)
    TextView etOrderStime;
    @BindView(R.id.et_order_etime)
    TextView etOrderEtime;
    @BindView(R.id.et_sincerity)
    EditText etSincerity;
    @BindView(R.id.iv_edit2)
    ImageView ivEdit2;
    @BindView(R.id.et_client_type)
    TextView etClientType;
    @BindView(R.id.et_temp_role)
    TextView etTempRole;
    @BindView(R.id.et_temp_role_user)
    TextView etTempRoleUser;
    @BindView(R.id.ll_temp2)
    LinearLayout llTemp2;
    @BindView(R.id.ll_enable)
    LinearLayout llEnable;
    @BindView(R.id.rd_start)
    RadioButton rdStart;
    @BindView(R.id.rd_end)
    RadioButton rdEnd;
    @BindView(R.id.rg_end)
    RadioGroup rgEnd;
    @BindView(R.id.other_tag)
    TextView otherTag;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.other_expandLayout)
    ExpandLayout otherExpandLayout;

    /**
     * Visit from the "data" extra; may be null, in which case no clients are copied and the group
     * id is 0.
     */
    ComeUserDetailEntity mData;
    OrderClients clients;
    /**
     * Number section helper; its configId and sincerity are read on submit.
     */
    OrderNumber number;
    DealFlow flow;
    /**
     * Attachment helper; its files list is sent as JSON and it takes activity results.
     */
    DealFiles files;
    /**
     * Sent with a free flow: "1" (another step follows) or "2" (final step).
     */
    String step_type = "2";

    @Override
    protected int initView() {
        return R.layout.activity_come_to_order;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "来访转排号" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        files = new DealFiles(this);
        mData = (ComeUserDetailEntity) getIntent().getSerializableExtra("data");
        // The overrides below tie the helper's list to this visit: the group comes from the visit,
        // edits change entries in place and new ones get a share by position.
        clients = new OrderClients(this, true, true) {
            @Override
            int groupId() {
                // 0 when there is no visit or it has no group info; that 0 is then sent as "0".
                return mData != null && mData.getGroup_info() != null ? mData.getGroup_info().getGroup_id() : 0;
            }

            @Override
            BeneficiaryBean forEdit() {
                // clients and selected here are the helper's own fields; forEdit returns a
                // sent-form copy of the selected entry, so the entry itself is not the object
                // handed out.
                return toBeneficiary(clients.get(selected), selected);
            }

            @Override
            void added(BeneficiaryBean bean) {
                BeneficiaryBean client = copy(bean, new BeneficiaryBean());
                // The share is decided before the add: an empty list makes the new client the main
                // one with "100", and any later one gets "0".
                client.setProperty(clients.isEmpty() ? "100" : "0");
                clients.add(client);
            }

            @Override
            void edited(BeneficiaryBean bean, int index) {
                // Details are copied into the existing entry; its share stays, since copy leaves
                // property alone.
                copy(bean, clients.get(index));
            }
        };
        // Each visit client is copied field by field, including its share, into the helper's list
        // before init.
        if (mData != null && mData.getClient_info() != null) {
            for (ComeUserDetailEntity.ClientInfoBean info : mData.getClient_info()) {
                BeneficiaryBean client = new BeneficiaryBean();
                client.setName(info.getName());
                client.setSex(info.getSex());
                client.setTel(info.getTel());
                client.setCard_type(info.getCard_type());
                client.setCard_num(info.getCard_num());
                client.setBirth(info.getBirth());
                client.setAddress(info.getAddress());
                client.setMail_code(info.getMail_code());
                client.setProperty(info.getProperty());
                clients.clients.add(client);
            }
        }
        // The main beneficiary starts with the whole property, the others with none.
        for (int i = 0; i < clients.clients.size(); i++) {
            // Only empty shares are filled; for two clients with empty shares the result is "100"
            // and "0", while a share the visit gave is kept.
            if (TextUtils.isEmpty(clients.clients.get(i).getProperty())) {
                clients.clients.get(i).setProperty(i == 0 ? "100" : "0");
            }
        }
        // Called after the list is filled, so init starts with the visit's clients.
        clients.init(false);
        number = new OrderNumber(this, true);

        // Project name and a start date of now are prefilled; the end date is not set here.
        etOrderProject.setText(Constants.projectName);
        etOrderStime.setText(DateUtil.getNowNN());
        clientExpandLayout.initExpand(true);
        orderExpandLayout.initExpand(true);
        otherExpandLayout.initExpand(true);
        // A new number uses NEW_NUMBER rather than the NUMBER kind of the change screens.
        flow = new DealFlow(this, DealFlow.NEW_NUMBER);
        // The listener is set before rd_end is checked, so that check fires it and step_type is
        // set to "2" through it; a later tap on rd_start gives "1".
        rgEnd.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rd_start:
                    step_type = "1";
                    break;
                case R.id.rd_end:
                    step_type = "2";
                    break;
            }
        });
        rgEnd.check(R.id.rd_end);
        files.init();
        // Both loads run after every helper and view is set up.
        number.load();
        flow.load();
    }

    /**
     * The beneficiary as sent: the details of the visit's client with its place and the visit's
     * group.
     */
    private BeneficiaryBean toBeneficiary(BeneficiaryBean c, int index) {
        BeneficiaryBean b = copy(c, new BeneficiaryBean());
        b.setSex(c.getSex() == null ? "" : c.getSex());
        b.setProperty(c.getProperty());
        // Example: the first client becomes beneficiary_type 1 and every later one 2, so list
        // order decides who is main; a null sex is sent as an empty string.
        b.setBeneficiary_type(index == 0 ? 1 : 2);
        b.setGroup_id(clients.groupId());
        return b;
    }

    /**
     * Copies a person's details (not the property share) from one beneficiary to another.
     */
    private static BeneficiaryBean copy(BeneficiaryBean from, BeneficiaryBean to) {
        to.setName(from.getName());
        to.setSex(from.getSex());
        to.setTel(from.getTel());
        to.setCard_type(from.getCard_type());
        to.setCard_num(from.getCard_num());
        to.setBirth(from.getBirth());
        to.setAddress(from.getAddress());
        to.setMail_code(from.getMail_code());
        // Returning to lets a fresh object be filled and used in one expression, as added and
        // toBeneficiary do.
        return to;
    }

    /**
     * Every id here must be in the layout, including tv_add_other, which has no field of its own.
     */
    @OnClick({R.id.tv_commit, R.id.rl_client, R.id.iv_add, R.id.iv_edit, R.id.tv_delete1, R.id.tv_delete2, R.id.tv_add_tel,
            R.id.rv_order, R.id.et_order_type, R.id.rv_temp, R.id.et_temp_temp, R.id.et_temp_type, R.id.et_order_stime,
            R.id.et_order_etime, R.id.iv_edit2, R.id.et_temp_role, R.id.et_temp_role_user, R.id.rv_other, R.id.tv_add_other})
    public void onViewClicked(View clickedView) {
        if (clickedView.getId() == R.id.tv_commit) {
            check();
        } else {
            // A non-submit tap goes to all four helpers in this order, with no id test here.
            clients.onClick(clickedView);
            number.onClick(clickedView);
            flow.onClick(clickedView);
            files.onClick(clickedView);
        }
    }

    /**
     * Checks the form in display order and stops at the first gap, then sends it.
     */
    private void check() {
        // Short-circuit order: a failing client check stops before the number and flow are
        // checked. The attachment helper is not checked.
        if (!clients.check() || !number.check() || !flow.check()) {
            return;
        }
        List<BeneficiaryBean> beneficiaries = new ArrayList<>();
        // Built by index so the first entry gets beneficiary_type 1.
        for (int i = 0; i < clients.clients.size(); i++) {
            beneficiaries.add(toBeneficiary(clients.clients.get(i), i));
        }
        // The "" + concatenations turn configId and the group id into strings, and the two null
        // arguments are passed as null. step_type is passed only when the flow type is "1",
        // otherwise null.
        DealForm.submit(this, RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .addOrder(Constants.projectId,
                        "" + number.configId,
                        new Gson().toJson(beneficiaries),
                        getIntent().getStringExtra("from_type"),
                        "" + clients.groupId(),
                        etOrderCode.getText().toString().trim(),
                        number.sincerity(),
                        etOrderStime.getText().toString().trim(),
                        etOrderEtime.getText().toString().trim(),
                        null,
                        null,
                        new Gson().toJson(files.files),
                        flow.progressId,
                        flow.param,
                        flow.type,
                        "1".equals(flow.type) ? step_type : null), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first; the result then goes to the client helper and the file helper, each of
        // which receives every result.
        super.onActivityResult(requestCode, resultCode, data);
        clients.onResult(requestCode, resultCode, data);
        files.onResult(requestCode, resultCode, data);
    }
}
