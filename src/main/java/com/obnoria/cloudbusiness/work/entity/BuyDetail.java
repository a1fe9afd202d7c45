/*
 * Gathers everything shown for one purchase order into one object: scalar order data, house
 * placement, prices, state codes, and lists of holders, payment terms, advisers, discounts,
 * finance entries and attachments. Each getter returns the field exactly as the setter stored it,
 * including list references, so changing a returned list changes this object. No field is checked
 * or derived from another; totals, unit prices and sizes are held as text and never computed here.
 * The nested EnclosureBean carries attachments, and the other element types are classes of this
 * same package.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a house purchase order (认购). The state codes are ints: disabled_state 0 valid,
 * 1 changed, 2 voided, 3 ordered, 4 signed, 5 withdrawn; check_state 0 rejected, 1 passed, 2 not
 * reviewed, 3 under review; receive_state 1 received, 2 awaiting payment. Prices and sizes are
 * text. progressList uses IntentDetail.ProgressListBean, the type the review detail screen reads.
 */
public class BuyDetail implements Serializable {

    /**
     * sub_id is an int, so an unset id reads 0; the list row in BuySubList uses the same int type
     * for it.
     */
    private int sub_id;
    private String project_id;
    private String sub_code;
    private String sub_time;
    private String sign_agent_name;
    private String batch_name;
    private String build_name;
    private String house_name;
    private String property_type;
    /**
     * The price and size fields are text, so comparing or adding them requires parsing: "1200.50"
     * parses to 1200.5, while null or empty text throws.
     */
    private String total_price;
    private String sub_total_price;
    private String down_pay;
    private String pay_way_name;
    private String estimated_build_size;
    /**
     * indoor_size and public_size are separate text values beside estimated_build_size; none is
     * computed from the others here.
     */
    private String indoor_size;
    private String public_size;
    private String inner_unit_price;
    private String build_unit_price;
    /**
     * The three state ints default to 0 when never set, which reads as valid, rejected and no
     * receive value respectively, so a missing value cannot be told apart from a real 0.
     */
    private int disabled_state;
    private int check_state;
    private int receive_state;
    /**
     * need_check is a plain int that defaults to 0 when unset.
     */
    private int need_check;
    /**
     * beneficiary and back are declared as List, so any List implementation can be set.
     */
    private List<BeneficiaryBean> beneficiary;
    private List<BackBean> back;
    /**
     * advicer, discount and finance are declared as ArrayList, so their setters accept only an
     * ArrayList and callers get ArrayList-specific methods back.
     */
    private ArrayList<AdvicerBean> advicer;
    private ArrayList<DiscountList> discount;
    private ArrayList<Finance> finance;
    /**
     * enclosure holds EnclosureBean entries, each a name and server path pair.
     */
    private List<EnclosureBean> enclosure;
    /**
     * progressList holds one IntentDetail.ProgressListBean, not a list, and is null until set.
     */
    private IntentDetail.ProgressListBean progressList;
    private String house_id;
    /**
     * pay_way is an int code and pay_way_name separate text; neither is updated when the other is
     * set.
     */
    private int pay_way;
    private String sub_unit_price;
    private String sale_unit_price;
    /**
     * own_time, sign_time and sign_limit_time are text, so no date format or ordering between them
     * is enforced here.
     */
    private String own_time;
    private String sign_time;
    private String sign_limit_time;
    /**
     * downpayment_repay reuses BackBean, so each entry carries every BackBean field, set or not.
     */
    private List<BackBean> downpayment_repay;
    /**
     * batch_id, build_id and unit_id place the house beside the matching name fields; nothing here
     * keeps each id and its name in step.
     */
    private String batch_id;
    private String build_id;
    private String unit_id;
    private String unit_name;
    private String floor_name;
    private String price_way_name;
    /**
     * criterion_unit_price, sub_unit_price and sale_unit_price are separate text prices; none is
     * derived from total_price or the sizes in this class.
     */
    private String criterion_unit_price;
    /**
     * No serialVersionUID is declared, so Java serialization derives this class's id from its
     * members, and adding or removing a field here changes that id.
     */
    private String house_type;

