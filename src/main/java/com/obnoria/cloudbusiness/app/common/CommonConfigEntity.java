/*
 * Models the common-config answer (CommonServce.getCommonConfig). Gson maps each numeric key onto
 * one group holder, and every holder wraps a list of ParamBean under "param". The four holder
 * classes share one shape and differ only in the key they come from. A key that is missing from
 * the answer leaves its field null, so a reader must check the group before reaching its list.
 */
package com.obnoria.cloudbusiness.app.common;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The shared dictionaries, keyed by group number in the JSON: "2" card types, "12" purchase
 * purposes, "18" reasons a recommended client is invalid, "23" follow-up ways.
 */
public class CommonConfigEntity implements Serializable {
    /**
     * SerializedName is required because a JSON key such as "2" cannot be a Java field name; the
     * field's own name plays no part in parsing.
     */
    @SerializedName("2")
    private _$2Bean _$2;
    @SerializedName("12")
    private _$12Bean _$12;
    @SerializedName("18")
    private _$18Bean _$18;
    @SerializedName("23")
    private _$23Bean _$23;

    public _$2Bean get_$2() {
        return _$2;
    }

    public void set_$2(_$2Bean _$2) {
        this._$2 = _$2;
    }

    public _$12Bean get_$12() {
        return _$12;
    }

    public void set_$12(_$12Bean _$12) {
        this._$12 = _$12;
    }

    public _$18Bean get_$18() {
        return _$18;
    }

    public void set_$18(_$18Bean _$18) {
        this._$18 = _$18;
    }

    public _$23Bean get_$23() {
        return _$23;
    }

    public void set_$23(_$23Bean _$23) {
        this._$23 = _$23;
    }

    /**
     * Dictionary group "2".
     */
    public static class _$2Bean implements Serializable {
        private List<ParamBean> param;

        public List<ParamBean> getParam() {
            return param;
        }

        public void setParam(List<ParamBean> param) {
            this.param = param;
        }
    }

    /**
     * Dictionary group "12".
     */
    public static class _$12Bean implements Serializable {
        private List<ParamBean> param;

        public List<ParamBean> getParam() {
            return param;
        }

        public void setParam(List<ParamBean> param) {
            this.param = param;
        }
    }

    /**
     * Dictionary group "18".
     */
    public static class _$18Bean implements Serializable {
        private List<ParamBean> param;

        public List<ParamBean> getParam() {
            return param;
        }

        public void setParam(List<ParamBean> param) {
            this.param = param;
        }
    }

    /**
     * Dictionary group "23".
     */
    public static class _$23Bean implements Serializable {
        private List<ParamBean> param;

        public List<ParamBean> getParam() {
            return param;
        }

        public void setParam(List<ParamBean> param) {
            this.param = param;
        }
    }

    /**
     * One dictionary value: id is what gets sent, param the text shown. checked is local
     * selection state.
     */
    public static class ParamBean implements Serializable, IPickerViewData {
        private int id;
        private String param;
        /**
         * checked starts false when Gson builds the value, unless the JSON carries it. A value
         * reached through Constants.sCommonConfigEntity is the same object for every screen, so a
         * tick set on it is seen wherever that object is read.
         */
        private boolean checked;

        public ParamBean() {
        }

        /**
         * Builds a value locally, with checked left false.
         */
        public ParamBean(int id, String param) {
            this.id = id;
            this.param = param;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Pickers list the value by its param text; the id stays out of sight.
         */
        @Override
        public String getPickerViewText() {
            return param;
        }
    }
}
