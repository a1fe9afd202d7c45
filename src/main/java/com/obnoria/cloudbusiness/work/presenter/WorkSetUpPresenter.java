/*
 * Presenter for the duty setup screen. addDuty creates a duty schedule together with its person
 * and company lists, and updateBasic edits an existing duty's timing fields. Both pass their
 * string arguments straight to mModel and run the result through io_main() and bindLifecycle().
 * Neither shows a loading dialog or retries. Only code 200 reaches the view's success callback
 * with the server message, and any other code or error is shown through showMessage.
 */
package com.obnoria.cloudbusiness.work.presenter;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.contract.WorkSetUpContract;
import com.obnoria.module_core.base.BasePresenter;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkSetUpPresenter extends BasePresenter<WorkSetUpContract.Model, WorkSetUpContract.View> {
    public WorkSetUpPresenter() {
    }

    /**
     * All values, times and lists included, are already strings when they reach this method. Any
     * formatting or joining of person_list and company_list is done by the caller.
     */
    public void addDuty(String project_id, String duty_time, String exchange_time_min, String tip_time_min, String start_time, String end_time, String person_list, String company_list) {

        mModel.addDuty(project_id, duty_time, exchange_time_min, tip_time_min, start_time, end_time, person_list, company_list)
              .compose(RxSchedulers.io_main())
              .as(bindLifecycle())
              .subscribe(new Observer<BaseResponse<String>>() {
                  // Left empty: no loading dialog is shown while the request runs.
                  @Override
                  public void onSubscribe(Disposable d) {

                  }

                  @Override
                  public void onNext(BaseResponse<String> response) {
                      // The typed String payload is not read. The view gets only the server's
                      // message, whether the request succeeds or not.
                      if (response.getCode() == 200) {
                          mView.addDutySuccess(response.getMsg());
                      } else {
                          mView.showMessage(response.getMsg());
                      }

                  }

                  @Override
                  public void onError(Throwable e) {
                      // Transport and parse errors go through the same showMessage path as a
                      // rejected request, and nothing is logged.
                      mView.showMessage(e.getMessage());
                  }

                  @Override
                  public void onComplete() {

                  }
              });
    }

    public void updateBasic(String duty_id, String duty_time, String exchange_time_min, String tip_time_min, String start_time, String end_time) {

        // This follows the same flow as addDuty, without the person_list and company_list
        // fields. Only code 200 reaches updateBasicSuccess.
        mModel.updateBasic(duty_id, duty_time, exchange_time_min, tip_time_min, start_time, end_time)
              .compose(RxSchedulers.io_main())
              .as(bindLifecycle())
              .subscribe(new Observer<BaseResponse<String>>() {
                  @Override
                  public void onSubscribe(Disposable d) {

                  }

                  @Override
                  public void onNext(BaseResponse<String> response) {
                      if (response.getCode() == 200) {
                          mView.updateBasicSuccess(response.getMsg());
                      } else {
                          mView.showMessage(response.getMsg());
                      }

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
