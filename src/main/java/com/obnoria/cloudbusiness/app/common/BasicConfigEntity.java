package com.obnoria.cloudbusiness.app.common;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of a project's basic configuration (the server sends a list of such lists,
 * one list per config kind). selected is local state for the screens that tick entries;
 * value_time is the follow-up interval of a customer level, as text.
 */
public class BasicConfigEntity implements Serializable, IPickerViewData {
    private int config_id;
    private String config_name;
    private String value_time;
    private boolean selected;
    private List<ChildBean> child;

    public int getConfig_id() {
        return config_id;
    }

    public void setConfig_id(int config_id) {
        this.config_id = config_id;
    }

    public String getConfig_name() {
        return config_name;
    }

    public void setConfig_name(String config_name) {
        this.config_name = config_name;
    }

    public String getValue_time() {
        return value_time;
    }

    public void setValue_time(String value_time) {
        this.value_time = value_time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    @Override
    public String getPickerViewText() {
        return config_name;
    }

    /**
     * A second-level entry. Also built locally, e.g. the fixed card types.
     */
    public static class ChildBean implements Serializable, IPickerViewData {
        private String config_name;
        private int config_id;

        public ChildBean() {
        }

        public ChildBean(String config_name, int config_id) {
            this.config_name = config_name;
            this.config_id = config_id;
        }

        public String getConfig_name() {
            return config_name;
        }

        public void setConfig_name(String config_name) {
            this.config_name = config_name;
        }

        public int getConfig_id() {
            return config_id;
        }

        public void setConfig_id(int config_id) {
            this.config_id = config_id;
        }

        @Override
        public String getPickerViewText() {
            return config_name;
        }
    }
}
