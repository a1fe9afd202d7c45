/*
 * Carries one lease order as a flat set of fields with getter and setter pairs and four nested
 * classes, with no logic beyond storing values. Order-level data sits in the outer class, while
 * the merchant, its shops, fee stages, advisers and attachments hang off it as a BusinessInfoBean,
 * a ShopDetailListBean list, a StageListBean list, an AdvicerListBean list and an EnclosureBean
 * list. Dates, amounts and several ids are text, and the int codes and ids read as 0 when unset.
 * Serializing an order also serializes every object it references, so each referenced type,
 * including the borrowed IntentDetail and ShopDetail ones, has to be Serializable for that to
 * succeed.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one lease order, also handed to the edit and lease-contract screens.
 * pay_way is "deposit months,pay months", e.g. "2,3".
 */
public class SubDetail implements Serializable {
    /**
     * sub_id is an int but project_id and business_id are Strings, so ids read from one order come
     * back in two different types.
     */
    private int sub_id;
    private String sub_code;
    private String project_id;
    /**
     * business_id is a String while from_business_id and business_info.business_id are ints, so
     * comparing them needs a conversion such as Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String business_id;
    /**
     * An int that reads as 0 when unset; nothing here relates it to business_id.
     */
    private int from_business_id;
    private String signatory;
    /**
     * card_type is an int code and card_num its text; card_num is not checked against the type
     * here.
     */
    private int card_type;
    private String card_num;
    /**
     * sub_time, sign_time, start_time, end_time, open_time and remind_time are plain text; nothing
     * here parses them or checks their order, e.g. that start_time comes before end_time.
     */
    private String sub_time;
    private String sign_time;
    private String start_time;
    private String end_time;
    private String open_time;
    private String remind_time;
    /**
     * The month count is text, not an int, so arithmetic needs Integer.parseInt first, which
     * throws NumberFormatException on "" or on a decimal such as "12.5".
     */
    private String rent_month_num;
    /**
     * Stored as one string: split(",") on "2,3" gives index 0 = "2" and index 1 = "3", while a
     * value without a comma gives a one-element array, so reading index 1 then throws
     * ArrayIndexOutOfBoundsException.
     */
    private String pay_way;
    /**
     * deposit and down_pay are amounts held as text; nothing here derives them from pay_way or
     * from the shops' rent.
     */
    private String deposit;
    private String down_pay;
    /**
     * free_id and free_name mirror RentFreeEty's fields of the same names, but its month_num is
     * not kept here, so the picker text that RentFreeEty builds from name and months can't be
     * rebuilt from this order alone.
     */
    private int free_id;
    private String free_name;
    private String sign_agent_name;
    /**
     * need_check and the three state codes are ints, 0 when unset, the same four fields that
     * RowDetail has.
     */
    private int need_check;
    private int disabled_state;
    private int check_state;
    private int receive_state;
    /**
     * A single object, null until set, so calling business_info.getBusiness_name() on an order
     * without it throws NullPointerException.
     */
    private BusinessInfoBean business_info;
    /**
     * The same List<ShopDetail.Contact> type as ShopList.DataBean.contact_list, so a merchant's
     * contacts can be handed between the two without conversion.
     */
    private List<ShopDetail.Contact> contact_list;
    /**
     * Each entry is SubDetail.ShopDetailListBean, a different class from
     * IntentDetail.ShopDetailListBean, even though its cost_set_list field borrows a type nested
     * in the latter.
     */
    private List<ShopDetailListBean> shop_detail_list;
    /**
     * StageListBean is named without an import, so it is a top-level type of this package; the
     * list is null until set.
     */
    private List<StageListBean> stage_list;
    /**
     * RowDetail keeps advisers as an ArrayList of AdvicerBean, while an order keeps a List of the
     * nested AdvicerListBean, so the two lists aren't interchangeable.
     */
    private List<AdvicerListBean> advicer_list;
    /**
     * Holds SubDetail.EnclosureBean, which adds create_time to what RowDetail.EnclosureBean has,
     * so attachments can't be moved between the two types as they are.
     */
    private List<EnclosureBean> enclosure_list;
    /**
     * A single IntentDetail.ProgressListBean object, not a list, and the same type that RowDetail
     * uses for its progressList.
     */
    private IntentDetail.ProgressListBean progressList;

