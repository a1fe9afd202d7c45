/*
 * Defines a login contract in which the model sends account, password, type and app token and
 * emits a wrapped LoginBean, which the view receives on success.
 */
package com.obnoria.cloudbusiness.login.contract

import com.obnoria.cloudbusiness.app.common.BaseResponse
import com.obnoria.cloudbusiness.login.entity.LoginBean
import com.obnoria.module_core.base.BaseModel
import com.obnoria.module_core.base.BaseView

import io.reactivex.Observable

interface LoginContract {

    interface View: BaseView{
        fun loginSuccess(bean: LoginBean)
    }

    interface Model: BaseModel{
        /**
         * The result comes back as an RxJava Observable of BaseResponse, so the caller subscribes
         * to get the LoginBean.
         */
        fun login(account:String,pwd:String,type: String, app_token:String): Observable<BaseResponse<LoginBean>>
    }
}
