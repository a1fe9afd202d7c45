/*
 * Models a three-level format tree that a picker can show directly. Each level implements
 * IPickerViewData, and getPickerViewText returns the item's format_name as the text the picker
 * shows. Top items hold ChildrenBeanX lists, which in turn hold ChildrenBean leaves with no
 * children field, so the tree cannot go deeper than three levels.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * The business format tree of a company, three levels deep. Every level shows its format_name in
 * the picker.
 */
public class FormatList implements Serializable, IPickerViewData {

    private int format_id;
    private String format_name;
    /**
     * children stays null until set, so a top item without second-level formats has null rather
     * than an empty list and must be checked before walking down.
     */
    private List<ChildrenBeanX> children;

    public int getFormat_id() {
        return format_id;
    }

    public void setFormat_id(int format_id) {
        this.format_id = format_id;
    }

    public String getFormat_name() {
        return format_name;
    }

    public void setFormat_name(String format_name) {
        this.format_name = format_name;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    @Override
    public String getPickerViewText() {
        // A null format_name is passed to the picker as is, with no substitute text.
        return format_name;
    }

    /**
     * A second-level format.
     */
    public static class ChildrenBeanX implements Serializable, IPickerViewData {

        /**
         * format_id at each level is an int defaulting to 0, so an unset id cannot be told apart
         * from a real 0.
         */
        private int format_id;
        private String format_name;
        private List<ChildrenBean> children;

        public int getFormat_id() {
            return format_id;
        }

        public void setFormat_id(int format_id) {
            this.format_id = format_id;
        }

        public String getFormat_name() {
            return format_name;
        }

        public void setFormat_name(String format_name) {
            this.format_name = format_name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        @Override
        public String getPickerViewText() {
            return format_name;
        }

        /**
         * A third-level format.
         */
        public static class ChildrenBean implements Serializable, IPickerViewData {

            /**
             * This leaf level holds only an id and a name.
             */
            private int format_id;
            private String format_name;

            public int getFormat_id() {
                return format_id;
            }

            public void setFormat_id(int format_id) {
                this.format_id = format_id;
            }

            public String getFormat_name() {
                return format_name;
            }

            public void setFormat_name(String format_name) {
                this.format_name = format_name;
            }

            @Override
            public String getPickerViewText() {
                return format_name;
            }
        }
    }
}
