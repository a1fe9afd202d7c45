/*
 * Declares a single login call that takes a code and returns the same response Observable type as
 * LoginService.login.
 */
package com.obnoria.cloudbusiness.login.view;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.login.entity.LoginBean;

import io.reactivex.Observable;

public interface Login {
	public Observable<BaseResponse<LoginBean>> login(String code);
}
