/*
 * Pairs an integer total and a text commission_total with a list of rows. Each row ties a client,
 * a broker and a property to a contract amount, a commission and a creation time. Amounts and
 * times are all kept as strings, exactly as received.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getCommissionDetail: one page of the deals a distribution company brought in under
 * one commission rule, with the rule's commission total.
 */
public class CommisssionDetailEntity implements Serializable {
    /**
     * A primitive int, so an absent total holds 0 and cannot be told apart from a real zero.
     */
    private int total;
    /**
     * Money is kept as text, so it must be parsed, for example with BigDecimal, before any
     * arithmetic, and parsing throws on text that is not a number.
     */
    private String commission_total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCommission_total() {
        return commission_total;
    }

    public void setCommission_total(String commission_total) {
        this.commission_total = commission_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String client_name;
        /**
         * The phone number is a String, so leading zeros and separators are kept.
         */
        private String client_tel;
        private String broker_name;
        private String house_name;
        /**
         * contract_money and commission follow the same string convention as commission_total.
         */
        private String contract_money;
        private String commission;
        /**
         * The time is not parsed here; its format is whatever the source sends.
         */
        private String create_time;

        public String getClient_name() {
            return client_name;
        }

        public void setClient_name(String client_name) {
            this.client_name = client_name;
        }

        public String getClient_tel() {
            return client_tel;
        }

        public void setClient_tel(String client_tel) {
            this.client_tel = client_tel;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getContract_money() {
            return contract_money;
        }

        public void setContract_money(String contract_money) {
            this.contract_money = contract_money;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
