/*
 * Records one received payment as a flat set of Strings, held in lists such as
 * ContractShopDetail.finance.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * A payment received: bill number, fee item, payment methods, date, amount and the payee.
 */
public class Finance implements Serializable {

    private String bill_code;
    private String type;
    /**
     * receive_type_list names the payment methods in one String, and nothing here splits it.
     */
    private String receive_type_list;
    private String receive_time;
    /**
     * receive_num_total is a String amount, so totals across payments need parsing, for example
     * new BigDecimal("2000.00"). A null value throws NullPointerException there and a blank one
     * throws NumberFormatException.
     */
    private String receive_num_total;
    /**
     * sign_agent_name matches the field name on ContractShopDetail.
     */
    private String sign_agent_name;

    public String getBill_code() {
        return bill_code;
    }

    public void setBill_code(String bill_code) {
        this.bill_code = bill_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReceive_type_list() {
        return receive_type_list;
    }

    public void setReceive_type_list(String receive_type_list) {
        this.receive_type_list = receive_type_list;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getReceive_num_total() {
        return receive_num_total;
    }

    public void setReceive_num_total(String receive_num_total) {
        this.receive_num_total = receive_num_total;
    }

    public String getSign_agent_name() {
        return sign_agent_name;
    }

    public void setSign_agent_name(String sign_agent_name) {
        this.sign_agent_name = sign_agent_name;
    }
}
