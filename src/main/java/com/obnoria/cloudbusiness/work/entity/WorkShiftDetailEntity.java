/*
 * Describes one duty rotation as a tree: an optional DutyBean for the turn in progress and a list
 * of PersonBean groups, each holding the ListBean entries of that company's people. All types are
 * plain beans implementing Serializable, and the whole tree serializes only because every nested
 * type does. Lists are ArrayList fields handed out and stored by reference with no copying, so a
 * caller that edits a returned list edits this object.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The project's duty rotation: the current duty (null when none is set) and the
 * people of each company.
 */
public class WorkShiftDetailEntity implements Serializable {
    private DutyBean duty;
    /**
     * person is typed as ArrayList rather than List, so a setter argument must be an ArrayList; it
     * reads null when absent, not empty.
     */
    private ArrayList<PersonBean> person;

    public DutyBean getDuty() {
        return duty;
    }

    public void setDuty(DutyBean duty) {
        this.duty = duty;
    }

    /**
     * Returns the stored list itself; toggling a ListBean's selected flag through it changes this
     * object's state directly.
     */
    public ArrayList<PersonBean> getPerson() {
        return person;
    }

    public void setPerson(ArrayList<PersonBean> person) {
        this.person = person;
    }

    /**
     * Times are "HH:mm". exchange_time_min and tip_time_min are minutes; finish_time
     * is the seconds left of the current turn.
     */
    public static class DutyBean implements Serializable {
        /**
         * duty_id is an int while duty_agent_id is a String, so the two ids are compared in
         * different ways.
         */
        private int duty_id;
        private String duty_agent_id;
        private String agent_name;
        private String agent_tel;
        private String head_img;
        private String start_time;
        private String end_time;
        /**
         * Both minute fields need multiplying by 60 before comparing with finish_time in seconds,
         * e.g. tip_time_min 5 is 300 s, so a finish_time of 250 is already below it.
         */
        private int exchange_time_min;
        private int tip_time_min;
        /**
         * finish_time is a long count of seconds; 125 splits into 125 / 60 = 2 minutes and 125 %
         * 60 = 5 seconds for a mm:ss form.
         */
        private long finish_time;

        public int getDuty_id() {
            return duty_id;
        }

        public void setDuty_id(int duty_id) {
            this.duty_id = duty_id;
        }

        public String getDuty_agent_id() {
            return duty_agent_id;
        }

        public void setDuty_agent_id(String duty_agent_id) {
            this.duty_agent_id = duty_agent_id;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getAgent_tel() {
            return agent_tel;
        }

        public void setAgent_tel(String agent_tel) {
            this.agent_tel = agent_tel;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getExchange_time_min() {
            return exchange_time_min;
        }

        public void setExchange_time_min(int exchange_time_min) {
            this.exchange_time_min = exchange_time_min;
        }

        public int getTip_time_min() {
            return tip_time_min;
        }

        public void setTip_time_min(int tip_time_min) {
            this.tip_time_min = tip_time_min;
        }

        public long getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(long finish_time) {
            this.finish_time = finish_time;
        }
    }

    /**
     * One company's block in the rotation: its String company_id, its int duty_company_id, its
     * name and the people in it.
     */
    public static class PersonBean implements Serializable {
        private String company_id;
        private int duty_company_id;
        private String company_name;
        /**
         * list reads null rather than empty when absent, so iterate it only after a null check.
         */
        private ArrayList<ListBean> list;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public int getDuty_company_id() {
            return duty_company_id;
        }

        public void setDuty_company_id(int duty_company_id) {
            this.duty_company_id = duty_company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        /**
         * current_state 0 waits, 1 holds the A place, 2 the B place. selected is only
         * the pick state on the device.
         */
        public static class ListBean implements Serializable {
            /**
             * agent_id and duty_agent_id are separate String ids; compare each with equals, and
             * don't assume one equals the other.
             */
            private String agent_id;
            private String duty_agent_id;
            private String name;
            private String tel;
            /**
             * sex and state are Strings while current_state is an int, so each needs its own
             * comparison, e.g. "1".equals(sex) against current_state == 1.
             */
            private String sex;
            private String state;
            /**
             * current_state holds whatever int is set; nothing here limits it to 0, 1 or 2, and an
             * absent value reads 0, the waiting state.
             */
            private int current_state;
            private boolean selected;

            public String getAgent_id() {
                return agent_id;
            }

            public void setAgent_id(String agent_id) {
                this.agent_id = agent_id;
            }

            public String getDuty_agent_id() {
                return duty_agent_id;
            }

            public void setDuty_agent_id(String duty_agent_id) {
                this.duty_agent_id = duty_agent_id;
            }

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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getCurrent_state() {
                return current_state;
            }

            public void setCurrent_state(int current_state) {
                this.current_state = current_state;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
