/*
 * Holds one payment-terms entry as plain fields; the loan fields and the instalment fields sit
 * side by side, and nothing here checks which group is filled.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * Payment terms of a deal. For a loan the first entry holds the down payment and loan data (bank
 * ids match BasicConfigEntity config ids); for instalments there is one entry per instalment.
 */
public class BackBean implements Serializable {

    /**
     * Amounts in this class are text, so any arithmetic must parse them first; Double.parseDouble
     * throws NullPointerException on an unset (null) field and NumberFormatException on empty
     * text.
     */
    private String downpayment;
    private String loan_money;
    /**
     * The three bank ids are ints that default to 0 when never set, so an entry that carries no
     * bank reads 0 here rather than null.
     */
    private int bank_id;
    private String loan_limit;
    /**
     * The bank_ group repeats the unprefixed money, id and limit trio, and the fund_ group after
     * it repeats it again, each with its own getters and setters.
     */
    private String bank_loan_money;
    private int bank_bank_id;
    private String bank_loan_limit;
    private String fund_loan_money;
    private int fund_bank_id;
    private String fund_loan_limit;
    /**
     * money, pay_date and remind_time form the per-instalment group; like the other text fields
     * they stay null until set.
     */
    private String money;
    private String pay_date;
    private String remind_time;

    public String getDownpayment() {
        return downpayment;
    }

    public void setDownpayment(String downpayment) {
        this.downpayment = downpayment;
    }

    public String getLoan_money() {
        return loan_money;
    }

    public void setLoan_money(String loan_money) {
        this.loan_money = loan_money;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getLoan_limit() {
        return loan_limit;
    }

    public void setLoan_limit(String loan_limit) {
        this.loan_limit = loan_limit;
    }

    public String getBank_loan_money() {
        return bank_loan_money;
    }

    public void setBank_loan_money(String bank_loan_money) {
        this.bank_loan_money = bank_loan_money;
    }

    public int getBank_bank_id() {
        return bank_bank_id;
    }

    public void setBank_bank_id(int bank_bank_id) {
        this.bank_bank_id = bank_bank_id;
    }

    public String getBank_loan_limit() {
        return bank_loan_limit;
    }

    public void setBank_loan_limit(String bank_loan_limit) {
        this.bank_loan_limit = bank_loan_limit;
    }

    public String getFund_loan_money() {
        return fund_loan_money;
    }

    public void setFund_loan_money(String fund_loan_money) {
        this.fund_loan_money = fund_loan_money;
    }

    public int getFund_bank_id() {
        return fund_bank_id;
    }

    public void setFund_bank_id(int fund_bank_id) {
        this.fund_bank_id = fund_bank_id;
    }

    public String getFund_loan_limit() {
        return fund_loan_limit;
    }

    public void setFund_loan_limit(String fund_loan_limit) {
        this.fund_loan_limit = fund_loan_limit;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPay_date() {
        return pay_date;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public String getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
    }
}
