/*
 * Holds one list of company rows and no total count, so a page alone cannot tell how many
 * companies match. DataBean is a static nested class sharing its simple name with
 * ComeListEntity.DataBean in this package, so code that uses both must qualify it.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of companies found by name or region.
 */
public class CompanyListBean implements Serializable {

    /**
     * Stored and returned by reference; null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A company with its contact person. logo is a path relative to the server address.
     */
    public static class DataBean implements Serializable {

        private int company_id;
        private String company_name;
        private String contact;
        private String contact_tel;
        /**
         * Only the relative text is stored, and this class never prefixes it with the server
         * address.
         */
        private String logo;

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
