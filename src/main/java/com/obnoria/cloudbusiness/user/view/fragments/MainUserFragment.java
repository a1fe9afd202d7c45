/*
 * Shows the profile held by UserManager and sends each row tap to its screen or action. When the
 * data first loads, it fills the version row, draws the cached profile at once, then asks the
 * server for a fresh one, saves it through UserManager and draws again. Resuming or showing the
 * tab again redraws from the cache only. Sign out, the version check and account deletion each
 * call an endpoint through RetrofitManager, deliver the result on the main thread and are bound to
 * this fragment's lifecycle with AutoDispose. All three open the loading dialog on subscribe and
 * close it in doFinally. Sign out and a successful deletion both go through toLogin, which clears
 * local session state first.
 */
package com.obnoria.cloudbusiness.user.view.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.HomeActivity;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.WebActivity;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.login.UserManager;
import com.obnoria.cloudbusiness.login.view.activities.LoginActivity;
import com.obnoria.cloudbusiness.login.view.activities.RegisterActivity;
import com.obnoria.cloudbusiness.login.view.activities.VerificationDialog;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.user.entity.UserInfoBean;
import com.obnoria.cloudbusiness.user.view.activities.CompanyActivity;
import com.obnoria.cloudbusiness.user.view.activities.CompanyVerifyActivity;
import com.obnoria.cloudbusiness.user.view.activities.FeedBackActivity;
import com.obnoria.cloudbusiness.user.view.activities.PushSetUpActivity;
import com.obnoria.cloudbusiness.user.view.activities.UserInfoActivity;
import com.obnoria.cloudbusiness.utils.CacheUtils;
import com.obnoria.cloudbusiness.utils.ImageLoader;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.CustomInfoView;
import com.obnoria.cloudbusiness.utils.widget.pop.PopUtils;
import com.obnoria.cloudbusiness.work.view.activities.AddressBookActivity;
import com.obnoria.module_core.base.BaseFragment;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 我的: the cached profile (head, name, phone) and one row per personal screen, plus sign out and
 * account cancellation, which both end on the login screen with the task cleared.
 */
