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
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowDetail;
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
 * 排号增减权益人: adds, edits or removes the beneficiaries of a ranking number ("data", a RowDetail)
 * and sends the whole number again through changeOrder with the chosen approval flow. The first
 * beneficiary is the main one and cannot be removed.
 */
public class ChangeOrderClientActivity extends AppActivity {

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
    EditText etClientProperty;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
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

    RowDetail detail;
    List<BeneficiaryBean> clients = new ArrayList<>();
    RecyAdapterOther mAdapter;
    int selected = -1;

    List<RowProgress> progressList = new ArrayList<>();
    List<RowProgress> myProgressList = new ArrayList<>();
    List<RoleList> roleLists = new ArrayList<>();
    List<RolePerson> rolePersonList = new ArrayList<>();
    String role_id;
    String param = null;
    String type = null;
    String progress_id = null;
    int check_type = -1;

    @Override
    protected int initView() {
        return R.layout.activity_change_order_client;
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
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "排号增减权益人" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        detail = (RowDetail) getIntent().getSerializableExtra("data");
        if (detail.getBeneficiary() != null) {
            clients.addAll(detail.getBeneficiary());
        }
        for (int i = 0; i < clients.size(); i++) {
            if (clients.get(i).getBeneficiary_type() == 1 && i > 0) {
                clients.add(0, clients.remove(i));
                break;
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        clientLabels.setLayoutManager(manager);
        mAdapter = new RecyAdapterOther(R.layout.item_user_group, clients, true, false);
        mAdapter.setDeleteClientListener(new RecyAdapterOther.DeleteClient() {
            @Override
            public void delete(int id) {
                selected = -1;
                clientLabels.post(() -> showClient(clients.isEmpty() ? -1 : 0));
            }

            @Override
            public void onClic(int position) {
                saveClient();
                showClient(position);
            }
        });
        clientLabels.setAdapter(mAdapter);
        showClient(clients.isEmpty() ? -1 : 0);
        clientExpandLayout.initExpand(true);

        llTemp.setVisibility(View.GONE);
        llEnable.setVisibility(View.GONE);
        myProgressList.add(new RowProgress(1, "自由流程", 1));
        myProgressList.add(new RowProgress(2, "固定流程", 1));
        getProgress();
        getRoleListAll();
    }

    private void showClient(int index) {
        selected = index;
        for (int i = 0; i < clients.size(); i++) {
            clients.get(i).setSelected(i == index);
        }
        mAdapter.notifyDataSetChanged();
        BeneficiaryBean bean = index < 0 ? new BeneficiaryBean() : clients.get(index);
        etClientName.setText(bean.getName());
        String[] tels = TextUtils.isEmpty(bean.getTel()) ? new String[0] : bean.getTel().split(",");
        etClientTel.setText(tels.length > 0 ? tels[0] : "");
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
        etClientType.setText(index < 0 ? "" : (index == 0 ? "主权益人" : "附权益人"));
    }

    /**
     * Keeps the typed sex and property share of the shown beneficiary.
     */
    private void saveClient() {
        if (selected < 0 || selected >= clients.size()) {
            return;
        }
        BeneficiaryBean bean = clients.get(selected);
        if (rgSex.getCheckedRadioButtonId() == R.id.rd_sex1) {
            bean.setSex("1");
        } else if (rgSex.getCheckedRadioButtonId() == R.id.rd_sex2) {
            bean.setSex("2");
        }
        bean.setProperty(etClientProperty.getText().toString().trim());
    }

    private int getGroupId() {
        return clients.isEmpty() ? 0 : clients.get(0).getGroup_id();
    }

    private String mainTel() {
        if (clients.isEmpty() || TextUtils.isEmpty(clients.get(0).getTel())) {
            return "";
        }
        return clients.get(0).getTel().split(",")[0];
    }

    @OnClick({R.id.tv_commit, R.id.rl_client, R.id.iv_add, R.id.iv_edit, R.id.iv_edit2, R.id.rv_temp, R.id.et_temp_temp,
            R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                check();
                break;
            case R.id.rl_client:
                clientExpandLayout.toggleExpand();
                clientTag.postDelayed(() -> clientTag.setText(clientExpandLayout.isExpand() ? "关闭" : "展开"), 300);
                break;
            case R.id.rv_temp:
                tempExpandLayout.setVisibility(tempExpandLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                tempTag.setText(tempExpandLayout.getVisibility() == View.GONE ? "展开" : "关闭");
                break;
            case R.id.iv_add:
                saveClient();
                startActivityForResult(new Intent(this, AddClientActivity.class)
                        .putExtra("tel", mainTel())
                        .putExtra("group_id", getGroupId()), 1);
                break;
            case R.id.iv_edit:
                if (selected < 0) {
                    showMessage("请先添加权益人！");
                    return;
                }
                saveClient();
                if (clients.get(selected).getSex() == null) {
                    clients.get(selected).setSex("");
                }
                startActivityForResult(new Intent(this, UpdateClientActivity.class)
                        .putExtra("data", clients.get(selected))
                        .putExtra("index", selected)
                        .putExtra("tel", mainTel())
                        .putExtra("group_id", getGroupId()), 888);
                break;
            case R.id.iv_edit2:
                if (selected <= 0) {
                    return;
                }
                saveClient();
                clients.add(0, clients.remove(selected));
                showClient(0);
                showMessage("已设为主权益人");
                break;
            case R.id.et_temp_temp:
                if (progressList.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "审批流程", progressList, (options1, option2, options3, view) -> {
                        etTempTemp.setText(progressList.get(options1).getPickerViewText());
                        check_type = progressList.get(options1).getCheck_type();
                        progress_id = "" + progressList.get(options1).getProgress_id();
                        if (check_type == 3) {
                            llTemp.setVisibility(View.VISIBLE);
                            etTempType.setEnabled(true);
                            etTempType.setText("");
                            llEnable.setVisibility(View.GONE);
                            clearApprover();
                        } else if (check_type == 1) {
                            llTemp.setVisibility(View.VISIBLE);
                            etTempType.setEnabled(false);
                            etTempType.setText("自由流程");
                            type = "1";
                            llEnable.setVisibility(View.VISIBLE);
                        } else {
                            llTemp.setVisibility(View.GONE);
                            llEnable.setVisibility(View.GONE);
                            etTempType.setText("");
                            clearApprover();
                        }
                    });
                } else {
                    showMessage("请联系管理员配置审批流程！");
                }
                break;
            case R.id.et_temp_type:
                PickViewUtils.showConditionPick(mContext, "流程类型", myProgressList, (options1, option2, options3, view) -> {
                    etTempType.setText(myProgressList.get(options1).getPickerViewText());
                    if (myProgressList.get(options1).getProgress_id() == 1) {
                        type = "1";
                        llEnable.setVisibility(View.VISIBLE);
                    } else {
                        llEnable.setVisibility(View.GONE);
                        clearApprover();
                    }
                });
                break;
            case R.id.et_temp_role:
                if (roleLists.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "项目角色", roleLists, (options1, option2, options3, view) -> {
                        role_id = "" + roleLists.get(options1).getRole_id();
                        if (!etTempRole.getText().toString().equals(roleLists.get(options1).getPickerViewText())) {
                            etTempRole.setText(roleLists.get(options1).getPickerViewText());
                            etTempRoleUser.setText("");
                            param = null;
                            rolePersonList.clear();
                            getRoleListPerson(role_id);
                        }
                    });
                } else {
                    showMessage("获取项目角色失败！");
                    getRoleListAll();
                }
                break;
            case R.id.et_temp_role_user:
                if (TextUtils.isEmpty(role_id)) {
                    showMessage("请先选择项目角色");
                    return;
                }
                if (rolePersonList.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "审核人员", rolePersonList, (options1, option2, options3, view) -> {
                        etTempRoleUser.setText(rolePersonList.get(options1).getPickerViewText());
                        param = "" + rolePersonList.get(options1).getAgent_id();
                    });
                } else {
                    getRoleListPerson(role_id);
                }
                break;
        }
    }