    public int getSub_id() {
        return sub_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public String getSub_code() {
        return sub_code;
    }

    public void setSub_code(String sub_code) {
        this.sub_code = sub_code;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public int getFrom_business_id() {
        return from_business_id;
    }

    public void setFrom_business_id(int from_business_id) {
        this.from_business_id = from_business_id;
    }

    public String getSignatory() {
        return signatory;
    }

    public void setSignatory(String signatory) {
        this.signatory = signatory;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getSub_time() {
        return sub_time;
    }

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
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

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
    }

    public String getRent_month_num() {
        return rent_month_num;
    }

    public void setRent_month_num(String rent_month_num) {
        this.rent_month_num = rent_month_num;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDown_pay() {
        return down_pay;
    }

    public void setDown_pay(String down_pay) {
        this.down_pay = down_pay;
    }

    public int getFree_id() {
        return free_id;
    }

    public void setFree_id(int free_id) {
        this.free_id = free_id;
    }

    public String getFree_name() {
        return free_name;
    }

    public void setFree_name(String free_name) {
        this.free_name = free_name;
    }

    public String getSign_agent_name() {
        return sign_agent_name;
    }

    public void setSign_agent_name(String sign_agent_name) {
        this.sign_agent_name = sign_agent_name;
    }

    public int getNeed_check() {
        return need_check;
    }

    public void setNeed_check(int need_check) {
        this.need_check = need_check;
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

    public BusinessInfoBean getBusiness_info() {
        return business_info;
    }

    public void setBusiness_info(BusinessInfoBean business_info) {
        this.business_info = business_info;
    }

    public List<ShopDetail.Contact> getContact_list() {
        return contact_list;
    }

    public void setContact_list(List<ShopDetail.Contact> contact_list) {
        this.contact_list = contact_list;
    }

    public List<ShopDetailListBean> getShop_detail_list() {
        return shop_detail_list;
    }

    public void setShop_detail_list(List<ShopDetailListBean> shop_detail_list) {
        this.shop_detail_list = shop_detail_list;
    }

    public List<StageListBean> getStage_list() {
        return stage_list;
    }

    public void setStage_list(List<StageListBean> stage_list) {
        this.stage_list = stage_list;
    }

    public List<AdvicerListBean> getAdvicer_list() {
        return advicer_list;
    }

    public void setAdvicer_list(List<AdvicerListBean> advicer_list) {
        this.advicer_list = advicer_list;
    }

    public List<EnclosureBean> getEnclosure_list() {
        return enclosure_list;
    }

    public void setEnclosure_list(List<EnclosureBean> enclosure_list) {
        this.enclosure_list = enclosure_list;
    }

    public IntentDetail.ProgressListBean getProgressList() {
        return progressList;
    }

    public void setProgressList(IntentDetail.ProgressListBean progressList) {
        this.progressList = progressList;
    }

    /**
     * The merchant of the order. resource_list and resource_name_list are parallel comma
     * lists of brand ids and names.
     */
    public static class BusinessInfoBean implements Serializable {
        /**
         * An int here, while the outer SubDetail.business_id is a String, so a merchant's id read
         * from the two places comes back in different types.
         */
        private int business_id;
        private String business_name;
        private String business_name_short;
        private String business_type;
        private String business_type_name;
        private String contact;
        private String contact_tel;
        private String format_list;
        private String format_name;
        private String source_list;
        private String source_name;
        /**
         * Unlike ShopList.DataBean, this class has no resource_name field and its
         * resource_name_list is a String rather than a list, so the two merchant types can't be
         * copied field for field; here the names have to be split by comma and paired with
         * resource_list by index.
         */
        private String resource_list;
        private String resource_name_list;
        /**
         * province, city and district codes and their *_name texts are set separately; nothing
         * here keeps a code and its name in step.
         */
        private String province;
        private String city;
        private String district;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        /**
         * lease_size and lease_money are text, so totals need a parse first, which throws on null
         * or non-numeric values.
         */
        private String lease_size;
        private String lease_money;
        private String comment;
        private String agent_name;
        /**
         * create_time is text and is not parsed or checked here.
         */
        private String create_time;

        public int getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(int business_id) {
            this.business_id = business_id;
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

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getBusiness_type_name() {
            return business_type_name;
        }

        public void setBusiness_type_name(String business_type_name) {
            this.business_type_name = business_type_name;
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

        public String getResource_name_list() {
            return resource_name_list;
        }

        public void setResource_name_list(String resource_name_list) {
            this.resource_name_list = resource_name_list;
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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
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
    }

    /**
     * A shop of the order. is_select is only the tab state on the detail screen.
     */
    public static class ShopDetailListBean implements Serializable {
        /**
         * shop_id and build_id are ints, 0 when unset; build_name and unit_name are texts set
         * apart from build_id, not looked up from it.
         */
        private int shop_id;
        private int build_id;
        private String name;
        private String build_name;
        private String unit_name;
        /**
         * build_size and total_rent are floats with about seven significant digits, so large
         * values lose cents: 123456.78 is stored as 123456.78125. Both read as 0.0 when unset.
         */
        private float build_size;
        private float total_rent;
        /**
         * Holds one IntentDetail.ShopDetailListBean.CostSetListBean object, not a list, and is
         * null until set.
         */
        private IntentDetail.ShopDetailListBean.CostSetListBean cost_set_list;
        /**
         * False by default; the accessors keep the is_ prefix, giving isIs_select and
         * setIs_select.
         */
        private boolean is_select;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public IntentDetail.ShopDetailListBean.CostSetListBean getCost_set_list() {
            return cost_set_list;
        }

        public void setCost_set_list(IntentDetail.ShopDetailListBean.CostSetListBean cost_set_list) {
            this.cost_set_list = cost_set_list;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }

    /**
     * One adviser of the order as three texts, agent_name, property and comment, each null until
     * set; it carries no agent id.
     */
    public static class AdvicerListBean implements Serializable {
        private String agent_name;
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
     * An attachment; url is relative to the server.
     */
    public static class EnclosureBean implements Serializable {
        /**
         * name, url and create_time are texts, null until set; url is kept exactly as given, and
         * create_time is not parsed.
         */
        private String name;
        private String url;
        private String create_time;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
