/*
 * Holds what a login returns: a session token, the agent id and, optionally, the agent's company
 * with its projects. Reaching the projects means going through company_info and then project_list,
 * and either can be null. Project entries implement IPickerViewData, so a list of them can be
 * given to a picker directly.
 */
package com.obnoria.cloudbusiness.login.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * The login answer, cached by UserManager. company_info stays null until the agent
 * belongs to a company.
 */
public class LoginBean implements Serializable {
    /**
     * The token is an ordinary field, so it is serialized along with the rest of the bean wherever
     * the bean is stored or passed.
     */
    private String token;
    /**
     * agent_id is an int while project ids are Strings, so the two kinds of id cannot be compared
     * directly.
     */
    private int agent_id;
    private CompanyInfoBean company_info;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public CompanyInfoBean getCompany_info() {
        return company_info;
    }

    public void setCompany_info(CompanyInfoBean company_info) {
        this.company_info = company_info;
    }

    public static class CompanyInfoBean implements Serializable {
        /**
         * A primitive int, so a company object sent without an id holds 0.
         */
        private int company_id;
        private String company_name;
        private List<ProjectListBean> project_list;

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

        public List<ProjectListBean> getProject_list() {
            return project_list;
        }

        public void setProject_list(List<ProjectListBean> project_list) {
            this.project_list = project_list;
        }

        /**
         * A project the agent may work in; the project picker shows its name.
         */
        public static class ProjectListBean implements Serializable, IPickerViewData {
            /**
             * Project ids are Strings, unlike company_id, so they must be compared with equals,
             * not ==.
             */
            private String project_id;
            private String info_id;
            private String project_name;

            public String getProject_id() {
                return project_id;
            }

            public void setProject_id(String project_id) {
                this.project_id = project_id;
            }

            public String getInfo_id() {
                return info_id;
            }

            public void setInfo_id(String info_id) {
                this.info_id = info_id;
            }

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            @Override
            public String getPickerViewText() {
                return project_name;
            }
        }
    }
}
