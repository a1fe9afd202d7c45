/*
 * Runs the company search: getList subscribes to the model's getList through the io_main
 * transformer and hands the page bean to the view when the code is 200. No loading indicator is
 * shown for this call.
 */
package com.obnoria.cloudbusiness.user.presenter;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.contract.SelectCompanyContract;
import com.obnoria.cloudbusiness.work.entity.CompanyListBean;
import com.obnoria.module_core.base.BasePresenter;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectCompanyPresenter extends BasePresenter<SelectCompanyContract.Model, SelectCompanyContract.View> {

    /**
     * page is forwarded unchanged and the presenter keeps no paging state, so the caller tracks
     * which page to request next.
     */
    public void getList(String keyword, String province, String city, String area, int page){
        mModel.getList(keyword, province, city, area, page)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseResponse<CompanyListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CompanyListBean> companyListBeanBaseResponse) {
                        // Non-200 codes go to getListFail together with the server message.
                        if (companyListBeanBaseResponse.getCode() == 200){
                            mView.getListSuccess(companyListBeanBaseResponse.getData());
                        }else {
                            mView.getListFail(companyListBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors bypass getListFail and reach the view only through showMessage. A
                        // screen that waits on getListSuccess or getListFail therefore receives
                        // neither of them when the request fails.
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
