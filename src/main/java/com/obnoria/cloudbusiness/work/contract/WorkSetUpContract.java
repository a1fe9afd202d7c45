package com.obnoria.cloudbusiness.work.contract;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.base.BaseView;

import io.reactivex.Observable;

/**
 * Contract for the shift setup screens. On code 200 the presenter hands the server message to the
 * matching View method.
 */
public interface WorkSetUpContract {
    interface View extends BaseView {

        //新增班次
        void addDutySuccess(String content);

        //修改班次基础信息
        void updateBasicSuccess(String content);
    }

    /**
     * Each call returns the raw response; the presenter checks the code.
     */
    interface Model extends BaseModel {

        Observable<BaseResponse<String>> addDuty(String project_id, String duty_time, String exchange_time_min, String tip_time_min, String start_time, String end_time, String person_list, String company_list);

        Observable<BaseResponse<String>> updateBasic(String duty_id, String duty_time, String exchange_time_min, String tip_time_min, String start_time, String end_time);
    }
}
