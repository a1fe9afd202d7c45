/*
 * Holds one page of shop lease contract rows from a paged query: total gives the full match count
 * and data the rows of this page. ContractShopDetail carries the same contact_id, contact_code and
 * three state field names. Neither type declares a serialVersionUID, so field changes break
 * loading of earlier serialized copies.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of shop lease contracts. total counts all matching contracts; data holds this page.
 */
public class ContractShopList implements Serializable {

    /**
     * With 45 matches and 10 rows a page, total stays 45 while data holds 10, 10, 10, 10 and then
     * 5 rows, five pages by (45 + 9) / 10.
     */
    private int total;
    /**
     * data stays null until setData is called.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A lease contract row. shop_name lists the leased rooms.
     */
    public static class DataBean implements Serializable {

        private int contact_id;
        private String contact_code;
        private String business_name;
        /**
         * contact is one String here, whereas ContractShopDetail holds a contact_list of
         * ShopDetail.Contact.
         */
        private String contact;
        /**
         * shop_name is one String even when several rooms are leased, while the detail keeps them
         * apart in shop_detail_list.
         */
        private String shop_name;
        private String create_time;
        /**
         * Unset state ints read as 0, which by the ContractShopDetail codes means valid for
         * disabled_state and rejected for check_state.
         */
        private int disabled_state;
        private int check_state;
        private int receive_state;

        public int getContact_id() {
            return contact_id;
        }

        public void setContact_id(int contact_id) {
            this.contact_id = contact_id;
        }

        public String getContact_code() {
            return contact_code;
        }

        public void setContact_code(String contact_code) {
            this.contact_code = contact_code;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getDisabled_state() {
            return disabled_state;
        }

        public void setDisabled_state(int disabled_state) {
            this.disabled_state = disabled_state;
        }

        public int getCheck_state() {
            return check_state;
        }

        public void setCheck_state(int check_state) {
            this.check_state = check_state;
        }

        public int getReceive_state() {
            return receive_state;
        }

        public void setReceive_state(int receive_state) {
            this.receive_state = receive_state;
        }
    }
}
