/*
 * Wraps a page of rows in a data list, where each row is a RowList.DataBean with summary fields
 * and nothing but getters and setters. Each row repeats the int row_id, row_code and the disabled,
 * check and receive codes that RowDetail also declares, with the same names and types, and adds
 * business_name, contact, name and sign_time as text.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of intent merchants.
 */
public class RowList implements Serializable {
    /**
     * Null until setData is called; nothing here creates an empty list, so an unset page gives
     * null where an empty page gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be created and serialized without a RowList; it has no picker
     * text.
     */
    public static class DataBean implements Serializable {
        private int row_id;
        private String row_code;
        private String business_name;
        private String contact;
        private String name;
        private String sign_time;
        /**
         * The same three int codes as RowDetail, each 0 when unset.
         */
        private int disabled_state;
        private int check_state;
        private int receive_state;

        public int getRow_id() {
            return row_id;
        }

        public void setRow_id(int row_id) {
            this.row_id = row_id;
        }

        public String getRow_code() {
            return row_code;
        }

        public void setRow_code(String row_code) {
            this.row_code = row_code;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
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
