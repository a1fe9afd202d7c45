/*
 * Collects free-text feedback and posts it straight through UserService built from the shared
 * Retrofit instance, with no presenter or model. A tap on submit trims the text, rejects an empty
 * message, then sends it. The call is scheduled by RxSchedulers.io_main and tied to the activity
 * lifecycle through AutoDispose. A loading dialog shows from subscription until the stream ends.
 * The screen closes only when the server answers with code 200.
 */
package com.obnoria.cloudbusiness.user.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Extends AppActivity with no presenter type; createPresenter does nothing and createModel returns
 * null.
 */
public class FeedBackActivity extends AppActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected int initView() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("意见反馈");
        setToobarHasBack(true);
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected BaseModel createModel() {
        // No model is needed, because the request is made directly in the click handler.
        return null;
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
    public void showMessage(@NonNull String s) {
        ToastUtil.getInstance().showShortToast(s);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Whitespace-only input counts as empty, so "   " is rejected.
        if (edtFeedback.getText().toString().trim().isEmpty()){
            showMessage("请输入需要反馈的意见");
            return;
        }
        // The trimmed text is read again here, so the text sent is the same one that passed the
        // check.
        RetrofitManager.getInstance().getRetrofit()
                .create(UserService.class)
                .feedback(edtFeedback.getText().toString().trim())
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    // The dialog opens on subscribe, and doFinally closes it on success, error or
                    // disposal.
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // Only code 200 closes the screen; the server's message is shown in either
                        // case.
                        if (stringBaseResponse.getCode()==200){
                            finish();
                        }
                        showMessage(stringBaseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors show a fixed retry message instead of the
                        // exception text.
                        showMessage("提交失败，请稍后重试");
                    }

                    // Nothing is needed here, because closing the screen and hiding the dialog
                    // happen in onNext and doFinally.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
