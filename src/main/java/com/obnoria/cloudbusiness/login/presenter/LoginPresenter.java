/*
 * Runs the login request and turns its result into view calls and saved state. The model's
 * Observable is composed with RxSchedulers.io_main and bound to the view's lifecycle. The view
 * shows loading on subscribe and hides it in doFinally. On code 200 the presenter stores the
 * LoginBean, account and password through UserManager, copies the company and first project into
 * Constants statics and the agent id into preferences, and only then calls loginSuccess. Any other
 * code, and any error, is shown as a message instead.
 */
package com.obnoria.cloudbusiness.login.presenter;

import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.login.UserManager;
import com.obnoria.cloudbusiness.login.contract.LoginContract;
import com.obnoria.cloudbusiness.login.entity.LoginBean;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.module_core.base.BasePresenter;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    public void login(final String account, final String pwd, String type, String app_token) {
        mModel.login(account,pwd,type,app_token)
                .compose(RxSchedulers.io_main())
                .doFinally(()->{
                    // doFinally runs after an error, after completion or on disposal, so the
                    // loading dialog closes on every outcome. That includes the case where the
                    // lifecycle binding disposes the request.
                    mView.hideLoading();
                })
                .as(bindLifecycle())
                .subscribe(new Observer<BaseResponse<LoginBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseResponse<LoginBean> response) {
                // Only code 200 counts as success. Any other code shows the server's msg and saves
                // nothing.
                if (response.getCode() == 200) {
                    //保存登录信息至本地缓存
                    UserManager.getInstance().loginIn(response.getData());
                    UserManager.getInstance().putAccount(account);
                    UserManager.getInstance().putPassword(pwd);
                    LoginBean loginInfo = response.getData();
                    //保存公司认证信息
                    Constants.sCompanyInfoBean = loginInfo.getCompany_info();
                    // The first project in the list becomes the current one. With no company, or
                    // an empty list, the project statics keep their values, which
                    // LoginActivity.initData has already set to null.
                    if (response.getData().getCompany_info() != null
                            && response.getData().getCompany_info().getProject_list().size() > 0) {
                        // Prefixing with an empty string turns each id into text whatever its
                        // numeric type, so 42 becomes "42".
                        Constants.projectId = "" + response.getData().getCompany_info().getProject_list().get(0).getProject_id();
                        Constants.projectInfoId = "" + response.getData().getCompany_info().getProject_list().get(0).getInfo_id();
                        Constants.projectName = response.getData().getCompany_info().getProject_list().get(0).getProject_name();
                    }
                    PrefenceManager.getInstance().put("agent_id", "" + response.getData().getAgent_id());

                    mView.loginSuccess(loginInfo);

                } else {
                    mView.showMessage(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing failures land here and show the exception's message.
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
