/*
 * Presenter that loads three paged lists and one unpaged list for the recommend screens, and sends
 * a confirm action, through mModel, passing results to mView. Every method builds the same chain:
 * the request runs on an IO thread, its result is delivered on the main thread, it is resubscribed
 * under RetryWithDelay(3, 2), and a loading dialog is shown on subscribe and hidden once when the
 * chain ends. A response code of 200 takes the view's success callback. Any other code, or an
 * error left after the retries, takes the failure callback. No Disposable is kept, so the
 * presenter cannot cancel a request itself.
 */
package com.obnoria.cloudbusiness.work.presenter;

import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.contract.NHPagentRecommendContract;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendInvalid;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendValid;
import com.obnoria.cloudbusiness.work.entity.NHRagentonline;
import com.obnoria.cloudbusiness.work.entity.NHRappeal;
import com.obnoria.module_core.base.BasePresenter;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NHPagentRecommendPresenter extends BasePresenter<NHPagentRecommendContract.Model, NHPagentRecommendContract.View> {
    public NHPagentRecommendPresenter() {
    }

    /**
     * Loads one page of appeal records. This is the only list request that sends no
     * Constants.projectId. page and search go to the model unchanged as strings.
     */
    public void getNHPAppealList(String page, String search) {
        // subscribeOn/observeOn and io_main() both set threads; the chain relies on the request
        // running off the main thread and every view call landing on it. retryWhen sits before
        // doFinally, so a failed attempt is retried upstream and the observer below sees only the
        // final outcome.
        mModel.getNHPAppealList(page, search).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        ).compose(RxSchedulers.io_main()).retryWhen(new RetryWithDelay(3, 2))
             .doFinally(() -> mView.hideLoading())
             .subscribe(new Observer<BaseResponse<NHRappeal>>() {
                 @Override
                 public void onSubscribe(Disposable d) {
                     // Called once per call of getNHPAppealList. Retries resubscribe only upstream
                     // and do not reach this observer again.
                     mView.showLoading();
                 }

                 @Override
                 public void onNext(BaseResponse<NHRappeal> response) {
                     // A reply that arrives but has a code other than 200 counts as a failure, and
                     // its server message is shown. The inner getData() holds the page's rows and
                     // getLast_page() the last page number, so the view can tell whether to allow
                     // loading more.
                     if (response.getCode() == 200) {
                         mView.getNHPAppealListSuccess(response.getData().getData(), response.getData().getLast_page());
                     } else {
                         mView.getListFail(response.getMsg());
                     }
                 }

                 @Override
                 public void onError(Throwable e) {
                     // Reached only after the retries are used up. getMessage() can be null for
                     // exceptions that have no message.
                     mView.getListFail(e.getMessage());
                     e.printStackTrace();
                 }

                 @Override
                 public void onComplete() {

                 }
             });
    }

    /**
     * Loads one page of invalid recommendations for the current Constants.projectId. It follows
     * the same success and failure path as the appeal list.
     */
    public void getInvalidList(String page, String search) {
        mModel.getInvalidList(page, search, Constants.projectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        ).compose(RxSchedulers.io_main()).retryWhen(new RetryWithDelay(3, 2))
             .doFinally(() -> mView.hideLoading())
             .subscribe(new Observer<BaseResponse<NHPrecommendInvalid>>() {
                 @Override
                 public void onSubscribe(Disposable d) {
                     mView.showLoading();
                 }

                 @Override
                 public void onNext(BaseResponse<NHPrecommendInvalid> response) {
                     if (response.getCode() == 200) {
                         mView.getInvalidListSuccess(response.getData().getData(), response.getData().getLast_page());
                     } else {
                         mView.getListFail(response.getMsg());
                     }
                 }

                 @Override
                 public void onError(Throwable e) {
                     mView.getListFail(e.getMessage());
                     e.printStackTrace();
                 }

                 @Override
                 public void onComplete() {

                 }
             });
    }

    public void getNHRagentvalidList(String page, String search) {
        // Loads one page of valid recommendations for the current project. Success goes to
        // getValidListSuccess together with the last page number.
        mModel.getNHRagentvalidList(page, search, Constants.projectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        ).compose(RxSchedulers.io_main()).retryWhen(new RetryWithDelay(3, 2))
             .doFinally(() -> mView.hideLoading())
             .subscribe(new Observer<BaseResponse<NHPrecommendValid>>() {
                 @Override
                 public void onSubscribe(Disposable d) {
                     mView.showLoading();
                 }

                 @Override
                 public void onNext(BaseResponse<NHPrecommendValid> response) {
                     if (response.getCode() == 200) {
                         mView.getValidListSuccess(response.getData().getData(), response.getData().getLast_page());
                     } else {
                         mView.getListFail(response.getMsg());
                     }
                 }

                 @Override
                 public void onError(Throwable e) {
                     mView.getListFail(e.getMessage());
                     e.printStackTrace();
                 }

                 @Override
                 public void onComplete() {

                 }
             });
    }

    public void getNHRagentonlineList(String page, String search) {
        // This response carries a plain list with no paging wrapper, so no last page is reported
        // back even though page and search are sent.
        mModel.getNHRagentonlineList(page, search, Constants.projectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        ).compose(RxSchedulers.io_main()).retryWhen(new RetryWithDelay(3, 2))
             .doFinally(() -> mView.hideLoading())
             .subscribe(new Observer<BaseResponse<List<NHRagentonline>>>() {
                 @Override
                 public void onSubscribe(Disposable d) {
                     mView.showLoading();
                 }

                 @Override
                 public void onNext(BaseResponse<List<NHRagentonline>> response) {
                     if (response.getCode() == 200) {
                         mView.getNHRagentonlineListSuccess(response.getData());
                     } else {
                         mView.getListFail(response.getMsg());
                     }
                 }

                 @Override
                 public void onError(Throwable e) {
                     mView.getListFail(e.getMessage());
                     e.printStackTrace();
                 }

                 @Override
                 public void onComplete() {

                 }
             });
    }


    /**
     * Sends a confirmation for one client, with visit time, state and comment. Failures go to
     * showMessage and not to getListFail, because there is no list to reset.
     */
    public void confirmDisabled(String client_id, String visit_time, String disabled_state, String comment) {
        mModel.confirmDisabled(client_id, visit_time, disabled_state, comment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        ).compose(RxSchedulers.io_main()).retryWhen(new RetryWithDelay(3, 2))
             .doFinally(() -> mView.hideLoading())
             .subscribe(new Observer<BaseResponse>() {
                 @Override
                 public void onSubscribe(Disposable d) {
                     mView.showLoading();
                 }

                 @Override
                 public void onNext(BaseResponse response) {
                     // The raw BaseResponse carries no typed data. On success only the server's
                     // message goes to confirmDisabledSuccess, and any other code shows that
                     // message as a plain notice.
                     if (response.getCode() == 200) {
                         mView.confirmDisabledSuccess(response.getMsg());
                     } else {
                         mView.showMessage(response.getMsg());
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
