/*
 * Carries the full record of one ranking number as plain fields with getter and setter pairs and
 * no logic beyond storing values. Scalar data is text apart from row_id, config_id and the four
 * int codes, and related data hangs off it as lists of BeneficiaryBean, AdvicerBean and the nested
 * EnclosureBean, plus one IntentDetail.ProgressListBean. Serializing a record also serializes
 * every non-null object it references, so each of those types has to be Serializable for it to
 * succeed.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one ranking number. disabled_state, check_state and receive_state are the
 * same codes as in the list.
 */
public class RowDetail implements Serializable {
    /**
     * row_id is an int while project_id is a String, so the two kinds of id come back in different
     * types and comparing a project id with an int needs a conversion.
     */
    private int row_id;
    private String project_id;
    private String batch_name;
    private String row_name;
    private String row_code;
    private String row_time;
    private String end_time;
    private String sincerity;
    private String sign_agent_name;
    /**
     * need_check and the three state codes are ints that read as 0 when never set, so a 0 can't be
     * told apart from a missing value.
     */
    private int need_check;
    private int disabled_state;
    private int check_state;
    private int receive_state;
    /**
     * BeneficiaryBean and AdvicerBean are named without an import, so they are top-level types of
     * this same package, not classes nested in RowDetail.
     */
    private List<BeneficiaryBean> beneficiary;
    /**
     * Declared as ArrayList rather than List, so setAdvicer only accepts an ArrayList and
     * getAdvicer returns one; a plain List from elsewhere has to be wrapped first, e.g. new
     * ArrayList<>(list).
     */
    private ArrayList<AdvicerBean> advicer;
    /**
     * Holds a single IntentDetail.ProgressListBean object, not a list, and is the same type
     * SubDetail uses for its progressList.
     */
    private IntentDetail.ProgressListBean progressList;
    /**
     * Holds RowDetail.EnclosureBean, a different class from SubDetail.EnclosureBean, which also
     * has create_time, so attachment lists of the two can't be assigned to each other.
     */
    private List<EnclosureBean> enclosure;
    /**
     * An int here but a String in Property, so the two don't compare without a conversion.
     */
    private int config_id;
    private String comment;
    /**
     * from_type and from_id are both text and are set through separate setters; nothing here
     * checks that they are set together.
     */
    private String from_type;
    private String from_id;

    public int getRow_id() {
        return row_id;
    }

    public void setRow_id(int row_id) {
        this.row_id = row_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getRow_name() {
        return row_name;
    }

    public void setRow_name(String row_name) {
        this.row_name = row_name;
    }

    public String getRow_code() {
        return row_code;
    }

    public void setRow_code(String row_code) {
        this.row_code = row_code;
    }

    public String getRow_time() {
        return row_time;
    }

    public void setRow_time(String row_time) {
        this.row_time = row_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public List<BeneficiaryBean> getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(List<BeneficiaryBean> beneficiary) {
        this.beneficiary = beneficiary;
    }

    public ArrayList<AdvicerBean> getAdvicer() {
        return advicer;
    }

    public void setAdvicer(ArrayList<AdvicerBean> advicer) {
        this.advicer = advicer;
    }

    public IntentDetail.ProgressListBean getProgressList() {
        return progressList;
    }

    public void setProgressList(IntentDetail.ProgressListBean progressList) {
        this.progressList = progressList;
    }

    public List<EnclosureBean> getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(List<EnclosureBean> enclosure) {
        this.enclosure = enclosure;
    }

    public int getConfig_id() {
        return config_id;
    }

    public void setConfig_id(int config_id) {
        this.config_id = config_id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    /**
     * An attachment; url is relative to the server.
     */
    public static class EnclosureBean implements Serializable {
        /**
         * name and url are both null until set; url is stored exactly as given, and nothing here
         * joins it to a server address.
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
}
