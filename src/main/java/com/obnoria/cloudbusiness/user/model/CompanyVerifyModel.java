/*
 * Implements the verification model by delegating each method to a UserService endpoint created
 * from the RetrofitManager singleton, with no caching, mapping or validation of its own.
 */
package com.obnoria.cloudbusiness.user.model;

import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.user.contract.CompanyVerifyContract;
import com.obnoria.cloudbusiness.work.entity.CompanyDepartMentBean;
import com.obnoria.cloudbusiness.work.entity.CompanyStationBean;

import io.reactivex.Observable;

import java.util.List;

public class CompanyVerifyModel implements CompanyVerifyContract.Model {

    @Override
    public Observable<BaseResponse<List<CompanyDepartMentBean>>> getDepartmentList(String companyId) {
        // Delegates to UserService.getdeparmentList and passes the company id on as a string.
        return RetrofitManager.getInstance().getRetrofit().create(UserService.class).getdeparmentList(companyId);
    }

    @Override
    public Observable<BaseResponse<List<CompanyStationBean>>> getSation(String companyId) {
        // The contract method getSation maps to the service method getStation.
        return RetrofitManager.getInstance().getRetrofit().create(UserService.class).getStation(companyId);
    }

    @Override
    public Observable<BaseResponse<String>> companyAuth(int companyId, int departmentId, int stationId, String remark) {
        // The ids arrive as ints already parsed by the presenter and are forwarded in the same
        // order, together with the remark.
        return RetrofitManager.getInstance().getRetrofit().create(UserService.class).companyAuth(companyId, departmentId, stationId, remark);
    }
}
