/*
 * Holds rows grouped under batch names in two levels: RowType has a batch name and a list of
 * ListBean entries, and each ListBean has its own list of NumListBean entries. Only two methods
 * produce text: ListBean's picker label and NumListBean's toString. Everything else is a plain
 * getter or setter. No list is created here, so getList and getNum_list return null until
 * something sets them.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class RowType {
    private String batch_name;
    private List<ListBean> list;

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Row entry with its own batch_name copy, so its picker label never reads the enclosing
     * RowType.
     */
    public static class ListBean implements IPickerViewData {
        private String batch_name;
        private int config_id;
        private String row_name;
        private String money;
        private String end_time;
        private List<NumListBean> num_list;

        public String getBatch_name() {
            return batch_name;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
        }

        public int getConfig_id() {
            return config_id;
        }

        public void setConfig_id(int config_id) {
            this.config_id = config_id;
        }

        public String getRow_name() {
            return row_name;
        }

        public void setRow_name(String row_name) {
            this.row_name = row_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public List<NumListBean> getNum_list() {
            return num_list;
        }

        public void setNum_list(List<NumListBean> num_list) {
            this.num_list = num_list;
        }

        /**
         * Label for the contrarywind picker, built as batch name, a slash, then row name; batch
         * "B1" and row "East" give "B1/East". A null part is concatenated as the text null, so a
         * missing row name gives "B1/null".
         */
        @Override
        public String getPickerViewText() {
            return getBatch_name() + "/"+getRow_name();
        }

        public static class NumListBean {

            public int getNum_id() {
                return num_id;
            }

            public void setNum_id(int num_id) {
                this.num_id = num_id;
            }

            public int getRow_code() {
                return row_code;
            }

            public void setRow_code(int row_code) {
                this.row_code = row_code;
            }

            private int num_id;
            private int row_code;

            /**
             * Prints only the row code in decimal, so a row_code of 7 gives "7". num_id is left
             * out, so two entries with the same row code print alike.
             */
            @Override
            public String toString() {
                return row_code+"";
            }
        }
    }
}
