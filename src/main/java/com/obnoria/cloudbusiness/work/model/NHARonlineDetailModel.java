/*
 * Forwards three calls to WorkService through the shared Retrofit instance: fetching one
 * waiting-confirmation detail by id, posting a disabled-state confirmation, and the argument-free
 * flushDate call. Each method only builds the request Observable and leaves threading, retry and
 * result handling to the caller.
 */
package com.obnoria.cloudbusiness.work.model;

import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.contract.NHARonlineDetailContract;
import com.obnoria.cloudbusiness.work.entity.WaitConfirmDetail;

import io.reactivex.Observable;

public class NHARonlineDetailModel implements NHARonlineDetailContract.Model {
    @Override
    public Observable<BaseResponse<WaitConfirmDetail>> getWaitConfirmDetail(String id) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getWaitConfirmDetail(id);
    }

    /**
     * Arguments go through in the same order.
     */
    @Override
    public Observable<BaseResponse> confirmDisabled(String client_id, String visit_time, String disabled_state, String comment) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).confirmDisabled(client_id, visit_time, disabled_state, comment);
    }

    @Override
    public Observable<BaseResponse> flushDate() {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).flushDate();
    }
}
