/*
 * Shows one record awaiting confirmation. initData fetches the record by the "client_id" extra
 * and, when a "message_id" extra is present, calls the read endpoint and posts an EventBus string
 * on success. showTelConfimDetail stores the record in detail, fills the text views, decides which
 * of the button bar, countdown and check label are visible, and may start a CountDownTimer that
 * redraws the remaining time each second. Clicks either copy text to the clipboard or send
 * telCheckValue or telCheckDisabled. On a 200 reply these requests, like the timer-driven
 * flushDate, post a string event and call BaseApplication's exit. Every request except the read
 * call shows the loading dialog in onSubscribe and hides it in doFinally.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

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
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.TelConfimDetail;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class NhNumberWaitActivity extends AppActivity{

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Starts with the layout's default visibility; showTelConfimDetail sets it visible only when
     * the record has non-empty copy content, and its click copies mCopy.
     */
    @BindView(R.id.tv_copy_content)
    TextView tvCopyContent;
    /**
     * The four countdown labels are written by formatTime on each tick and set to "00" in
     * onFinish; the day label gets a 天 suffix, and the others are zero-padded to two digits.
     */
    @BindView(R.id.survey_day)
    TextView surveyDay;
    @BindView(R.id.survey_hour)
    TextView surveyHour;
    @BindView(R.id.survey_min)
    TextView surveyMin;
    @BindView(R.id.survey_sen)
    TextView surveySen;
    /**
     * Countdown container; visible when recommend_check is nonzero, and hidden when
     * recommend_check is 0.
     */
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_code) //编号
            TextView tvCode;
    @BindView(R.id.tv_time) //时间
            TextView tvTime;
    @BindView(R.id.tv_type) // 报备类别
            TextView tvType;
    @BindView(R.id.tv_t_name) //报备人
            TextView tvTName;
    @BindView(R.id.tv_t_tel) //报备人电话
            TextView tvTTel;
    @BindView(R.id.tv_project)//项目名称
            TextView tvProject;
    @BindView(R.id.tv_address)//项目地址
            TextView tvAddress;
    @BindView(R.id.tv_user_name) //客户名称
            TextView tvUserName;
    @BindView(R.id.tv_user_sex) //客户性别
            TextView tvUserSex;
    @BindView(R.id.tv_user_tel)// 客户电话
            TextView tvUserTel;
    @BindView(R.id.tv_remark)  //备注
            TextView tvRemark;
    /**
     * Sends telCheckDisabled through onClick, but only once detail has loaded.
     */
    @BindView(R.id.tv_disable)
            TextView tvDisable;
    /**
     * Opens a two-option action sheet whose first option calls telCheckValue and whose second
     * calls telCheckDisabled.
     */
    @BindView(R.id.tv_enter)  //带看
            TextView tvEnter;
    /**
     * Hidden only when the "tag" extra is 2 and the record's is_deal is 1; shown in every other
     * case.
     */
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    /**
     * Shown in place of the countdown when recommend_check is 0.
     */
    @BindView(R.id.tv_check)
            TextView tvCheck;
    /**
     * Last loaded record; it is null until getTelConfimDetail succeeds, so every click case that
     * reads it checks for null first.
     */
    private TelConfimDetail detail;
    /**
     * Set only from a non-empty copy_content, so it stays null otherwise and the copy click then
     * does nothing.
     */
    private String mCopy;

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected int initView() {
        return R.layout.activity_nh_number_wait;
    }

    @Override
    protected void createPresenter() {

    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("待确认详情");
        setToobarHasBack(true);
        // Registers this screen with BaseApplication; onDestroy removes the same entry, which
        // keeps the two calls paired over the activity's life.
        BaseApplication.getInstance().addActivity(this);
        getTelConfimDetail(getIntent().getStringExtra("client_id"));
        // The read call runs only when a message id came with the intent; its errors are ignored,
        // and it shows no loading dialog.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("message_id"))) {
            // AutoDispose with no explicit event disposes at the lifecycle event matching the
            // current state, so a reply arriving after that point is dropped.
            RetrofitManager.getInstance().getRetrofit().create(TodoService.class).read(getIntent().getStringExtra("message_id"))
                    .compose(RxSchedulers.io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            if (response.getCode() == 200) {
                                // Subscribers receive a plain String event, so they must compare
                                // against this exact value.
                                EventBus.getDefault().post("0x123");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * 无效
     */
    public void telCheckDisabled(String clientId) {
        // Sends the invalid-marking request for clientId. A 200 reply goes to telCheckDisabled1,
        // any other code toasts the server message, and an error that outlasts RetryWithDelay is
        // only printed. Unlike the other requests, this one names ON_DESTROY explicitly, so it is
        // not disposed on pause or stop.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .telCheckDisabled(clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 200) {
                            telCheckDisabled1(response.getMsg());
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 带看
     */
    public void telCheckValue(String clientId) {
        // Same pipeline as telCheckDisabled, but success goes to telCheckValue1; only the action
        // sheet's first option calls it.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .telCheckValue(clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 200) {
                            telCheckValue1(response.getMsg());
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 刷新
     */
    public void flushDate() {
        // Takes no id; it is called from the countdown's onFinish when the tag is not 2, and a 200
        // reply goes to the flushDate(String) overload.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .flushDate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 200) {
                            flushDate(response.getMsg());
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取待确认的详情
     *
     * @param clientId 编号
     */
    public void getTelConfimDetail(String clientId) {
        // Loads the record for clientId; a 200 reply hands the data to showTelConfimDetail, which
        // is the only way detail and the timer get set. This is the only request whose onError
        // also toasts the error text.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getTelConfimDetail(clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<TelConfimDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<TelConfimDetail> response) {
                        if (response.getCode() == 200) {
                            showTelConfimDetail(response.getData());
                        } else {
                            showMessage(response.getMsg());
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds all view fields and the four click listeners through
        // NhNumberWaitActivity_ViewBinding, using the window's decor view as the search root.
        ButterKnife.bind(this);

    }

    /**
     * Both timer helpers check for null because timer exists only after a record with nonzero
     * recommend_check has been shown.
     */
    public void timerCancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void timerStart() {
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from writing views or calling flushDate after
        // the activity is destroyed.
        timerCancel();
        EventBus.getDefault().unregister(this);
        BaseApplication.getInstance().removeActivity(this);
    }

    /**
     * Remaining milliseconds, computed when the countdown is built and used for the timer length
     * and the log line.
     */
    private long time;

    /**
     * 格式化时间
     */
    public void formatTime(long interval) {
        // Splits interval into days, hours, minutes and seconds by successive division and
        // remainder; e.g. 90061000 ms gives day 1, leaves 3661000, hour 1, leaves 61000, minute 1,
        // leaves 1000, second 1.
        long dayMillis = 1000 * 60 * 60 * 24;//1天的毫秒数
        long day = interval / dayMillis;
        long afterDay = interval - day * dayMillis;
        // 每小时毫秒数
        long hourMillis = 1000 * 60 * 60;
        long hour = afterDay / hourMillis;
        // 计算完小时后剩余的毫秒数
        long afterHours = afterDay - hour * hourMillis;
        // 一分钟有多少毫秒
        long minuteMillis = 60 * 1000;
        long minute = afterHours / minuteMillis;
        // 计算完分钟后剩余的毫秒
        long afterMinute = afterHours - minute * minuteMillis;
        // Milliseconds below a whole second are truncated, so 1999 ms left shows as 01 seconds.
        long second = afterMinute / 1000;

        // The day count is not padded, while hour, minute and second get a leading zero below 10,
        // e.g. 5 becomes "05".
        String t = day + "";
        String h = "";
        if (hour < 10) {
            h = "0";
        }
        h += hour;
        String m = "";
        if (minute < 10) {
            m = "0";
        }
        m += minute;
        String s = "";
        if (second < 10) {
            s = "0";
        }
        s += second;
        surveyDay.setText(t + "天");
        surveyHour.setText(h);
        surveyMin.setText(m);
        surveySen.setText(s);
    }

    /**
     * Built anew by each showTelConfimDetail call with nonzero recommend_check, and null
     * otherwise.
     */
    private CountDownTimer timer;

    /**
     * 待确认的详情
     */
    public void showTelConfimDetail(TelConfimDetail model) {
        // Stored first so the click handlers can use the record as soon as the views are filled.
        detail = model;
        // The "tag" extra defaults to 1 when absent, so only an explicit 2 takes the is_deal
        // check.
        if (getIntent().getIntExtra("tag", 1) == 2) {
            if (model.getIs_deal() != 1) {
                llBt.setVisibility(View.VISIBLE);
            } else {
                llBt.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
            }
        } else {
            llBt.setVisibility(View.VISIBLE);
        }
        // This check runs after the tag branch, so a nonzero recommend_check shows llTime again
        // even if the branch above hid it.
        if (model.getRecommend_check() == 0) {
            tvCheck.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.GONE);
        } else {
            tvCheck.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
            // getTimeLimit is scaled from seconds to milliseconds on the same epoch as
            // currentTimeMillis; e.g. a limit 90 seconds ahead gives time = 90000, and the timer
            // then ticks about 90 times.
            time = model.getTimeLimit() * 1000L - System.currentTimeMillis();
            Log.e(TAG, "getUnderwayDetailSuccess: " + time);
            // The timer ticks every 1000 ms and passes the milliseconds still left to formatTime.
            timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    formatTime(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    surveyDay.setText("00");
                    surveyHour.setText("00");
                    surveyMin.setText("00");
                    surveySen.setText("00");
                    // With tag 2, expiry only resets the labels; otherwise it triggers the
                    // flushDate request.
                    if (getIntent().getIntExtra("tag", 1) != 2) {
                        flushDate();
                    }

                }
            };
            timerStart();

        }

        tvCode.setText("报备编号：" + model.getClient_id());
        tvTime.setText("报备时间：" + model.getCreate_time());
        tvType.setText("报备类别：" + model.getRecommend_type());
        tvTName.setText("报备人：" + model.getBroker_name());
        tvTTel.setText("联系方式：" + model.getBroker_tel());
        tvProject.setText("项目名称：" + model.getProject_name());
        tvAddress.setText("项目地址：" + model.getAbsolute_address());
        tvUserName.setText("客户姓名：" + model.getName());
        // Sex codes 0, 1 and 2 map to blank, male and female; any other value leaves the label's
        // previous text.
        switch (model.getSex()) {
            case 0:
                tvUserSex.setText("客户性别：");
                break;
            case 1:
                tvUserSex.setText("客户性别：男");
                break;
            case 2:
                tvUserSex.setText("客户性别：女");
                break;
        }
        tvUserTel.setText("联系方式：" + model.getTel());
        tvRemark.setText("备注：" + model.getClient_comment());
        // The remark becomes click-to-copy only when it has text, so an empty remark gets no
        // listener.
        if (!TextUtils.isEmpty(model.getClient_comment())) {
            tvRemark.setOnClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, model.getClient_comment());
                cm.setPrimaryClip(mClipData);
                showMessage("信息已经复制到粘贴板");
            });
        }
        if (!TextUtils.isEmpty(model.getCopy_content())) {
            tvCopyContent.setVisibility(View.VISIBLE);
            mCopy = model.getCopy_content();
        }
    }


    /**
     * 刷新
     */
    public void flushDate(String msg) {
        // Each success handler posts its own string ("1" here, "2" and "3" below) so that
        // subscribers can tell the outcomes apart, and then calls BaseApplication's exit.
        EventBus.getDefault().post("1");
        BaseApplication.getInstance().exit();

    }

    /**
     * 带看
     */
    public void telCheckValue1(String msg) {
        // Success path of telCheckValue.
        EventBus.getDefault().post("2");
        BaseApplication.getInstance().exit();

    }

    /**
     * 无效
     */
    public void telCheckDisabled1(String msg) {
        // Success path of telCheckDisabled, reached from both the tvDisable button and the action
        // sheet's second option.
        EventBus.getDefault().post("3");
        BaseApplication.getInstance().exit();

    }

    /**
     * The ViewBinding class routes these four ids here through debouncing listeners, so each case
     * is chosen by the clicked view's id.
     */
    @OnClick({R.id.tv_copy_content, R.id.tv_disable, R.id.tv_enter, R.id.tv_user_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_content:
                if (!TextUtils.isEmpty(mCopy)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(mCopy);
                    showMessage("信息已经复制到粘贴板");
                }
                break;

            case R.id.tv_disable:
                if (detail != null) {
                    // String concatenation converts the client id whatever type getClient_id
                    // returns.
                    telCheckDisabled("" + detail.getClient_id());
                }
                break;
            case R.id.tv_user_tel:
                if (detail != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the customer phone number from detail, not the label text, so the
                    // "联系方式：" prefix is left out.
                    cm.setText(detail.getTel());
                    showMessage("电话号码已经复制到粘贴板");
                }
                break;
            case R.id.tv_enter:
                // Leaves without opening the sheet when detail has not loaded, because the sheet's
                // callbacks read detail.
                if (detail == null) {
                    break;
                }
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("可带看", "不可带看")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int i) {
                                // Index 0 is the first other-button option; any other index falls
                                // through to telCheckDisabled.
                                if (i == 0) {
                                    telCheckValue("" + detail.getClient_id());


                                } else {
                                    telCheckDisabled("" + detail.getClient_id());

                                }

                            }
                        }).show();
                break;
        }
    }


}
