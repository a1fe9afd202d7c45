/*
 * Holds one page of to-do messages from the list endpoint: an outer object with a single list, and
 * a ListBean for each message that carries every field any message type can show. All the classes
 * here are plain mutable holders with getters and setters and no logic. The one exception is
 * ListBean, which reports its message_type as its item type so a multi-type list adapter can
 * choose a row layout. Each class implements Serializable, and Java serialization walks the whole
 * object graph, so every nested class must stay Serializable for a page or a single message to be
 * serialized.
 */
package com.obnoria.cloudbusiness.todo.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the to-do list; a page of fewer than 15 is the last.
 */
public class MainTodoEntity implements Serializable {
    /**
     * Stays null if never set, so an absent list and an empty page are different values here.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy; adding to or clearing it changes this entity.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the given reference as is, so later changes to the caller's list show through here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One message. message_type picks both the row layout and the screen a tap opens; the
     * other fields are filled only for the types that show them. is_read: 0 unread.
     */
    public static class ListBean implements Serializable, MultiItemEntity {
        /**
         * A primitive int: an id that was never set reads 0, which cannot be told apart from a
         * real id of 0.
         */
        private int message_id;
        /**
         * getItemType returns this raw number directly, with no range check.
         */
        private int message_type;
        /**
         * Defaults to 0 when never set, so a message whose flag is missing reads as unread.
         */
        private int is_read;
        /**
         * group_id through log_id are ids of related records held as int; each reads 0 when unset,
         * and 0 is the only sign of an absent id.
         */
        private int group_id;
        private int client_id;
        private int sub_id;
        private int contract_id;
        private int log_id;
        /**
         * Kept as a plain int code, and nothing in this class gives its values a meaning.
         */
        private int tel_complete_state;
        /**
         * A count that reads 0 when unset.
         */
        private int visit_num;
        /**
         * Unlike the int ids above, row_id through business_id are Strings: they are null rather
         * than 0 when unset and must be compared with equals, not ==.
         */
        private String row_id;
        private String adjust_batch_id;
        private String contact_id;
        private String project_id;
        private String check_type;
        private String business_id;
        private String business_name;
        /**
         * Text fields from title on stay null when the message does not carry them, and the
         * getters put no default in their place.
         */
        private String title;
        private String extra_comment;
        private String name;
        private String tel;
        private String level;
        private String project_name;
        private String client_name;
        private String broker;
        /**
         * Times such as failure_time, create_time, visit_time, follow_time and last_time are kept
         * as unparsed text; any ordering or formatting happens outside this class.
         */
        private String failure_time;
        private String create_time;
        private String broker_name;
        private String broker_tel;
        private String company_name;
        private String province;
        private String city;
        private String visit_time;
        private String batchInfo;
        private String houseInfo;
        private String row_code;
        private String sincerity;
        private String sign_agent_name;
        private String contract_agent_name;
        /**
         * Amounts such as down_pay and the price, rent and un_pay fields are strings, so they are
         * stored as received and no arithmetic or rounding is done here.
         */
        private String down_pay;
        private String total_price;
        private String sub_total_price;
        private String contract_total_price;
        private String pay_way;
        private String operator;
        private String adviser;
        private String agent_name;
        private String shop_name;
        private String sub_code;
        private String contact;
        private String contact_code;
        /**
         * A single String, not a list, unlike signAgent below.
         */
        private String shop_list;
        private String total_rent;
        private String actual_size;
        private String total_other;
        private String format_name;
        private String follow_time;
        private String un_pay;
        private String cost_name;
        private String last_time;
        /**
         * Agents held as a list, separate from the single sign_agent_name string above; either can
         * be null without the other.
         */
        private List<SignAgentBean> signAgent;

        public int getMessage_id() {
            return message_id;
        }

        public void setMessage_id(int message_id) {
            this.message_id = message_id;
        }

        /**
         * Returns the same number as getItemType, so choosing a layout and choosing a screen both
         * read one value.
         */
        public int getMessage_type() {
            return message_type;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }

        /**
         * Returns the flag as stored; a change made through setIs_read stays local to this object.
         */
        public int getIs_read() {
            return is_read;
        }

        /**
         * Plain assignment with no check, so values other than 0 and 1 are stored as given.
         */
        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getClient_id() {
            return client_id;
        }

        public void setClient_id(int client_id) {
            this.client_id = client_id;
        }

        public int getSub_id() {
            return sub_id;
        }

        public void setSub_id(int sub_id) {
            this.sub_id = sub_id;
        }

        public int getContract_id() {
            return contract_id;
        }

        public void setContract_id(int contract_id) {
            this.contract_id = contract_id;
        }

        public int getLog_id() {
            return log_id;
        }

        public void setLog_id(int log_id) {
            this.log_id = log_id;
        }

        /**
         * Returns the raw code, where 0 can also mean it was never set.
         */
        public int getTel_complete_state() {
            return tel_complete_state;
        }

        public void setTel_complete_state(int tel_complete_state) {
            this.tel_complete_state = tel_complete_state;
        }

        /**
         * Reads 0 when unset, so a count of zero and a missing count look the same.
         */
        public int getVisit_num() {
            return visit_num;
        }

        public void setVisit_num(int visit_num) {
            this.visit_num = visit_num;
        }

