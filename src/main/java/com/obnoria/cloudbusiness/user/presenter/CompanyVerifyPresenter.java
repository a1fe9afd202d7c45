/*
 * Loads the departments and stations of a company and submits the verification request, turning
 * each model Observable into View callbacks. Every call shows loading in onSubscribe and hides it
 * in doFinally, so the indicator is cleared on success, on error or on disposal. A BaseResponse
 * code of 200 is success. The list calls route other codes and errors to their own fail callbacks,
 * while the submit call reports through showMessage.
 */
package com.obnoria.cloudbusiness.user.presenter;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.contract.CompanyVerifyContract;
import com.obnoria.cloudbusiness.work.entity.CompanyDepartMentBean;
import com.obnoria.cloudbusiness.work.entity.CompanyStationBean;
import com.obnoria.module_core.base.BasePresenter;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CompanyVerifyPresenter extends BasePresenter<CompanyVerifyContract.Model, CompanyVerifyContract.View> {

    public void getDepartmentList(String companyId) {
        // A non-200 code passes the server message to getDepartMentFail, and an error passes the
        // exception message, which can be null.
        mModel.getDepartmentList(companyId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> mView.hideLoading())
                .subscribe(new Observer<BaseResponse<List<CompanyDepartMentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<CompanyDepartMentBean>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            mView.getDepartMentSuccess(listBaseResponse.getData());
                        } else {
                            mView.getDepartMentFail(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDepartMentFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirrors getDepartmentList for stations with its own success and fail callbacks, so the two
     * lists for the same company are requested and reported independently.
     */
    public void getSation(String companyId) {
        mModel.getSation(companyId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> mView.hideLoading())
                .subscribe(new Observer<BaseResponse<List<CompanyStationBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<CompanyStationBean>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            mView.getStationSuccess(listBaseResponse.getData());
                        } else {
                            mView.getStationFail(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getStationFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The three ids are parsed with Integer.parseInt before any subscription. An empty, null or
     * non-numeric value therefore throws NumberFormatException to the caller, no loading is shown
     * and the view gets no callback. For example, "12" becomes 12, while "" throws.
     */
    public void companyAuth(String companyId, String dapartmentId, String stationId, String extendInfo) {
        LogUtils.e(companyId + "    " + extendInfo);
        mModel.companyAuth(Integer.parseInt(companyId), Integer.parseInt(dapartmentId), Integer.parseInt(stationId), extendInfo)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> mView.hideLoading())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // authSuccess fires only on code 200, and the server message is then shown
                        // in every case, so a rejected submission surfaces only as that message.
                        if (stringBaseResponse.getCode() == 200) {
                            mView.authSuccess();
                        }
                        mView.showMessage(stringBaseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also surface only as a message, because the contract has no fail
                        // callback for the submission.
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