    private void clearApprover() {
        param = null;
        type = null;
        role_id = null;
        etTempRole.setText("");
        etTempRoleUser.setText("");
    }

    private void check() {
        saveClient();
        if (clients.isEmpty()) {
            showMessage("请添加权益人！");
            return;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (BeneficiaryBean c : clients) {
            if (TextUtils.isEmpty(c.getProperty())) {
                showMessage("请输入" + c.getName() + "的产权比例！");
                return;
            }
            try {
                total = total.add(new BigDecimal(c.getProperty()));
            } catch (NumberFormatException e) {
                showMessage("请输入正确的产权比例！");
                return;
            }
        }
        if (total.compareTo(new BigDecimal(100)) != 0) {
            showMessage("产权比例之和必须为100%！");
            return;
        }
        if (!checkTemp()) {
            return;
        }
        changeOrder();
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
            if ("1".equals(type)) {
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

    private void changeOrder() {
        for (int i = 0; i < clients.size(); i++) {
            clients.get(i).setBeneficiary_type(i == 0 ? 1 : 2);
        }
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .changeOrder("" + detail.getRow_id(),
                        getIntent().getStringExtra("progress_defined_id"),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        "" + detail.getConfig_id(),
                        new Gson().toJson(clients),
                        detail.getRow_code(),
                        detail.getSincerity(),
                        detail.getRow_time(),
                        detail.getEnd_time(),
                        detail.getComment(),
                        new Gson().toJson(detail.getAdvicer()),
                        new Gson().toJson(detail.getEnclosure()),
                        progress_id,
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
                    public void onNext(BaseResponse baseResponse) {
                        showMessage(baseResponse.getMsg());
                        if (baseResponse.getCode() == 200) {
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
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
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

    private void getRoleListPerson(String id) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListPerson(Constants.projectId, id)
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
                bean.setGroup_id(old.getGroup_id());
                clients.set(index, bean);
                showClient(index);
            }
        }
    }
}