        public String getRow_id() {
            return row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getAdjust_batch_id() {
            return adjust_batch_id;
        }

        public void setAdjust_batch_id(String adjust_batch_id) {
            this.adjust_batch_id = adjust_batch_id;
        }

        public String getContact_id() {
            return contact_id;
        }

        public void setContact_id(String contact_id) {
            this.contact_id = contact_id;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getCheck_type() {
            return check_type;
        }

        public void setCheck_type(String check_type) {
            this.check_type = check_type;
        }

        public String getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExtra_comment() {
            return extra_comment;
        }

        public void setExtra_comment(String extra_comment) {
            this.extra_comment = extra_comment;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Phone number as text, or null when absent; no format is enforced.
         */
        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getClient_name() {
            return client_name;
        }

        public void setClient_name(String client_name) {
            this.client_name = client_name;
        }

        public String getBroker() {
            return broker;
        }

        public void setBroker(String broker) {
            this.broker = broker;
        }

        public String getFailure_time() {
            return failure_time;
        }

        public void setFailure_time(String failure_time) {
            this.failure_time = failure_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public String getBroker_tel() {
            return broker_tel;
        }

        public void setBroker_tel(String broker_tel) {
            this.broker_tel = broker_tel;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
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

        public String getVisit_time() {
            return visit_time;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }

        public String getBatchInfo() {
            return batchInfo;
        }

        public void setBatchInfo(String batchInfo) {
            this.batchInfo = batchInfo;
        }

        public String getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(String houseInfo) {
            this.houseInfo = houseInfo;
        }

        public String getRow_code() {
            return row_code;
        }

        public void setRow_code(String row_code) {
            this.row_code = row_code;
        }

        public String getSincerity() {
            return sincerity;
        }

        public void setSincerity(String sincerity) {
            this.sincerity = sincerity;
        }

        public String getSign_agent_name() {
            return sign_agent_name;
        }

        public void setSign_agent_name(String sign_agent_name) {
            this.sign_agent_name = sign_agent_name;
        }

        public String getContract_agent_name() {
            return contract_agent_name;
        }

        public void setContract_agent_name(String contract_agent_name) {
            this.contract_agent_name = contract_agent_name;
        }

        /**
         * Returns the text as received, or null; callers that need a number must parse it and
         * handle a bad format.
         */
        public String getDown_pay() {
            return down_pay;
        }

        public void setDown_pay(String down_pay) {
            this.down_pay = down_pay;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getSub_total_price() {
            return sub_total_price;
        }

        public void setSub_total_price(String sub_total_price) {
            this.sub_total_price = sub_total_price;
        }

        public String getContract_total_price() {
            return contract_total_price;
        }

        public void setContract_total_price(String contract_total_price) {
            this.contract_total_price = contract_total_price;
        }

        public String getPay_way() {
            return pay_way;
        }

        public void setPay_way(String pay_way) {
            this.pay_way = pay_way;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getAdviser() {
            return adviser;
        }

        public void setAdviser(String adviser) {
            this.adviser = adviser;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getSub_code() {
            return sub_code;
        }

        public void setSub_code(String sub_code) {
            this.sub_code = sub_code;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContact_code() {
            return contact_code;
        }

        public void setContact_code(String contact_code) {
            this.contact_code = contact_code;
        }

        /**
         * Returns the one stored string as is, without splitting it.
         */
        public String getShop_list() {
            return shop_list;
        }

        public void setShop_list(String shop_list) {
            this.shop_list = shop_list;
        }

        public String getTotal_rent() {
            return total_rent;
        }

        public void setTotal_rent(String total_rent) {
            this.total_rent = total_rent;
        }

        public String getActual_size() {
            return actual_size;
        }

        public void setActual_size(String actual_size) {
            this.actual_size = actual_size;
        }

        public String getTotal_other() {
            return total_other;
        }

        public void setTotal_other(String total_other) {
            this.total_other = total_other;
        }

        public String getFormat_name() {
            return format_name;
        }

        public void setFormat_name(String format_name) {
            this.format_name = format_name;
        }

        public String getFollow_time() {
            return follow_time;
        }

        public void setFollow_time(String follow_time) {
            this.follow_time = follow_time;
        }

        public String getUn_pay() {
            return un_pay;
        }

        public void setUn_pay(String un_pay) {
            this.un_pay = un_pay;
        }

        public String getCost_name() {
            return cost_name;
        }

        public void setCost_name(String cost_name) {
            this.cost_name = cost_name;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        /**
         * Returns the stored list or null, never an empty list put in place of null.
         */
        public List<SignAgentBean> getSignAgent() {
            return signAgent;
        }

        /**
         * The elements are SignAgentBean, which is Serializable, so serializing this message also
         * serializes each agent.
         */
        public void setSignAgent(List<SignAgentBean> signAgent) {
            this.signAgent = signAgent;
        }

        /**
         * The adapter registers one layout per message type.
         */
        @Override
        public int getItemType() {
            // There is no mapping or default: a message_type of 3 gives item type 3, and an unset
            // type gives 0.
            return message_type;
        }

        /**
         * Wraps one agent name. It implements Serializable because ListBean serializes its
         * signAgent list, and a non-Serializable element would make that fail with
         * NotSerializableException.
         */
        public static class SignAgentBean implements Serializable {
            /**
             * Null when the agent entry carries no name.
             */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
