/*
 * Supplies the login request for LoginPresenter. On every call it builds LoginService from the
 * shared RetrofitManager and passes the four arguments straight through. The returned Observable
 * does nothing until the presenter subscribes.
 */
package com.obnoria.cloudbusiness.login.model;

import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.login.LoginService;
import com.obnoria.cloudbusiness.login.contract.LoginContract;
import com.obnoria.cloudbusiness.login.entity.LoginBean;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<BaseResponse<LoginBean>> login(@NotNull String account, @NotNull String pwd, @NotNull String type, @NotNull String token) {
        return RetrofitManager.getInstance().getRetrofit().create(LoginService.class).login(account, pwd, type, token);
    }
}
