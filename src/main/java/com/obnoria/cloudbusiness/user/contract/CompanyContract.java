/*
 * Declares the view callbacks and model calls for listing the user's company verification records,
 * quitting a company and cancelling a verification. Each Model method returns an Observable of a
 * BaseResponse, which a presenter subscribes to and turns into one of the View callbacks.
 */
package com.obnoria.cloudbusiness.user.contract;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.entity.CompanyVerifyInfoBean;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

public interface CompanyContract {
    interface View extends BaseView {

        //加入的公司列表
        void getVerifyInfoSuccess(List<CompanyVerifyInfoBean> list);

        void getVerifyInfoFail(String msg);

        //退出公司
        void quitSuccess();

        //取消认证
        void cancelSuccess();
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<List<CompanyVerifyInfoBean>>> getCompanyVerifyInfo();

        Observable<BaseResponse<String>> companyQuit(String id);

        Observable<BaseResponse<String>> cancelVerify(String id);
    }
}
