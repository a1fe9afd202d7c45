/*
 * Holds one page of online viewings as a list of Data rows, each with a group id, sock_id, display
 * name, head_img and url strings, a state and a creation time. The class only stores and returns
 * these values.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of online viewings. state 1 is ongoing, 0 ended; group_id 0 means no client
 * group has been made for the viewing yet.
 */
public class OnlineTakeBean implements Serializable {
    /**
     * No last_page or total is kept, so this object alone cannot tell whether more pages follow.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * 0 until set, which by the rule above already reads as having no group.
         */
        private int group_id;
        private String sock_id;
        private String name;
        private String head_img;
        private String url;
        /**
         * Also 0 until set, so a row whose state was never filled reads as ended.
         */
        private int state;
        private String create_time;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getSock_id() {
            return sock_id;
        }

        public void setSock_id(String sock_id) {
            this.sock_id = sock_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
