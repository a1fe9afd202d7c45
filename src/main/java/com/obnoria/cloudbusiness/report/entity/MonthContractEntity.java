/*
 * Wraps a list of monthly contract counts, shaped like the client-count response. Each entry holds
 * only a count, so a month is known only by its index.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getMonthContract: one entry per month, in chart order.
 */
public class MonthContractEntity implements Serializable {
    private List<ContractBean> contract;

    public List<ContractBean> getContract() {
        return contract;
    }

    public void setContract(List<ContractBean> contract) {
        this.contract = contract;
    }

    public static class ContractBean implements Serializable {
        /**
         * An absent count reads as 0, not null.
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
