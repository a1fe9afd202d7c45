package com.obnoria.cloudbusiness.work.model;

import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.contract.WorkSetUpContract;

import io.reactivex.Observable;

public class WorkSetUpModel implements WorkSetUpContract.Model {


    /**
     * Eight String arguments are forwarded in the same order. Because all share one type, swapping
     * start_time and end_time would still compile.
     */
    @Override
    public Observable<BaseResponse<String>> addDuty(String name, String start_time, String end_time, String sign_num, String sort, String show, String device, String duty_rule_id) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).addDuty( name,  start_time,  end_time,  sign_num,  sort,  show,  device,  duty_rule_id);
    }

    /**
     * The count parameter is named punch_times here but sign_num in addDuty.
     */
    @Override
    public Observable<BaseResponse<String>> updateBasic(String duty_rule_id, String name, String start_time, String end_time, String punch_times, String content ) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).updateBasic( duty_rule_id,  name,  start_time,  end_time,  punch_times,  content);
    }


}
