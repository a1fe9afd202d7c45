package com.obnoria.cloudbusiness.work.presenter;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.contract.WorkSetUpContract;
import com.obnoria.module_core.base.BasePresenter;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Both calls here are bound through bindLifecycle(). Neither shows a loading dialog.
 */
public class WorkSetUpPresenter extends BasePresenter<WorkSetUpContract.Model, WorkSetUpContract.View> {
    public WorkSetUpPresenter() {
    }

    public void addDuty(String token, String project_id, String role_id, String role_name, String type, String empid, String syb, String sign) {

        // The arguments are passed to the model in this exact order. A response with code 200 goes
        // to addDutySuccess with the server message, and any other code goes to showMessage.
        mModel.addDuty(token, project_id, role_id, role_name, type, empid, syb, sign)
              .compose(RxSchedulers.io_main())
              .as(bindLifecycle())
              .subscribe(new Observer<BaseResponse<String>>() {
                  @Override
                  public void onSubscribe(Disposable d) {

                  }

                  @Override
                  public void onNext(BaseResponse<String> response) {
                      if (response.getCode() == 200) {
                          mView.addDutySuccess(response.getMsg());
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

    public void updateBasic(String token, String project_id, String role_id, String role_name, String type, String sign) {

        // This follows the same flow as addDuty, without the empid and syb fields. Only code 200
        // reaches updateBasicSuccess.
        mModel.updateBasic(token, project_id, role_id, role_name, type, sign)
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
