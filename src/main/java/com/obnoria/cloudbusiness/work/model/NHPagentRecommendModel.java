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

/**
 * A pass-through to WorkService. Paging values travel as strings and are not checked here, so an
 * empty or non-numeric page reaches the server unchanged.
 */
public class NHPagentRecommendModel implements NHPagentRecommendContract.Model {



    @Override
    public Observable<BaseResponse<List<NHRagentonline>>> getNHRagentonlineList(String agent_id, String page, String rows) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getNHRagentonlineList(agent_id,page,rows);
    }

    @Override
    public Observable<BaseResponse> confirmDisabled(String recommend_buildings_id, String status, String reason, String p_id) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).confirmDisabled(recommend_buildings_id, status, reason, p_id);
    }


    @Override
    public Observable<BaseResponse<NHPrecommendValid>> getNHRagentvalidList(String agent_id, String page, String rows) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getNHRagentvalidList(agent_id,page,rows);
    }

    /**
     * It delegates to WorkService.getbutterInvalidList, which has a different name. Renaming
     * either side needs the other updated.
     */
    @Override
    public Observable<BaseResponse<NHPrecommendInvalid>> getInvalidList(String agent_id, String page, String rows) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getbutterInvalidList(agent_id,page,rows);
    }
    /**
     * The appeal list takes only agent_id and page. Unlike the other lists here, it has no rows
     * argument.
     */
    @Override
    public Observable<BaseResponse<NHRappeal>> getNHPAppealList(String agent_id, String page) {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getNHPAppealList(agent_id,page);
    }
}
