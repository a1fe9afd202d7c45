/*
 * Holds a report for a time span as one Client block (tel, visit and re_visit counts) and three
 * Sale blocks (row, sub and contract), each holding a count plus down_pay and finance_sum strings.
 * Unlike SaleReportEntity, there is no today, month and total split: each block is a single flat
 * snapshot. All references start as null and all ints start at 0 until set.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.io.Serializable;

/**
 * Response of getWeekReport: client counts and row, sub and contract figures between the start
 * and end time asked for.
 */
public class WeekEntity implements Serializable {
    private Client client;
    private Sale row;
    private Sale sub;
    private Sale contract;

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public Sale getRow() {
        return row;
    }

    public void setRow(Sale row) {
        this.row = row;
    }

    public Sale getSub() {
        return sub;
    }

    public void setSub(Sale sub) {
        this.sub = sub;
    }

    public Sale getContract() {
        return contract;
    }

    public void setContract(Sale contract) {
        this.contract = contract;
    }

    /**
     * The field name keeps its underscore, so the accessors are getRe_visit and setRe_visit.
     */
    public static class Client implements Serializable {
        private int tel;
        private int visit;
        private int re_visit;

        public int getTel() {
            return tel;
        }

        public void setTel(int tel) {
            this.tel = tel;
        }

        public int getVisit() {
            return visit;
        }

        public void setVisit(int visit) {
            this.visit = visit;
        }

        public int getRe_visit() {
            return re_visit;
        }

        public void setRe_visit(int re_visit) {
            this.re_visit = re_visit;
        }
    }

    /**
     * Has the same three fields as SaleReportEntity.SaleCount, but it is a separate type, so
     * values of the two cannot be passed for one another without copying.
     */
    public static class Sale implements Serializable {
        private int count;
        private String down_pay;
        private String finance_sum;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getDown_pay() {
            return down_pay;
        }

        public void setDown_pay(String down_pay) {
            this.down_pay = down_pay;
        }

        public String getFinance_sum() {
            return finance_sum;
        }

        public void setFinance_sum(String finance_sum) {
            this.finance_sum = finance_sum;
        }
    }
}
