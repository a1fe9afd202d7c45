/*
 * Describes one approval flow: its name, check type, agent_name and creation time, and a list of
 * ListBean reviews. Each review records check, state, comment and update time; nothing here
 * derives an overall result from the reviews.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An approval flow and its review steps. check_type 1 is free, 2 fixed, 3 mixed.
 */
public class ProList implements Serializable {
    private String progress_name;
    /**
     * Starts at 0, which is none of the three codes above.
     */
    private int check_type;
    private String agent_name;
    private String create_time;
    /**
     * Reviews keep the order of the list given; the getter returns that list itself.
     */
    private List<ListBean> list;

    public String getProgress_name() {
        return progress_name;
    }

    public void setProgress_name(String progress_name) {
        this.progress_name = progress_name;
    }

    public int getCheck_type() {
        return check_type;
    }

    public void setCheck_type(int check_type) {
        this.check_type = check_type;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One review: state 0 rejected, 1 passed, 2 waiting.
     */
    public static class ListBean implements Serializable {
        private String check;
        /**
         * 0 until set, and 0 means rejected, so a review built without setting it reads as
         * rejected rather than waiting.
         */
        private int state;
        private String comment;
        private String update_time;

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