    public int getSub_id() {
        return sub_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getSub_code() {
        return sub_code;
    }

    public void setSub_code(String sub_code) {
        this.sub_code = sub_code;
    }

    public String getSub_time() {
        return sub_time;
    }

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    public String getSign_agent_name() {
        return sign_agent_name;
    }

    public void setSign_agent_name(String sign_agent_name) {
        this.sign_agent_name = sign_agent_name;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getBuild_name() {
        return build_name;
    }

    public void setBuild_name(String build_name) {
        this.build_name = build_name;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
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

    public String getDown_pay() {
        return down_pay;
    }

    public void setDown_pay(String down_pay) {
        this.down_pay = down_pay;
    }

    public String getPay_way_name() {
        return pay_way_name;
    }

    public void setPay_way_name(String pay_way_name) {
        this.pay_way_name = pay_way_name;
    }

    public String getEstimated_build_size() {
        return estimated_build_size;
    }

    public void setEstimated_build_size(String estimated_build_size) {
        this.estimated_build_size = estimated_build_size;
    }

    public String getIndoor_size() {
        return indoor_size;
    }

    public void setIndoor_size(String indoor_size) {
        this.indoor_size = indoor_size;
    }

    public String getPublic_size() {
        return public_size;
    }

    public void setPublic_size(String public_size) {
        this.public_size = public_size;
    }

    public String getInner_unit_price() {
        return inner_unit_price;
    }

    public void setInner_unit_price(String inner_unit_price) {
        this.inner_unit_price = inner_unit_price;
    }

    public String getBuild_unit_price() {
        return build_unit_price;
    }

    public void setBuild_unit_price(String build_unit_price) {
        this.build_unit_price = build_unit_price;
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

    public List<BeneficiaryBean> getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(List<BeneficiaryBean> beneficiary) {
        this.beneficiary = beneficiary;
    }

    public List<BackBean> getBack() {
        return back;
    }

    public void setBack(List<BackBean> back) {
        this.back = back;
    }

    /**
     * Returns the stored ArrayList itself, so sorting or adding to it changes this order object.
     */
    public ArrayList<AdvicerBean> getAdvicer() {
        return advicer;
    }

    public void setAdvicer(ArrayList<AdvicerBean> advicer) {
        this.advicer = advicer;
    }

    public ArrayList<DiscountList> getDiscount() {
        return discount;
    }

    public void setDiscount(ArrayList<DiscountList> discount) {
        this.discount = discount;
    }

    public ArrayList<Finance> getFinance() {
        return finance;
    }

    public void setFinance(ArrayList<Finance> finance) {
        this.finance = finance;
    }

    public List<EnclosureBean> getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(List<EnclosureBean> enclosure) {
        this.enclosure = enclosure;
    }

    /**
     * Returns the stored object itself, null if never set.
     */
    public IntentDetail.ProgressListBean getProgressList() {
        return progressList;
    }

    public void setProgressList(IntentDetail.ProgressListBean progressList) {
        this.progressList = progressList;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public int getPay_way() {
        return pay_way;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }

    public String getSub_unit_price() {
        return sub_unit_price;
    }

    public void setSub_unit_price(String sub_unit_price) {
        this.sub_unit_price = sub_unit_price;
    }

    public String getSale_unit_price() {
        return sale_unit_price;
    }

    public void setSale_unit_price(String sale_unit_price) {
        this.sale_unit_price = sale_unit_price;
    }

    public String getOwn_time() {
        return own_time;
    }

    public void setOwn_time(String own_time) {
        this.own_time = own_time;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getSign_limit_time() {
        return sign_limit_time;
    }

    public void setSign_limit_time(String sign_limit_time) {
        this.sign_limit_time = sign_limit_time;
    }

    public List<BackBean> getDownpayment_repay() {
        return downpayment_repay;
    }

    public void setDownpayment_repay(List<BackBean> downpayment_repay) {
        this.downpayment_repay = downpayment_repay;
    }

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBuild_id() {
        return build_id;
    }

    public void setBuild_id(String build_id) {
        this.build_id = build_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public String getPrice_way_name() {
        return price_way_name;
    }

    public void setPrice_way_name(String price_way_name) {
        this.price_way_name = price_way_name;
    }

    public String getCriterion_unit_price() {
        return criterion_unit_price;
    }

    public void setCriterion_unit_price(String criterion_unit_price) {
        this.criterion_unit_price = criterion_unit_price;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    /**
     * An attached file: its display name and its path on the server.
     */
    public static class EnclosureBean implements Serializable {

        private String name;
        /**
         * url is the server path as text; no URL parsing or checking happens here.
         */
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
}
