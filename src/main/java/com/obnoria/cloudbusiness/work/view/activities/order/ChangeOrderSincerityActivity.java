package com.obnoria.cloudbusiness.work.view.activities.order;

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
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowDetail;
import com.obnoria.cloudbusiness.work.entity.RowProgress;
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
 * 排号增加诚意金 / 排号退号: the title and "progress_defined_id" ("1" adds sincerity money, "2" returns
 * the number) pick the change. Adding asks for the extra amount, which is added to the current
 * sincerity money with BigDecimal; returning the number needs no amount. Either way the whole number
 * ("data", a RowDetail) is sent again through changeOrder with the chosen approval flow.
 */
public class ChangeOrderSincerityActivity extends AppActivity {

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
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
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
    @BindView(R.id.ll_type)
    LinearLayout llType;

    RowDetail detail;
    /**
     * True for 排号退号, which sends the current sincerity money unchanged.
     */
    boolean isReturn;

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
        return R.layout.activity_change_order_sincerity;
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
        setTitle(TextUtils.isEmpty(title) ? "排号增加诚意金" : title);
        setToobarHasBack(true);
        detail = (RowDetail) getIntent().getSerializableExtra("data");
        isReturn = "2".equals(getIntent().getStringExtra("progress_defined_id")) || (title != null && title.contains("退号"));
        tvOld.setText(detail.getSincerity());
        // Only an increase asks for an amount.
        llType.setVisibility(isReturn ? View.GONE : View.VISIBLE);
        llTemp.setVisibility(View.GONE);
        llEnable.setVisibility(View.GONE);
        myProgressList.add(new RowProgress(1, "自由流程", 1));
        myProgressList.add(new RowProgress(2, "固定流程", 1));
        getProgress();
        getRoleListAll();
    }

    @OnClick({R.id.tv_commit, R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user})
    public void onViewClicked(View clicked) {
        switch (clicked.getId()) {
            case R.id.tv_commit:
                check();
                break;
            case R.id.et_temp_temp:
                if (progressList.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "审批流程", progressList, (options1, option2, options3, v) -> {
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
                PickViewUtils.showConditionPick(mContext, "流程类型", myProgressList, (options1, option2, options3, v) -> {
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
                    PickViewUtils.showConditionPick(mContext, "项目角色", roleLists, (options1, option2, options3, v) -> {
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
                    PickViewUtils.showConditionPick(mContext, "审核人员", rolePersonList, (options1, option2, options3, v) -> {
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
        BigDecimal sincerity = toMoney(detail.getSincerity());
        if (!isReturn) {
            if (TextUtils.isEmpty(etNew.getText().toString().trim())) {
                showMessage("请输入增加的诚意金！");
                return;
            }
            BigDecimal add;
            try {
                add = new BigDecimal(etNew.getText().toString().trim());
            } catch (NumberFormatException e) {
                showMessage("请输入正确的金额！");
                return;
            }
            if (add.signum() <= 0) {
                showMessage("增加的诚意金必须大于0！");
                return;
            }
            sincerity = sincerity.add(add);
        }
        if (!checkTemp()) {
            return;
        }
        changeOrder(sincerity.toPlainString());
    }

    private BigDecimal toMoney(String text) {
        try {
            return TextUtils.isEmpty(text) ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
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

    private void changeOrder(String sincerity) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .changeOrder("" + detail.getRow_id(),
                        getIntent().getStringExtra("progress_defined_id"),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        "" + detail.getConfig_id(),
                        new Gson().toJson(detail.getBeneficiary()),
                        detail.getRow_code(),
                        sincerity,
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
}
