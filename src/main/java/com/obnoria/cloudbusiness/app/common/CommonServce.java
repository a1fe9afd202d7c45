package com.obnoria.cloudbusiness.app.common;

import com.obnoria.cloudbusiness.app.VersionInfoEntity;
import com.obnoria.cloudbusiness.work.entity.ShopBaseConfig;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Endpoints shared by many screens: project configuration, dictionaries, permissions, upload and
 * the app version.
 */
public interface CommonServce {

    /**
     * 项目基础配置. The data is a list of lists, one inner list per config kind. A null config_id
     * asks for every kind, in the order cognitive ways, customer levels, card types, property
     * types; a config_id asks for that kind alone, at index 0 ("6", for example, the banks).
     */
    @GET("tradeApp/project/config/basic/list")
    Observable<BaseResponse<List<List<BasicConfigEntity>>>> getBasicConfig(@Query("info_id") String info_id,
                                                                           @Query("config_id") String config_id);

    /**
     * 客户字段必填配置
     */
    @GET("tradeApp/project/config/column")
    Observable<BaseResponse<ColumnConfigEntity>> getColumnConfig(@Query("info_id") String info_id);

    /**
     * 公共字典
     */
    @GET("tradeApp/common/config")
    Observable<BaseResponse<CommonConfigEntity>> getCommonConfig();

    /**
     * 权限列表. Returns the raw body, because the caller parses it twice: whole into
     * AuthorityEntity and in part for the report permissions.
     */
    @GET("tradeApp/user/authority")
    Observable<ResponseBody> getAuthority(@Query("project_id") String project_id);

    /**
     * 商业基础配置列表
     */
    @GET("tradeApp/shop/basics/list")
    Observable<BaseResponse<List<ShopBaseConfig>>> getBasicsList(@Query("project_id") String project_id,
                                                                 @Query("type") String type);

    /**
     * 上传图片. The data is the stored file's path.
     */
    @Multipart
    @POST("tradeApp/file/upload")
    Observable<BaseResponse<Object>> upLoad(@Query("file_name") String file_name,
                                            @Part MultipartBody.Part img);

    /**
     * 最新版本号, as a number comparable with the installed version name.
     */
    @GET("tradeApp/version/code")
    Observable<BaseResponse<Float>> getVersion();

    /**
     * 版本更新信息. A null version asks for the latest.
     */
    @GET("tradeApp/version/info")
    Observable<BaseResponse<VersionInfoEntity>> getVersionInfo(@Query("version") String version);

    /**
     * 安装包下载地址
     */
    @GET("tradeApp/version/download")
    Observable<BaseResponse<String>> download();
}
