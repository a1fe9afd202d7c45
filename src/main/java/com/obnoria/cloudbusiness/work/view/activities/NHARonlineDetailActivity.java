/*
 * Shows one pending-confirmation record, which the presenter loads from the client_id extra and
 * returns through getWaitConfirmDetailSuccess. That callback stores the record and fills the sign,
 * phone-check, countdown and report sections, each shown or hidden by the record's fields and the
 * launch extras. The countdown is a CountDownTimer field that is rebuilt on each load and
 * cancelled in onDestroy; when it runs out, it asks the presenter to refresh. The enter button
 * offers an action sheet that leads to follow-up screens or to a dismiss dialog. The presenter
 * callbacks flushDate and confirmDisabledSuccess both end the screen with result 18, and a child
 * opened with request 20 that returns 18 triggers a reload.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.todo.TodoService;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.dialog.AgentDissReconmmendDialog;
import com.obnoria.cloudbusiness.work.contract.NHARonlineDetailContract;
import com.obnoria.cloudbusiness.work.entity.WaitConfirmDetail;
import com.obnoria.cloudbusiness.work.model.NHARonlineDetailModel;
import com.obnoria.cloudbusiness.work.presenter.NHARonlineDetailPresenter;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐详情--待确认详情
 */
public class NHARonlineDetailActivity extends AppActivity<NHARonlineDetailPresenter> implements NHARonlineDetailContract.View {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Countdown to the record's deadline. It is null until a load with a nonzero recommend_check
     * builds one, and it is cancelled and dropped at the start of each timer set-up.
     */
    private CountDownTimer timer;
    /**
     * Milliseconds left until the deadline, computed on each load. It is zero or negative once the
     * deadline has passed.
     */
    long time;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.survey_day)
    TextView surveyDay;
    @BindView(R.id.survey_hour)
    TextView surveyHour;
    @BindView(R.id.survey_min)
    TextView surveyMin;
    @BindView(R.id.survey_sen)
    TextView surveySen;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_check)
    TextView tvCheck;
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
    @BindView(R.id.tv_client_sex)
    TextView tvClientSex;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_tel)
    TextView tvClientTel;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_check_tel)
    TextView tvCheckTel;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.tv_check_result)
    TextView tvCheckResult;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_confirm_name)
    TextView tvConfirmName;
    @BindView(R.id.tv_confirm_tel)
    TextView tvConfirmTel;
    @BindView(R.id.tv_confirm_num)
    TextView tvConfirmNum;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.tv_sign_result)
    TextView tvSignResult;
    @BindView(R.id.tv_confirm_need_info)
    TextView tvConfirmNeedInfo;
    @BindView(R.id.tv_sign_info)
    TextView tvSignInfo;
    @BindView(R.id.tv_consultant_name)
    TextView tvConsultantName;
    @BindView(R.id.btm)
    LinearLayout btm;
    @BindView(R.id.tv_confirm_tag)
    TextView tvConfirmTag;
    /**
     * Most recently loaded record. It is null until the first successful load, and the click
     * handlers read it to build their extras.
     */
    WaitConfirmDetail waitConfirmDetail;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Registers this screen in the application's activity list; onDestroy removes it again.
        BaseApplication.getInstance().addActivity(this);
        setTitle("待确认详情");
        // Asynchronous; the record comes back in getWaitConfirmDetailSuccess, and a failed load
        // leaves the views unfilled and waitConfirmDetail null.
        mPresenter.getWaitConfirmDetail(getIntent().getStringExtra("client_id"));
        setToobarHasBack(true);
        // The message is marked read only when the screen was opened with a non-empty message_id.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("message_id"))) {
            // AutoDispose ties the subscription to this activity's lifecycle, so the response is
            // dropped if the screen goes away first.
            RetrofitManager.getInstance().getRetrofit().create(TodoService.class)
                    .read(getIntent().getStringExtra("message_id"))
                    .compose(RxSchedulers.io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse integerBaseResponse) {
                            // Only a response code of 200 posts the EventBus event; other codes
                            // and errors are ignored without any message.
                            if (integerBaseResponse.getCode() == 200) {
                                EventBus.getDefault().post("0x123");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int initView() {
        return R.layout.activity_nharonline_detail;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new NHARonlineDetailPresenter();
    }

    @Override
    protected BaseModel createModel() {
        return new NHARonlineDetailModel();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the countdown from ticking into views or reaching the presenter
        // after the screen is destroyed.
        BaseApplication.getInstance().removeActivity(this);
        timerCancel();
    }

    /**
     * Safe to call before any timer exists; the field stays set afterwards.
     */
    public void timerCancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Does nothing when no timer was built for the current record.
     */
    public void timerStart() {
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Splits a millisecond count into days, hours, minutes and seconds and writes them to the four
     * countdown views. For example, 90,061,000 ms gives 1 day (86,400,000), leaving 3,661,000,
     * then 1 hour, 1 minute and 1 second, shown as "1天", "01", "01", "01".
     */
    public void formatTime(long ms) {
        String strDay = null;
        String strHour = null;
        String strMinute = null;
        String strSecond = null;
        /**时间格式转换**/
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        // 86,400,000 ms per day, which still fits in an int.
        int dd = hh * 24;

        // Each unit is taken from what remains after the larger units are subtracted, so every
        // unit below a day stays under its own maximum.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        strDay = day + "";
        // Hours, minutes and seconds are padded to two digits; days are not padded.
        strHour = hour < 10 ? "0" + hour : "" + hour;
        strMinute = minute < 10 ? "0" + minute : "" + minute;
        strSecond = second < 10 ? "0" + second : "" + second;
        surveyDay.setText(strDay + "天");
        surveyHour.setText(strHour);
        surveyMin.setText(strMinute);
        surveySen.setText(strSecond);
    }

    /**
     * Called by the presenter on every successful load, including reloads from onActivityResult,
     * so each view state is set explicitly rather than assumed from a fresh layout.
     */
    @Override
    public void getWaitConfirmDetailSuccess(WaitConfirmDetail data) {
        waitConfirmDetail = data;
        // A record with is_deal 1 hides the bottom action bar. Nothing here makes it visible again
        // on a later load.
        if (data.getIs_deal() == 1) {
            btm.setVisibility(View.GONE);
        }
        if (data.getSign() != null && !data.getSign().isEmpty()) {
            // With sign entries present, a need_confirm extra of "0" also hides the bottom bar.
            if (getIntent().getStringExtra("need_confirm") != null
                    && getIntent().getStringExtra("need_confirm").equals("0")) {
                btm.setVisibility(View.GONE);
            }
            llSign.setVisibility(View.VISIBLE);
            tvConfirmName.setText("客户姓名：" + data.getName());
            tvConfirmTel.setText("联系电话：" + data.getTel());
            // A visit_num of 0 is shown as one visitor.
            tvConfirmNum.setText("到访人数：" + (data.getVisit_num() == 0 ? "1人" : (data.getVisit_num() + "人")));
            tvConfirmTime.setText("到访时间：" + (data.getVisit_time() != null ? data.getVisit_time() : ""));
            tvSignResult.setText("确认状态：确认中");
            // Only the first sign entry is read; an empty list takes the branch below.
            tvConfirmTag.setText("置业顾问：" + data.getSign().get(0).getSign_agent_name());

        } else {
            llSign.setVisibility(View.GONE);
        }
        // The phone-check section appears only when the check info exists and both its confirm
        // time and agent name are non-empty.
        if (data.getTel_check_info() != null && (!TextUtils.isEmpty(data.getTel_check_info().getConfirmed_time())) &&!TextUtils.isEmpty(data.getTel_check_info().getConfirmed_agent_name())) {
            llCheck.setVisibility(View.VISIBLE);
            tvCheckName.setText("确认人：" + data.getTel_check_info().getConfirmed_agent_name());
            tvCheckTel.setText("联系电话：" + data.getTel_check_info().getConfirmed_agent_tel());
            tvCheckTime.setText("确认时间：" + data.getTel_check_info().getConfirmed_time());
            tvCheckResult.setText("确认结果：可带看");
        } else {
            llCheck.setVisibility(View.GONE);
        }
        // Any countdown from an earlier load is stopped and dropped before this one is set up.
        timerCancel();
        timer = null;
        // With recommend_check 0, the plain check label replaces the countdown and no timer is
        // built.
        if ((data.getRecommend_check() == 0)) {
            tvCheck.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.GONE);
        } else {
            tvCheck.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
            // getTimeLimit is used as seconds since the epoch. A limit 90,061 seconds in the
            // future gives time = 90,061,000 ms.
            time = data.getTimeLimit() * 1000L - System.currentTimeMillis();
            // When the deadline has passed and isAutoExit is true, zeros are shown and no timer is
            // built, so flushDate is not requested.
            if (time <= 0 && getIntent().getBooleanExtra("isAutoExit", false)) {
                String strDay = "00";
                String strHour = "00";
                String strMinute = "00";
                String strSecond = "00";
                surveyDay.setText(strDay);
                surveyHour.setText(strHour);
                surveyMin.setText(strMinute);
                surveySen.setText(strSecond);
            } else {
                // a reload replaces the countdown, so stop the previous one first
                timerCancel();
                // Ticks once per second. With time already at or below zero (isAutoExit false),
                // CountDownTimer.start calls onFinish at once, which refreshes immediately.
                timer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long l) {
                        formatTime(l);
                    }

                    @Override
                    public void onFinish() {
                        String strDay = "00";
                        String strHour = "00";
                        String strMinute = "00";
                        String strSecond = "00";
                        surveyDay.setText(strDay);
                        surveyHour.setText(strHour);
                        surveyMin.setText(strMinute);
                        surveySen.setText(strSecond);
                        // The presenter answers through flushDate(String), which closes this
                        // screen with result 18.
                        mPresenter.flushDate();
                    }
                };
            }
        }
        // This does nothing while timer is null. That happens when recommend_check
        // is 0 or when the expired isAutoExit branch was taken.
        timerStart();
        tvRecomNo.setText("报备编号：" + data.getClient_id());
        tvRecomTime.setText("报备时间：" + data.getCreate_time());
        tvRecomType.setText("报备类别：" + data.getRecommend_type());
        tvRecomName.setText("报备人：" + data.getBroker_name());
        tvRecomTel.setText("联系电话：" + data.getBroker_tel());
        tvProjectName.setText("项目名称：" + data.getProject_name());
        tvProjectAddress.setText("项目地址：" + data.getProvince_name() + data.getCity_name() + data.getDistrict_name() + data.getAbsolute_address());
        // A sex value other than 0, 1 or 2 leaves the label with whatever text it already had.
        switch (data.getSex()) {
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
        tvClientName.setText("客户姓名：" + data.getName());
        tvClientTel.setText("联系电话：" + data.getTel());
        tvRemark.setText("备注：" + data.getClient_comment());

        // The advisor row is hidden when the advisor name is empty or null.
        if (TextUtils.isEmpty(data.getComsulatent_advicer())) {
            tvConsultantName.setVisibility(View.GONE);
        } else {
            tvConsultantName.setVisibility(View.VISIBLE);
            tvConsultantName.setText("置业顾问：" + data.getComsulatent_advicer());
        }

        // The enter button is revealed only after a successful load, which keeps onClick from
        // seeing a null record through this button.
        tvEnter.setVisibility(View.VISIBLE);
    }

    /**
     * Result 18 with an empty Intent tells the caller to act on the change; confirmDisabledSuccess
     * closes the screen the same way.
     */
    @Override
    public void flushDate(String msg) {
        showMessage(msg);
        setResult(18, new Intent());
        finish();
    }

    @Override
    public void confirmDisabledSuccess(String msg) {
        showMessage(msg);
        setResult(18, new Intent());
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 20, used by the valid and invalid client screens, combined with result 18
        // reloads the record; the reload rebuilds the countdown.
        if (requestCode == 20 && resultCode == 18) {
            mPresenter.getWaitConfirmDetail(getIntent().getStringExtra("client_id"));
        }
    }

    /**
     * Shared handler for the three bound views, which are told apart by view id.
     */
    @OnClick({R.id.tv_confirm_need_info, R.id.tv_sign_info, R.id.tv_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_need_info:
                startActivity(new Intent(this, NhPushClientDetailActivity.class)
                        .putExtra("client_id", "" + waitConfirmDetail.getClient_id()));
                break;
            case R.id.tv_sign_info:
                // The sign list is passed as a Serializable extra, so its runtime type must
                // implement Serializable for this cast to succeed.
                startActivity(new Intent(this, NhSignInfoActivity.class)
                        .putExtra("sign", (Serializable) waitConfirmDetail.getSign()));
                break;
            case R.id.tv_enter:
                // Ignores taps before the first successful load.
                if (waitConfirmDetail == null) return;
                // The valid/invalid sheet is offered only when sign is non-null and need_confirm
                // is "1"; every other case falls through to the visited/not-visited sheet.
                if (waitConfirmDetail.getSign() != null) {
                    if (getIntent().getStringExtra("need_confirm") != null && getIntent().getStringExtra("need_confirm").equals("1")) {
                        ActionSheet.createBuilder(this, getSupportFragmentManager())
                                .setCancelButtonTitle("取消")
                                .setOtherButtonTitles("客户有效", "客户无效")
                                .setCancelableOnTouchOutside(true)
                                .setListener(new ActionSheet.ActionSheetListener() {
                                    @Override
                                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                    }

                                    @Override
                                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                        // Index 0 is the first button, "客户有效". Any other index
                                        // opens the invalid-client screen.
                                        // Request code 20 brings the result 18 back to onActivityResult, which reloads.
                                        if (index == 0) {
                                            startActivityForResult(new Intent(NHARonlineDetailActivity.this, NhCustomerEffectiveActivity.class)
                                                    .putExtra("client_id", "" + waitConfirmDetail.getClient_id()), 20);
                                        } else {
                                            startActivityForResult(new Intent(NHARonlineDetailActivity.this, NhCustomerInvailActivity.class)
                                                    .putExtra("client_id", "" + waitConfirmDetail.getClient_id()), 20);
                                        }
                                    }
                                }).show();
                        // Returning here keeps the second sheet from also being shown.
                        return;
                    }
                }

                // Index 0 of this sheet is "已到访"; any other index opens the dismiss dialog.
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("已到访", "未到访")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                if (index == 0) {
                                    // The screen is started without a request code, so it does not
                                    // trigger a reload here. advicer_id is taken from the launch
                                    // extra unless that extra is absent (-1); then the record's
                                    // own advisor id is used. wish is true when the yunsuan URL is
                                    // empty or the yunsuan id is 0.
                                    startActivity(new Intent(NHARonlineDetailActivity.this, NHRagentvialidlActivity.class)
                                            .putExtra("client_name", waitConfirmDetail.getName())
                                            .putExtra("client_tel", waitConfirmDetail.getTel())
                                            .putExtra("advicer_id", getIntent().getIntExtra("advicer_id", -1) == -1 ? waitConfirmDetail.getConsulatent_advicer_id() : getIntent().getIntExtra("advicer_id", -1))
                                            .putExtra("wish", TextUtils.isEmpty(waitConfirmDetail.getYunsuan_url()) || (waitConfirmDetail.getYunsuan_id() == 0) ? true : false)
                                            .putExtra("client_id", "" + waitConfirmDetail.getClient_id())
                                            .putExtra("tel_complete_state", waitConfirmDetail.getTel_complete_state())
                                            .putExtra("project_id","" + waitConfirmDetail.getProject_id()));
                                } else {
                                    // onCreateView and setUiBeforShow are called before show().
                                    AgentDissReconmmendDialog dialog = new AgentDissReconmmendDialog(NHARonlineDetailActivity.this);
                                    dialog.onCreateView();
                                    dialog.setUiBeforShow();
                                    // The dialog returns the entered content, a reason id and the
                                    // detailed reason. The presenter sends them with the client
                                    // id, and on success it calls confirmDisabledSuccess, which
                                    // closes this screen.
                                    dialog.setOnClickListener((content, id, detail_reson) -> {
                                        mPresenter.confirmDisabled(waitConfirmDetail.getClient_id() + "", content, id + "", detail_reson);
                                    });
                                    // The dialog can be closed only through its own controls, not
                                    // by a touch outside or the back key.
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                    dialog.show();
                                }
                            }
                        }).show();
                break;
        }
    }
}
