/*
 * Runs three requests for a view: loading one waiting-confirmation detail by client id, submitting
 * a disabled-state confirmation, and calling flushDate. Each method subscribes to the model's
 * Observable with retries through RetryWithDelay, shows loading in onSubscribe and hides it in
 * doFinally. On code 200 the view gets the success callback, and on any other code it gets the
 * server message. mModel and mView come from BasePresenter and must be set before any call.
 */
package com.obnoria.cloudbusiness.work.presenter;

import androidx.lifecycle.Lifecycle;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.contract.NHARonlineDetailContract;
import com.obnoria.cloudbusiness.work.entity.WaitConfirmDetail;
import com.obnoria.module_core.base.BasePresenter;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NHARonlineDetailPresenter extends BasePresenter<NHARonlineDetailContract.Model, NHARonlineDetailContract.View> {

    /**
     * retryWhen comes after the scheduler steps, so a retry resubscribes the whole upstream and
     * sends the status change again. This chain is bound with bindLifecycle until the screen is
     * destroyed.
     */
    public void confirmDisabled(String client_id, String visit_time, String disabled_state, String comment) {
        // The model only builds the request, so nothing is sent until subscribe runs at the end of
        // this chain.
        mModel.confirmDisabled(client_id, visit_time, disabled_state, comment).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> mView.hideLoading())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe is downstream of the retry, so showLoading is called once
                        // per call even when the request is retried.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // On code 200 the server message, not a data object, goes to
                            // confirmDisabledSuccess. Any other code shows that message instead.
                            mView.confirmDisabledSuccess(baseResponse.getMsg());
                        } else {
                            mView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The detail request also shows a transport error to the user. flushDate
                        // only prints the stack trace.
                        mView.showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uses bindLifecycle() without an event, unlike the two requests bound to ON_DESTROY, and on
     * code 200 passes the server message to view.flushDate.
     */
    public void flushDate() {
        mModel.flushDate().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> mView.hideLoading())
                .as(bindLifecycle())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mView.flushDate(baseResponse.getMsg());
                        } else {
                            mView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure that outlasts the retries ends here, with no view call other
                        // than hideLoading in doFinally.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 待确定详情
     */
    public void getWaitConfirmDetail(String client_id) {
        // The same chain as confirmDisabled, also bound until the screen is destroyed. If retries
        // give up, the error message is shown to the view.
        mModel.getWaitConfirmDetail(client_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> mView.hideLoading())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Observer<BaseResponse<WaitConfirmDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<WaitConfirmDetail> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // Only this request passes response data to the view. The other two
                            // pass message text.
                            mView.getWaitConfirmDetailSuccess(baseResponse.getData());
                        } else {
                            // A non-200 response is not an error to RxJava, so it is shown here
                            // and never triggers a retry.
                            mView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
