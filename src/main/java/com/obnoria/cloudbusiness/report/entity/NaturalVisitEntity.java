/*
 * Holds one row of the list getNaturalVisit returns: a listen_way label, its int count and a
 * detail list of the same label-and-count pairs. It mirrors DealEntity.Listen_way field for field
 * but is a separate class. A count left unset reads as 0, while an unset detail list stays null.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.util.List;

public class NaturalVisitEntity {

    private int count;
    private String listen_way;
    private List<Detail> detail;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getListen_way() {
        return listen_way;
    }

    public void setListen_way(String listen_way) {
        this.listen_way = listen_way;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public class Detail {

        private int count;
        private String listen_way;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getListen_way() {
            return listen_way;
        }

        public void setListen_way(String listen_way) {
            this.listen_way = listen_way;
        }
    }
}
