/*
 * Requests basic and column configuration through the model and passes successful results to the
 * view. Both methods show loading when subscribed, hide it once the stream ends, and pass data on
 * only for response code 200. mModel and mView come from BasePresenter and must be set before
 * either method is called.
 */
package com.obnoria.cloudbusiness.work.presenter;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.ColumnConfigEntity;
import com.obnoria.cloudbusiness.work.contract.AddComeContract;
import com.obnoria.module_core.base.BasePresenter;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddComePresenter  extends BasePresenter<AddComeContract.Model, AddComeContract.View> {

    public void getBasicConfig(String module, final String config_id) {
        // retryWhen sits upstream of doFinally, so RetryWithDelay retries a failed request and
        // hideLoading runs only once, after the last attempt, completion or disposal.
        mModel.getBasicConfig(module, config_id).retryWhen(new RetryWithDelay(3, 3))
                .doFinally(() -> mView.hideLoading())
                .compose(RxSchedulers.io_main())
                .as(bindLifecycle())
                .subscribe(new Observer<BaseResponse<List<List<BasicConfigEntity>>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<List<BasicConfigEntity>>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            // config_id is handed back with the data so one view callback can tell
                            // which configuration a response belongs to. It is final because the
                            // anonymous observer captures it.
                            mView.getBasicSuccess(config_id, listBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void getColumnConfig(String module) {
        mModel.getColumnConfig(module).retryWhen(new RetryWithDelay(3, 3))
                .doFinally(() -> mView.hideLoading())
                .compose(RxSchedulers.io_main())
                .as(bindLifecycle())
                .subscribe(new Observer<BaseResponse<ColumnConfigEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ColumnConfigEntity> listBaseResponse) {
                        // Any code other than 200, like an error that outlasts the retries, shows
                        // in the view only as the hidden loading indicator.
                        if (listBaseResponse.getCode() == 200) {
                            mView.getColumnConfigSuccess(listBaseResponse.getData());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
