/*
 * Loads a client's visit details and the next confirming agent in two independent requests, then
 * submits the client as valid with an optional comment. initData reads clientId from the intent
 * before it starts both requests, and every request, including the submit, uses that same field.
 * The agent answer is kept in sign so the submit click can send its id; if the click comes before
 * that answer, or the answer names no agent, the agent id sent is null. AutoDispose ties each
 * request to the activity lifecycle, so results that arrive after the activity ends are not
 * delivered.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.Sign;
import com.obnoria.cloudbusiness.work.entity.WaitConfirmDetail;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户有效: shows the client named by the "client_id" extra and the agent who confirms the next
 * step, and confirms the client as valid. On success it posts a refresh event and closes with
 * result 18.
 */
public class NhCustomerEffectiveActivity extends AppActivity {
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_tel)
    TextView tvClientTel;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.tv_next_agent)
    TextView tvNextAgent;
    @BindView(R.id.tv_next_agent_tel)
    TextView tvNextAgentTel;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Client id from the "client_id" extra, or null when the extra is absent; it is passed as is
     * to all three service calls.
     */
    private String clientId;
    /**
     * The agent who signs next, or null when the server names none.
     */
    private Sign sign;

    @Override
    protected int initView() {
        return R.layout.activity_nh_customer_effective;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("客户有效");
        setToobarHasBack(true);
        clientId = getIntent().getStringExtra("client_id");
        // Both requests start at once and can finish in either order; they write to different
        // views, so the order does not matter.
        getDetail();
        getSign();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    /**
     * Fills the four client labels from the detail. It starts no loading indicator of its own, so
     * the one shown by getSign is the only overlay while both requests load.
     */
    private void getDetail() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getWaitConfirmDetail(clientId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<WaitConfirmDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<WaitConfirmDetail> response) {
                        // Only a 200 code with data fills the labels; any other answer, including
                        // 200 with no data, shows the server message and leaves the labels as laid
                        // out.
                        if (response.getCode() == 200 && response.getData() != null) {
                            WaitConfirmDetail detail = response.getData();
                            // text() turns a missing field into an empty string, so a null name
                            // shows "客户姓名：" instead of the label followed by "null".
                            tvClientName.setText("客户姓名：" + text(detail.getName()));
                            tvClientTel.setText("联系电话：" + text(detail.getTel()));
                            tvProjectName.setText("项目名称：" + text(detail.getProject_name()));
                            tvVisitTime.setText("到访时间：" + text(detail.getVisit_time()));
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showMessage("客户信息加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches who confirms next and keeps it in sign for the submit; the overlay appears on
     * subscribe, and doFinally hides it after success, error or disposal.
     */
    private void getSign() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getSign(clientId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<Sign>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<Sign> response) {
                        // A 200 answer always replaces sign, even with null data; any other code
                        // shows the message and leaves sign untouched.
                        if (response.getCode() == 200) {
                            sign = response.getData();
                            if (sign != null) {
                                tvNextAgent.setText("下一确认人：" + text(sign.getAgent_name()));
                                tvNextAgentTel.setText("联系电话：" + text(sign.getAgent_tel()));
                            } else {
                                tvNextAgent.setText("下一确认人：无");
                                tvNextAgentTel.setText("联系电话：");
                            }
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only logs, so sign stays null and the submit sends no
                        // agent id.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Submits the client as valid; the comment is trimmed and may be empty, because nothing is
     * checked before sending.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // The agent id is sent as a string, or as null when there is no sign or its id is 0; for
        // example, an agent id of 37 is sent as "37".
        String agentId = sign == null || sign.getAgent_id() == 0 ? null : "" + sign.getAgent_id();
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .waitConfirm(clientId, agentId, edtComment.getText().toString().trim())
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
                        // The server message is shown for every answer; only code 200 also
                        // notifies the lists and closes the screen.
                        showMessage(response.getMsg());
                        if (response.getCode() == 200) {
                            // The recommend and to-do lists reload on any String event.
                            EventBus.getDefault().post("2");
                            // The result is set before finish, so a screen that started this one
                            // for a result receives code 18.
                            setResult(18, new Intent());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showMessage("提交失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
