/*
 * Holds a per-type house breakdown as three lists of TypeBean rows (yes, no and all), each paired
 * with three total strings for number, size and amount. The totals are separate fields and are not
 * computed from the lists here, so they agree with the rows only if whoever sets them keeps them
 * in step. TypeBean.num is an int, while the totals and the row size and amount are strings.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getSource: sold (yes), unsold (no) and all houses per type, each with its
 * totals as text. The all list and its accessors keep the lower-case names the screen uses.
 */
public class SourceEntity implements Serializable {
    /**
     * Each list is null until set. Nothing here sorts, filters or sums the rows.
     */
    private List<TypeBean> yes;
    private List<TypeBean> no;
    private List<TypeBean> all;
    /**
     * The nine totals follow three suffixes, Yes, No and all. The amount total is allOfPrintYes
     * for yes, but allOfNumPrintNo and allOfNumPrintall for the other two, so each name must be
     * used exactly as written.
     */
    private String allOfNumYes;
    private String allOfSizeYes;
    private String allOfPrintYes;
    private String allOfNumNo;
    private String allOfSizeNo;
    private String allOfNumPrintNo;
    /**
     * These number totals are strings even though each row's num is an int, so checking a total
     * against the sum of its rows needs parsing first.
     */
    private String allOfNumall;
    private String allOfSizeall;
    private String allOfNumPrintall;

    public List<TypeBean> getYes() {
        return yes;
    }

    public void setYes(List<TypeBean> yes) {
        this.yes = yes;
    }

    public List<TypeBean> getNo() {
        return no;
    }

    public void setNo(List<TypeBean> no) {
        this.no = no;
    }

    /**
     * Callers must use getall and setall exactly, because no getAll or setAll exists for this
     * list.
     */
    public List<TypeBean> getall() {
        return all;
    }

    public void setall(List<TypeBean> all) {
        this.all = all;
    }

    public String getAllOfNumYes() {
        return allOfNumYes;
    }

    public void setAllOfNumYes(String allOfNumYes) {
        this.allOfNumYes = allOfNumYes;
    }

    public String getAllOfSizeYes() {
        return allOfSizeYes;
    }

    public void setAllOfSizeYes(String allOfSizeYes) {
        this.allOfSizeYes = allOfSizeYes;
    }

    public String getAllOfPrintYes() {
        return allOfPrintYes;
    }

    public void setAllOfPrintYes(String allOfPrintYes) {
        this.allOfPrintYes = allOfPrintYes;
    }

    public String getAllOfNumNo() {
        return allOfNumNo;
    }

    public void setAllOfNumNo(String allOfNumNo) {
        this.allOfNumNo = allOfNumNo;
    }

    public String getAllOfSizeNo() {
        return allOfSizeNo;
    }

    public void setAllOfSizeNo(String allOfSizeNo) {
        this.allOfSizeNo = allOfSizeNo;
    }

    public String getAllOfNumPrintNo() {
        return allOfNumPrintNo;
    }

    public void setAllOfNumPrintNo(String allOfNumPrintNo) {
        this.allOfNumPrintNo = allOfNumPrintNo;
    }

    public String getAllOfNumall() {
        return allOfNumall;
    }

    public void setAllOfNumall(String allOfNumall) {
        this.allOfNumall = allOfNumall;
    }

    public String getAllOfSizeall() {
        return allOfSizeall;
    }

    public void setAllOfSizeall(String allOfSizeall) {
        this.allOfSizeall = allOfSizeall;
    }

    public String getAllOfNumPrintall() {
        return allOfNumPrintall;
    }

    public void setAllOfNumPrintall(String allOfNumPrintall) {
        this.allOfNumPrintall = allOfNumPrintall;
    }

    /**
     * num is the number of houses, size their floor area and print their amount.
     */
    public static class TypeBean implements Serializable {
        /**
         * type is the only label on a row, and nothing here enforces that it is unique, so two
         * rows with the same type stay as separate entries.
         */
        private String type;
        /**
         * num defaults to 0 when never set; size and print are stored as given, including null.
         */
        private int num;
        private String size;
        private String print;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getPrint() {
            return print;
        }

        public void setPrint(String print) {
            this.print = print;
        }
    }
}
