package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.BackBean;
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowProgress;
import com.obnoria.cloudbusiness.work.view.activities.AddClientActivity;
import com.obnoria.cloudbusiness.work.view.activities.UpdateClientActivity;
import com.obnoria.cloudbusiness.work.view.adapter.RecyAdapterOther;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Changes the beneficiaries of a contract ("data", a ContractDetail): 合同主从变更 (another main
 * holder), 合同增减权益人 (add or remove people) and 合同更名 (edit a person) all open this screen, told
 * apart by the title and "progress_defined_id". The whole contract is sent again through
 * changeContract with the new beneficiary list and the chosen approval flow; its price and payment
 * terms stay as they are.
 */
public class ChangeContractNameActivity extends AppActivity {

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
    RecyclerView clientLabels;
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
    TextView etClientProperty;
    @BindView(R.id.client_expandLayout)
    ExpandLayout clientExpandLayout;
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
    ContractDetail detail;
    /**
     * True for 合同增减权益人, the only change that adds or removes people.
     */
    boolean addDelete;

    ArrayList<BeneficiaryBean> clients = new ArrayList<>();
    RecyAdapterOther clientAdapter;
    int clientIndex = 0;

    List<RowProgress> progressList = new ArrayList<>();
    List<RowProgress> myProgressList = new ArrayList<>();
    List<RoleList> roleLists = new ArrayList<>();
    List<RolePerson> rolePersonList = new ArrayList<>();
    int check_type = -1;
    String progress_id;
    String param;
    String type;
    String role_id;

