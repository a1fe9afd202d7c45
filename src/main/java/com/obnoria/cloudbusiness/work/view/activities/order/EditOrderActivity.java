/*
 * Loads the number passed as the "data" extra into three helpers that share this activity's views:
 * OrderClients holds the beneficiaries, OrderNumber the type, code, sincerity money and dates, and
 * DealFiles the attachments. initData fills the helpers and the plain fields, then starts the
 * row-type load last. Each tap other than commit is offered to all three helpers. Commit runs both
 * checks and sends updateRow only if both pass, taking editable values from the form and the rest
 * from the original detail. Activity results go to the clients and files helpers.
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
import com.obnoria.cloudbusiness.utils.widget.DrawableCenterTextView;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.FileExe;
import com.obnoria.cloudbusiness.work.entity.RowDetail;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealClients;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFiles;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealForm;
import com.obnoria.module_core.base.BaseModel;

import android.widget.AutoCompleteTextView;

/**
 * 修改排号: edits a ranking number that is still unreviewed and unpaid. The number ("data", a
 * RowDetail) fills the form; beneficiaries, row type, number, sincerity money, dates and attachments
 * can be changed and are sent with updateRow. An edit starts no approval flow, so that section
 * stays hidden.
 */
public class EditOrderActivity extends AppActivity {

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
    RelativeLayout rlClient;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.client_labels)
    RecyclerView rvClient;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_edit2)
    ImageView ivEdit2;
    @BindView(R.id.et_client_type)
    TextView etClientType;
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
    @BindView(R.id.et_sincerity)
    EditText etSincerity;
    @BindView(R.id.et_order_stime)
    TextView etOrderStime;
    @BindView(R.id.et_order_etime)
    TextView etOrderEtime;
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
    @BindView(R.id.et_temp_role)
    TextView etTempRole;
    @BindView(R.id.ll_temp1)
    LinearLayout llTemp1;
    @BindView(R.id.et_temp_role_user)
    TextView etTempRoleUser;
    @BindView(R.id.ll_temp2)
    LinearLayout llTemp2;
    @BindView(R.id.ll_enable)
    LinearLayout llEnable;
    @BindView(R.id.temp_expandLayout)
    LinearLayout tempExpandLayout;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.other_tag)
    TextView otherTag;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.tv_add_other)
    DrawableCenterTextView tvAddOther;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.other_expandLayout)
    ExpandLayout otherExpandLayout;

    /**
     * The number being edited. initData dereferences it right away, so the "data" extra must be
     * present.
     */
    RowDetail detail;
    /**
     * Built with keepTels and keepShare both true. Extra phone numbers and property shares are
     * therefore saved back into the beneficiaries, and on commit the shares must add up to 100.
     */
    OrderClients clients;
    /**
     * fresh is false here. Picking a type leaves the sincerity money as it is, and check rejects a
     * configId of 0 or below as well as -1.
     */
    OrderNumber number;
    /**
     * Attachment list. Besides any new files, it holds the detail's existing enclosures, and the
     * whole list is sent back as JSON on commit.
     */
    DealFiles files;

    @Override
    protected int initView() {
        return R.layout.activity_edit_order;
    }

    /**
     * No model or presenter is used. The only request on this screen goes straight through
     * RetrofitManager.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("修改排号");
        setToobarHasBack(true);
        // Must be created before the enclosure loop below, which adds into files.files.
        files = new DealFiles(this);
        detail = (RowDetail) getIntent().getSerializableExtra("data");
        // An edit keeps the approval flow the number already has.
        rvTemp.setVisibility(View.GONE);
        tempExpandLayout.setVisibility(View.GONE);
        // addStored runs before init so the main beneficiary is already at index 0 when init shows
        // the first chip. init(false) lets chips show their delete icon.
        clients = new OrderClients(this, true, true);
        clients.addStored(detail.getBeneficiary());
        clients.init(false);
        number = new OrderNumber(this, false);

        etOrderProject.setText(Constants.projectName);
        // Set before number.load() so load can find this type and offer its free numbers. It also
        // lets number.check pass when the user never reopens the type picker.
        number.configId = detail.getConfig_id();
        // The label is "batch/row", with a null part shown as empty: batch "A" and row null gives
        // "A/". If both parts are empty, the field keeps its layout text.
        if (!TextUtils.isEmpty(detail.getBatch_name()) || !TextUtils.isEmpty(detail.getRow_name())) {
            etOrderType.setText((detail.getBatch_name() == null ? "" : detail.getBatch_name()) + "/"
                    + (detail.getRow_name() == null ? "" : detail.getRow_name()));
        }
        etOrderCode.setText(detail.getRow_code());
        etSincerity.setText(detail.getSincerity());
        etOrderStime.setText(detail.getRow_time());
        etOrderEtime.setText(detail.getEnd_time());
        if (detail.getEnclosure() != null) {
            for (RowDetail.EnclosureBean bean : detail.getEnclosure()) {
                // Each stored enclosure becomes a FileExe with an empty third argument. Kept
                // attachments are therefore resent together with any added on this screen.
                files.files.add(new FileExe(bean.getName(), bean.getUrl(), ""));
            }
        }
        clientExpandLayout.initExpand(true);
        orderExpandLayout.initExpand(true);
        otherExpandLayout.initExpand(true);
        files.init();
        // Runs last, after configId is set, so the matching type's numbers can be attached to the
        // code field.
        number.load();
    }

    @OnClick({R.id.tv_commit, R.id.rl_client, R.id.iv_add, R.id.iv_edit, R.id.iv_edit2, R.id.tv_delete1, R.id.tv_delete2,
            R.id.tv_add_tel, R.id.rv_order, R.id.et_order_type, R.id.et_order_stime, R.id.et_order_etime, R.id.rv_temp,
            R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user, R.id.rv_other, R.id.tv_add_other})
    public void onViewClicked(View clickedView) {
        // Every non-commit id goes to all three helpers. OrderClients and OrderNumber fall through
        // their default branch for ids they do not list.
        if (clickedView.getId() != R.id.tv_commit) {
            // The approval rows stay hidden on this screen.
            clients.onClick(clickedView);
            number.onClick(clickedView);
            files.onClick(clickedView);
        } else if (clients.check() && number.check()) {
            // The project falls back to Constants.projectId when the detail has none. configId may
            // be a new pick. Source type and id, comment and advicer are resent from the detail.
            // The code and dates come from the fields. Sincerity is normalised by OrderNumber, so
            // "1e3" is sent as "1000".
            DealForm.submit(this, RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                    .updateRow("" + detail.getRow_id(),
                            TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                            "" + number.configId,
                            new Gson().toJson(DealClients.ranked(clients.clients)),
                            detail.getFrom_type(),
                            detail.getFrom_id(),
                            etOrderCode.getText().toString().trim(),
                            number.sincerity(),
                            etOrderStime.getText().toString().trim(),
                            etOrderEtime.getText().toString().trim(),
                            detail.getComment(),
                            new Gson().toJson(detail.getAdvicer()),
                            new Gson().toJson(files.files)), true);
        }
    }

    /**
     * Both helpers see every result. OrderClients acts only on request/result 1 or 888.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        clients.onResult(requestCode, resultCode, data);
        files.onResult(requestCode, resultCode, data);
    }
}
