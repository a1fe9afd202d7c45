/*
 * Declares, as Retrofit methods, the HTTP endpoints for the user's profile, password, company
 * membership, contacts, captcha, file upload and push settings. A proxy built from this interface
 * turns each call into a request against the Retrofit base URL. Each method returns an RxJava
 * Observable that sends nothing until subscribed and emits the decoded BaseResponse. Most
 * arguments travel as URL query parameters, even on POST. changePassword instead sends a
 * form-encoded body and upLoad a multipart one.
 */
package com.obnoria.cloudbusiness.user;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.entity.AddressBookBean;
import com.obnoria.cloudbusiness.user.entity.CompanyVerifyInfoBean;
import com.obnoria.cloudbusiness.user.entity.DepartmentBean;
import com.obnoria.cloudbusiness.user.entity.ProjectInfoEntity;
import com.obnoria.cloudbusiness.user.entity.PushSetUpEntity;
import com.obnoria.cloudbusiness.user.entity.UserInfoBean;
import com.obnoria.cloudbusiness.work.entity.CompanyDepartMentBean;
import com.obnoria.cloudbusiness.work.entity.CompanyListBean;
import com.obnoria.cloudbusiness.work.entity.CompanyRoleBean;
import com.obnoria.cloudbusiness.work.entity.CompanyStationBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService {
    /**
     * 修改头像及个人信息
     */

    @POST("tradeApp/user/personal/changeAgentInfo")
    Observable<BaseResponse<String>> changeAgentInfo(@Query("head_img") String head_img,
                                                     @Query("name") String name,
                                                     @Query("sex") String sex,
                                                     @Query("birth") String birth,
                                                     @Query("province") String province,
                                                     @Query("city") String city,
                                                     @Query("district") String district,
                                                     @Query("slef_desc") String slef_desc
    );

    /**
     * 代理人详细信息查询
     */
    @GET("tradeApp/user/personal/getAgentInfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();


    /**
     * 修改用户的项目角色
     */
    @POST("tradeApp/user/personal/changeProjectRole")
    Observable<BaseResponse<String>> changeProjectRole(@Query("project_role") String project_role);


    /**
     * 修改用户密码
     */
    @FormUrlEncoded
    @POST("tradeApp/user/personal/changePassword")
    Observable<BaseResponse<String>> changePassword(@Field("old_password") String old_password,
                                                    @Field("password") String password,
                                                    @Field("password_verify") String password_verify);


    /**
     * 我-->退出登录
     */
    @GET(" tradeApp/user/personal/logOut")
    Observable<BaseResponse<String>> loginOut();


    /**
     * 提交企业认证需要的信息选择框列表
     */
    @GET("tradeApp/company/auth/info")
    Observable<BaseResponse<List<CompanyVerifyInfoBean>>> getCompanyVerifyInfo();


    /**
     * 企业认证(申请加入)
     */
    @POST("tradeApp/company/auth")
    Observable<BaseResponse<String>> companyAuth(@Query("company_id") int company_id,
                                                 @Query("department_id") int department_id,
                                                 @Query("post_id") int post_id,
                                                 @Query("role") String role);

    /**
     * (商务)人员获取全公司组织结构
     */
    @GET("tradeApp/user/personal/getCompanyStructure")
    Observable<BaseResponse<List<DepartmentBean>>> getCompanyStructure();


    /**
     * 通讯录员工获取
     */
    @GET("tradeApp/user/personal/getCompanyStaff")
    Observable<BaseResponse<AddressBookBean>> getCompanyStaff(@Query("department_id") String department_id,
                                                              @Query("post_id") String post_id,
                                                              @Query("search") String search,
                                                              @Query("page") int page);


    /**
     * 退出公司
     */
    @POST("tradeApp/company/auth/quit")
    Observable<BaseResponse<String>> companyQuit(@Query("auth_id") String auth_id);


    /**
     * 取消认证
     */
    @POST("tradeApp/company/auth/cancel")
    Observable<BaseResponse<String>> cancelVerify(@Query("auth_id") String auth_id);

    /**
     * 意见反馈
     */
    @POST("tradeApp/user/personal/sendAdvice")
    Observable<BaseResponse<String>> feedback(@Query("content") String content);


    /**
     * Requests a captcha for tel and passes token, capture and captcha_token along. Unlike most
     * endpoints here, the path lacks the tradeApp prefix, and the raw BaseResponse type leaves any
     * payload untyped.
     */
    @GET("user/captcha/send")
    Observable<BaseResponse> send(@Query("tel") String tel,
                                  @Query("token") String token,
                                  @Query("capture") String capture,
                                  @Query("captcha_token") String captcha_token
    );

    /**
     * Sends tel and captcha in the query string with an empty POST body, and like send it returns
     * a raw BaseResponse, so any payload arrives untyped.
     */
    @POST("user/del")
    Observable<BaseResponse> del(@Query("tel") String tel,
                                 @Query("captcha") String captcha
    );

    @Multipart
    @POST("tradeApp/file/upload")
    Observable<BaseResponse> upLoad(@Query("file_name") String file_name,
                                    @Part MultipartBody.Part head_img
    );

    //公司列表
    @GET("tradeApp/personal/getCompanyList")
    Observable<BaseResponse<CompanyListBean>> getCompanyList(@Query("company_name") String company_name,
                                                             @Query("province") String province,
                                                             @Query("city") String city,
                                                             @Query("district") String district,
                                                             @Query("page") int page
    );


    /**
     * 角色列表
     */
    @GET("tradeApp/project/role/list")
    Observable<BaseResponse<CompanyRoleBean>> getRole(@Query("company_id") String company_id);


    /**
     * 岗位列表
     */
    @GET("tradeApp/company/person/organize/post/list")
    Observable<BaseResponse<List<CompanyStationBean>>> getStation(@Query("department_id") String departmentId);

    /**
     * 部门列表
     */
    @GET("tradeApp/company/person/organize/list")
    Observable<BaseResponse<List<CompanyDepartMentBean>>> getdeparmentList(@Query("company_id") String company_id);

    /**
     * Takes no parameters and expects data to decode as a list of ProjectInfoEntity, and its path
     * sits under work rather than user.
     */
    @GET("tradeApp/work/project/list")
    Observable<BaseResponse<List<ProjectInfoEntity>>> getProjectList();

    /**
     * 推送设置查询
     */
    @GET("tradeApp/user/personal/pushTips/get")
    Observable<BaseResponse<PushSetUpEntity>> getPushSet();


    /**
     * 推送设置
     */
    @GET("tradeApp/user/personal/pushTips/update")
    Observable<BaseResponse<String>> setPushState(@Query("follow") String follow,
                                                  @Query("check_push") String check_push,
                                                  @Query("confirm") String confirm,
                                                  @Query("data") String data);

}