    @Override
    protected int initView() {
        return R.layout.activity_change_contract_name;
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
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? "合同更名" : title);
        setToobarHasBack(true);
        detail = (ContractDetail) getIntent().getSerializableExtra("data");
        addDelete = "20".equals(getIntent().getStringExtra("progress_defined_id")) || (title != null && title.contains("增减"));
        if (detail.getBeneficiary() != null) {
            for (BeneficiaryBean bean : detail.getBeneficiary()) {
                if (bean.getBeneficiary_type() == 1) {
                    clients.add(0, bean);
                } else {
                    clients.add(bean);
                }
            }
        }
        myProgressList.add(new RowProgress(1, "自由流程", 1));
        myProgressList.add(new RowProgress(2, "固定流程", 1));
        llTemp.setVisibility(View.GONE);
        llEnable.setVisibility(View.GONE);
        initClient();
        // Only 增减权益人 adds people; its button is wired here because the other changes hide it.
        ivAdd.setVisibility(addDelete ? View.VISIBLE : View.GONE);
        ivAdd.setOnClickListener(v -> startActivityForResult(new Intent(this, AddClientActivity.class)
                .putExtra("tel", clients.isEmpty() ? "" : clients.get(0).getTel())
                .putExtra("group_id", clients.isEmpty() ? 0 : clients.get(0).getGroup_id()), 1));
        etClientProperty.setEnabled(addDelete);
        showClient(0);
        clientExpandLayout.initExpand(true);
        getProgress();
        getRoleListAll();
    }

    private void initClient() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        clientLabels.setLayoutManager(manager);
        // Rows can be removed (never the main holder) only when people are added or removed.
        clientAdapter = new RecyAdapterOther(R.layout.item_user_group, clients, true, !addDelete);
        clientAdapter.setDeleteClientListener(new RecyAdapterOther.DeleteClient() {
            @Override
            public void delete(int id) {
                // The adapter removes the row itself; the main holder (row 0) cannot be removed.
                clientIndex = 0;
                clientLabels.post(() -> showClient(0));
            }

            @Override
            public void onClic(int position) {
                showClient(position);
            }
        });
        clientLabels.setAdapter(clientAdapter);
        etClientProperty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clientIndex < clients.size()) {
                    clients.get(clientIndex).setProperty(s.toString().trim());
                }
            }
        });
        // Details other than the property share are changed through UpdateClientActivity.
        rdSex1.setEnabled(false);
        rdSex2.setEnabled(false);
        tvAddTel.setVisibility(View.GONE);
        tvDelete1.setVisibility(View.GONE);
        tvDelete2.setVisibility(View.GONE);
    }

    /**
     * Shows one beneficiary in the client fields and marks it as the selected chip.
     */
    private void showClient(int position) {
        if (clients.isEmpty()) {
            clientIndex = 0;
            etClientType.setText("");
            etClientName.setText("");
            etClientTel.setText("");
            llTel1.setVisibility(View.GONE);
            llTel2.setVisibility(View.GONE);
            rgSex.clearCheck();
            etCardType.setText("");
            etCardCode.setText("");
            etClientAddress.setText("");
            etClientZipcode.setText("");
            etClientBirth.setText("");
            etClientProperty.setText("");
            return;
        }
        clientIndex = position < clients.size() ? position : 0;
        for (int i = 0; i < clients.size(); i++) {
            clients.get(i).setSelected(i == clientIndex);
        }
        clientAdapter.notifyDataSetChanged();
        BeneficiaryBean bean = clients.get(clientIndex);
        etClientType.setText(clientIndex == 0 ? "主权益人" : "附权益人");
        etClientName.setText(bean.getName());
        // Extra numbers travel in tel joined by commas; the first two extras get their own rows.
        String[] tels = TextUtils.isEmpty(bean.getTel()) ? new String[]{""} : bean.getTel().split(",");
        etClientTel.setText(tels[0]);
        etClientTel1.setText(tels.length > 1 ? tels[1] : "");
        llTel1.setVisibility(tels.length > 1 ? View.VISIBLE : View.GONE);
        etClientTel2.setText(tels.length > 2 ? tels[2] : "");
        llTel2.setVisibility(tels.length > 2 ? View.VISIBLE : View.GONE);
        if ("1".equals(bean.getSex())) {
            rgSex.check(R.id.rd_sex1);
        } else if ("2".equals(bean.getSex())) {
            rgSex.check(R.id.rd_sex2);
        } else {
            rgSex.clearCheck();
        }
        etCardType.setText(bean.getCard_type());
        etCardCode.setText(bean.getCard_num());
        etClientAddress.setText(bean.getAddress());
        etClientZipcode.setText(bean.getMail_code());
        etClientBirth.setText("0000-00-00".equals(bean.getBirth()) ? "" : bean.getBirth());
        etClientProperty.setText(bean.getProperty());
    }

    static BigDecimal money(String s) {
        try {
            return TextUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1 && resultCode == 1) {
            BeneficiaryBean bean = (BeneficiaryBean) data.getSerializableExtra("bean");
            if (bean != null) {
                bean.setBeneficiary_type(clients.isEmpty() ? 1 : 2);
                bean.setProperty(clients.isEmpty() ? "100" : "0");
                clients.add(bean);
                showClient(clients.size() - 1);
            }
        } else if (requestCode == 888 && resultCode == 888) {
            BeneficiaryBean bean = (BeneficiaryBean) data.getSerializableExtra("bean");
            int index = data.getIntExtra("index", 0);
            if (bean != null && index < clients.size()) {
                BeneficiaryBean old = clients.get(index);
                bean.setBeneficiary_id(old.getBeneficiary_id());
                bean.setBeneficiary_type(old.getBeneficiary_type());
                bean.setMail_code(old.getMail_code());
                clients.set(index, bean);
                showClient(index);
            }
        }
    }

    @OnClick({R.id.tv_commit, R.id.rl_client, R.id.iv_edit, R.id.iv_edit2, R.id.rv_temp, R.id.et_temp_temp,
            R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user})
    public void onViewClicked(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.tv_commit:
                check();
                break;
            case R.id.rl_client:
                clientExpandLayout.toggleExpand();
                clientTag.postDelayed(() -> clientTag.setText(clientExpandLayout.isExpand() ? "关闭" : "展开"), 300);
                break;
            case R.id.iv_edit:
                if (clients.isEmpty()) {
                    showMessage("请先添加权益人！");
                    return;
                }
                if (clients.get(clientIndex).getSex() == null) {
                    clients.get(clientIndex).setSex("");
                }
                startActivityForResult(new Intent(this, UpdateClientActivity.class)
                        .putExtra("data", clients.get(clientIndex))
                        .putExtra("index", clientIndex)
                        .putExtra("tel", clients.get(0).getTel())
                        .putExtra("group_id", clients.get(clientIndex).getGroup_id()), 888);
                break;
            case R.id.iv_edit2:
                setMainClient();
                break;
            case R.id.rv_temp:
                toggle(tempExpandLayout, tempTag);
                break;
            case R.id.et_temp_temp:
                pickTemplate();
                break;
            case R.id.et_temp_type:
                PickViewUtils.showConditionPick(mContext, "流程类型", myProgressList, (options1, options2, options3, v) -> {
                    etTempType.setText(myProgressList.get(options1).getPickerViewText());
                    if (myProgressList.get(options1).getProgress_id() == 1) {
                        type = "1";
                        llEnable.setVisibility(View.VISIBLE);
                    } else {
                        clearRole();
                    }
                });
                break;
            case R.id.et_temp_role:
                if (roleLists.isEmpty()) {
                    showMessage("获取项目角色失败！");
                    getRoleListAll();
                    return;
                }
                PickViewUtils.showConditionPick(mContext, "项目角色", roleLists, (options1, options2, options3, v) -> {
                    role_id = roleLists.get(options1).getRole_id() + "";
                    if (!etTempRole.getText().toString().equals(roleLists.get(options1).getPickerViewText())) {
                        etTempRole.setText(roleLists.get(options1).getPickerViewText());
                        etTempRoleUser.setText("");
                        param = null;
                        rolePersonList.clear();
                        getRoleListPerson(role_id);
                    }
                });
                break;
            case R.id.et_temp_role_user:
                if (TextUtils.isEmpty(role_id)) {
                    showMessage("请先选择项目角色");
                    return;
                }
                if (rolePersonList.isEmpty()) {
                    getRoleListPerson(role_id);
                    return;
                }
                PickViewUtils.showConditionPick(mContext, "审核人员", rolePersonList, (options1, options2, options3, v) -> {
                    etTempRoleUser.setText(rolePersonList.get(options1).getPickerViewText());
                    param = rolePersonList.get(options1).getAgent_id() + "";
                });
                break;
            default:
                break;
        }
    }

    static void toggle(View layout, TextView tag) {
        layout.setVisibility(layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        tag.setText(layout.getVisibility() == View.GONE ? "展开" : "关闭");
    }

    /**
     * Makes the selected beneficiary the main holder (主权益人) and moves it to the front.
     */
    private void setMainClient() {
        if (clients.isEmpty()) {
            showMessage("请先添加权益人！");
            return;
        }
        if (clientIndex == 0) {
            showMessage("当前已是主权益人！");
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("主从变更")
                .setMessage("是否将" + clients.get(clientIndex).getName() + "设为主权益人？")
                .setPositiveButton("是", (dialog, which) -> {
                    BeneficiaryBean main = clients.remove(clientIndex);
                    for (BeneficiaryBean bean : clients) {
                        bean.setBeneficiary_type(2);
                    }
                    main.setBeneficiary_type(1);
                    clients.add(0, main);
                    showClient(0);
                })
                .setNegativeButton("否", (dialog, which) -> dialog.cancel())
                .create().show();
    }

    private void pickTemplate() {
        if (progressList.isEmpty()) {
            showMessage("请联系管理员配置审批流程！");
            return;
        }
        PickViewUtils.showConditionPick(mContext, "审批流程", progressList, (options1, options2, options3, v) -> {
            RowProgress progress = progressList.get(options1);
            etTempTemp.setText(progress.getPickerViewText());
            check_type = progress.getCheck_type();
            progress_id = progress.getProgress_id() + "";
            // check_type 3 lets the user pick the flow type, 1 fixes it to the free flow with an
            // approver, and any other value needs no approver.
            if (check_type == 3) {
                llTemp.setVisibility(View.VISIBLE);
                etTempType.setEnabled(true);
                etTempType.setText("");
                etTempType.setBackgroundResource(R.drawable.form_edit_bg);
                clearRole();
            } else if (check_type == 1) {
                llTemp.setVisibility(View.VISIBLE);
                etTempType.setEnabled(false);
                etTempType.setText("自由流程");
                etTempType.setBackgroundResource(R.drawable.form_tv_enabled_bg);
                type = "1";
                llEnable.setVisibility(View.VISIBLE);
            } else {
                llTemp.setVisibility(View.GONE);
                etTempType.setEnabled(true);
                etTempType.setText("");
                etTempType.setBackgroundResource(R.drawable.form_edit_bg);
                clearRole();
            }
        });
    }

    private void clearRole() {
        llEnable.setVisibility(View.GONE);
        param = null;
        type = null;
        role_id = null;
        etTempRole.setText("");
        etTempRoleUser.setText("");
    }

    /**
     * The approval flow is required; a free flow also needs a role and an approver.
     */
    private boolean checkTemp() {
        if (TextUtils.isEmpty(etTempTemp.getText().toString().trim())) {
            showMessage("请选择审批流程！");
            return false;
        }
        if (check_type == 1 || check_type == 3) {
            if (TextUtils.isEmpty(etTempType.getText().toString().trim())) {
                showMessage("请选择流程类型！");
                return false;
            }
            if (llEnable.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etTempRole.getText().toString().trim())) {
                    showMessage("请选择项目角色！");
                    return false;
                }
                if (TextUtils.isEmpty(etTempRoleUser.getText().toString().trim())) {
                    showMessage("请选择流程审核人员！");
                    return false;
                }
            }
        } else {
            param = null;
            type = null;
        }
        return true;
    }

    private void check() {
        if (clients.isEmpty()) {
            showMessage("请添加权益人！");
            return;
        }
        BigDecimal property = BigDecimal.ZERO;
        for (BeneficiaryBean bean : clients) {
            property = property.add(money(bean.getProperty()));
        }
        if (property.compareTo(new BigDecimal(100)) != 0) {
            showMessage("权益人产权比例之和必须为100%！");
            return;
        }
        if (!checkTemp()) {
            return;
        }
        changeContract();
    }

    /**
     * The contract's loan as it stands, for a loan pay way.
     */
    private String keepPayInfo() {
        List<BackBean> back = detail.getBack();
        boolean loan = detail.getPay_way() >= 3 && detail.getPay_way() <= 5
                || "银行按揭贷款".equals(detail.getPay_way_name()) || "公积金贷款".equals(detail.getPay_way_name())
                || "综合贷款".equals(detail.getPay_way_name());
        return loan && back != null && !back.isEmpty() ? new Gson().toJson(back.get(0)) : null;
    }

    /**
     * The contract's instalments as they stand: back for 分期付款, downpayment_repay for a loan
     * whose down payment is paid in instalments.
     */
    private String keepRepay() {
        if (detail.getPay_way() == 2 || "分期付款".equals(detail.getPay_way_name())) {
            return detail.getBack() == null ? null : new Gson().toJson(detail.getBack());
        }
        List<BackBean> repay = detail.getDownpayment_repay();
        return repay == null || repay.isEmpty() ? null : new Gson().toJson(repay);
    }

    /**
     * Sends the whole contract again with the new beneficiaries under this change's
     * progress_defined_id.
     */
    private void changeContract() {
        for (int i = 0; i < clients.size(); i++) {
            clients.get(i).setBeneficiary_type(i == 0 ? 1 : 2);
        }
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .changeContract("" + detail.getContract_id(),
                        getIntent().getStringExtra("progress_defined_id"),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        detail.getHouse_id(),
                        new Gson().toJson(clients),
                        detail.getContract_code(),
                        detail.getPay_way() + "",
                        detail.getContract_total_price(),
                        new Gson().toJson(detail.getDiscount()),
                        detail.getContract_unit_price(),
                        detail.getBuild_unit_price(),
                        detail.getInner_unit_price(),
                        detail.getSale_unit_price(),
                        detail.getDown_pay(),
                        detail.getOwn_time(),
                        detail.getContract_time(),
                        detail.getSign_time(),
                        detail.getSign_limit_time(),
                        new Gson().toJson(detail.getAdvicer()),
                        new Gson().toJson(detail.getEnclosure()),
                        keepPayInfo(),
                        keepRepay(),
                        progress_id,
                        null,
                        null,
                        param,
                        type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<BaseResponse>io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        showMessage(response.getMsg());
                        if (response.getCode() == 200) {
                            EventBus.getDefault().post("888");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getProgress() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getProgress(Constants.projectId, getIntent().getStringExtra("config_type"), getIntent().getStringExtra("progress_defined_id"))
                .compose(RxSchedulers.<BaseResponse<List<RowProgress>>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RowProgress>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<RowProgress>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            progressList.clear();
                            progressList.addAll(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getRoleListAll() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListAll(Constants.projectId, null)
                .compose(RxSchedulers.<BaseResponse<List<RoleList>>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RoleList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<RoleList>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            roleLists.clear();
                            roleLists.addAll(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getRoleListPerson(String role) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListPerson(Constants.projectId, role)
                .doFinally(this::hideLoading)
                .compose(RxSchedulers.<BaseResponse<List<RolePerson>>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RolePerson>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RolePerson>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            rolePersonList.clear();
                            rolePersonList.addAll(response.getData());
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
