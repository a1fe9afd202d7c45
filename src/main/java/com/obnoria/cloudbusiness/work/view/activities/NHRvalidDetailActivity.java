/*
 * Shows one valid recommendation after a single network load, with no buttons that change it.
 * initData starts getValidDetail with the "client_id" extra, and a successful response reaches
 * showDetail. showDetail stores the record and fills the report, client, invalid, number-check and
 * confirmation sections, then rebuilds the process rows inside the underline layout. The two links
 * read the stored record, so they do nothing until a load succeeds; unlike the invalid screen,
 * nothing here returns a result.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.obnoria.cloudbusiness.utils.widget.UnderLineLinearLayout;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendValidDetail;
import com.obnoria.cloudbusiness.work.entity.SignBean;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

/**
 * 有效报备详情: loads the recommendation named by the "client_id" extra and shows the report, the
 * client, the number check, the visit confirmation and the process steps.
 */
public class NHRvalidDetailActivity extends AppActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.disable_type)
    TextView disableType;
    @BindView(R.id.disable_time)
    TextView disableTime;
    @BindView(R.id.disable_desc)
    TextView disableDesc;
    @BindView(R.id.ll_dis)
    LinearLayout llDis;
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
    @BindView(R.id.underline)
    UnderLineLinearLayout underline;

    /**
     * Null until the detail has loaded; the two links do nothing before that.
     */
    private NHPrecommendValidDetail detail;

    @Override
    protected int initView() {
        // Layout that must hold every id bound above, including the underline container.
        return R.layout.activity_nhrvalid_detail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("有效详情");
        setToobarHasBack(true);
        // A missing extra arrives as null and is still passed to the request.
        getValidDetail(getIntent().getStringExtra("client_id"));
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        // No model is built; the request below goes straight through WorkService.
        return null;
    }

    private void getValidDetail(String clientId) {
        // AutoDispose scopes the subscription to this activity's lifecycle, and doFinally hides
        // the spinner after success, error or disposal alike.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getValidDetail(clientId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<NHPrecommendValidDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Pairs with hideLoading in doFinally.
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<NHPrecommendValidDetail> response) {
                        // Needs both a 200 code and non-null data; otherwise only the server's
                        // message shows and detail stays null.
                        if (response.getCode() == 200 && response.getData() != null) {
                            showDetail(response.getData());
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport failures and upstream errors land here, and the views stay as
                        // inflated.
                        showMessage("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showDetail(NHPrecommendValidDetail model) {
        // Saved before rendering so the links can open the next screens.
        detail = model;
        tvRecomNo.setText("报备编号：" + model.getClient_id());
        tvRecomTime.setText("报备时间：" + text(model.getRecommend_time()));
        tvRecomType.setText("报备类别：" + text(model.getRecommend_type()));
        tvRecomName.setText("报备人：" + text(model.getBroker_name()));
        tvRecomTel.setText("联系电话：" + text(model.getBroker_tel()));
        tvProjectName.setText("项目名称：" + text(model.getProject_name()));
        tvProjectAddress.setText("项目地址：" + text(model.getProvince_name()) + text(model.getCity_name())
                + text(model.getDistrict_name()) + text(model.getAbsolute_address()));
        tvClientName.setText("客户姓名：" + text(model.getName()));
        // sex() maps the numeric code to a label; for example, 2 becomes 女.
        tvClientSex.setText("客户性别：" + sex(model.getSex()));
        tvClientTel.setText("联系电话：" + text(model.getTel()));
        tvConsultantName.setText("置业顾问：" + text(model.getComsulatent_advicer()));
        tvRemark.setText("备注：" + text(model.getClient_comment()));

        // The invalid block shows only for a record that was once marked invalid.
        if (TextUtils.isEmpty(model.getDisabled_state())) {
            llDis.setVisibility(View.GONE);
        } else {
            llDis.setVisibility(View.VISIBLE);
            // No text() guard is needed, because the check above rules out null and empty values.
            disableType.setText("无效类型：" + model.getDisabled_state());
            disableTime.setText("无效时间：" + text(model.getDisabled_time()));
            disableDesc.setText("无效描述：" + text(model.getDisabled_reason()));
        }

        NHPrecommendValidDetail.TelCheckInfoBean check = model.getTel_check_info();
        // The check block shows only when there is a check record with a non-empty confirmed time.
        if (check != null && !TextUtils.isEmpty(check.getConfirmed_time())) {
            llCheck.setVisibility(View.VISIBLE);
            // When the block is shown, this screen always states 可带看 and does not look at the
            // invalid type.
            tvCheckResult.setText("判重结果：可带看");
            tvCheckName.setText("确认人：" + text(check.getConfirmed_agent_name()));
            tvCheckTel.setText("联系电话：" + text(check.getConfirmed_agent_tel()));
            tvCheckTime.setText("确认时间：" + check.getConfirmed_time());
        } else {
            llCheck.setVisibility(View.GONE);
        }

        // A null or empty sign list shows the not-signed block and hides the result. Three views
        // switch together, so only one of the two states is ever visible.
        if (model.getSign() != null && !model.getSign().isEmpty()) {
            // The latest confirmation step is the last entry of the sign list.
            SignBean last = model.getSign().get(model.getSign().size() - 1);
            rlIsSign.setVisibility(View.VISIBLE);
            llNotSign.setVisibility(View.GONE);
            tvConfirmNeedInfo.setVisibility(View.VISIBLE);
            tvSignResult.setText("确认信息：" + text(last.getState_name()));
            tvConfirmName.setText("客户姓名：" + text(model.getName()));
            tvConfirmTel.setText("联系电话：" + text(model.getTel()));
            // A zero visit count is shown as one person: 0 gives 到访人数：1人 and 2 gives 2人.
            tvConfirmNum.setText("到访人数：" + (model.getVisit_num() == 0 ? 1 : model.getVisit_num()) + "人");
            tvConfirmTime.setText("到访时间：" + text(model.getVisit_time()));
            tvConfirmConsultant.setText("置业顾问：" + text(model.getComsulatent_advicer()));
            tvConfirmEnterName.setText("确认人：" + text(last.getSign_agent_name()));
            tvConfirmTel1.setText("联系电话：" + text(last.getSign_agent_tel()));
        } else {
            rlIsSign.setVisibility(View.GONE);
            llNotSign.setVisibility(View.VISIBLE);
            tvConfirmNeedInfo.setVisibility(View.GONE);
        }

        // Cleared first so the rows reflect only this record instead of being added to earlier
        // ones.
        underline.removeAllViews();
        // A null list leaves the container empty; otherwise one row is added per step in list
        // order, so three steps give three rows.
        if (model.getProcess() != null) {
            for (NHPrecommendValidDetail.ProcessBean process : model.getProcess()) {
                // Inflated against underline so it gets that parent's layout params, but not
                // attached, because addView below attaches it.
                View row = LayoutInflater.from(this).inflate(R.layout.item_dis_rule, underline, false);
                ((TextView) row.findViewById(R.id.tx_action)).setText(text(process.getProcess_name()));
                ((TextView) row.findViewById(R.id.tx_action_time)).setText(text(process.getTime()));
                ((TextView) row.findViewById(R.id.tx_action_status)).setText("");
                // Each row carries the step name and time, while its status text is set to empty.
                underline.addView(row);
            }
        }
    }

    /**
     * Guards the labels against null, so a missing value shows nothing instead of the word null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Any code other than 1 or 2, such as 0, yields an empty string.
     */
    private static String sex(int sex) {
        return sex == 1 ? "男" : sex == 2 ? "女" : "";
    }

    /**
     * Only two ids are handled, and both read the stored record.
     */
    @OnClick({R.id.tv_confirm_need_info, R.id.tv_sign_info})
    public void onClick(View view) {
        // Clicks that come before a successful load are ignored.
        if (detail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_confirm_need_info:
                // The id becomes a String by concatenation with an empty string.
                startActivity(new Intent(this, NhPushClientDetailActivity.class)
                        .putExtra("client_id", detail.getClient_id() + ""));
                break;
            case R.id.tv_sign_info:
                // A null sign list opens nothing; otherwise the whole list goes as one
                // Serializable extra, which needs a serializable runtime class.
                if (detail.getSign() != null) {
                    startActivity(new Intent(this, NhSignInfoActivity.class)
                            .putExtra("sign", (Serializable) detail.getSign()));
                }
                break;
        }
    }
}
