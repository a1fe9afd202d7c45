/*
 * Holds the display data for one house: its batch, building, unit and floor, its sizes and prices,
 * its pictures and its property lines. Every value is a String or a list of Strings, so ids, sizes
 * and prices need parsing before any arithmetic or numeric comparison. The class implements
 * Serializable with no serialVersionUID, so changing its fields changes the derived one.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Details of one house. img_url lists picture paths; propertyDetail holds one text line per
 * property item.
 */
public class HouseInfoEntity implements Serializable {

    private String house_name;
    /**
     * Prices are Strings. Compared as text, "1200" sorts before "900" because '1' comes before
     * '9', so numeric order needs parsing.
     */
    private String total_price;
    private String price_way_name;
    private String criterion_unit_price;
    private String property_type;
    /**
     * img_url is typed ArrayList, so its setter accepts only an ArrayList, while propertyDetail
     * takes any List. Both start null.
     */
    private ArrayList<String> img_url;
    /**
     * propertyDetail holds one text line per item. Nothing here builds it from property_type, so
     * the two are set independently.
     */
    private List<String> propertyDetail;
    /**
     * Ids are Strings here, unlike the int ids in ContractShopDetail, so "7" and 7 do not compare
     * equal without a conversion.
     */
    private String house_id;
    private String batch_id;
    private String build_id;
    private String unit_id;
    private String build_name;
    private String unit_name;
    private String floor_name;
    /**
     * estimated_build_size and indoor_size are separate sizes, and build_unit_price and
     * inner_unit_price sit beside them as their own Strings. Nothing here keeps any price
     * consistent with its size or with total_price.
     */
    private String estimated_build_size;
    private String indoor_size;
    private String house_type;
    private String build_unit_price;
    private String inner_unit_price;

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPrice_way_name() {
        return price_way_name;
    }

    public void setPrice_way_name(String price_way_name) {
        this.price_way_name = price_way_name;
    }

    public String getCriterion_unit_price() {
        return criterion_unit_price;
    }

    public void setCriterion_unit_price(String criterion_unit_price) {
        this.criterion_unit_price = criterion_unit_price;
    }

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    /**
     * getImg_url returns the stored list itself, so adding to it changes this object.
     */
    public ArrayList<String> getImg_url() {
        return img_url;
    }

    public void setImg_url(ArrayList<String> img_url) {
        this.img_url = img_url;
    }

    public List<String> getPropertyDetail() {
        return propertyDetail;
    }

    public void setPropertyDetail(List<String> propertyDetail) {
        this.propertyDetail = propertyDetail;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBuild_id() {
        return build_id;
    }

    public void setBuild_id(String build_id) {
        this.build_id = build_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getBuild_name() {
        return build_name;
    }

    public void setBuild_name(String build_name) {
        this.build_name = build_name;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public String getEstimated_build_size() {
        return estimated_build_size;
    }

    public void setEstimated_build_size(String estimated_build_size) {
        this.estimated_build_size = estimated_build_size;
    }

    public String getIndoor_size() {
        return indoor_size;
    }

    public void setIndoor_size(String indoor_size) {
        this.indoor_size = indoor_size;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getBuild_unit_price() {
        return build_unit_price;
    }

    public void setBuild_unit_price(String build_unit_price) {
        this.build_unit_price = build_unit_price;
    }

    public String getInner_unit_price() {
        return inner_unit_price;
    }

    public void setInner_unit_price(String inner_unit_price) {
        this.inner_unit_price = inner_unit_price;
    }
}
