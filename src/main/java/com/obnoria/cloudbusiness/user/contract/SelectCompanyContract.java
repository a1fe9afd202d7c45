/*
 * Declares the contract for a company search screen: the Model fetches one page of companies
 * filtered by keyword and region, and the View receives the page bean or a failure message.
 */
package com.obnoria.cloudbusiness.user.contract;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.entity.CompanyListBean;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.base.BaseView;

import io.reactivex.Observable;

public interface SelectCompanyContract {

    interface View extends BaseView {
        void getListSuccess(CompanyListBean bean);
        void getListFail(String msg);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<CompanyListBean>> getList(String keyword, String province, String city, String area, int page);
    }

}
