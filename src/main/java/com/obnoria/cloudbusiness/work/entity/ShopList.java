/*
 * Holds a page of merchants as a data list of DataBean records, each a flat set of merchant fields
 * with getter and setter pairs and no logic. Most values are text, including sizes and money, with
 * business_id the only int and is_check the only boolean. Several facts are stored twice, as codes
 * and as names, or as one contact and as a contact list, and nothing here keeps the two forms in
 * step, so code that changes one has to update the other. contact_list and resource_name_list hold
 * ShopDetail types, which must be Serializable too for a DataBean that holds them to serialize.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of merchants. A DataBean also carries a merchant between the add, select
 * and lease screens, in an Intent or over EventBus.
 */
public class ShopList implements Serializable {
    /**
     * Null until setData; no empty list is created here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * resource_list and resource_name are parallel comma lists of brand ids and names;
     * resource_name_list holds the same pairs once split.
     */
    public static class DataBean implements Serializable {
        /**
         * The only int field of a merchant; it reads as 0 when no id has been set.
         */
        private int business_id;
        private String business_name;
        /**
         * A short name kept apart from business_name; neither is derived from the other.
         */
        private String business_name_short;
        private String business_type;
        private String business_type_name;
        /**
         * contact and contact_tel hold one contact as two texts, while contact_list holds
         * ShopDetail.Contact entries; the two forms are set separately and aren't checked against
         * each other.
         */
        private String contact;
        private String contact_tel;
        /**
         * The same List<ShopDetail.Contact> type as SubDetail.contact_list, so a contact list can
         * be passed between the two without conversion.
         */
        private List<ShopDetail.Contact> contact_list;
        /**
         * format_list with format_name, and source_list with source_name, are code and name texts
         * set through separate setters, so updating one leaves its partner as it was.
         */
        private String format_list;
        private String format_name;
        private String source_list;
        private String source_name;
        /**
         * To read brand pairs, split this and resource_name with split(",") and pair by index:
         * "3,7" with "A,B" gives 3 with A and 7 with B. If the two lists differ in length, indexes
         * past the shorter one have no partner.
         */
        private String resource_list;
        private String resource_name;
        /**
         * A list of ShopDetail.ResourceNameListBean set on its own; it isn't rebuilt here when
         * resource_list or resource_name change.
         */
        private List<ShopDetail.ResourceNameListBean> resource_name_list;
        /**
         * province, city and district each have a *_name counterpart filled by its own setter;
         * nothing here checks that a code and its name agree.
         */
        private String province;
        private String city;
        private String district;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        /**
         * lease_size and lease_money are text, so sums or comparisons need a parse first, and
         * Double.parseDouble throws on null or non-numeric text.
         */
        private String lease_size;
        private String lease_money;
        private String comment;
        /**
         * agent_name and create_time are plain text; create_time is not parsed or checked as a
         * date here.
         */
        private String agent_name;
        private String create_time;
        /**
         * A boolean that starts false; because the is_ prefix is kept, its accessors are
         * isIs_check and setIs_check.
         */
        private boolean is_check;

        public int getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(int business_id) {
            this.business_id = business_id;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getBusiness_name_short() {
            return business_name_short;
        }

        public void setBusiness_name_short(String business_name_short) {
            this.business_name_short = business_name_short;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getBusiness_type_name() {
            return business_type_name;
        }

        public void setBusiness_type_name(String business_type_name) {
            this.business_type_name = business_type_name;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public List<ShopDetail.Contact> getContact_list() {
            return contact_list;
        }

        public void setContact_list(List<ShopDetail.Contact> contact_list) {
            this.contact_list = contact_list;
        }

        public String getFormat_list() {
            return format_list;
        }

        public void setFormat_list(String format_list) {
            this.format_list = format_list;
        }

        public String getFormat_name() {
            return format_name;
        }

        public void setFormat_name(String format_name) {
            this.format_name = format_name;
        }

        public String getSource_list() {
            return source_list;
        }

        public void setSource_list(String source_list) {
            this.source_list = source_list;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getResource_list() {
            return resource_list;
        }

        public void setResource_list(String resource_list) {
            this.resource_list = resource_list;
        }

        public String getResource_name() {
            return resource_name;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public List<ShopDetail.ResourceNameListBean> getResource_name_list() {
            return resource_name_list;
        }

        public void setResource_name_list(List<ShopDetail.ResourceNameListBean> resource_name_list) {
            this.resource_name_list = resource_name_list;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLease_size() {
            return lease_size;
        }

        public void setLease_size(String lease_size) {
            this.lease_size = lease_size;
        }

        public String getLease_money() {
            return lease_money;
        }

        public void setLease_money(String lease_money) {
            this.lease_money = lease_money;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }
}
