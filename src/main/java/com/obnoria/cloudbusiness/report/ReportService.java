/*
 * Declares the Retrofit endpoints behind the report screens: each method is a GET whose @Query
 * arguments become URL query parameters and whose reply is a BaseResponse wrapping one of the
 * report entity types. Each call returns an RxJava 2 Observable, so no request goes out until
 * something subscribes, and each new subscription sends it again. Every endpoint takes project_id,
 * and most add at most one filter. The paged lists add a page number, and getCommission leads to
 * getCommissionDetail through rule_id.
 */
package com.obnoria.cloudbusiness.report;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.report.entity.ChannelFormEntity;
import com.obnoria.cloudbusiness.report.entity.CommissionEntity;
import com.obnoria.cloudbusiness.report.entity.CommisssionDetailEntity;
import com.obnoria.cloudbusiness.report.entity.DealEntity;
import com.obnoria.cloudbusiness.report.entity.MonthClientEntity;
import com.obnoria.cloudbusiness.report.entity.MonthContractEntity;
import com.obnoria.cloudbusiness.report.entity.NaturalVisitEntity;
import com.obnoria.cloudbusiness.report.entity.NeedEntity;
import com.obnoria.cloudbusiness.report.entity.ReceivablesEntity;
import com.obnoria.cloudbusiness.report.entity.RecommendEntity;
import com.obnoria.cloudbusiness.report.entity.SaleRankEntity;
import com.obnoria.cloudbusiness.report.entity.SaleReportEntity;
import com.obnoria.cloudbusiness.report.entity.SourceEntity;
import com.obnoria.cloudbusiness.report.entity.VisitFormEntity;
import com.obnoria.cloudbusiness.report.entity.WeekEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Returning io.reactivex.Observable requires the Retrofit instance that creates this service to
 * have an RxJava 2 call adapter, plus a converter able to build BaseResponse from the body.
 */
public interface ReportService {

    @GET("saleApp/report/sale/count")
    Observable<BaseResponse<SaleReportEntity>> getSaleReport(@Query("project_id") String projectId);

    @GET("saleApp/report/sale/month/count")
    Observable<BaseResponse<MonthClientEntity>> getMonthClient(@Query("project_id") String projectId, @Query("level") String level);

    @GET("saleApp/report/sale/date/count")
    Observable<BaseResponse<WeekEntity>> getWeekReport(@Query("project_id") String projectId,
                                                       @Query("start_time") String start_time,
                                                       @Query("end_time") String end_time);

    @GET("saleApp/report/sale/sort")
    Observable<BaseResponse<SaleRankEntity>> getSaleRank(@Query("project_id") String projectId, @Query("type") String type);

    @GET("saleApp/report/client/auto/listenWay")
    Observable<BaseResponse<List<NaturalVisitEntity>>> getNaturalVisit(@Query("project_id") String projectId, @Query("type") String type);

    /**
     * getRecommendList, getVisitList and getDealList share one shape: four parameters in and a
     * RecommendEntity out. The date goes under the key startTime, not start_time as in
     * getWeekReport, and page is a primitive int, so it is always sent, even as 0.
     */
    @GET("saleApp/project/client/waitConfirmed")
    Observable<BaseResponse<RecommendEntity>> getRecommendList(@Query("project_id") String projectId,
                                                               @Query("search") String search,
                                                               @Query("page") int page,
                                                               @Query("startTime") String start_time);

    @GET("saleApp/project/client/value")
    Observable<BaseResponse<RecommendEntity>> getVisitList(@Query("project_id") String projectId,
                                                           @Query("search") String search,
                                                           @Query("page") int page,
                                                           @Query("startTime") String start_time);

    @GET("saleApp/project/client/deal")
    Observable<BaseResponse<RecommendEntity>> getDealList(@Query("project_id") String projectId,
                                                          @Query("search") String search,
                                                          @Query("page") int page,
                                                          @Query("startTime") String start_time);

    @GET("saleApp/report/client/type")
    Observable<BaseResponse<VisitFormEntity>> getVisitForm(@Query("project_id") String projectId,
                                                           @Query("type") String type);

    /**
     * The parameter named Count is sent under the key sell_count; only the key reaches the server.
     */
    @GET("saleApp/project/client/count")
    Observable<BaseResponse<ChannelFormEntity>> getChannelForm(@Query("project_id") String projectId,
                                                               @Query("year") String year,
                                                               @Query("sell_count") String Count);

    /**
     * config_id is a String here, while DealEntity.Property holds config_id as an int, so passing
     * one on needs String.valueOf.
     */
    @GET("saleApp/report/client/auto/property/need")
    Observable<BaseResponse<List<NeedEntity>>> getNeed(@Query("project_id") String projectId,
                                                               @Query("config_id") String config_id,
                                                               @Query("type") String type);

    /**
     * getTel and getDeal both parse into DealEntity, so changing that class affects both reports.
     */
    @GET("saleApp/report/sale/client/tel/count")
    Observable<BaseResponse<DealEntity>> getTel(@Query("project_id") String projectId,
                                                @Query("type") String type);

    @GET("saleApp/report/client/contract/type")
    Observable<BaseResponse<DealEntity>> getDeal(@Query("project_id") String projectId,
                                                @Query("type") String type);

    @GET("saleApp/broker/rule/company/list")
    Observable<BaseResponse<List<CommissionEntity>>> getCommission(@Query("project_id") String projectId);

    /**
     * rule_id is the same key that each CommissionEntity from getCommission carries.
     */
    @GET("saleApp/broker/company/list")
    Observable<BaseResponse<CommisssionDetailEntity>> getCommissionDetail(@Query("project_id") String projectId,
                                                    @Query("rule_id") String rule_id,
                                                    @Query("page") int page);

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * segment of the base URL, unlike the relative paths above.
     */
    @GET("/saleApp/report/sale/month/count/contract")
    Observable<BaseResponse<MonthContractEntity>> getMonthContract(@Query("project_id") String projectId,@Query("type") String type);


    @GET("sale/app/reportForm/sktjb")
    Observable<BaseResponse<ReceivablesEntity>> getSReceivables(@Query("project_id") String projectId, @Query("time") String time);

    @GET("sale/app/reportForm/zypdb")
    Observable<BaseResponse<SourceEntity>> getSource(@Query("project_id") String projectId);
}
