/*
 * Holds the detail of one lease intent as plain data: scalar fields for the merchant, its
 * location, lease terms, times and state codes, plus nested beans for the merchant info, rooms
 * with their cost settings, attached files, advisers and the review process. No method computes
 * anything; each getter returns its field and each setter overwrites it. Keeping paired fields
 * consistent, such as a code and its name or a single contact and the contact list, rests with
 * whoever fills the object. Every class declared here implements Serializable, so an IntentDetail
 * can be serialized as one value, provided the referenced element types can be too.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a shop lease intent (意向). The state codes match ContractShopDetail. Its nested
 * ProgressListBean is also what the other details carry and what the review detail screen reads;
 * ShopDetailListBean.CostSetListBean is the cost setting of a room.
 */
public class IntentDetail implements Serializable {

    /**
     * Numeric key of the intent, paired with the text row_code; being a primitive int, an instance
     * that was not filled reads 0 rather than null.
     */
    private int row_id;
    private String row_code;
    /**
     * Unlike row_id and business_id, the project key is held as a String, so comparing it with an
     * int id needs an explicit conversion by the caller.
     */
    private String project_id;
    private int business_id;
    /**
     * A second merchant id beside business_id; both are independent ints and nothing here relates
     * one to the other.
     */
    private int from_business_id;
    private String sincerity;
    /**
     * The type code and its display name in the next field have separate setters, so changing the
     * code does not refresh business_type_name; a caller that edits one must set the other too.
     */
    private int business_type;
    private String business_type_name;
    private String business_name;
    private String business_name_short;
    /**
     * A single contact and phone kept apart from contact_list below; the class does not keep them
     * in step, so the two may disagree if they are filled from different places.
     */
    private String contact;
    private String contact_tel;
    /**
     * Region codes, with their readable names in province_name, city_name and district_name;
     * BusinessInfoBean carries its own copy of the same three names, and neither copy is updated
     * from the other.
     */
    private String province;
    private String city;
    private String district;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    /**
     * Lease size and rent are text, not numbers, so arithmetic needs parsing first and must handle
     * null or non-numeric content; ShopDetailListBean, by contrast, holds size and rent as float.
     */
    private String lease_size;
    private String lease_money;
    /**
     * format_list and source_list each sit beside a matching name field; resource_list has no name
     * partner at this level, while BusinessInfoBean pairs its resource_list with
     * resource_name_list.
     */
    private String format_list;
    private String format_name;
    private String source_list;
    private String source_name;
    private String resource_list;
    private String comment;
    /**
     * All four times are plain strings with no parsing or validation; ordering or date arithmetic
     * on them is up to the caller, and nothing checks that start_time precedes end_time.
     */
    private String create_time;
    private String start_time;
    private String end_time;
    private String sign_time;
    private String sign_agent_name;
    /**
     * The state fields are primitive ints, so an unset state reads 0 and cannot be told apart from
     * a state whose code is 0.
     */
    private int disabled_state;
    private int check_state;
    private int receive_state;
    /**
     * An int flag rather than a boolean; nothing here restricts it to 0 or 1.
     */
    private int need_check;
    /**
     * Elements are the Contact type nested in ShopDetail, so this class reuses that type rather
     * than declaring its own contact bean.
     */
    private List<ShopDetail.Contact> contact_list;
    private BusinessInfoBean business_info;
    /**
     * Rooms of the intent; the list is null until set, and each element carries its own cost
     * setting.
     */
    private List<ShopDetailListBean> shop_detail_list;
    private List<EnclosureBean> enclosure;
    private List<AdvicerListBean> advicer_list;
    /**
     * The one camelCase field among snake_case ones, so its bean property name is progressList
     * while the others keep their underscores, e.g. getRow_id maps to property row_id.
     */
    private ProgressListBean progressList;

    public int getRow_id() {
        return row_id;
    }

    public void setRow_id(int row_id) {
        this.row_id = row_id;
    }

    public String getRow_code() {
        return row_code;
    }

