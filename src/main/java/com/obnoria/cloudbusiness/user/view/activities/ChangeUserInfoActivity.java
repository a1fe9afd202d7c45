/*
 * Shows one text box for changing a single profile field and saves it through
 * UserService.changeAgentInfo. initData sets up the toolbar save action first, then reads the code
 * and gives the box a one-row height for a name edit. On save, the trimmed text goes into either
 * the name argument or the self-description argument, and every other argument is null. The
 * request runs off the main thread and delivers its response on the main thread, and AutoDispose
 * ties it to this activity's lifecycle. The server's message is toasted whether or not the save
 * succeeds.
 */
package com.obnoria.cloudbusiness.user.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Edits one profile field. A "code" extra of 1 edits the name, and anything else edits the
 * self-description.
 * On success it returns the trimmed text under "data", with the code as the result code.
 */
public class ChangeUserInfoActivity extends AppActivity {
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Read from the "code" extra in initData. It picks which changeAgentInfo argument carries the
     * text, and setResult also uses it as the result code.
     */
    private int mCode;

    /**
     * This screen has no model object; the save handler calls the service directly.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_change_user_info;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar title comes from the caller's "title" extra, which is null when absent.
        setTitle(getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        setToolbarRightText("保存");
        setToolbarRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input made only of whitespace, such as "   ", trims to empty and is rejected
                // with a toast before any request is made.
                if (edtInput.getText().toString().trim().isEmpty()) {
                    showMessage("修改的信息不能为空");
                    return;
                }

                // Both start as null, so the unused field is sent as null. mCode is read here at
                // click time, so its assignment later in initData is already in place.
                String name = null;
                String selfDesc = null;

                // Only one of name and selfDesc is non-null. Any code other than 1, including the
                // default 0 when the extra is missing, edits the self-description.
                if (mCode == UserInfoActivity.CODE_NAME) {
                    name = edtInput.getText().toString().trim();
                } else {
                    selfDesc = edtInput.getText().toString().trim();
                }
                // doFinally calls hideLoading after completion, error or disposal. AutoDispose
                // disposes the subscription when the lifecycle reaches the end event that matches
                // the state it was subscribed in.
                RetrofitManager.getInstance().getRetrofit()
                        .create(UserService.class)
                        .changeAgentInfo(null,name,null,null,null,null,null, selfDesc)
                        .doFinally(() -> hideLoading())
                        .compose(RxSchedulers.io_main())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChangeUserInfoActivity.this.getLifecycle())))
                        .subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoading();
                            }

                            @Override
                            public void onNext(BaseResponse<String> response) {
                                // Only code 200 counts as success: it returns the same trimmed
                                // text that was sent and finishes. showMessage still runs
                                // afterwards, so the server message appears in both cases.
                                if (response.getCode() == 200) {
                                    setResult(mCode, new Intent().putExtra("data", edtInput.getText().toString().trim()));
                                    finish();
                                }
                                showMessage(response.getMsg());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parsing failures show a fixed retry message, and the
                                // screen stays open with the input intact.
                                showMessage("保存失败，请重试");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        // Defaults to 0, which means the self-description edit, when the extra is absent.
        mCode = getIntent().getIntExtra("code", 0);
        // A name edit gets a fixed 40dp height, converted to pixels by screen density; at density
        // 3.0, for example, 40dp becomes 120px. Other codes keep the layout's own height.
        if (mCode == UserInfoActivity.CODE_NAME) {
            ViewGroup.LayoutParams layoutParams = edtInput.getLayoutParams();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            edtInput.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window after super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Both loading hooks are empty, so the save request's showLoading and hideLoading calls show
     * nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showShortToast(message);
    }
}
