/*
 * One screen serves three flows, chosen by the "type" intent extra: registering a phone number,
 * resetting a forgotten password with an SMS code, and changing the password given the old one.
 * initData sets the titles and hides inputs for the chosen flow; onViewClicked checks the form for
 * that flow and hands off to register, resetPassword or changePassword. Each of these builds a
 * Retrofit service, runs the call on an IO thread, shows a loading dialog while it runs, and
 * closes the screen when the response code is 200. Requesting a code opens a VerificationDialog
 * whose submit callback locks the request button for 30 seconds.
 */
package com.obnoria.cloudbusiness.login.view.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.obnoria.cloudbusiness.login.LoginService;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.utils.CacheUtils;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.module_core.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterActivity extends AppActivity {
    /**
     * Values of the "type" extra; an absent extra counts as TYPE_REGISTER.
     */
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_FORGET = 2;
    public static final int TYPE_CHANGE_PWD = 3;
    private static final int sAuth_code_count_time = 60 * 12 * 60;
    /**
     * Cache key whose stored text is parsed into the request counter each time a code is
     * requested.
     */
    private static final String key_auth_code_count = "auth_code_count";
    /**
     * The view fields are filled by ButterKnife.bind in onCreate and stay null until it runs.
     */
    @BindView(R.id.rl_auth_code)
    RelativeLayout rlAuthCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.edt_recommend)
    EditText edtRecommend;
    @BindView(R.id.edt_old_pwd)
    EditText edtOldPwd;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_pwd_again)
    EditText edtPwdAgain;
    @BindView(R.id.edt_tel)
    EditText edtTel;
    /**
     * Set once in initData; it picks both the inputs that are hidden and the commit branch in
     * onViewClicked.
     */
    private int mType;
    /**
     * Holds the most recent countdown started from the verification dialog, so that onDestroy can
     * cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Reloaded from the cache on each code request and then incremented.
     */
    private int auth_count = 0;

    @Override
    protected int initView() {
        // Layout resource for this screen; edtOldPwd in it is made visible only in the
        // change-password flow.
        return R.layout.activity_register;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setToobarHasBack(true);


        // A type outside 1 to 3 matches no case, so the layout and title stay as inflated, and no
        // commit branch in onViewClicked matches either.
        mType = getIntent().getIntExtra("type", TYPE_REGISTER);

        switch (mType) {
            case TYPE_REGISTER:
                setTitle("注册");
                tvTitle.setText("注册");
                tvCommit.setText("立即注册");
                break;
            case TYPE_FORGET:
                setTitle("忘记密码");
                tvTitle.setText("忘记密码");
                tvCommit.setText("立即修改");
                // The forget flow keeps the phone and code inputs but drops the referral field.
                edtRecommend.setVisibility(View.GONE);
                break;
            case TYPE_CHANGE_PWD:
                setTitle("修改密码");
                tvTitle.setText("修改密码");
                tvCommit.setText("立即修改");
                edtRecommend.setVisibility(View.GONE);
                // The change flow needs neither phone nor code, so it hides both and shows the
                // old-password field instead.
                rlAuthCode.setVisibility(View.GONE);

                edtTel.setVisibility(View.GONE);
                edtOldPwd.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected BaseModel createModel() {
        // No model is used; the requests below go straight through RetrofitManager.
        return null;
    }

    @Override
    public void showLoading() {
        // Called from each request's onSubscribe and paired with hideLoading in doFinally.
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
        // Binding after super.onCreate lets ButterKnife find RegisterActivity_ViewBinding, which
        // fills the @BindView fields and attaches the click listeners.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The timer stays null until a verification is submitted; cancelling it stops onTick and
        // onFinish from touching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_get_auth_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                // The phone checks run in order: empty first, then exactly 11 characters. Only the
                // count is tested, so a 10-character entry fails with the format message and any
                // 11-character entry passes.
                if (edtTel.getText().toString().length() == 0) {
                    showMessage("请输入手机号");
                    return;
                }

                if (edtTel.getText().length() != 11) {
                    showMessage("手机号码格式错误");
                    return;
                }

                // A missing or empty cached value counts as 0; text that is not a number makes
                // parseInt throw NumberFormatException.
                String count = CacheUtils.get(RegisterActivity.this).getAsString(key_auth_code_count);

                auth_count = Integer.parseInt(TextUtils.isEmpty(count) ? "0" : count);

                // For example, a cached "2" gives auth_count 3.
                auth_count++;
                // The dialog receives the current phone text; only its two-argument submit
                // callback does anything here.
                VerificationDialog verificationDialog = new VerificationDialog(edtTel.getText().toString(), new VerificationDialog.OnVerification() {
                    @Override
                    public void onVerificationSubmit(String tel, String code) {
                        // Disabling and greying the button before the timer starts blocks new
                        // requests while the countdown runs.
                        tvGetAuthCode.setClickable(false);
                        tvGetAuthCode.setTextColor(getResources().getColor(R.color.color_737373));
                        // Runs 30000 ms and ticks every 1000 ms. Each tick shows whole seconds
                        // left by integer division, so 12400 ms shows 12, and onFinish restores
                        // the colour, the text and clickability.
                        countDownTimer = new CountDownTimer(30000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tvGetAuthCode.setText(millisUntilFinished / 1000 + " 秒后重新获取");
                            }

                            @Override
                            public void onFinish() {
                                tvGetAuthCode.setTextColor(getResources().getColor(R.color.color_1c97ff));
                                tvGetAuthCode.setText("获取验证码");
                                tvGetAuthCode.setClickable(true);
                            }
                        }.start();
                    }

                    @Override
                    public void onVerificationSubmit() {

                    }
                });
                verificationDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_commit:

                // Each flow checks only the inputs it shows and then calls its request method; any
                // failed check shows a message and returns before a request is made.
                switch (mType) {
                    case TYPE_REGISTER:
                        // Emptiness is judged on the trimmed text, but the 11-character rule
                        // counts the untrimmed text, so surrounding spaces count toward it.
                        if (edtTel.getText().toString().trim().length() == 0) {
                            showMessage("请输入手机号");
                            return;
                        }

                        if (edtTel.getText().toString().length() != 11) {
                            showMessage("手机号码格式错误");
                            return;
                        }


                        // checkAuth returns true on the first failed check, after it has shown
                        // that check's message.
                        if (checkAuth()) return;

                        // The referral text is sent untrimmed and may be empty.
                        register(edtTel.getText().toString().trim(), edtPwd.getText().toString().trim(), edtPwdAgain.getText().toString().trim(), edtRecommend.getText().toString(), etAuthCode.getText().toString().trim());
                        break;
                    case TYPE_FORGET:
                        if (edtTel.getText().toString().trim().length() == 0) {
                            showMessage("请输入手机号");
                            return;
                        }

                        if (edtTel.getText().toString().length() != 11) {
                            showMessage("手机号码格式错误");
                            return;
                        }

                        if (checkAuth()) return;
                        // The arguments go in this method's own order; resetPassword reorders them
                        // for the service.
                        resetPassword(edtTel.getText().toString().trim(), etAuthCode.getText().toString().trim(), edtPwd.getText().toString().trim(), edtPwdAgain.getText().toString().trim());
                        break;
                    case TYPE_CHANGE_PWD:
                        // The chain stops at the first failure: old password present, new password
                        // present and at least 6 trimmed characters, confirmation present, then
                        // both trimmed entries equal.
                        if (edtOldPwd.getText().toString().trim().length() == 0) {
                            showMessage("请输入原始密码");
                            return;
                        } else if (edtPwd.getText().toString().trim().length() == 0) {
                            showMessage("请输入新密码");
                            return;
                        } else if (edtPwd.getText().toString().trim().length() < 6) {
                            showMessage("新密码至少六位数字");
                            return;
                        } else if (edtPwdAgain.getText().toString().trim().length() == 0) {
                            showMessage("请确认新密码");
                            return;
                        } else if (!edtPwd.getText().toString().trim().equals(edtPwdAgain.getText().toString().trim())) {
                            showMessage("两次输入的密码不同");
                            return;
                        }

                        changePassword(edtOldPwd.getText().toString().trim(), edtPwd.getText().toString().trim(), edtPwdAgain.getText().toString().trim());
                        break;
                }
                break;
        }
    }

    /**
     * Shared by the register and forget flows. The checks run in the order code, password, length,
     * confirmation and match, and only the first failure is reported; the length test counts
     * untrimmed text, while the match test compares trimmed text.
     */
    private boolean checkAuth() {
        if (etAuthCode.getText().toString().trim().length() == 0) {
            showMessage("请输入验证码");
            return true;
        }

        if (edtPwd.getText().toString().trim().length() == 0) {
            showMessage("请输入密码");
            return true;
        }

        if (edtPwd.getText().toString().length() < 6) {
            showMessage("密码长度过短（至少六位）");
            return true;
        }

        if (edtPwdAgain.getText().toString().trim().length() == 0) {
            showMessage("请输入确认密码");
            return true;
        }

        if (!edtPwd.getText().toString().trim().equals(edtPwdAgain.getText().toString().trim())) {
            showMessage("两次输入的密码不同");
            return true;
        }
        return false;
    }

    public void register(String mobile, String pwd, String pwdAgain, String invitationCode, String authCode) {
        // The call runs on an IO thread and delivers its result on the main thread; onSubscribe
        // opens the loading dialog and doFinally closes it after success, error or disposal.
        RetrofitManager.getInstance().getRetrofit().create(LoginService.class)
                .register(mobile, pwd, pwdAgain, invitationCode, authCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The server message is shown whatever the code is; only code 200 finishes
                        // the activity.
                        showMessage(baseResponse.getMsg());

                        if (baseResponse.getCode() == 200) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here rather than in onNext, so no
                        // response code is checked.
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void changePassword(String oldPwd, String newPwd, String newPwdAgain) {
        RetrofitManager.getInstance().getRetrofit().create(UserService.class)
                .changePassword(oldPwd, newPwd, newPwdAgain)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Unlike register and reset, success closes the screen without a message,
                        // and the server message appears only for other codes.
                        if (baseResponse.getCode() == 200) {
                            finish();
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void resetPassword(String mobile, String authCode, String pwd, String pwdAgain) {
        RetrofitManager.getInstance().getRetrofit().create(LoginService.class)
                .forgetPassword(mobile, pwd, pwdAgain, authCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        showMessage(baseResponse.getMsg());

                        if (baseResponse.getCode() == 200) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and their message shown. The loading dialog still
                        // closes through doFinally.
                        e.printStackTrace();
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