    public void setRow_code(String row_code) {
        this.row_code = row_code;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getFrom_business_id() {
        return from_business_id;
    }

    public void setFrom_business_id(int from_business_id) {
        this.from_business_id = from_business_id;
    }

    public String getSincerity() {
        return sincerity;
    }

    public void setSincerity(String sincerity) {
        this.sincerity = sincerity;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public String getBusiness_type_name() {
        return business_type_name;
    }

    public void setBusiness_type_name(String business_type_name) {
        this.business_type_name = business_type_name;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getFormat_list() {
        return format_list;
    }

    public void setFormat_list(String format_list) {
        this.format_list = format_list;
    }

    public String getFormat_name() {
        return format_name;
    }

    public void setFormat_name(String format_name) {
        this.format_name = format_name;
    }

    public String getSource_list() {
        return source_list;
    }

    public void setSource_list(String source_list) {
        this.source_list = source_list;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getResource_list() {
        return resource_list;
    }

    public void setResource_list(String resource_list) {
        this.resource_list = resource_list;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getSign_agent_name() {
        return sign_agent_name;
    }

    public void setSign_agent_name(String sign_agent_name) {
        this.sign_agent_name = sign_agent_name;
    }

    public int getDisabled_state() {
        return disabled_state;
    }

    public void setDisabled_state(int disabled_state) {
        this.disabled_state = disabled_state;
    }

    public int getCheck_state() {
        return check_state;
    }

    public void setCheck_state(int check_state) {
        this.check_state = check_state;
    }

    public int getReceive_state() {
        return receive_state;
    }

    public void setReceive_state(int receive_state) {
        this.receive_state = receive_state;
    }

    public int getNeed_check() {
        return need_check;
    }

    public void setNeed_check(int need_check) {
        this.need_check = need_check;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public List<ShopDetail.Contact> getContact_list() {
        return contact_list;
    }

    /**
     * Stores the given reference as is; later changes to the caller's list show through this
     * object, and passing null clears it.
     */
    public void setContact_list(List<ShopDetail.Contact> contact_list) {
        this.contact_list = contact_list;
    }

    public BusinessInfoBean getBusiness_info() {
        return business_info;
    }

    public void setBusiness_info(BusinessInfoBean business_info) {
        this.business_info = business_info;
    }

    /**
     * Same live-reference behaviour as getContact_list; callers iterating it must handle a null
     * list.
     */
    public List<ShopDetailListBean> getShop_detail_list() {
        return shop_detail_list;
    }

    public void setShop_detail_list(List<ShopDetailListBean> shop_detail_list) {
        this.shop_detail_list = shop_detail_list;
    }

    public List<EnclosureBean> getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(List<EnclosureBean> enclosure) {
        this.enclosure = enclosure;
    }

    public List<AdvicerListBean> getAdvicer_list() {
        return advicer_list;
    }

    public void setAdvicer_list(List<AdvicerListBean> advicer_list) {
        this.advicer_list = advicer_list;
    }

    public ProgressListBean getProgressList() {
        return progressList;
    }

    /**
     * Replaces the whole review process object; the steps inside it come along by reference.
     */
    public void setProgressList(ProgressListBean progressList) {
        this.progressList = progressList;
    }

    /**
     * The merchant as stored with the intent. resource_list and resource_name_list are comma lists
     * paired by index.
     */
    public static class BusinessInfoBean implements Serializable {

        /**
         * Holds names only, with no codes; the matching codes sit on the outer IntentDetail.
         */
        private String business_type_name;
        private String source_name;
        private String province_name;
        private String city_name;
        private String district_name;
        /**
         * Pairing is by position: the second entry of resource_list goes with the second entry of
         * resource_name_list. Lists of unequal length leave trailing entries without a partner,
         * and nothing here checks the lengths.
         */
        private String resource_list;
        private String resource_name_list;

        public String getBusiness_type_name() {
            return business_type_name;
        }

        public void setBusiness_type_name(String business_type_name) {
            this.business_type_name = business_type_name;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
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

        public String getResource_list() {
            return resource_list;
        }

        public void setResource_list(String resource_list) {
            this.resource_list = resource_list;
        }

        public String getResource_name_list() {
            return resource_name_list;
        }

        public void setResource_name_list(String resource_name_list) {
            this.resource_name_list = resource_name_list;
        }
    }

    /**
     * A room of the intent with its cost setting. is_select only marks the room shown on the
     * detail screen.
     */
    public static class ShopDetailListBean implements Serializable {

        /**
         * The room's label as text; build_name and unit_name give its building and unit
         * separately, alongside the numeric build_id.
         */
        private String name;
        /**
         * Area and rent are float, which keeps about seven significant digits: a rent of 123456.78
         * is stored as 123456.78125, so exact money comparisons or sums should convert first.
         */
        private float build_size;
        private float total_rent;
        /**
         * shop_id and build_id are ints, so 0 is what an unset id reads as.
         */
        private int shop_id;
        private int build_id;
        private String build_name;
        private String unit_name;
        /**
         * Exposed read-only: there is no setter, so the value is whatever the object was built or
         * deserialized with, null by default.
         */
        private String charge_company_id;
        /**
         * Despite its name this is one object, not a list; it wraps the fixed and custom item
         * lists and is null until set.
         */
        private CostSetListBean cost_set_list;
        /**
         * Defaults to false; the getter follows the boolean bean pattern, which gives the doubled
         * name isIs_select and the property name is_select.
         */
        private boolean is_select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getBuild_size() {
            return build_size;
        }

        public void setBuild_size(float build_size) {
            this.build_size = build_size;
        }

        public float getTotal_rent() {
            return total_rent;
        }

        public void setTotal_rent(float total_rent) {
            this.total_rent = total_rent;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getBuild_id() {
            return build_id;
        }

        public void setBuild_id(int build_id) {
            this.build_id = build_id;
        }

        public String getBuild_name() {
            return build_name;
        }

        public void setBuild_name(String build_name) {
            this.build_name = build_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getCharge_company_id() {
            return charge_company_id;
        }

        public CostSetListBean getCost_set_list() {
            return cost_set_list;
        }

        public void setCost_set_list(CostSetListBean cost_set_list) {
            this.cost_set_list = cost_set_list;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        /**
         * Cost setting of a room: fixed items and custom items.
         */
        public static class CostSetListBean implements Serializable {

            /**
             * Both lists are null until set, so callers iterating fixed or custom need a null
             * check; an empty list and null are distinct states.
             */
            private List<FixedBean> fixed;
            private List<CustomBean> custom;

            public List<FixedBean> getFixed() {
                return fixed;
            }

            public void setFixed(List<FixedBean> fixed) {
                this.fixed = fixed;
            }

            public List<CustomBean> getCustom() {
                return custom;
            }

            public void setCustom(List<CustomBean> custom) {
                this.custom = custom;
            }

            /**
             * A fixed cost item. is_execute 1 means it applies; param is its amount or unit price as
             * text; fixed_type 5 is the property fee.
             */
            public static class FixedBean implements Serializable {

                /**
                 * config_id is a numeric key and name its text label; neither is validated here.
                 */
                private String name;
                private int config_id;
                /**
                 * A fresh bean reads 0 here, which is not the property-fee code 5.
                 */
                private int fixed_type;
                /**
                 * Text, so a unit price such as 2.5 arrives as the string "2.5" and must be
                 * parsed; null or blank text has to be handled by the reader.
                 */
                private String param;
                /**
                 * An int rather than a boolean; an unset value reads 0, which does not match the
                 * applying value 1.
                 */
                private int is_execute;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getConfig_id() {
                    return config_id;
                }

                public void setConfig_id(int config_id) {
                    this.config_id = config_id;
                }

                public int getFixed_type() {
                    return fixed_type;
                }

                public void setFixed_type(int fixed_type) {
                    this.fixed_type = fixed_type;
                }

                public String getParam() {
                    return param;
                }

                public void setParam(String param) {
                    this.param = param;
                }

                public int getIs_execute() {
                    return is_execute;
                }

                public void setIs_execute(int is_execute) {
                    this.is_execute = is_execute;
                }
            }

            /**
             * A custom cost item. formula picks how it is charged (1 to 4); param is its preset value.
             */
            public static class CustomBean implements Serializable {

                /**
                 * Shares name, config_id and param with FixedBean but has formula where FixedBean
                 * has fixed_type and is_execute; the two classes have no common supertype.
                 */
                private String name;
                private int config_id;
                /**
                 * A fresh bean holds 0, outside the 1 to 4 range, so code switching on formula
                 * should expect an unmatched value.
                 */
                private int formula;
                /**
                 * Preset value as text, to be parsed by the reader like FixedBean.param.
                 */
                private String param;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getConfig_id() {
                    return config_id;
                }

                public void setConfig_id(int config_id) {
                    this.config_id = config_id;
                }

                public int getFormula() {
                    return formula;
                }

                public void setFormula(int formula) {
                    this.formula = formula;
                }

                public String getParam() {
                    return param;
                }

                public void setParam(String param) {
                    this.param = param;
                }
            }
        }
    }

    /**
     * An attached file: its display name and its path on the server.
     */
    public static class EnclosureBean implements Serializable {

        /**
         * name and url are independent strings; the display name need not match the last part of
         * the path, and the url is kept as given, without being joined to a host here.
         */
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * An adviser credited with the deal; property is the share in percent.
     */
    public static class AdvicerListBean implements Serializable {

        /**
         * Held as plain text, not an id, so two advisers with the same name cannot be told apart
         * from this bean alone.
         */
        private String agent_name;
        /**
         * The share is text, so a value like "50" needs parsing before any sum; nothing here
         * checks that the shares in the list add up to 100.
         */
        private String property;
        private String comment;

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }

    /**
     * The review process of a record. check_type is 1 free, 2 fixed, 3 mixed; list holds the review
     * steps in order.
     */
    public static class ProgressListBean implements Serializable {

        /**
         * progress_name, create_time and agent_name describe the process as a whole, separate from
         * the per-step fields in ListBean.
         */
        private String progress_name;
        /**
         * This check_type belongs to the whole process; ListBean has a field of the same name for
         * each step, and the class does not keep them equal.
         */
        private int check_type;
        private String create_time;
        private String agent_name;
        /**
         * Null until set; the list keeps the order its steps were supplied in, since nothing here
         * sorts it.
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One review step. state is 0 rejected, 1 passed, 2 pending; check is the reviewer.
         */
        public static class ListBean implements Serializable {

            private int log_id;
            private int check_type;
            /**
             * An unset state reads 0, the same value as a rejected step, so a step left unset
             * looks rejected rather than pending.
             */
            private int state;
            /**
             * The reviewer as a String of text, not an id.
             */
            private String check;
            /**
             * update_time and comment are plain text with no parsing; both stay null unless set.
             */
            private String update_time;
            private String comment;

            public int getLog_id() {
                return log_id;
            }

            public void setLog_id(int log_id) {
                this.log_id = log_id;
            }

            public int getCheck_type() {
                return check_type;
            }

            public void setCheck_type(int check_type) {
                this.check_type = check_type;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCheck() {
                return check;
            }

            public void setCheck(String check) {
                this.check = check;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }
    }
}
