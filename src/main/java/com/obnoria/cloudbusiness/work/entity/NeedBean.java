/*
 * Models the intent form for one property. The outer bean carries the property id and its
 * attributes; each ListBean describes one attribute with its input type, an is_must flag and, for
 * choices, a list of OptionBean entries. ListBean and OptionBean both carry selection state, so
 * the same objects also hold the form's answers. OptionBean plugs into the picker library by
 * returning its option_name as the picker text.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The intent attributes configured for one property. type picks the input: 1 text,
 * 2 single choice, 3 multiple choice, 4 date.
 */
public class NeedBean implements Serializable {
    private int property_id;
    /**
     * Declared as ArrayList rather than List; the getter returns the stored list itself, so
     * adding, removing or reordering entries through it changes this bean.
     */
    private ArrayList<ListBean> list;

    public int getProperty_id() {
        return property_id;
    }

    public void setProperty_id(int property_id) {
        this.property_id = property_id;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * selected and inputSting are filled in on the device, not by the server.
     */
    public static class ListBean implements Serializable {
        private int config_id;
        /**
         * Set independently of the outer property_id; nothing here keeps the two equal.
         */
        private int property_id;
        private String config_name;
        /**
         * Starts at 0, which is none of the four codes above, so an attribute whose type was never
         * set matches no input kind.
         */
        private int type;
        private int is_must;
        private ArrayList<OptionBean> option;
        private boolean selected;
        private String inputSting;

        public int getConfig_id() {
            return config_id;
        }

        public void setConfig_id(int config_id) {
            this.config_id = config_id;
        }

        public int getProperty_id() {
            return property_id;
        }

        public void setProperty_id(int property_id) {
            this.property_id = property_id;
        }

        public String getConfig_name() {
            return config_name;
        }

        public void setConfig_name(String config_name) {
            this.config_name = config_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_must() {
            return is_must;
        }

        public void setIs_must(int is_must) {
            this.is_must = is_must;
        }

        public ArrayList<OptionBean> getOption() {
            return option;
        }

        public void setOption(ArrayList<OptionBean> option) {
            this.option = option;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getInputSting() {
            return inputSting;
        }

        public void setInputSting(String inputSting) {
            this.inputSting = inputSting;
        }

        public static class OptionBean implements Serializable, IPickerViewData {
            private int option_id;
            private String option_name;
            /**
             * Each option holds its own selected flag and nothing here clears the others when one
             * is set, so for a single choice (type 2) the caller has to unset the rest.
             */
            private boolean selected;

            public int getOption_id() {
                return option_id;
            }

            public void setOption_id(int option_id) {
                this.option_id = option_id;
            }

            public String getOption_name() {
                return option_name;
            }

            public void setOption_name(String option_name) {
                this.option_name = option_name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * The picker shows this text for the option; it is null if option_name was never set.
             */
            @Override
            public String getPickerViewText() {
                return option_name;
            }
        }
    }
}