public class MainUserFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.civ_address_book)
    CustomInfoView civAddressBook;
    @BindView(R.id.civ_company)
    CustomInfoView civCompany;
    @BindView(R.id.civ_feedback)
    CustomInfoView civFeedback;
    @BindView(R.id.civ_password)
    CustomInfoView civPassword;
    @BindView(R.id.civ_version)
    CustomInfoView civVersion;
    @BindView(R.id.civ_setup)
    CustomInfoView civSetup;
    @BindView(R.id.civ_sign_out)
    CustomInfoView civSignOut;

    /**
     * Kept so showUserInfo can look up tv_rq, which has no bound field of its own.
     */
    private View mParentView;

    /**
     * Takes no arguments; everything shown is read from UserManager and PrefenceManager once the
     * view exists.
     */
    public static MainUserFragment newInstance() {
        return new MainUserFragment();
    }

    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mParentView = inflater.inflate(R.layout.fragment_main_user, container, false);
        return mParentView;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // versionName() returns "" when the package lookup fails, which leaves the row reading
        // just "V".
        civVersion.setRightText("V" + versionName());
        // The cached profile is drawn first so the header isn't blank while loadUserInfo is
        // waiting for the server; that request draws again when it answers.
        showUserInfo();
        loadUserInfo();
    }

    /**
     * The profile screen writes its changes to the cache, so coming back (resume, or the tab shown
     * again) shows them.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUserInfo();
        }
    }

    private void showUserInfo() {
        // tvUserName stands in for all the bound views. While it is null, nothing can be written,
        // so the method does nothing.
        if (tvUserName == null) {
            return;
        }
        // The apply label shows only to a user not yet in a company.
        View tvRq = mParentView.findViewById(R.id.tv_rq);
        // A missing "isAuthCompany" entry counts as false, so the label is shown.
        tvRq.setVisibility(PrefenceManager.getInstance().get("isAuthCompany", false) ? View.GONE : View.VISIBLE);
        UserInfoBean user = UserManager.getInstance().getUserInfo(mContext);
        // With no cached profile, only the phone from the "tel" preference is shown ("" when
        // absent). The name and avatar keep whatever they showed before.
        if (user == null) {
            tvTel.setText(PrefenceManager.getInstance().get("tel", ""));
            return;
        }
        tvUserName.setText(user.getName());
        tvTel.setText(user.getTel());
        // The avatar address is the stored head_img path appended to Constants.BASE_URL.
        ImageLoader.getInstance().displayCircle(Constants.BASE_URL + user.getHead_img(), ivHead, R.drawable.def_head);
    }

    /**
     * Refreshes the cached profile from the server, so a stale cache (another account, a change
     * made elsewhere) is replaced.
     */
    private void loadUserInfo() {
        // No loading dialog is shown here, because the cached profile is already on screen while
        // the refresh runs.
        RetrofitManager.getInstance().getRetrofit().create(UserService.class).getUserInfo()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoBean> response) {
                        // Only a 200 code with data replaces the cache. Any other answer, or an
                        // error, leaves both the cached profile and the screen unchanged.
                        if (response.getCode() == 200 && response.getData() != null) {
                            UserManager.getInstance().putUserInfo(mContext, response.getData());
                            showUserInfo();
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

    /**
     * Each of the twelve ids listed here has its own case below.
     */
    @OnClick({R.id.rl_user_info, R.id.civ_address_book, R.id.civ_company, R.id.civ_feedback, R.id.civ_password,
            R.id.civ_version, R.id.civ_setup, R.id.civ_sign_out, R.id.civ_zx, R.id.civ_yinshi, R.id.civ_yhxy, R.id.tv_rq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info://个人信息
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.civ_address_book://通讯录
                startActivity(new Intent(mContext, AddressBookActivity.class));
                break;
            case R.id.civ_company://我的公司
                startActivity(new Intent(mContext, CompanyActivity.class));
                break;
            case R.id.tv_rq://申请入企
                // startActivities puts the last intent on top, so CompanyVerifyActivity opens over
                // CompanyActivity and pressing Back from it lands on the company screen.
                Intent i1 = new Intent(mContext, CompanyActivity.class);
                Intent i2 = new Intent(mContext, CompanyVerifyActivity.class);
                mContext.startActivities(new Intent[]{i1, i2});
                break;
            case R.id.civ_feedback://意见反馈
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.civ_password://修改密码
                // RegisterActivity is opened in its TYPE_CHANGE_PWD mode, chosen by the "type"
                // extra.
                startActivity(new Intent(mContext, RegisterActivity.class).putExtra("type", RegisterActivity.TYPE_CHANGE_PWD));
                break;
            case R.id.civ_version://检查更新
                checkVersion();
                break;
            case R.id.civ_setup://推送设置
                startActivity(new Intent(mContext, PushSetUpActivity.class));
                break;
            case R.id.civ_yhxy://用户协议
                // The page title and address go to WebActivity as the "title" and "url" extras;
                // the privacy case below works the same way.
                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://www.web-host.example/web/html/UserServiceTrade.html"));
                break;
            case R.id.civ_yinshi://隐私政策
                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", "https://www.web-host.example/web/html/protocol_trade_secret.html"));
                break;
            case R.id.civ_sign_out://退出登录
                // Nothing is sent until the user confirms; onCancel does nothing.
                PopUtils.tipDialog(mContext, view, "提示", "确定退出登录吗？", new PopUtils.OnPopClick() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String input) {
                        // The text argument of onConfirm isn't used for this plain confirmation.
                        signOut();
                    }
                });
                break;
            case R.id.civ_zx://注销账号
                PopUtils.tipDialog(mContext, view, "注销账号", "注销后账号信息将无法恢复，确定注销吗？", new PopUtils.OnPopClick() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String input) {
                        // The tapped row is passed along so the later code-entry dialog can be
                        // anchored to it.
                        cancelAccount(view);
                    }
                });
                break;
        }
    }

    /**
     * Falls back to "" instead of throwing when the package lookup fails.
     */
    private String versionName() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares the server's version number the way HomeActivity does at start, where the update
     * itself is offered.
     */
    private void checkVersion() {
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).getVersion()
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<Float>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<Float> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            // The comparison needs HomeActivity as the host; under any other
                            // activity the check always reports the app as up to date. Example:
                            // installed code 3 and server value 4.0 gives the new-version message,
                            // while a server value of 3.0 gives the up-to-date message.
                            if (getActivity() instanceof HomeActivity
                                    && ((HomeActivity) getActivity()).getInstalledVersionCode() < response.getData()) {
                                showMessage("发现新版本，重新打开应用即可更新");
                            } else {
                                showMessage("当前已是最新版本");
                            }
                        } else {
                            // A non-200 code, or a 200 with no data, shows the server's own
                            // message as it is.
                            showMessage(response.getMsg());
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

    /**
     * Tells the server, then logs out locally whatever it answered, so a failing network never
     * keeps the user signed in.
     */
    private void signOut() {
        RetrofitManager.getInstance().getRetrofit().create(UserService.class).loginOut()
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // The response isn't inspected; any answer, success or not, leads to
                        // toLogin.
                        toLogin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        toLogin();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The phone gets a verification code (VerificationDialog asks for the picture code and sends
     * it), the user types it in, and the account is deleted with it.
     */
    private void cancelAccount(View anchor) {
        UserInfoBean user = UserManager.getInstance().getUserInfo(mContext);
        // The cached profile's phone is preferred, and the "tel" preference is the fallback. If
        // both are empty, the flow stops here with a message and no dialog opens.
        String tel = user != null && !TextUtils.isEmpty(user.getTel()) ? user.getTel() : PrefenceManager.getInstance().get("tel", "");
        if (TextUtils.isEmpty(tel)) {
            showMessage("未获取到手机号");
            return;
        }
        // Only the two-argument callback continues the flow; the no-argument one does nothing.
        VerificationDialog dialog = new VerificationDialog(tel, new VerificationDialog.OnVerification() {
            @Override
            public void onVerificationSubmit(String phone, String code) {
                // A second dialog, anchored on the tapped row, collects the SMS code. The phone
                // sent with it is the one VerificationDialog hands back, not the tel looked up
                // above.
                PopUtils.tipDialog(mContext, anchor, true, "请输入短信验证码", "", false, new PopUtils.OnPopClick() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String input) {
                        // An empty code shows a prompt and sends no request.
                        if (TextUtils.isEmpty(input)) {
                            showMessage("请输入验证码");
                            return;
                        }
                        deleteAccount(phone, input);
                    }
                });
            }

            @Override
            public void onVerificationSubmit() {

            }
        });
        // Shown with the child fragment manager so the dialog belongs to this fragment; no tag is
        // given, so it isn't looked up later.
        dialog.show(getChildFragmentManager(), null);
    }

    private void deleteAccount(String tel, String captcha) {
        RetrofitManager.getInstance().getRetrofit().create(UserService.class).del(tel, captcha)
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
                        // The server's message is shown whatever the code. Only 200 signs out
                        // locally, so a wrong code leaves the user signed in and lets them try
                        // again.
                        showMessage(response.getMsg());
                        if (response.getCode() == 200) {
                            toLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure only shows its message; the user stays signed
                        // in.
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Drops the login, the cached profile and the push tag, then opens the login screen as the
     * only screen of a new task.
     */
    private void toLogin() {
        // Local state is cleared before the login screen starts, so by then nothing of the session
        // is left in UserManager, the cache or the push tag preference.
        UserManager.getInstance().loginOut();
        // CacheUtils.remove deletes both the object file and the text file stored under this key.
        CacheUtils.get(mContext).remove("userInfo");
        PrefenceManager.getInstance().put("jpush_tag", "");
        Intent intent = new Intent(mContext, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. It finishes every activity of the
        // old task, so Back can't return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        // No model is used; every request here goes straight through RetrofitManager.
        return null;
    }

    @Override
    public void showLoading() {
        // Each call opens a dialog through LoadingUtils; the doFinally of each request calls
        // hideLoading to close it.
        LoadingUtils.createLoadingDialog(mContext);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);
    }
}
