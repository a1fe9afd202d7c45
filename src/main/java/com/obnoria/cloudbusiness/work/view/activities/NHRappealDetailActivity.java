/*
 * Shows the details of one appeal, loaded by an appeal id passed in the launching intent. initData
 * sets the title, may hide tvEnter, and then calls getNHPAppealDetail. That method builds the
 * service from the shared Retrofit instance, shows a loading dialog on subscribe and hides it when
 * the stream ends. A response with code 200 goes to getNHPAppealDetailSuccess, which stores it in
 * detail and fills the sign, phone check, appeal, invalidation, report and client sections. It
 * shows or hides sections depending on which data is present, then appends one row per process
 * step. The two info links handled in onClick read detail, so they depend on a successful load
 * having stored it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.UnderLineLinearLayout;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.NHRappealDetail;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class NHRappealDetailActivity extends AppActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The last loaded appeal. It is assigned only in getNHPAppealDetailSuccess and read by onClick
     * to build the follow-up intents.
     */
    NHRappealDetail detail;
    @BindView(R.id.rl_is_sign)
    RelativeLayout rlIsSign;
    @BindView(R.id.ll_not_sign)
    LinearLayout llNotSign;
    @BindView(R.id.ll_vis)
    LinearLayout llVis;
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
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_sex)
    TextView tvClientSex;
    @BindView(R.id.tv_client_tel)
    TextView tvClientTel;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_confirm_name)
    TextView tvConfirmName;
    @BindView(R.id.tv_confirm_enter_name)
    TextView tvConfirmEnterName;
    @BindView(R.id.tv_confirm_num)
    TextView tvConfirmNum;
    @BindView(R.id.tv_confirm_tel)
    TextView tvConfirmTel;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.tv_check_result)
    TextView tvCheckResult;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_check_tel)
    TextView tvCheckTel;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.tv_app_type)
    TextView tvAppType;
    @BindView(R.id.tv_app_des)
    TextView tvAppDes;
    @BindView(R.id.tv_app_state)
    TextView tvAppState;
    @BindView(R.id.tv_app_msg)
    TextView tvAppMsg;
    @BindView(R.id.tv_dis_type)
    TextView tvDisType;
    @BindView(R.id.tv_dis_butter)
    TextView tvDisButter;
    @BindView(R.id.tv_dis_butter_tel)
    TextView tvDisButterTel;
    @BindView(R.id.tv_dis_des)
    TextView tvDisDes;
    @BindView(R.id.tv_dis_time)
    TextView tvDisTime;
    @BindView(R.id.underline)
    UnderLineLinearLayout underline;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_sign_result)
    TextView tvSignResult;
    @BindView(R.id.tv_confirm_consultant)
    TextView tvConfirmConsultant;
    @BindView(R.id.tv_confirm_tel1)
    TextView tvConfirmTel1;
    @BindView(R.id.property_advicer_wish)
    TextView propertyAdvicerWish;

    @BindView(R.id.tv_confirm_need_info)
    TextView tvConfirmNeedInfo;
    @BindView(R.id.tv_sign_info)
    TextView tvSignInfo;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * Kept from onSubscribe so that onDestroy can cancel a request still in flight.
     */
    private Disposable appealDetailDisposable;

    @Override
    protected int initView() {
        // The layout id handed to the base class; the @BindView ids below belong to it.
        return R.layout.activity_nhrappeal_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so it sees whatever content the base class has set.
        // The @BindView fields stay null until this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("申诉详情");
        setToobarHasBack(true);
        // An int extra named tag, defaulting to 0. Only the value 1 hides tvEnter; any other value
        // leaves it as laid out.
        int tag = getIntent().getIntExtra("tag", 0);
        if (tag == 1) {
            tvEnter.setVisibility(View.GONE);
        }
        BaseApplication.getInstance().addActivity(this);
        // The appeal id is read as a string extra. If the extra is absent, null is passed on to
        // the request.
        getNHPAppealDetail(getIntent().getStringExtra("appeal_id"));
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        // No model is supplied; this screen calls the service directly instead.
        return null;
    }


    /**
     * Requests one appeal and routes the outcome: success data goes to getNHPAppealDetailSuccess,
     * and any other result becomes a toast.
     */
    public void getNHPAppealDetail(String appeal_id) {
        WorkService workService = RetrofitManager.getInstance().getRetrofit().create(WorkService.class);
        // Runs the request on the io scheduler and delivers results on the main thread. Retrying
        // is delegated to RetryWithDelay with arguments 3 and 2. doFinally hides the dialog
        // whether the stream completes, fails or is disposed.
        workService.getNHPAppealDetail(appeal_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                    hideLoading();
                }).subscribe(new Observer<BaseResponse<NHRappealDetail>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is saved before the dialog appears, so onDestroy can cancel the
                // request from this point on.
                appealDetailDisposable = d;
                showLoading();
            }

            @Override
            public void onNext(BaseResponse<NHRappealDetail> baseResponse) {
                // Only code 200 counts as success. Any other code shows the server's message and
                // leaves every field unfilled.
                if (baseResponse.getCode() == 200) {
                    getNHPAppealDetailSuccess(baseResponse.getData());
                } else {
                    showMessage(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are logged and a short message is shown to the user.
                e.printStackTrace();
                showMessage("加载失败，请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy keeps a late response from updating the views of a
        // finished activity. The isDisposed check skips a stream that has already ended.
        if (appealDetailDisposable != null && !appealDetailDisposable.isDisposed()) {
            appealDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @OnClick({R.id.tv_confirm_need_info, R.id.tv_sign_info})
    public void onClick(View view) {
        // Both branches read detail, so these links only work after getNHPAppealDetailSuccess has
        // stored an appeal.
        switch (view.getId()) {
            case R.id.tv_sign_info:
                // The sign list is cast to Serializable to pass it as an extra, so the list object
                // from getSign must itself implement Serializable or the cast throws.
                startActivity(new Intent(this, NhSignInfoActivity.class)
                        .putExtra("sign", (Serializable) detail.getSign()));

                break;
            case R.id.tv_confirm_need_info:
                // client_id is appended to an empty string so the extra is always a String; for
                // example, 42 becomes "42".
                startActivity(new Intent(this, NhPushClientDetailActivity.class)
                        .putExtra("client_id", detail.getClient_id() + ""));
                break;
        }
    }

    public void getNHPAppealDetailSuccess(NHRappealDetail nhRappealDetail) {
        detail = nhRappealDetail;
        // A non-null, non-empty sign list selects the signed layout. The consultant name and visit
        // time come from its first entry only.
        if (nhRappealDetail.getSign() != null && !nhRappealDetail.getSign().isEmpty()) {
            tvConfirmNeedInfo.setVisibility(View.VISIBLE);
            rlIsSign.setVisibility(View.VISIBLE);
            llNotSign.setVisibility(View.GONE);
            tvSignResult.setText("确认信息：确认不通过");
            tvConfirmConsultant.setText("置业顾问：" + nhRappealDetail.getSign().get(0).getSign_agent_name());
            llVis.setVisibility(View.VISIBLE);
            tvConfirmName.setText("客户姓名：" + nhRappealDetail.getName());
            // A visit count of 0 is shown as 1; any other value is shown as it is, so 0 gives 1人
            // and 3 gives 3人.
            tvConfirmNum.setText("到访人数：" + (nhRappealDetail.getVisit_num() == 0 ? "1人" : nhRappealDetail.getVisit_num() + "人"));
            tvConfirmTel.setText("联系电话：" + nhRappealDetail.getTel());
            tvConfirmTime.setText("到访时间：" + nhRappealDetail.getSign().get(0).getCreate_time());
            tvSignResult.setText("确认信息：确认不通过");
            tvConfirmConsultant.setText("置业顾问：" + nhRappealDetail.getSign().get(0).getSign_agent_name());
            llNotSign.setVisibility(View.GONE);
        } else {
            rlIsSign.setVisibility(View.GONE);
            llNotSign.setVisibility(View.VISIBLE);
            tvConfirmNeedInfo.setVisibility(View.GONE);
        }
        // The phone check section appears only when check info exists and has both a confirmed
        // time and a confirmed agent name. The result text then picks one of two labels, depending
        // on whether the disabled state equals the literal compared here.
        if (nhRappealDetail.getTel_check_info() != null
                && !TextUtils.isEmpty(nhRappealDetail.getTel_check_info().getConfirmed_time())
                && !TextUtils.isEmpty(nhRappealDetail.getTel_check_info().getConfirmed_agent_name())) {
            llCheck.setVisibility(View.VISIBLE);
            tvCheckResult.setText("判重结果：" + ("号码重复".equals(nhRappealDetail.getDisabled_state()) ? "不可带看" : "可带看"));
            tvCheckName.setText("确认人：" + nhRappealDetail.getTel_check_info().getConfirmed_agent_name());
            tvCheckTel.setText("联系电话：" + nhRappealDetail.getTel_check_info().getConfirmed_agent_tel());
            tvCheckTime.setText("确认时间：" + nhRappealDetail.getTel_check_info().getConfirmed_time());
        } else {
            llCheck.setVisibility(View.GONE);
        }
        // Appeal fields are set with no checks. If a getter returns null, string concatenation
        // shows it as the text null.
        tvAppType.setText("申诉类型：" + nhRappealDetail.getType());

        tvAppDes.setText("申诉描述：" + nhRappealDetail.getComment());

        tvAppState.setText("申诉状态：" + nhRappealDetail.getState());

        tvAppMsg.setText("申诉结果：" + nhRappealDetail.getSolve_info());

        tvDisType.setText("无效类型：" + nhRappealDetail.getDisabled_state());

        // The operator's name and phone are shown as a pair. If either one is empty, both lines
        // are hidden.
        if (TextUtils.isEmpty(nhRappealDetail.getButter_name()) || TextUtils.isEmpty(nhRappealDetail.getButter_tel())) {
            tvDisButter.setVisibility(View.GONE);
            tvDisButterTel.setVisibility(View.GONE);
        } else {
            tvDisButter.setVisibility(View.VISIBLE);
            tvDisButterTel.setVisibility(View.VISIBLE);
            tvDisButter.setText("操作人：" + nhRappealDetail.getButter_name());
            tvDisButterTel.setText("联系电话：" + nhRappealDetail.getButter_tel());
        }
        tvDisDes.setText("无效描述：" + nhRappealDetail.getDisabled_reason());

        tvDisTime.setText("无效时间：" + nhRappealDetail.getDisabled_time());


        tvRecomNo.setText("报备编号：" + nhRappealDetail.getClient_id());

        tvRecomTime.setText("报备时间：" + nhRappealDetail.getRecommend_time());

        tvRecomType.setText("报备类别：" + nhRappealDetail.getType());

        tvRecomName.setText("报备人：" + nhRappealDetail.getBroker_name());

        tvRecomTel.setText("联系电话 ：" + nhRappealDetail.getBroker_tel());

        tvProjectName.setText("项目名称：" + nhRappealDetail.getProject_name());
        // The province, city, district and street parts are joined with no separator between them.
        tvProjectAddress.setText("项目地址：" + nhRappealDetail.getProvince_name() + nhRappealDetail.getCity_name() + nhRappealDetail.getDistrict_name() + nhRappealDetail.getAbsolute_address());
        tvClientName.setText("客户姓名：" + nhRappealDetail.getName());
        // Sex code 0 leaves the value blank, and 1 and 2 map to the two labels. Any other code
        // leaves the text from the layout unchanged.
        switch (nhRappealDetail.getSex()) {
            case 0:
                tvClientSex.setText("客户性别：");
                break;
            case 1:
                tvClientSex.setText("客户性别：男");
                break;
            case 2:
                tvClientSex.setText("客户性别：女");
                break;
        }
        // The wished consultant line is shown only when that field is non-empty, and hidden
        // otherwise.
        if (TextUtils.isEmpty(nhRappealDetail.getProperty_advicer_wish())) {
            propertyAdvicerWish.setVisibility(View.GONE);
        } else {
            propertyAdvicerWish.setVisibility(View.VISIBLE);
            propertyAdvicerWish.setText("置业顾问：" + nhRappealDetail.getProperty_advicer_wish());
        }
        tvClientTel.setText("联系电话：" + nhRappealDetail.getTel());
        tvRemark.setText("备注：" + nhRappealDetail.getComment());

        // Each process step inflates one item_dis_rule row with attachToRoot false and then adds
        // it to underline explicitly. Rows are appended, so any existing children of underline
        // stay in place. The action text is the step name and its time joined by a full-width
        // colon, and the time and status views are set to empty.
        for (int i = 0; i < nhRappealDetail.getProcess().size(); i++) {
            View view1 = LayoutInflater.from(this).inflate(R.layout.item_dis_rule, underline, false);
            TextView tx_action = view1.findViewById(R.id.tx_action);
            tx_action.setText(nhRappealDetail.getProcess().get(i).getProcess_name() + "：" +
                    nhRappealDetail.getProcess().get(i).getTime());
            TextView tx_action_time = view1.findViewById(R.id.tx_action_time);
            tx_action_time.setText("");
            TextView tx_action_status = view1.findViewById(R.id.tx_action_status);
            tx_action_status.setText("");
            underline.addView(view1);
        }

    }

}
