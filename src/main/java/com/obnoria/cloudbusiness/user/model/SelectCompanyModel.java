/*
 * Implements the company search model with a single pass-through to UserService.getCompanyList,
 * keeping the argument order keyword, province, city, area, page.
 */
package com.obnoria.cloudbusiness.user.model;

import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.user.contract.SelectCompanyContract;
import com.obnoria.cloudbusiness.work.entity.CompanyListBean;

import io.reactivex.Observable;

public class SelectCompanyModel implements SelectCompanyContract.Model {
    @Override
    public Observable<BaseResponse<CompanyListBean>> getList(String keyword, String province, String city, String area, int page) {
        // Nothing is checked here, so blank filters and the page number reach the service exactly
        // as given.
        return RetrofitManager.getInstance().getRetrofit().create(UserService.class).getCompanyList(keyword, province, city, area, page);
    }
}
