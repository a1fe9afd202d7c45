/*
 * Runs the sign-in screen. It prefills the saved account and password, checks the agreement box
 * and both inputs, and hands the request to LoginPresenter. The presenter reports back through the
 * LoginContract.View methods implemented here. In onCreate the device brand chooses a push type
 * and, for some brands, starts fetching a push token on a background thread; both are sent as type
 * and app_token. On success the screen stores the push tag and company status, registers push in
 * the main process, and opens HomeActivity.
 */
package com.obnoria.cloudbusiness.login.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.obnoria.cloudbusiness.HomeActivity;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.WebActivity;
import com.obnoria.cloudbusiness.login.UserManager;
import com.obnoria.cloudbusiness.login.contract.LoginContract;
import com.obnoria.cloudbusiness.login.entity.LoginBean;
import com.obnoria.cloudbusiness.login.model.LoginModel;
import com.obnoria.cloudbusiness.login.presenter.LoginPresenter;
import com.obnoria.cloudbusiness.utils.ActivityUtils;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.utils.ActivityManager;
import com.obnoria.module_core.utils.NetworkUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LoginActivity extends AppActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Stays empty unless a brand branch in onCreate matches, and is sent as the login type.
     */
    String type = "";
    /**
     * Volatile because getToken's background thread writes it while the main thread reads it when
     * login is pressed. If that thread has not finished, login sends an empty string.
     */
    volatile String token;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.cb_user_agreement)
    CheckBox cb_user_agreement;
    /**
     * The result code that onActivityResult treats as a completed login from another screen.
     */
    public static final int CODE_LOGIN = 1;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Closes any running home screen, so a successful login starts a fresh one.
        if (ActivityManager.getInstance().getActivity(HomeActivity.class) != null) {
            ActivityManager.getInstance().getActivity(HomeActivity.class).finish();
        }
        // An optional msg extra from the caller is shown once as a long toast.
        String msg = getIntent().getStringExtra("msg");
        if (!TextUtils.isEmpty(msg)) {
            showMessage(msg);
        }
        // The stored and static project selection is wiped so that a project from a previous
        // account cannot carry over. The presenter sets it again from the next login's first
        // project.
        PrefenceManager.getInstance().delete("project_id");
        PrefenceManager.getInstance().delete("project_info_id");
        PrefenceManager.getInstance().delete("project_name");
        Constants.projectId = null;
        Constants.projectName = null;
        Constants.projectInfoId = null;
        etUsername.setText(UserManager.getInstance().getAccount());
        etPwd.setText(UserManager.getInstance().getPassword());

        //点击密码输入框
        if (!TextUtils.isEmpty(UserManager.getInstance().getAccount())) {
            etPwd.requestFocus();
        }

        // The logo is disabled, so taps do not open the server switcher below unless something
        // enables it again.
        ivLogo.setEnabled(false);
        ivLogo.setOnClickListener(v -> {
            //切换基地址
            new AlertDialog.Builder(LoginActivity.this)
                    .setSingleChoiceItems(new String[]{"测试服", "正式服"}, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    Constants.BASE_URL = "http://203.0.113.10:2798/";
                                    break;
                                case 1:
                                    Constants.BASE_URL = "http://203.0.113.20/";
                                    break;
                            }
                            /**
                             * 替换BaseUrl
                             */
                            RetrofitManager.getInstance().setBaseUrl(Constants.BASE_URL);
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    protected BaseModel createModel() {
        return new LoginModel();
    }

    @Override
    public void showLoading() {
        // Called by the presenter on subscribe and paired with hideLoading in doFinally.
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showLongToast(message);
    }

    @Override
    protected int initView() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The device brand picks the push type sent with login. Two branches fetch a token
        // asynchronously, one reads a stored id from preferences, and one sends only its type.
        // Matching is case-sensitive, and an unmatched brand leaves type empty and token null.
        String brand = Build.BRAND;
        if (brand.contains("Xiaomi")) {
            type = "xiaomi";
        } else if (brand.contains("HUAWEI")) {
            type = "huawei";
            getToken();
        } else if (brand.contains("OPPO")) {
            type = "oppo";
            token = PrefenceManager.getInstance().get("OPPOID");
        } else if (brand.equals("HONOR")) {
            type = "huawei";
            getToken();
        }
    }

    @OnClick({R.id.bt_login, R.id.tv_register, R.id.tv_forget, R.id.tv_user_agreement, R.id.tv_user_ysxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget://忘记密码
                startActivity(new Intent(this, RegisterActivity.class).putExtra("type", RegisterActivity.TYPE_FORGET));
                break;
            case R.id.tv_user_agreement://用户协议
            case R.id.tv_user_ysxy://隐私协议
                // Both agreement links share this Intent, and the clicked id chooses the page
                // title and address.
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", view.getId() == R.id.tv_user_agreement ? "用户协议" : "隐私政策")
                        .putExtra("url", view.getId() == R.id.tv_user_agreement ? "https://www.web-host.example/web/html/UserServiceTrade.html" : "https://www.web-host.example/web/html/protocol_trade_secret.html")
                );
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(this, RegisterActivity.class).putExtra("type", RegisterActivity.TYPE_REGISTER));
                break;
            case R.id.bt_login://登录
                // The checks run in order (agreement, account, password) and stop at the first
                // failure, marking the empty field with an error and focus.
                if (!cb_user_agreement.isChecked()) {
                    ToastUtil.getInstance().showShortToast("请仔细阅读并勾选用户协议");
                    return;
                }
                // Trimming makes input of only spaces count as empty, and the trimmed text is what
                // gets sent.
                if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    etUsername.setError("请输入手机号/云算号");
                    etUsername.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    etPwd.setError("请输入密码");
                    etPwd.requestFocus();
                    return;
                }

                // No request is made without a connection; a null token goes out as an empty
                // string.
                if (NetworkUtil.isNetworkConnected(this)) {
                    mPresenter.login(etUsername.getText().toString().trim(), etPwd.getText().toString().trim(),
                            type, token != null ? token : "");
                } else {
                    showMessage("请检查您的网络是否可用");
                }

                break;
        }
    }

    @Override
    public void loginSuccess(@NotNull LoginBean bean) {
        // The tag is "tradeApp_" followed by the agent id, so agent 17 gives "tradeApp_17".
        PrefenceManager.getInstance().put("jpush_tag", "tradeApp_" + bean.getAgent_id());
        // 在主进程设置信息。
        if (shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }

        // The company counts as authenticated only when company info exists and carries a name.
        if (bean.getCompany_info() != null && bean.getCompany_info().getCompany_name() != null) {
            PrefenceManager.getInstance().put("isAuthCompany", true);
        } else {
            PrefenceManager.getInstance().put("isAuthCompany", false);
        }

        ActivityUtils.startActivity(LoginActivity.this, HomeActivity.class);
        // Finishing after starting home keeps the login screen out of the back stack.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any screen started from here
        // that returns CODE_LOGIN sends the user home.
        if (resultCode == CODE_LOGIN) {
            ActivityUtils.startActivity(this, HomeActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getToken() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // read from agconnect-services.json
                    String appId = AGConnectServicesConfig.fromContext(LoginActivity.this).getString("client/app_id");
                    token = HmsInstanceId.getInstance(LoginActivity.this).getToken(appId, "HCM");
                } catch (ApiException e) {
                }
            }
        }.start();
    }

    private boolean shouldInit() {
        // Returns true only when a running process has both this pid and the application's default
        // process name. If no entry matches, it returns false.
        android.app.ActivityManager am = ((android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<android.app.ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (android.app.ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void registOPPO() {

    }
}
