/*
 * Shows a client's visit details and submits the client as invalid with a chosen type and a
 * required description. The type list comes from the shared config held in Constants. Picking an
 * entry stores its id in disabledState, and the submit click checks that field and the trimmed
 * description before it calls commit. commit sends clientId, the type id and the description in
 * one request and, on a 200 code, notifies listeners and closes.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.CommonConfigEntity;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.WaitConfirmDetail;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户无效: shows the client named by the "client_id" extra and marks it invalid with a type from
 * the shared dictionary "18" and a description. On success it posts a refresh event and closes
 * with result 18.
 */
public class NhCustomerInvailActivity extends AppActivity {
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_tel)
    TextView tvClientTel;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.tv_disabled_type)
    TextView tvDisabledType;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Set once in initData from the "client_id" extra and sent with both the detail request and
     * the invalid request.
     */
    private String clientId;
    /**
     * Id of the picked invalid type, or null before one is picked.
     */
    private String disabledState;

    @Override
    protected int initView() {
        return R.layout.activity_nh_customer_invail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("客户无效");
        setToobarHasBack(true);
        clientId = getIntent().getStringExtra("client_id");
        getDetail();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    /**
     * Loads the four client labels; the loading overlay shows on subscribe, and doFinally hides it
     * however the request ends.
     */
    private void getDetail() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getWaitConfirmDetail(clientId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<WaitConfirmDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<WaitConfirmDetail> response) {
                        // Only 200 with data fills the labels; 200 with no data falls through to
                        // the server message like any other code.
                        if (response.getCode() == 200 && response.getData() != null) {
                            WaitConfirmDetail detail = response.getData();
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
                        showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns null into "", so a missing field leaves the label with nothing after it instead of
     * "null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * One handler serves both views and dispatches on the id of the clicked view.
     */
    @OnClick({R.id.tv_disabled_type, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_disabled_type:
                // If any level of the config chain is missing (the entity, dictionary 18 or its
                // param list), the click stops here with a message and no picker opens.
                if (Constants.sCommonConfigEntity == null || Constants.sCommonConfigEntity.get_$18() == null
                        || Constants.sCommonConfigEntity.get_$18().getParam() == null) {
                    showMessage("暂无无效类型");
                    return;
                }
                List<CommonConfigEntity.ParamBean> types = Constants.sCommonConfigEntity.get_$18().getParam();
                // The callback's first index selects the entry; for example, picking the second
                // entry (options1 = 1) with id 5 shows that entry's param and sets disabledState
                // to "5". Picking again overwrites both.
                PickViewUtils.showConditionPick(this, "无效类型", types, (options1, options2, options3, v) -> {
                    tvDisabledType.setText(types.get(options1).getParam());
                    disabledState = "" + types.get(options1).getId();
                });
                break;
            case R.id.tv_commit:
                // The type is checked before the description, so with both missing only the type
                // message appears.
                if (disabledState == null) {
                    showMessage("请选择无效类型");
                    return;
                }
                // Trimming makes a description of only whitespace count as empty.
                String comment = edtComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    showMessage("请输入无效描述");
                    return;
                }
                commit(comment);
                break;
        }
    }

    /**
     * Sends the checked type id and description; the click handler has already made sure neither
     * is null or empty.
     */
    private void commit(String comment) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .custormerDisabled(clientId, disabledState, comment)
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
                        // The server message is shown on any answer; only code 200 notifies the
                        // lists, sets result 18 and closes, so after a rejected submit the form
                        // stays filled for another try.
                        showMessage(response.getMsg());
                        if (response.getCode() == 200) {
                            // The recommend and to-do lists reload on any String event.
                            EventBus.getDefault().post("3");
                            setResult(18, new Intent());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
