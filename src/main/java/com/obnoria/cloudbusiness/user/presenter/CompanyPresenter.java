/*
 * Drives the company list screen. Each public method subscribes to one CompanyModel call through
 * the RxSchedulers.io_main transformer and a bindLifecycle wrapper, then maps the BaseResponse to
 * View callbacks. A response code of 200 counts as success, and any other code counts as failure
 * and uses the server message. The fetch runs without an indicator, while quit and cancel show a
 * loading indicator on subscribe and hide it in doFinally.
 */
package com.obnoria.cloudbusiness.user.presenter;

import androidx.lifecycle.Lifecycle;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.contract.CompanyContract;
import com.obnoria.cloudbusiness.user.entity.CompanyVerifyInfoBean;
import com.obnoria.module_core.base.BasePresenter;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CompanyPresenter extends BasePresenter<CompanyContract.Model, CompanyContract.View> {

    /**
     * Errors and non-200 codes both end in getVerifyInfoFail, so the view has a single failure
     * path. The text it receives can be null, because e.getMessage() returns null for an exception
     * that has no message.
     */
    public void getCompanyVerifyInfo(){
        mModel.getCompanyVerifyInfo()
                .compose(RxSchedulers.io_main())
                .as(bindLifecycle())
                .subscribe(new Observer<BaseResponse<List<CompanyVerifyInfoBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CompanyVerifyInfoBean>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200){
                            mView.getVerifyInfoSuccess(listBaseResponse.getData());
                        }else{
                            mView.getVerifyInfoFail(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getVerifyInfoFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void companyQuit(String id){
        // doFinally sits before the lifecycle wrapper, so hideLoading runs once whether the call
        // succeeds, fails or is disposed, which pairs it with the showLoading from onSubscribe.
        mModel.companyQuit(id)
            .compose(RxSchedulers.io_main())
            .doFinally(() -> mView.hideLoading())
            .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe(new Observer<BaseResponse<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mView.showLoading();
                }

                @Override
                public void onNext(BaseResponse<String> stringBaseResponse) {
                    // On code 200, quitSuccess fires first and the server message is shown after
                    // it. On any other code only the message is shown, so the view learns of a
                    // failure solely through showMessage.
                    if (stringBaseResponse.getCode() == 200){
                        mView.quitSuccess();
                    }
                    mView.showMessage(stringBaseResponse.getMsg());
                }

                @Override
                public void onError(Throwable e) {
                    mView.showMessage(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
    }

    public void cancelVerify(String id){
        mModel.cancelVerify(id)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> mView.hideLoading())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // Handled the same way as companyQuit: cancelSuccess fires only on code
                        // 200, and the server message is shown in every case.
                        if (stringBaseResponse.getCode() == 200){
                            mView.cancelSuccess();
                        }
                        mView.showMessage(stringBaseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
