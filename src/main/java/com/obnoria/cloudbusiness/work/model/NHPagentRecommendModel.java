/*
 * Forwards five requests to WorkService: an online list, valid and invalid lists, an appeal list,
 * and the same disabled-state confirmation as the detail model. Each method creates a WorkService
 * proxy from the shared Retrofit instance and returns its Observable, so no request is sent until
 * a subscriber attaches.
 */
package com.obnoria.cloudbusiness.work.model;

import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.contract.NHPagentRecommendContract;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendInvalid;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendValid;
import com.obnoria.cloudbusiness.work.entity.NHRagentonline;
import com.obnoria.cloudbusiness.work.entity.NHRappeal;

import io.reactivex.Observable;

import java.util.List;

public class NHPagentRecommendModel implements NHPagentRecommendContract.Model {



    @Override
    public Observable<BaseResponse<List<NHRagentonline>>> getNHRagentonlineList(String page, String search, String project_id) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getNHRagentonlineList(page,search,project_id);
    }

    @Override
    public Observable<BaseResponse> confirmDisabled(String client_id, String visit_time, String disabled_state, String comment) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).confirmDisabled(client_id, visit_time, disabled_state, comment);
    }


    @Override
    public Observable<BaseResponse<NHPrecommendValid>> getNHRagentvalidList(String page, String search, String project_id) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getNHRagentvalidList(page,search,project_id);
    }

    @Override
    public Observable<BaseResponse<NHPrecommendInvalid>> getInvalidList(String page, String search, String project_id) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getbutterInvalidList(page,search,project_id);
    }
    /**
     * The appeal list takes only page and search. Unlike the other lists here, it has no
     * project_id argument.
     */
    @Override
    public Observable<BaseResponse<NHRappeal>> getNHPAppealList(String page, String search) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getNHPAppealList(page,search);
    }
}
