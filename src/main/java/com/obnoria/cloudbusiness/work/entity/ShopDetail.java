/*
 * Carries one business record as a tree of Serializable beans: its contacts, resource entries,
 * need entries and follow-up entries hang off the outer object as lists. The outer class and every
 * nested class implement Serializable, so the whole tree can go through Java serialization in one
 * piece as long as the list containers allow it too. Every member is a plain getter or setter. No
 * field is initialised, validated or derived. Each list getter hands back the stored reference
 * itself, so a caller that edits a returned list changes this record.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Sizes, money and times such as lease_size, lease_money and create_time are all kept as Strings.
 * Arithmetic or date handling must parse them first, and a null or non-numeric value has to be
 * dealt with by whoever parses it.
 */
public class ShopDetail implements Serializable {

    /**
     * The business id is a String, while Contact, NeedListBean and FollowListBean use int ids, so
     * comparing ids across these types needs a conversion.
     */
    private String business_id;
    private String business_name;
    private String business_name_short;
    private String contact;
    private String contact_tel;
    /**
     * The numeric business_type and the text business_type_name are independent fields. Neither
     * setter touches the other, so both must be set when the type changes, or they disagree.
     */
    private int business_type;
    /**
     * format_list, source_list and resource_list are single Strings rather than Java lists.
     * Splitting them into parts, if needed, is left to the caller, and this class does not check
     * their contents.
     */
    private String format_list;
    private String source_list;
    /**
     * province, city and district sit beside province_name, city_name and district_name further
     * down. The two sets are separate fields with no link in this class, so updating one set
     * leaves the other as it was.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String resource_list;
    private String province_name;
    private String city_name;
    private String district_name;
    private String format_name;
    private String source_name;
    private String business_type_name;
    private String lease_size;//租赁面积
    private String lease_money;//租金
    private String create_time;
    private String comment;//备注
    /**
     * The list of Contact entries exists beside the single contact and contact_tel fields above.
     * Nothing here ties them together, so changing the list does not change the top-level pair.
     */
    private List<Contact> contact_list;
    private List<ResourceNameListBean> resource_name_list;
    /**
     * need_list and follow_list are declared as ArrayList, so their setters accept only ArrayList
     * instances, while contact_list and resource_name_list take any List. The ArrayList type also
     * guarantees that the container itself is Serializable, which a List-typed field cannot
     * promise.
     */
    private ArrayList<NeedListBean> need_list;
    private ArrayList<FollowListBean> follow_list;

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getLease_size() {
        return lease_size;
    }

    public void setLease_size(String lease_size) {
        this.lease_size = lease_size;
    }

    public String getLease_money() {
        return lease_money;
    }

