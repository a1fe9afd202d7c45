/*
 * Collects one follow-up record (cooperation intent, follow method, stage, follow time, next
 * follow time and text) and submits it to the server. The "tag" intent extra picks the mode: the
 * record either becomes the follow log of an existing business through updateBusiness, or goes
 * through addBusiness together with the business fields that earlier screens passed as string
 * extras. The three picker clicks store the chosen config ids in fields. onViewClicked reads those
 * fields when it builds the ShopFollow on submit, so each pick has to happen before submit. After
 * a successful add, an EventBus event is posted, and BaseApplication's exit is called once the
 * calendar permission request is answered.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.CalendarReminderUtils;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.ShopBaseConfig;
import com.obnoria.cloudbusiness.work.entity.ShopFollow;
import com.obnoria.cloudbusiness.work.entity.ShopList;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds itself to BaseApplication in initData and removes itself in onDestroy, so these two calls
 * must stay paired if either moves.
 */
public class AddFollowInfoActivity extends AppActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    @BindView(R.id.tv_intent)
    TextView tvIntent;
    @BindView(R.id.tv_follow_type)
    TextView tvFollowType;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_follow_time)
    TextView tvFollowTime;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;

    /**
     * Built on submit from the validated inputs. addBusiness reads this field rather than taking a
     * parameter, so it must be set before addBusiness runs.
     */
    ShopFollow shopFollow;
    /**
     * The follow-method pick's basics_id. Like the two fields below, it stays 0 until a pick is
     * made. Submit checks only the matching text view, not this int.
     */
    int follow_way;
    /**
     * The cooperation-intent pick's basics_id, set only in the tv_intent picker callback.
     */
    int cooperation_level;
    /**
     * The follow-stage pick's basics_id, set only in the tv_step picker callback.
     */
    int follow_state;
    /**
     * Created in initData for this activity and used only after a successful add, to ask for
     * calendar access.
     */
    private RxPermissions rxPermissions;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // A tag of 123 selects the follow-up-only mode. The same check in onViewClicked chooses
        // updateBusiness over addBusiness, so the title and the request always agree.
        if (getIntent().getIntExtra("tag", 0) == 123) {
            setTitle("添加跟进");
        } else {
            setTitle("新增商家");
        }
        rxPermissions = new RxPermissions(this);
        setToobarHasBack(true);
        BaseApplication.getInstance().addActivity(this);
        // The follow time defaults to now, so its empty check on submit passes without a pick. The
        // next time has no default and must be picked.
        tvFollowTime.setText(DateUtil.getNowSS());
        // Compares the old and new bottom edges on each layout change. A change of 1 pixel or less
        // in either direction leaves the bar as it is. Example: the bottom goes from 1920 to 1100,
        // so oldBottom - bottom = 820 > 1 and the bar collapses. When the bottom returns to 1920,
        // bottom - oldBottom = 820 and the bar is restored.
        rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            //布局变矮时（软键盘弹起）隐藏底部栏，变高时恢复
            if (oldBottom - bottom > 1) {
                // A height of 0 collapses the bar while keeping it aligned to
                // the bottom.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            } else if (bottom - oldBottom > 1) {
                // Restores a 45dp-high bar, converted to pixels for the current screen density. A
                // new LayoutParams replaces the old one, so the bottom rule must be added again.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(mContext, 45));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            }
        });

    }

    @Override
    protected int initView() {
        // Returns the layout for this screen. Every id that the generated binding looks up must
        // exist in it, or the required-view lookups throw.
        return R.layout.activity_add_follow_info;
    }

    @Override
    public void showLoading() {
        // Called from both requests' onSubscribe and paired with hideLoading in their doFinally.
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().removeActivity(this);
    }


    /**
     * No model or presenter is used: both requests below call WorkService directly.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }


    /**
     * Sends the new business in one request. Every field comes straight from the intent extras
     * that started this screen, and absent extras are passed as null. The follow record goes as a
     * JSON array that holds only shopFollow.
     */
    private void addBusiness() {
        List<ShopFollow> list = new ArrayList<>();
        list.add(shopFollow);
        // Loading shows on subscribe and hides in doFinally, which runs after success, error or
        // disposal. AutoDispose ties the subscription to this activity's lifecycle, so results
        // that arrive after the matching lifecycle event are dropped.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .addBusiness(Constants.projectId + "",
                        getIntent().getStringExtra("format_list"),
                        getIntent().getStringExtra("source_list"),
                        getIntent().getStringExtra("lease_size"),
                        getIntent().getStringExtra("lease_money"),
                        getIntent().getStringExtra("business_name"),
                        getIntent().getStringExtra("business_type"),
                        getIntent().getStringExtra("business_name_short"),
                        getIntent().getStringExtra("contact"),
                        getIntent().getStringExtra("contact_tel"),
                        getIntent().getStringExtra("province"),
                        getIntent().getStringExtra("city"),
                        getIntent().getStringExtra("district"),
                        getIntent().getStringExtra("resource_list"),
                        getIntent().getStringExtra("need_list"),
                        new Gson().toJson(list),
                        getIntent().getStringExtra("address"),
                        getIntent().getStringExtra("comment"),
                        getIntent().getStringExtra("contact_list"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> baseResponse) {
                        // Only code 200 counts as success. Any other code shows the server's
                        // message and leaves the screen open for another try.
                        if (baseResponse.getCode() == 200) {
                            showMessage("新增商家成功！");
                            // Calendar permission is asked for only after the business is saved.
                            // If it is denied, the reminder is skipped and the saved business is
                            // unaffected. The reminder time is the next-follow text parsed with
                            // TIME_FORMAT. The flow's screens close only once the answer is in, as
                            // closing them would drop a request that is still asking the user.
                            rxPermissions.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                                    .subscribe((granted) -> {
                                        if (granted) {
                                            CalendarReminderUtils.addCalendarEvent(AddFollowInfoActivity.this,
                                                    getIntent().getStringExtra("business_name"),
                                                    getIntent().getStringExtra("address"),
                                                    "对商家(" + getIntent().getStringExtra("business_name") + ")进行跟进",
                                                    CalendarReminderUtils.convert2long(tvNextTime.getText().toString().trim(), CalendarReminderUtils.TIME_FORMAT), 1);
                                        }
                                        BaseApplication.getInstance().exit();
                                    });
                            // Tag 3 posts a ShopList.DataBean built from the extras, with the new
                            // business id taken from the response data. Every other tag posts the
                            // plain string "update".
                            if (getIntent().getIntExtra("tag", 0) == 3) {
                                ShopList.DataBean dataBean = new ShopList.DataBean();
                                dataBean.setContact(getIntent().getStringExtra("contact"));
                                dataBean.setContact_tel(getIntent().getStringExtra("contact_tel"));
                                dataBean.setFormat_name(getIntent().getStringExtra("format_list_name"));
                                dataBean.setBusiness_name(getIntent().getStringExtra("business_name"));
                                // The create time comes from the device clock at the moment the
                                // response is handled, not from the server.
                                dataBean.setCreate_time(DateUtil.getNow());
                                dataBean.setLease_size(getIntent().getStringExtra("lease_size"));
                                dataBean.setLease_money(getIntent().getStringExtra("lease_money"));
                                dataBean.setBusiness_id(baseResponse.getData());
                                EventBus.getDefault().post(dataBean);
                            } else {
                                EventBus.getDefault().post("update");
                            }
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that reach here, after retryWhen stops resubscribing, show the
                        // throwable's message. The screen stays open.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * All seven clickable views reach this method through the generated binding, and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.toolbar_back, R.id.tv_sub, R.id.tv_intent, R.id.tv_follow_type, R.id.tv_step, R.id.tv_follow_time, R.id.tv_next_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_sub:
                // The checks run in screen order and stop at the first empty field, so only that
                // field's message is shown. Because of the trim, input that is only whitespace
                // counts as empty.
                if (TextUtils.isEmpty(tvIntent.getText().toString().trim())) {
                    showMessage("请选择合作意向！");
                    return;
                }
                if (TextUtils.isEmpty(tvFollowType.getText().toString().trim())) {
                    showMessage("请选择跟进方式！");
                    return;
                }
                if (TextUtils.isEmpty(tvStep.getText().toString().trim())) {
                    showMessage("请选择跟进阶段！");
                    return;
                }
                if (TextUtils.isEmpty(tvFollowTime.getText().toString().trim())) {
                    showMessage("请选择跟进时间！");
                    return;
                }
                if (TextUtils.isEmpty(tvNextTime.getText().toString().trim())) {
                    showMessage("请选择下次跟进时间！");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    showMessage("请填写跟进内容！");
                    return;
                }
                // The ShopFollow takes the three picked ids and the trimmed content, while both
                // times are passed untrimmed as displayed. The argument order is intent, method,
                // stage, content, follow time, next time.
                shopFollow = new ShopFollow(cooperation_level, follow_way, follow_state, etContent.getText().toString().trim(), tvFollowTime.getText().toString(), tvNextTime.getText().toString());
                // Tag 123 sends only the follow log for an existing business. Any other tag
                // creates a business with this follow record attached.
                if (getIntent().getIntExtra("tag", 0) == 123) {
                    List<ShopFollow> list = new ArrayList<>();
                    list.add(shopFollow);
                    updateBusiness(new Gson().toJson(list));
                } else {
                    addBusiness();
                }
                break;
            case R.id.tv_intent:
                // Scans every config group for basics_type 1 and offers that group's children. If
                // no group has that type, the click does nothing. If several do, each opens its
                // own picker in turn.
                for (int i = 0; i < Constants.shopBaseConfig.size(); i++) {
                    if (Constants.shopBaseConfig.get(i).getBasics_type() == 1) {
                        ArrayList<ShopBaseConfig.ChildrenBean> list = new ArrayList<>();
                        list.addAll(Constants.shopBaseConfig.get(i).getChildren());
                        if (list.size() > 0) {
                            PickViewUtils.showConditionPick(AddFollowInfoActivity.this, "合作意向", list, (options1, option2, options3, v) -> {//条件选择器
                                tvIntent.setText(list.get(options1).getPickerViewText());
                                // options1 is the chosen row index into list, so the text and the
                                // id always come from the same child. Example: picking row 2 sets
                                // tvIntent to child 2's picker text and cooperation_level to its
                                // basics_id.
                                cooperation_level = list.get(options1).getBasics_id();
                            });
                        } else {
                            showMessage("请联系管理员做基础配置！");
                        }
                    }
                }
                break;
            case R.id.tv_follow_type:
                for (int i = 0; i < Constants.shopBaseConfig.size(); i++) {
                    // Same pattern as the intent picker, with basics_type 2 feeding follow_way and
                    // tvFollowType.
                    if (Constants.shopBaseConfig.get(i).getBasics_type() == 2) {
                        ArrayList<ShopBaseConfig.ChildrenBean> list = new ArrayList<>();
                        list.addAll(Constants.shopBaseConfig.get(i).getChildren());
                        if (list.size() > 0) {
                            PickViewUtils.showConditionPick(AddFollowInfoActivity.this, "跟进方式", list, (options1, option2, options3, v) -> {//条件选择器
                                tvFollowType.setText(list.get(options1).getPickerViewText());
                                follow_way = list.get(options1).getBasics_id();
                            });
                        } else {
                            showMessage("请联系管理员做基础配置！");
                        }
                    }
                }
                break;
            case R.id.tv_step:
                for (int i = 0; i < Constants.shopBaseConfig.size(); i++) {
                    // Same pattern again, with basics_type 3 feeding follow_state and tvStep.
                    if (Constants.shopBaseConfig.get(i).getBasics_type() == 3) {
                        ArrayList<ShopBaseConfig.ChildrenBean> list = new ArrayList<>();
                        list.addAll(Constants.shopBaseConfig.get(i).getChildren());
                        if (list.size() > 0) {
                            PickViewUtils.showConditionPick(AddFollowInfoActivity.this, "跟进阶段", list, (options1, option2, options3, v) -> {//条件选择器
                                tvStep.setText(list.get(options1).getPickerViewText());
                                follow_state = list.get(options1).getBasics_id();
                            });
                        } else {
                            showMessage("请联系管理员做基础配置！");
                        }
                    }
                }
                break;
            case R.id.tv_next_time:
                // Opens at the current time and formats the result with DateUtils.dateToStringSS.
                // After a successful add, the reminder step parses this same text with
                // CalendarReminderUtils.TIME_FORMAT.
                PickViewUtils.showTimePickWithSStoUp(mContext, "下次跟进时间", DateUtil.getNowSS(), (date, v) -> {//时间选择器
                    String time = DateUtils.dateToStringSS(date);
                    tvNextTime.setText(time);
                });
                break;
            case R.id.tv_follow_time:
                // Uses a different picker helper than the next-time field but the same formatter,
                // so both times share one text format.
                PickViewUtils.showTimePickWithSS(mContext, "跟进时间", DateUtil.getNowSS(), (date, v) -> {//时间选择器
                    String time = DateUtils.dateToStringSS(date);
                    tvFollowTime.setText(time);
                });
                break;
        }
    }

    /**
     * Sends only business_id and the follow log, with every other argument null. follow_log is the
     * JSON array of one ShopFollow built in onViewClicked.
     */
    private void updateBusiness(String follow_log) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .updateBusiness(getIntent().getStringExtra("business_id"), null, null, null, null, null, null, null, null, null, null, null, null, follow_log, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // On success it posts "updateA" and closes only this screen. Unlike
                            // addBusiness, it asks for no calendar permission and does not call
                            // exit.
                            EventBus.getDefault().post("updateA");
                            finish();
                        } else {
                            showMessage(baseResponse.getMsg());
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
}
