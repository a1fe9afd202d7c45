/*
 * Supplies the two configuration requests, each building a CommonServce proxy from the shared
 * Retrofit instance and returning its Observable unchanged.
 */
package com.obnoria.cloudbusiness.work.model;

import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.ColumnConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.work.contract.AddComeContract;

import io.reactivex.Observable;

import java.util.List;

public class AddComeModel implements AddComeContract.Model {
    @Override
    public Observable<BaseResponse<List<List<BasicConfigEntity>>>> getBasicConfig(String module, String config_id) {
        return RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).getBasicConfig(module, config_id);
    }

    @Override
    public Observable<BaseResponse<ColumnConfigEntity>> getColumnConfig(String module) {
        return RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).getColumnConfig(module);
    }
}
