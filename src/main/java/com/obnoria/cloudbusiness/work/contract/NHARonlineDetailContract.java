package com.obnoria.cloudbusiness.work.contract;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.entity.WaitConfirmDetail;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.base.BaseView;

import io.reactivex.Observable;

/**
 * Contract for the detail screen of a recommendation awaiting confirmation. On success the
 * presenter hands the server message to the two action callbacks.
 */
public interface NHARonlineDetailContract {
    interface View extends BaseView {

        //待确定详情
        void getWaitConfirmDetailSuccess(WaitConfirmDetail data);

        //刷新时间
        void flushDate(String msg);

        //确认有效/无效
        void confirmDisabledSuccess(String msg);
    }

    /**
     * Each call returns the raw response; the presenter checks the code.
     */
    interface Model extends BaseModel {

        Observable<BaseResponse<WaitConfirmDetail>> getWaitConfirmDetail(String id);

        Observable<BaseResponse> confirmDisabled(String client_id, String visit_time, String disabled_state, String comment);

        Observable<BaseResponse> flushDate();
    }
}
