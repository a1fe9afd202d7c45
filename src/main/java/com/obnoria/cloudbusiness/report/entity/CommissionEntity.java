/*
 * One row of the getCommission list: a bean of String fields, read and written only through its
 * accessors. rule_id is the key getCommissionDetail sends. broker_num and count are Strings too,
 * so any arithmetic on them needs parsing and a null check first.
 */
package com.obnoria.cloudbusiness.report.entity;

public class CommissionEntity {

    private String rule_id;
    private String sell_company_name;
    private String sell_docker;
    private String sell_docker_tel;
    private String broker_num;
    private String count;

    public String getRule_id() {
        return rule_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public String getSell_company_name() {
        return sell_company_name;
    }

    public void setSell_company_name(String sell_company_name) {
        this.sell_company_name = sell_company_name;
    }

    public String getSell_docker() {
        return sell_docker;
    }

    public void setSell_docker(String sell_docker) {
        this.sell_docker = sell_docker;
    }

    public String getSell_docker_tel() {
        return sell_docker_tel;
    }

    public void setSell_docker_tel(String sell_docker_tel) {
        this.sell_docker_tel = sell_docker_tel;
    }

    public String getBroker_num() {
        return broker_num;
    }

    public void setBroker_num(String broker_num) {
        this.broker_num = broker_num;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
