package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Report settings for a client: the report type tags that can be chosen.
 */
public class ClientNeedInfo implements Serializable {

    private List<RuleTypeTagsBean> rule_type_tags;

    public List<RuleTypeTagsBean> getRule_type_tags() {
        return rule_type_tags;
    }

    public void setRule_type_tags(List<RuleTypeTagsBean> rule_type_tags) {
        this.rule_type_tags = rule_type_tags;
    }

    /**
     * A report type tag; its name is the picker text.
     */
    public static class RuleTypeTagsBean implements Serializable, IPickerViewData {

        private int tag_id;
        private String tag_name;

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        @Override
        public String getPickerViewText() {
            return tag_name;
        }
    }
}
