/*
 * Retrofit declarations for house and shop lookups. Each is a GET with query parameters that
 * returns an RxJava Observable of a BaseResponse wrapper. A caller builds the interface from the
 * shared Retrofit instance and subscribes. HouseDetailActivity first calls getBuildInfo with a
 * building id and a unit id to lay out its floor grid. It then calls getHouseInfo with one house
 * id when a cell is tapped.
 */
package com.obnoria.cloudbusiness.house.view;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.house.ety.UnitInfo;
import com.obnoria.cloudbusiness.work.entity.BuildInfoEntity;
import com.obnoria.cloudbusiness.work.entity.BuildListEntity;
import com.obnoria.cloudbusiness.work.entity.HouseInfoEntity;
import com.obnoria.cloudbusiness.work.entity.ShopHouseDetail;
import com.obnoria.cloudbusiness.work.entity.ShopListingety;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HouseService {

    /**
     * @describe 获取楼栋列表信息
     */
    @GET("tradeApp/project/house/getBuildList")
    Observable<BaseResponse<List<BuildListEntity>>> getBuildList(@Query("info_id") String info_id);

    /**
     * @describe 楼栋详情
     */
    @GET("tradeApp/project/house/getHouseDetail")
    Observable<BaseResponse<List<BuildInfoEntity>>> getBuildInfo(@Query("build_id") String build_id, @Query("unit_id") String unit_id);


    /**
     * Returns one house's details rather than a list; the house id comes from a house entry in
     * getBuildInfo's result.
     */
    @GET("tradeApp/project/house/getHouseInfo")
    Observable<BaseResponse<HouseInfoEntity>> getHouseInfo(@Query("house_id") String house_id);


    /**
     * @describe 根据楼栋id和单元id 查该单元所有门店
     */
    @GET("tradeApp/shop/getShopList")
    Observable<BaseResponse<List<UnitInfo>>> getShopListSearch(@Query("build_id") String build_id,@Query("unit_id") String unit_id);

    /**
     * 查询门店标题列表
     */
    @GET("tradeApp/shop/getTitleList")
    Observable<BaseResponse<List<ShopListingety>>> getShopList(@Query("info_id") String info_id);

    /**
     * 查询门店房源详情
     */
    @GET("tradeApp/shop/getShopDetail")
    Observable<BaseResponse<ShopHouseDetail>> getShopDetail(@Query("shop_list") String shopcodes);

}
