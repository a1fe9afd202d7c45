package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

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
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.BackBean;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowProgress;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 合同退房: asks for the approval flow of a contract's check-out ("data", a ContractDetail) and sends
 * the stored contract again through changeContract under the intent's progress_defined_id. The
 * contract price is shown for reference; nothing else is typed, so the amount row stays hidden.
 */
public class ContractExActivity extends AppActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.ll_type)
    LinearLayout llType;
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
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    ContractDetail detail;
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
        return R.layout.activity_contract_ex;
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
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "合同退房" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        detail = (ContractDetail) getIntent().getSerializableExtra("data");
        tvOld.setText(detail.getContract_total_price());
        llType.setVisibility(View.GONE);
        myProgressList.add(new RowProgress(1, "自由流程", 1));
        myProgressList.add(new RowProgress(2, "固定流程", 1));
        llTemp.setVisibility(View.GONE);
        llEnable.setVisibility(View.GONE);
        getProgress();
        getRoleListAll();
    }

    @OnClick({R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user, R.id.tv_commit})
    public void onViewClicked(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.tv_commit:
                check();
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
     * Sends the stored contract again under this change's progress_defined_id.
     */
    private void changeContract() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .changeContract("" + detail.getContract_id(),
                        getIntent().getStringExtra("progress_defined_id"),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        detail.getHouse_id(),
                        new Gson().toJson(detail.getBeneficiary()),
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
