/*
 * Defines the calls between the add-caller screen's View and Model. Model requests return RxJava
 * Observables wrapping a BaseResponse, and the View's callbacks receive the payload without that
 * wrapper.
 */
package com.obnoria.cloudbusiness.work.contract;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.ColumnConfigEntity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the add-caller/visitor screen. The presenter passes data on only for response code
 * 200.
 */
public interface AddComeContract {
    interface View extends BaseView {

        //基础配置，config_id 标明是哪一次请求
        void getBasicSuccess(String config_id, List<List<BasicConfigEntity>> data);

        //字段配置
        void getColumnConfigSuccess(ColumnConfigEntity columnConfigEntity);
    }

    interface Model extends BaseModel {

        /**
         * The same config_id is passed back to getBasicSuccess. The payload is a list of groups,
         * and each group is a list of entries.
         */
        Observable<BaseResponse<List<List<BasicConfigEntity>>>> getBasicConfig(String module, String config_id);

        Observable<BaseResponse<ColumnConfigEntity>> getColumnConfig(String module);
    }
}
