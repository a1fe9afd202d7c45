/*
 * Wraps a list of monthly client counts. Only an entry's position in the list says which month it
 * is, so the list must stay in the order received.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getMonthClient: one entry per month, in chart order.
 */
public class MonthClientEntity implements Serializable {
    private List<ClientBean> client;

    public List<ClientBean> getClient() {
        return client;
    }

    public void setClient(List<ClientBean> client) {
        this.client = client;
    }

    public static class ClientBean implements Serializable {
        /**
         * A primitive int, so an entry with no count reads as 0.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
