/*
 * Sends duty creation and duty basic-info updates to WorkService through the shared Retrofit
 * instance, returning each Observable for the caller to subscribe to.
 */
package com.obnoria.cloudbusiness.work.model;

import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.contract.WorkSetUpContract;

import io.reactivex.Observable;

public class WorkSetUpModel implements WorkSetUpContract.Model {


    @Override
    public Observable<BaseResponse<String>> addDuty(String project_id, String duty_time, String exchange_time_min, String tip_time_min, String start_time, String end_time, String person_list, String company_list) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).addDuty( project_id,  duty_time,  exchange_time_min,  tip_time_min,  start_time,  end_time,  person_list,  company_list);
    }

    @Override
    public Observable<BaseResponse<String>> updateBasic(String duty_id, String duty_time, String exchange_time_min, String tip_time_min, String start_time, String end_time ) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).updateBasic( duty_id,  duty_time,  exchange_time_min,  tip_time_min,  start_time,  end_time);
    }


}
