/*
 * Defines the calls for the agent recommendation lists: pending, valid, invalid and appeal lists,
 * plus confirming a pending one as valid or invalid. The Model returns RxJava Observables wrapping
 * a BaseResponse. The valid, invalid and appeal responses are wrapper objects whose DataBean rows
 * reach the View. The pending list arrives as a plain List, and its callback takes no page number.
 */
package com.obnoria.cloudbusiness.work.contract;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendInvalid;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendValid;
import com.obnoria.cloudbusiness.work.entity.NHRagentonline;
import com.obnoria.cloudbusiness.work.entity.NHRappeal;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the agent recommendation lists. The paged lists report the page's rows together
 * with the last page number; every load failure goes to getListFail.
 */
public interface NHPagentRecommendContract {
    interface View extends BaseView {

        /**
         * Only a message is passed, so the View cannot tell which list failed.
         */
        void getListFail(String message);

        //确认有效/无效
        void confirmDisabledSuccess(String message);

        //待确认
        void getNHRagentonlineListSuccess(List<NHRagentonline> data);

        //有效
        void getValidListSuccess(List<NHPrecommendValid.DataBean> data, int count);

        //无效
        void getInvalidListSuccess(List<NHPrecommendInvalid.DataBean> data, int count);

        //申诉
        void getNHPAppealListSuccess(List<NHRappeal.DataBean> data, int count);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<List<NHRagentonline>>> getNHRagentonlineList(String page, String search, String project_id);

        /**
         * Uses the same parameters as NHARonlineDetailContract's confirmDisabled. The response has
         * no typed payload.
         */
        Observable<BaseResponse> confirmDisabled(String client_id, String visit_time, String disabled_state, String comment);

        Observable<BaseResponse<NHPrecommendValid>> getNHRagentvalidList(String page, String search, String project_id);

        Observable<BaseResponse<NHPrecommendInvalid>> getInvalidList(String page, String search, String project_id);

        /**
         * Unlike the other lists, appeals are not filtered by project_id.
         */
        Observable<BaseResponse<NHRappeal>> getNHPAppealList(String page, String search);
    }
}
