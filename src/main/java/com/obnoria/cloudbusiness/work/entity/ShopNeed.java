/*
 * Describes one configurable need entry and its selectable options as Gson-mapped beans. ShopNeed
 * carries an id, a name, a type, an is_must flag, a disabled state and a list of OptionBean
 * entries. Each OptionBean feeds a contrarywind picker with its option_name. OptionBean also keeps
 * a selected flag that starts false and that callers change through setSelected.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopNeed {

    private int defined_id;
    private String defined_name;
    private int type;
    private int is_must;
    private int disabled_state;
    private List<OptionBean> option;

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

    public int getDisabled_state() {
        return disabled_state;
    }

    public void setDisabled_state(int disabled_state) {
        this.disabled_state = disabled_state;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public static class OptionBean implements IPickerViewData{

        private int option_id;
        /**
         * selected starts false on any OptionBean built through its implicit no-argument
         * constructor. It carries no annotation and is not transient, so Gson would also fill it
         * from a key named selected.
         */
        private boolean selected=false;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getOption_id() {
            return option_id;
        }

        public void setOption_id(int option_id) {
            this.option_id = option_id;
        }

        public int getDefined_idX() {
            return defined_idX;
        }

        public void setDefined_idX(int defined_idX) {
            this.defined_idX = defined_idX;
        }

        public String getOption_name() {
            return option_name;
        }

        public void setOption_name(String option_name) {
            this.option_name = option_name;
        }

        public int getDisabled_stateX() {
            return disabled_stateX;
        }

        public void setDisabled_stateX(int disabled_stateX) {
            this.disabled_stateX = disabled_stateX;
        }

        private String option_name;
        @SerializedName("defined_id")
        private int defined_idX;
        @SerializedName("disabled_state")
        private int disabled_stateX;

        /**
         * The picker shows option_name as stored, so a null name is passed straight through as
         * null.
         */
        @Override
        public String getPickerViewText() {
            return option_name;
        }
    }
}
