/*
 * Declares the contract for submitting a company verification. The Model loads a company's
 * departments and stations and submits an authentication with the chosen ids, and the View
 * receives the lists, the failure messages or the success.
 */
package com.obnoria.cloudbusiness.user.contract;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.entity.CompanyDepartMentBean;
import com.obnoria.cloudbusiness.work.entity.CompanyStationBean;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

public interface CompanyVerifyContract {
    interface View extends BaseView {
        void getDepartMentSuccess(List<CompanyDepartMentBean> list);
        void getDepartMentFail(String msg);

        void getStationSuccess(List<CompanyStationBean> list);
        void getStationFail(String msg);

        void authSuccess();
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<List<CompanyDepartMentBean>>> getDepartmentList(String companyId);

        Observable<BaseResponse<List<CompanyStationBean>>> getSation(String companyId);

        /**
         * Takes numeric ids, while the list calls take the company id as a string, so the
         * presenter parses its string arguments before calling this.
         */
        Observable<BaseResponse<String>> companyAuth(int companyId, int departmentId, int stationId, String remark);
    }
}
