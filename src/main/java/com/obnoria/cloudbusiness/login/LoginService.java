/*
 * Declares the Retrofit endpoints for the login flow: sign-in, requesting a verification code,
 * registering, resetting a forgotten password and changing the password. Each method returns an
 * RxJava Observable that emits the server's BaseResponse wrapper. Retrofit builds the
 * implementation from these annotations when create is called on a Retrofit instance, as
 * LoginModel does. Paths are relative, so they resolve against whatever base URL that instance
 * holds. In the FormUrlEncoded methods, Field parameters go in the request body while Query
 * parameters stay in the URL.
 */
package com.obnoria.cloudbusiness.login;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.login.entity.LoginBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService {

    /**
     * 登录
     *
     * @param account
     * @param password
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("tradeApp/login")
    Observable<BaseResponse<LoginBean>> login(@Query("account") String account,
                                              @Field("password") String password,
                                              @Query("type") String type,
                                              @Query("app_token") String app_token);

    /**
     * 获取验证码
     *
     * @param tel
     * @return
     */
    @GET("tradeApp/captcha")
    Observable<BaseResponse> getCaptcha(@Query("tel") String tel, @Query("token") String token, @Query("capture") String capture, @Query("captcha_token") String captcha_token);

    /**
     * 注册
     *
     * @param account
     * @param newPassword
     * @param confirmPassword
     * @param code
     * @param captcha
     * @return
     */
    @FormUrlEncoded
    @POST("tradeApp/user/register")
    Observable<BaseResponse> register(@Query("account") String account,
                                      @Field("password") String newPassword,
                                      @Field("password_verify") String confirmPassword,
                                      @Query("code") String code,
                                      @Query("captcha") String captcha);


    /**
     * 忘记密码
     *
     * @param account
     * @param newPassword
     * @param confirmPassword
     * @param captcha
     * @return
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<BaseResponse> forgetPassword(@Query("tel") String account,
                                            @Field("password") String newPassword,
                                            @Field("password_verify") String confirmPassword,
                                            @Query("captcha") String captcha);


    /**
     * 修改密码
     *
     * @param oldpassword
     * @param newPassword
     * @param confirmPassword
     * @return
     */
    @FormUrlEncoded
    @POST("tradeApp/user/changePassword")
    Observable<BaseResponse> changePassword(@Field("old_password") String oldpassword,
                                            @Field("password") String newPassword,
                                            @Field("password_verify") String confirmPassword);
}
