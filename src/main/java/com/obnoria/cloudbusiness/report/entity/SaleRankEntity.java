/*
 * Holds one ranking response as four separate lists of name and count pairs (tel, visit, sub and
 * contract). The lists are plain fields set and read through accessors, with no sorting, merging
 * or checks here, so each list keeps the order it was set in.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getSaleRank: four rankings, each already in display order.
 */
public class SaleRankEntity implements Serializable {
    /**
     * Each of the four lists stays null until its setter is called, so readers must handle null as
     * well as empty.
     */
    private List<SortBean> telSort;
    private List<SortBean> visitSort;
    private List<SortBean> subSort;
    private List<SortBean> contractSort;

    public List<SortBean> getTelSort() {
        return telSort;
    }

    public void setTelSort(List<SortBean> telSort) {
        this.telSort = telSort;
    }

    public List<SortBean> getVisitSort() {
        return visitSort;
    }

    public void setVisitSort(List<SortBean> visitSort) {
        this.visitSort = visitSort;
    }

    public List<SortBean> getSubSort() {
        return subSort;
    }

    public void setSubSort(List<SortBean> subSort) {
        this.subSort = subSort;
    }

    public List<SortBean> getContractSort() {
        return contractSort;
    }

    public void setContractSort(List<SortBean> contractSort) {
        this.contractSort = contractSort;
    }

    /**
     * count is a primitive int, so a value never set reads as 0 rather than as missing.
     */
    public static class SortBean implements Serializable {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
