package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.utils.Utils;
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
import com.obnoria.cloudbusiness.work.entity.BuyDetail;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowProgress;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.money;
import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.text;
import static com.obnoria.cloudbusiness.work.view.activities.buy.EditBuyActivity.storedPayInfo;
import static com.obnoria.cloudbusiness.work.view.activities.buy.EditBuyActivity.storedRepay;

/**
 * The subscription changes that need no form of their own, after the "title" extra: 定单增加定金
 * shows the stored deposit and takes the new one; 退定 and 退房 only need the approval flow.
 * changeBuy posts the stored record (with the new deposit) under the intent's
 * progress_defined_id.
 */
public class BuyExActivity extends AppActivity {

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

    List<RowProgress> progressList = new ArrayList<>();
    List<RowProgress> myProgressList = new ArrayList<>();
    List<RoleList> roleLists = new ArrayList<>();
    List<RolePerson> rolePersonList = new ArrayList<>();
    int check_type = -1;
    String progress_id;
    String param;
    String type;
    String role_id;

    BuyDetail detail;

    boolean addDeposit;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "定单变更" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        detail = (BuyDetail) getIntent().getSerializableExtra("data");
        // Collapses the bottom button while the soft keyboard shrinks the layout.
        rootView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (b - ob < -1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            } else if (b - ob > 1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(mContext, 45));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            }
        });
        myProgressList.add(new RowProgress(1, "自由流程", 1));
        myProgressList.add(new RowProgress(2, "固定流程", 1));
        addDeposit = "定单增加定金".equals(getIntent().getStringExtra("title"));
        llType.setVisibility(addDeposit ? View.VISIBLE : View.GONE);
        tvOld.setText("原定金金额：" + text(detail.getDown_pay()) + "元");
        etNew.setHint("请输入变更后定金金额");
        getProgress();
        getRoleListAll();
    }

    @Override
    protected int initView() {
        return R.layout.activity_buy_ex;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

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
     * Checks the approval flow: a flow, and for a free or mixed flow its type, role and reviewer.
     * A fixed flow sends no param or type.
     */
    boolean checkTemplate() {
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

    @OnClick({R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                check();
                break;
            case R.id.et_temp_temp:
                pickTemplate();
                break;
            case R.id.et_temp_type:
                PickViewUtils.showConditionPick(mContext, "流程类型", myProgressList, (options1, options2, options3, v) -> {
                    etTempType.setText(myProgressList.get(options1).getPickerViewText());
                    check_type = myProgressList.get(options1).getProgress_id();
                    if (check_type == 1) {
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

    private void check() {
        if (addDeposit) {
            if (TextUtils.isEmpty(etNew.getText().toString().trim())) {
                showMessage("请输入变更后定金金额！");
                return;
            }
            if (money(etNew.getText().toString()).compareTo(money(detail.getDown_pay())) <= 0) {
                showMessage("变更后定金金额必须大于原定金金额！");
                return;
            }
        }
        if (!checkTemplate()) {
            return;
        }
        changeBuy();
    }

    /**
     * Posts the change: the stored record, with the new deposit for 增加定金, plus the approval
     * flow.
     */
    private void changeBuy() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .changeBuy(detail.getSub_id() + "",
                        getIntent().getStringExtra("progress_defined_id"),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        detail.getHouse_id(),
                        detail.getBeneficiary() == null ? null : new Gson().toJson(detail.getBeneficiary()),
                        detail.getSub_code(),
                        detail.getPay_way() + "",
                        detail.getSub_total_price(),
                        detail.getDiscount() == null ? null : new Gson().toJson(detail.getDiscount()),
                        detail.getSub_unit_price(),
                        detail.getBuild_unit_price(),
                        detail.getInner_unit_price(),
                        detail.getSale_unit_price(),
                        addDeposit ? etNew.getText().toString().trim() : detail.getDown_pay(),
                        detail.getOwn_time(),
                        detail.getSub_time(),
                        detail.getSign_time(),
                        detail.getSign_limit_time(),
                        detail.getAdvicer() == null ? null : new Gson().toJson(detail.getAdvicer()),
                        detail.getEnclosure() == null ? null : new Gson().toJson(detail.getEnclosure()),
                        storedPayInfo(detail),
                        storedRepay(detail),
                        progress_id,
                        param,
                        type)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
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
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getProgress() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getProgress(Constants.projectId, getIntent().getStringExtra("config_type"), getIntent().getStringExtra("progress_defined_id"))
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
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
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RoleList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<RoleList>> response) {
                        if (response.getCode() == 200) {
                            roleLists.clear();
                            roleLists.addAll(response.getData());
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

    private void getRoleListPerson(String role) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListPerson(Constants.projectId, role)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RolePerson>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RolePerson>> response) {
                        if (response.getCode() == 200) {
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
