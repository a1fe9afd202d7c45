/*
 * Loads one visitable-number record and shows it read-only. initData takes the "client_id" extra
 * and passes it to getTelValueDetail, which calls WorkService on an IO thread and handles the
 * reply on the main thread. A loading indicator is shown on subscribe and hidden in doFinally. A
 * 200 reply with data goes to showDetail, which writes fifteen labelled TextViews bound by
 * NhNumberValueDetailActivity_ViewBinding. Any other reply or error only shows a message, so the
 * labels stay empty.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.TelValueDetail;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 可带看详情: a number confirmed as visitable, loaded by the "client_id" extra, with the report,
 * the client and who confirmed it.
 */
public class NhNumberValueDetailActivity extends AppActivity {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_t_name)
    TextView tvTName;
    @BindView(R.id.tv_t_tel)
    TextView tvTTel;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_confirm_name)
    TextView tvConfirmName;
    @BindView(R.id.tv_confirm_tel)
    TextView tvConfirmTel;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;

    @Override
    protected int initView() {
        // The layout must contain every id that NhNumberValueDetailActivity_ViewBinding looks up,
        // because findRequiredViewAsType fails on a missing view.
        return R.layout.activity_nh_number_value_detail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("可带看详情");
        setToobarHasBack(true);
        // A missing extra is not checked here, so the request goes out with a null client id.
        getTelValueDetail(getIntent().getStringExtra("client_id"));
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        // There is no model or presenter; the request is built directly in getTelValueDetail.
        return null;
    }

    private void getTelValueDetail(String clientId) {
        // Order matters: compose moves the work to IO and the results to the main thread.
        // doFinally hides the loader after success, error or disposal. AutoDispose disposes the
        // subscription when the activity's lifecycle ends, so no reply reaches a destroyed screen.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getTelValueDetail(clientId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<TelValueDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<TelValueDetail> response) {
                        // Both checks are needed. A 200 reply with null data falls through to the
                        // message branch, so showDetail never receives null.
                        if (response.getCode() == 200 && response.getData() != null) {
                            showDetail(response.getData());
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures show the throwable's own message rather
                        // than a fixed text.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showDetail(TelValueDetail model) {
        tvCode.setText("报备编号：" + model.getClient_id());
        tvTime.setText("报备时间：" + text(model.getCreate_time()));
        tvType.setText("报备类别：" + text(model.getRecommend_type()));
        tvTName.setText("报备人：" + text(model.getBroker_name()));
        tvTTel.setText("联系方式：" + text(model.getBroker_tel()));
        tvProject.setText("项目名称：" + text(model.getProject_name()));
        tvAddress.setText("项目地址：" + text(model.getAbsolute_address()));
        tvUserName.setText("客户姓名：" + text(model.getName()));
        // Sex code 1 shows 男, 2 shows 女, and any other value shows nothing. For example, 0 leaves
        // the line as "客户性别：".
        tvUserSex.setText("客户性别：" + (model.getSex() == 1 ? "男" : model.getSex() == 2 ? "女" : ""));
        tvUserTel.setText("联系方式：" + text(model.getTel()));
        tvRemark.setText("备注：" + text(model.getClient_comment()));
        tvState.setText("当前状态：" + text(model.getCurrent_state()));
        tvConfirmName.setText("确认人：" + text(model.getConfirmed_agent_name()));
        tvConfirmTel.setText("联系方式：" + text(model.getConfirmed_agent_tel()));
        tvConfirmTime.setText("确认时间：" + text(model.getConfirmed_time()));
    }

    /**
     * Maps null to an empty string, so a missing field shows only its label and never the text
     * "null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
