/*
 * Shows one invalid recommendation after a single network load. initData reads the extras and
 * starts getInvalidDetail, and its observer passes a successful response to showDetail. showDetail
 * stores the record in detail and fills the invalid, confirmation, number-check, report and client
 * sections. onClick reads detail to build each next screen, and onActivityResult turns a finished
 * confirmation from either confirm screen into this screen's own result. Until a load succeeds,
 * detail stays null and no click leads anywhere.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendInvalidDetail;
import com.obnoria.cloudbusiness.work.entity.SignBean;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

/**
 * 无效报备详情: loads the recommendation named by the "client_id" extra. The "tag" extra set to 1
 * (as the recommend list sends it) hides the bottom buttons; otherwise they let the user confirm
 * the client as valid or invalid again, and a finished confirmation closes this screen with
 * result 18.
 */
public class NHRinvalidDetailActivity extends AppActivity {
    /**
     * Request code shared by both confirm screens, so onActivityResult reacts the same way
     * whichever one finishes.
     */
    private static final int REQUEST_CONFIRM = 20;
    /**
     * Result code a confirm screen must return to close this screen; the same value is passed on
     * to this screen's caller.
     */
    private static final int RESULT_REFRESH = 18;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_disable)
    TextView tvDisable;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.btm)
    LinearLayout btm;
    @BindView(R.id.tv_dis_type)
    TextView tvDisType;
    @BindView(R.id.tv_dis_des)
    TextView tvDisDes;
    @BindView(R.id.tv_dis_time)
    TextView tvDisTime;
    @BindView(R.id.tv_dis_butter)
    TextView tvDisButter;
    @BindView(R.id.tv_dis_butter_tel)
    TextView tvDisButterTel;
    @BindView(R.id.tv_confirm_name)
    TextView tvConfirmName;
    @BindView(R.id.tv_confirm_need_info)
    TextView tvConfirmNeedInfo;
    @BindView(R.id.tv_confirm_tel)
    TextView tvConfirmTel;
    @BindView(R.id.tv_confirm_num)
    TextView tvConfirmNum;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.tv_confirm_consultant)
    TextView tvConfirmConsultant;
    @BindView(R.id.tv_confirm_enter_name)
    TextView tvConfirmEnterName;
    @BindView(R.id.tv_confirm_tel1)
    TextView tvConfirmTel1;
    @BindView(R.id.ll_not_sign)
    LinearLayout llNotSign;
    @BindView(R.id.tv_sign_result)
    TextView tvSignResult;
    @BindView(R.id.tv_sign_info)
    TextView tvSignInfo;
    @BindView(R.id.rl_is_sign)
    RelativeLayout rlIsSign;
    @BindView(R.id.ll_vis)
    LinearLayout llVis;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_check_tel)
    TextView tvCheckTel;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.tv_check_result)
    TextView tvCheckResult;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_recom_no)
    TextView tvRecomNo;
    @BindView(R.id.tv_recom_time)
    TextView tvRecomTime;
    @BindView(R.id.tv_recom_type)
    TextView tvRecomType;
    @BindView(R.id.tv_recom_name)
    TextView tvRecomName;
    @BindView(R.id.tv_recom_tel)
    TextView tvRecomTel;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_sex)
    TextView tvClientSex;
    @BindView(R.id.tv_client_tel)
    TextView tvClientTel;
    @BindView(R.id.tv_consultant_name)
    TextView tvConsultantName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Null until the detail has loaded; the clicks do nothing before that.
     */
    private NHPrecommendInvalidDetail detail;

    @Override
    protected int initView() {
        // Layout that must contain every id bound above.
        return R.layout.activity_nhrinvalid_detail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("无效详情");
        setToobarHasBack(true);
        // A missing extra reads as 0, so only an explicit tag of 1 hides the buttons; a tag of 0
        // or 2 leaves them visible.
        btm.setVisibility(getIntent().getIntExtra("tag", 0) == 1 ? View.GONE : View.VISIBLE);
        // A missing extra arrives as null and is still sent as the id.
        getInvalidDetail(getIntent().getStringExtra("client_id"));
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    private void getInvalidDetail(String clientId) {
        // Builds the service call and runs it with the module's schedulers. AutoDispose ties the
        // subscription to this activity's lifecycle, so a late response is dropped once that scope
        // ends instead of touching views.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getInvalidDetail(clientId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<NHPrecommendInvalidDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // showLoading here pairs with hideLoading in doFinally, which runs after
                        // success, error or disposal alike.
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<NHPrecommendInvalidDetail> response) {
                        // Both a 200 code and non-null data are needed; any other reply only shows
                        // the server's message and leaves detail null.
                        if (response.getCode() == 200 && response.getData() != null) {
                            showDetail(response.getData());
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures and errors thrown upstream land here; the user sees a
                        // fixed message and the views stay empty.
                        e.printStackTrace();
                        showMessage("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showDetail(NHPrecommendInvalidDetail model) {
        // Stored first so the click handlers can use the record once it is on screen.
        detail = model;
        // text() swaps null for an empty string, since concatenating null would print the word
        // null after the label.
        tvDisType.setText("无效类型：" + text(model.getDisabled_state()));
        tvDisDes.setText("无效描述：" + text(model.getDisabled_reason()));
        tvDisTime.setText("无效时间：" + text(model.getDisabled_time()));
        // The operator rows show together, and only when both values are present.
        if (TextUtils.isEmpty(model.getButter_name()) || TextUtils.isEmpty(model.getButter_tel())) {
            tvDisButter.setVisibility(View.GONE);
            tvDisButterTel.setVisibility(View.GONE);
        } else {
            tvDisButter.setVisibility(View.VISIBLE);
            tvDisButterTel.setVisibility(View.VISIBLE);
            tvDisButter.setText("操作人：" + model.getButter_name());
            tvDisButterTel.setText("联系电话：" + model.getButter_tel());
        }

        // A null or empty sign list shows the not-signed block. Otherwise the newest step, which
        // is the last entry, fills the result, confirmer name and phone; for a three-entry list
        // that is index 2.
        if (model.getSign() != null && !model.getSign().isEmpty()) {
            SignBean last = model.getSign().get(model.getSign().size() - 1);
            rlIsSign.setVisibility(View.VISIBLE);
            llVis.setVisibility(View.VISIBLE);
            llNotSign.setVisibility(View.GONE);
            tvConfirmNeedInfo.setVisibility(View.VISIBLE);
            tvSignResult.setText("确认信息：" + text(last.getState_name()));
            tvConfirmName.setText("客户姓名：" + text(model.getName()));
            tvConfirmTel.setText("联系电话：" + text(model.getTel()));
            // A visit count of 0 is shown as one person, so 0 gives 到访人数：1人 and 3 gives 3人.
            tvConfirmNum.setText("到访人数：" + (model.getVisit_num() == 0 ? 1 : model.getVisit_num()) + "人");
            tvConfirmTime.setText("到访时间：" + text(model.getVisit_time()));
            tvConfirmConsultant.setText("置业顾问：" + text(model.getComsulatent_advicer()));
            tvConfirmEnterName.setText("确认人：" + text(last.getSign_agent_name()));
            tvConfirmTel1.setText("联系电话：" + text(last.getSign_agent_tel()));
        } else {
            // All four views flip together, so the signed and not-signed blocks never show at the
            // same time.
            rlIsSign.setVisibility(View.GONE);
            llVis.setVisibility(View.GONE);
            llNotSign.setVisibility(View.VISIBLE);
            tvConfirmNeedInfo.setVisibility(View.GONE);
        }

        NHPrecommendInvalidDetail.TelCheckInfoBean check = model.getTel_check_info();
        // The check block needs a check record with a non-empty confirmed time; a record without
        // that time hides the whole block.
        if (check != null && !TextUtils.isEmpty(check.getConfirmed_time())) {
            llCheck.setVisibility(View.VISIBLE);
            // Only a number found to be a duplicate could not be shown around.
            tvCheckResult.setText("判重结果：" + ("号码重复".equals(model.getDisabled_state()) ? "不可带看" : "可带看"));
            tvCheckName.setText("确认人：" + text(check.getConfirmed_agent_name()));
            tvCheckTel.setText("联系电话：" + text(check.getConfirmed_agent_tel()));
            // No text() is needed here, because the condition above rules out null.
            tvCheckTime.setText("确认时间：" + check.getConfirmed_time());
        } else {
            llCheck.setVisibility(View.GONE);
        }

        tvRecomNo.setText("报备编号：" + model.getClient_id());
        tvRecomTime.setText("报备时间：" + text(model.getRecommend_time()));
        tvRecomType.setText("报备类别：" + text(model.getRecommend_type()));
        tvRecomName.setText("报备人：" + text(model.getBroker_name()));
        tvRecomTel.setText("联系电话：" + text(model.getBroker_tel()));
        tvProjectName.setText("项目名称：" + text(model.getProject_name()));
        // Address parts are joined with no separator, and a null part just drops out; for example,
        // a null district leaves province, city and street run together.
        tvProjectAddress.setText("项目地址：" + text(model.getProvince_name()) + text(model.getCity_name())
                + text(model.getDistrict_name()) + text(model.getAbsolute_address()));
        tvClientName.setText("客户姓名：" + text(model.getName()));
        // Sex code 1 maps to 男 and 2 maps to 女; any other value, such as 0, leaves the label
        // empty.
        tvClientSex.setText("客户性别：" + (model.getSex() == 1 ? "男" : model.getSex() == 2 ? "女" : ""));
        tvClientTel.setText("联系电话：" + text(model.getTel()));
        tvConsultantName.setText("置业顾问：" + text(model.getComsulatent_advicer()));
        tvRemark.setText("备注：" + text(model.getClient_comment()));
    }

    /**
     * Guards the labels against null; any non-null string, empty or not, passes through unchanged.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Handles all four clickable ids, and each branch builds its intent from the loaded record.
     */
    @OnClick({R.id.tv_disable, R.id.tv_enter, R.id.tv_confirm_need_info, R.id.tv_sign_info})
    public void onClick(View view) {
        // Clicks that come before the detail loads, or after a failed load, are ignored.
        if (detail == null) {
            return;
        }
        // Concatenating with an empty string turns the id into a String for the extra, whatever
        // its declared type.
        String clientId = "" + detail.getClient_id();
        switch (view.getId()) {
            // Both confirm screens are started for a result with the same request code, so either
            // one returning 18 closes this screen.
            case R.id.tv_disable:
                startActivityForResult(new Intent(this, NhCustomerInvailActivity.class)
                        .putExtra("client_id", clientId), REQUEST_CONFIRM);
                break;
            case R.id.tv_enter:
                startActivityForResult(new Intent(this, NhCustomerEffectiveActivity.class)
                        .putExtra("client_id", clientId), REQUEST_CONFIRM);
                break;
            case R.id.tv_confirm_need_info:
                // Opened without asking for a result, so nothing on return changes this screen.
                startActivity(new Intent(this, NhPushClientDetailActivity.class)
                        .putExtra("client_id", clientId));
                break;
            case R.id.tv_sign_info:
                // The list is sent as one Serializable extra; the cast only succeeds if the list's
                // runtime class is serializable.
                if (detail.getSign() != null) {
                    startActivity(new Intent(this, NhSignInfoActivity.class)
                            .putExtra("sign", (Serializable) detail.getSign()));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished confirmation changes the record, so the list that opened this screen reloads.
        if (requestCode == REQUEST_CONFIRM && resultCode == RESULT_REFRESH) {
            // The empty intent carries no data; the caller only needs the result code.
            setResult(RESULT_REFRESH, new Intent());
            finish();
        }
    }
}
