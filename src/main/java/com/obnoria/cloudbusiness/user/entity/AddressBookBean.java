/*
 * Wraps a list of staff entries, each holding a name, phone number, department name and post name
 * as plain strings. Both classes are Serializable, so a whole page can be stored or passed in one
 * piece.
 */
package com.obnoria.cloudbusiness.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of company staff; a page of fewer than 15 is the last.
 */
public class AddressBookBean implements Serializable {
    /**
     * Null until setData is called; getData returns the same list reference that was set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Entries carry only display strings and no ids, so an entry can't be matched back to a
     * department or post record.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String tel;
        private String department_name;
        private String post_name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getPost_name() {
            return post_name;
        }

        public void setPost_name(String post_name) {
            this.post_name = post_name;
        }
    }
}
