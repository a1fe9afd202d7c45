/*
 * Groups four CountBean tallies, one per row; each is a separate object that reads as null when
 * absent, and the getters return them as stored.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * Record counts for the four rows of the work tab.
 */
public class WorkMsgCountEntity implements Serializable {
    /**
     * Each of the four fields holds its own CountBean, so reading a count needs a null check on
     * the bean first, e.g. getBusiness() == null before getBusiness().getToday().
     */
    private CountBean business;
    private CountBean trade_row;
    private CountBean trade_sub;
    private CountBean trade_contact;

    public CountBean getBusiness() {
        return business;
    }

    public void setBusiness(CountBean business) {
        this.business = business;
    }

    public CountBean getTrade_row() {
        return trade_row;
    }

    public void setTrade_row(CountBean trade_row) {
        this.trade_row = trade_row;
    }

    public CountBean getTrade_sub() {
        return trade_sub;
    }

    public void setTrade_sub(CountBean trade_sub) {
        this.trade_sub = trade_sub;
    }

    public CountBean getTrade_contact() {
        return trade_contact;
    }

    public void setTrade_contact(CountBean trade_contact) {
        this.trade_contact = trade_contact;
    }

    /**
     * today and total count new records; wait counts those waiting for a change.
     */
    public static class CountBean implements Serializable {
        /**
         * All three counts are ints with no check between them, so nothing here ensures today <=
         * total or wait <= total; absent counts read 0.
         */
        private int today;
        private int total;
        private int wait;

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getWait() {
            return wait;
        }

        public void setWait(int wait) {
            this.wait = wait;
        }
    }
}