    public void setLease_money(String lease_money) {
        this.lease_money = lease_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the stored list itself, or null if it was never set. Nothing defaults it to an empty
     * list, so callers must check for null before iterating.
     */
    public List<Contact> getContact_list() {
        return contact_list;
    }

    public void setContact_list(List<Contact> contact_list) {
        this.contact_list = contact_list;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_name_short() {
        return business_name_short;
    }

    public void setBusiness_name_short(String business_name_short) {
        this.business_name_short = business_name_short;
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

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public String getFormat_list() {
        return format_list;
    }

    public void setFormat_list(String format_list) {
        this.format_list = format_list;
    }

    public String getSource_list() {
        return source_list;
    }

    public void setSource_list(String source_list) {
        this.source_list = source_list;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getResource_list() {
        return resource_list;
    }

    public void setResource_list(String resource_list) {
        this.resource_list = resource_list;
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

    public String getFormat_name() {
        return format_name;
    }

    public void setFormat_name(String format_name) {
        this.format_name = format_name;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getBusiness_type_name() {
        return business_type_name;
    }

    public void setBusiness_type_name(String business_type_name) {
        this.business_type_name = business_type_name;
    }

    public List<ResourceNameListBean> getResource_name_list() {
        return resource_name_list;
    }

    public void setResource_name_list(List<ResourceNameListBean> resource_name_list) {
        this.resource_name_list = resource_name_list;
    }

    public ArrayList<NeedListBean> getNeed_list() {
        return need_list;
    }

    public void setNeed_list(ArrayList<NeedListBean> need_list) {
        this.need_list = need_list;
    }

    public ArrayList<FollowListBean> getFollow_list() {
        return follow_list;
    }

    public void setFollow_list(ArrayList<FollowListBean> follow_list) {
        this.follow_list = follow_list;
    }

    /**
     * Contact must stay Serializable because ShopDetail holds a list of them. Serializing the
     * outer object with a non-serializable element in that list would throw
     * NotSerializableException.
     */
    public static class Contact implements Serializable{

        private int contact_id;
        private String contact;
        private String contact_tel;
        /**
         * sex and post_id are int codes, with post_name as a separate text field. An int that was
         * never set reads 0, which cannot be told apart from a real 0 value.
         */
        private int sex;
        private int post_id;
        private String post_name;
        private String comment;

        public int getContact_id() {
            return contact_id;
        }

        public void setContact_id(int contact_id) {
            this.contact_id = contact_id;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getPost_id() {
            return post_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }

        public String getPost_name() {
            return post_name;
        }

        public void setPost_name(String post_name) {
            this.post_name = post_name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }

    /**
     * Every field of a resource entry is a String, resource_id and main_price included. Ids and
     * prices must be parsed by the caller before they can be compared numerically or summed.
     */
    public static class ResourceNameListBean implements Serializable{

        private String resource_id;
        private String resource_name;
        private String resource_name_short;
        private String resource_level;
        private String resource_style;
        private String consumer_group;
        private String main_price;
        /**
         * This format_name is separate from ShopDetail's own format_name; neither is copied from
         * the other.
         */
        private String format_name;

        public String getResource_id() {
            return resource_id;
        }

        public void setResource_id(String resource_id) {
            this.resource_id = resource_id;
        }

        public String getResource_name() {
            return resource_name;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public String getResource_name_short() {
            return resource_name_short;
        }

        public void setResource_name_short(String resource_name_short) {
            this.resource_name_short = resource_name_short;
        }

        public String getResource_level() {
            return resource_level;
        }

        public void setResource_level(String resource_level) {
            this.resource_level = resource_level;
        }

        public String getResource_style() {
            return resource_style;
        }

        public void setResource_style(String resource_style) {
            this.resource_style = resource_style;
        }

        public String getConsumer_group() {
            return consumer_group;
        }

        public void setConsumer_group(String consumer_group) {
            this.consumer_group = consumer_group;
        }

        public String getMain_price() {
            return main_price;
        }

        public void setMain_price(String main_price) {
            this.main_price = main_price;
        }

        public String getFormat_name() {
            return format_name;
        }

        public void setFormat_name(String format_name) {
            this.format_name = format_name;
        }
    }

    /**
     * Pairs an int defined_id and a defined_name with option_list and value, all held as given.
     * option_list is one String, not a list, so any parsing of the choices it holds is up to the
     * caller. defined_id has the same name and type as ShopNeed's field, but this class keeps no
     * reference to a ShopNeed.
     */
    public static class NeedListBean implements Serializable{

        private int need_id;
        private int defined_id;
        private String defined_name;
        private String option_list;
        private String value;

        public int getNeed_id() {
            return need_id;
        }

        public void setNeed_id(int need_id) {
            this.need_id = need_id;
        }

        public int getDefined_id() {
            return defined_id;
        }

        public void setDefined_id(int defined_id) {
            this.defined_id = defined_id;
        }

        public String getDefined_name() {
            return defined_name;
        }

        public void setDefined_name(String defined_name) {
            this.defined_name = defined_name;
        }

        public String getOption_list() {
            return option_list;
        }

        public void setOption_list(String option_list) {
            this.option_list = option_list;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * Follow-up entry with the same cooperation_level, follow_way, follow_state, content,
     * follow_time and next_follow_time fields as ShopFollow. It adds follow_id, agent_name,
     * create_time and a *_name text field for each of the three int codes.
     */
    public static class FollowListBean implements Serializable{

        private int follow_id;
        private String agent_name;
        private String follow_time;
        private String content;
        /**
         * Each int code here has a matching *_name String that is set on its own. Nothing checks
         * that the code and the text agree.
         */
        private int cooperation_level;
        private String cooperation_level_name;
        private int follow_way;
        private String follow_way_name;
        private int follow_state;
        private String follow_state_name;
        private String create_time;
        private String next_follow_time;

        public String getNext_follow_time() {
            return next_follow_time;
        }

        public void setNext_follow_time(String next_follow_time) {
            this.next_follow_time = next_follow_time;
        }

        public String getFollow_time() {
            return follow_time;
        }

        public void setFollow_time(String follow_time) {
            this.follow_time = follow_time;
        }

        public int getFollow_id() {
            return follow_id;
        }

        public void setFollow_id(int follow_id) {
            this.follow_id = follow_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCooperation_level() {
            return cooperation_level;
        }

        public void setCooperation_level(int cooperation_level) {
            this.cooperation_level = cooperation_level;
        }

        public int getFollow_way() {
            return follow_way;
        }

        public void setFollow_way(int follow_way) {
            this.follow_way = follow_way;
        }

        public int getFollow_state() {
            return follow_state;
        }

        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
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

        public String getCooperation_level_name() {
            return cooperation_level_name;
        }

        public void setCooperation_level_name(String cooperation_level_name) {
            this.cooperation_level_name = cooperation_level_name;
        }

        public String getFollow_way_name() {
            return follow_way_name;
        }

        public void setFollow_way_name(String follow_way_name) {
            this.follow_way_name = follow_way_name;
        }

        public String getFollow_state_name() {
            return follow_state_name;
        }

        public void setFollow_state_name(String follow_state_name) {
            this.follow_state_name = follow_state_name;
        }
    }
}
