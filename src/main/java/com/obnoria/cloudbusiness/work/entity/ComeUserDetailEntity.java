/*
 * Gathers what is shown for one client group into four parts: a list of members, a list of
 * property intents, a list of follow-up records and one group record. The parts hold no references
 * to each other, so any tie between them comes only from values such as ids or names that the
 * reader matches. All four nested types are static and Serializable, so each can be built, passed
 * or serialized apart from the outer bean. Lists are kept and returned by reference, with no
 * copying.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a client group: its members (client_info), their property intents (need), the
 * follow-up records (follow) and the group data (group_info).
 */
public class ComeUserDetailEntity implements Serializable {

    /**
     * Any of these may be null when a part was never set, since nothing here fills a default, so
     * check before iterating.
     */
    private List<ClientInfoBean> client_info;
    /**
     * Intents are grouped per property type, and each NeedBean carries its own list of answers.
     */
    private List<NeedBean> need;
    private List<FollowBean> follow;
    /**
     * A single record rather than a list, so a detail covers exactly one group.
     */
    private GroupInfoBean group_info;

    public List<ClientInfoBean> getClient_info() {
        return client_info;
    }

    public void setClient_info(List<ClientInfoBean> client_info) {
        this.client_info = client_info;
    }

    public List<NeedBean> getNeed() {
        return need;
    }

    public void setNeed(List<NeedBean> need) {
        this.need = need;
    }

    public List<FollowBean> getFollow() {
        return follow;
    }

    public void setFollow(List<FollowBean> follow) {
        this.follow = follow;
    }

    public GroupInfoBean getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupInfoBean group_info) {
        this.group_info = group_info;
    }

    /**
     * A member of the group. sex is "1" male or "2" female; tel may hold several numbers joined
     * with commas. selected only marks the member shown on the detail screen.
     */
    public static class ClientInfoBean implements Serializable {

        /**
         * client_id is the only int. All other member fields, including birth and the card fields,
         * are text stored as given with no format checks.
         */
        private int client_id;
        private String name;
        private String sex;
        /**
         * The joined text is stored as is. Splitting on commas is left to the reader, and a single
         * number carries no comma at all.
         */
        private String tel;
        private String card_type;
        private String card_num;
        private String birth;
        private String address;
        private String mail_code;
        private String comment;
        /**
         * The member's own visit time, separate from GroupInfoBean.client_visit_time; this code
         * does not keep the two in step.
         */
        private String client_visit_time;
        /**
         * A plain boolean that is false until set. It is not transient, so the selection travels
         * with the bean when the bean is serialized.
         */
        private boolean selected;
        private String property;

        public int getClient_id() {
            return client_id;
        }

        public void setClient_id(int client_id) {
            this.client_id = client_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMail_code() {
            return mail_code;
        }

        public void setMail_code(String mail_code) {
            this.mail_code = mail_code;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getClient_visit_time() {
            return client_visit_time;
        }

        public void setClient_visit_time(String client_visit_time) {
            this.client_visit_time = client_visit_time;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }
    }

    /**
     * An intent for one property type, with its answered questions.
     */
    public static class NeedBean implements Serializable {

        private int property_id;
        private String property_name;
        /**
         * Declared as ArrayList, so the setter accepts only an ArrayList, not any List, and the
         * getter hands back the stored list itself.
         */
        private ArrayList<ListBean> list;

        public int getProperty_id() {
            return property_id;
        }

        public void setProperty_id(int property_id) {
            this.property_id = property_id;
        }

        public String getProperty_name() {
            return property_name;
        }

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        /**
         * One answered question: its name, the value text and the chosen option ids.
         */
        public static class ListBean implements Serializable {

            /**
             * All four values are text, including need_id and value_id. value_id stays one string
             * however many option ids it carries.
             */
            private String need_id;
            private String config_name;
            /**
             * value and value_id are set independently, so changing one without the other leaves
             * them out of step.
             */
            private String value;
            private String value_id;

            public String getNeed_id() {
                return need_id;
            }

            public void setNeed_id(String need_id) {
                this.need_id = need_id;
            }

            public String getConfig_name() {
                return config_name;
            }

            public void setConfig_name(String config_name) {
                this.config_name = config_name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValue_id() {
                return value_id;
            }

            public void setValue_id(String value_id) {
                this.value_id = value_id;
            }
        }
    }

    /**
     * A follow-up record. A comment ending in .wav is the path of a voice note.
     */
    public static class FollowBean implements Serializable {

        /**
         * follow_id is an int. follow_way, follow_goal and both times are text as received, with
         * no parsing.
         */
        private int follow_id;
        private String create_time;
        private String follow_way;
        private String follow_goal;
        private String next_tip_time;
        /**
         * Written text and a voice note path can be told apart only by checking the ending. A null
         * comment must be guarded before calling endsWith.
         */
        private String comment;

        public int getFollow_id() {
            return follow_id;
        }

        public void setFollow_id(int follow_id) {
            this.follow_id = follow_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFollow_way() {
            return follow_way;
        }

        public void setFollow_way(String follow_way) {
            this.follow_way = follow_way;
        }

        public String getFollow_goal() {
            return follow_goal;
        }

        public void setFollow_goal(String follow_goal) {
            this.follow_goal = follow_goal;
        }

        public String getNext_tip_time() {
            return next_tip_time;
        }

        public void setNext_tip_time(String next_tip_time) {
            this.next_tip_time = next_tip_time;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }

    /**
     * Group data: visit time, source region and type, how the client heard of the project, and the
     * adviser the group belongs to.
     */
    public static class GroupInfoBean implements Serializable {

        /**
         * group_id is the only int. The region names, source and both listen-way fields are
         * display text kept as separate strings.
         */
        private int group_id;
        private String client_visit_time;
        private String province_name;
        private String city_name;
        private String district_name;
        private String source;
        private String listen_way;
        private String listen_way_detail;
        /**
         * Holds the adviser's name only; this record keeps no adviser id.
         */
        private String advicer_name;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getClient_visit_time() {
            return client_visit_time;
        }

        public void setClient_visit_time(String client_visit_time) {
            this.client_visit_time = client_visit_time;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getListen_way() {
            return listen_way;
        }

        public void setListen_way(String listen_way) {
            this.listen_way = listen_way;
        }

        public String getListen_way_detail() {
            return listen_way_detail;
        }

        public void setListen_way_detail(String listen_way_detail) {
            this.listen_way_detail = listen_way_detail;
        }

        public String getAdvicer_name() {
            return advicer_name;
        }

        public void setAdvicer_name(String advicer_name) {
            this.advicer_name = advicer_name;
        }
    }
}
