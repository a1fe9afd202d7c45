/*
 * Implements the company model by forwarding each call unchanged to the matching UserService
 * endpoint, built from the shared Retrofit instance held by RetrofitManager.
 */
package com.obnoria.cloudbusiness.user.model;

import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.user.contract.CompanyContract;
import com.obnoria.cloudbusiness.user.entity.CompanyVerifyInfoBean;

import io.reactivex.Observable;

import java.util.List;

public class CompanyModel implements CompanyContract.Model {
    @Override
    public Observable<BaseResponse<List<CompanyVerifyInfoBean>>> getCompanyVerifyInfo() {
        // A new service proxy is created on every call, and the returned Observable is cold, so
        // the request is sent only once the presenter subscribes to it.
        return RetrofitManager.getInstance().getRetrofit().create(UserService.class).getCompanyVerifyInfo();
    }

    @Override
    public Observable<BaseResponse<String>> companyQuit(String id) {
        return RetrofitManager.getInstance().getRetrofit().create(UserService.class).companyQuit(id);
    }

    @Override
    public Observable<BaseResponse<String>> cancelVerify(String id) {
        return RetrofitManager.getInstance().getRetrofit().create(UserService.class).cancelVerify(id);
    }
}
