/*
 * Nests a sales report three levels deep. The top object holds one client block and three sale
 * blocks. Each block holds today, month and total snapshots, and each snapshot holds the figures.
 * Client snapshots carry tel, visit and reVisit counts as ints. Sale snapshots carry an int count,
 * with down_pay and finance_sum kept as strings. row, sub and contract share the SaleBean type, so
 * any change to SaleBean or SaleCount reaches all three, and every object reference stays null
 * until it is set.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.io.Serializable;

/**
 * Response of getSaleReport: client counts plus row, sub and contract figures, each for
 * today, this month and in total.
 */
public class SaleReportEntity implements Serializable {
    /**
     * client alone uses ClientBean and ClientCount; the other three fields use SaleBean and
     * SaleCount.
     */
    private ClientBean client;
    private SaleBean row;
    private SaleBean sub;
    private SaleBean contract;

    public ClientBean getClient() {
        return client;
    }

    public void setClient(ClientBean client) {
        this.client = client;
    }

    public SaleBean getRow() {
        return row;
    }

    public void setRow(SaleBean row) {
        this.row = row;
    }

    public SaleBean getSub() {
        return sub;
    }

    public void setSub(SaleBean sub) {
        this.sub = sub;
    }

    public SaleBean getContract() {
        return contract;
    }

    public void setContract(SaleBean contract) {
        this.contract = contract;
    }

    /**
     * Same today, month and total shape as SaleBean, but each snapshot is a ClientCount; any of
     * the three may be null if it was never set.
     */
    public static class ClientBean implements Serializable {
        private ClientCount today;
        private ClientCount month;
        private ClientCount total;

        public ClientCount getToday() {
            return today;
        }

        public void setToday(ClientCount today) {
            this.today = today;
        }

        public ClientCount getMonth() {
            return month;
        }

        public void setMonth(ClientCount month) {
            this.month = month;
        }

        public ClientCount getTotal() {
            return total;
        }

        public void setTotal(ClientCount total) {
            this.total = total;
        }
    }

    /**
     * All three counts are ints defaulting to 0, so a count never set cannot be told apart from a
     * real zero.
     */
    public static class ClientCount implements Serializable {
        private int tel;
        private int visit;
        /**
         * The camel-case name gives getReVisit and setReVisit, while WeekEntity.Client spells its
         * field re_visit with getRe_visit.
         */
        private int reVisit;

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

        public int getReVisit() {
            return reVisit;
        }

        public void setReVisit(int reVisit) {
            this.reVisit = reVisit;
        }
    }

    public static class SaleBean implements Serializable {
        private SaleCount today;
        private SaleCount month;
        private SaleCount total;

        public SaleCount getToday() {
            return today;
        }

        public void setToday(SaleCount today) {
            this.today = today;
        }

        public SaleCount getMonth() {
            return month;
        }

        public void setMonth(SaleCount month) {
            this.month = month;
        }

        public SaleCount getTotal() {
            return total;
        }

        public void setTotal(SaleCount total) {
            this.total = total;
        }
    }

    /**
     * Amounts are text, as the server formats them.
     */
    public static class SaleCount implements Serializable {
        private int count;
        /**
         * The underscore names carry through to the accessors (getDown_pay, getFinance_sum), so
         * renaming a field also means renaming its getter, its setter and every caller. The
         * amounts are not parsed here, so any arithmetic on them needs a conversion first.
         */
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
