/*
 * Groups picker items by type: basics_type says which group this is, and children holds its items,
 * each a ChildrenBean whose picker text is basics_name. The outer class is not a picker item
 * itself; only its children are.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A group of merchant base settings. basics_type 1 is the cooperation intent, 2 the
 * follow-up way, 3 the follow-up stage, 4 the business relation.
 */
public class ShopBaseConfig implements Serializable {
    /**
     * An int, 0 when unset; nothing here limits it to the four listed codes.
     */
    private int basics_type;
    private List<ChildrenBean> children;

    public int getBasics_type() {
        return basics_type;
    }

    public void setBasics_type(int basics_type) {
        this.basics_type = basics_type;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Static nested and referred to as ShopBaseConfig.ChildrenBean; it keeps no link back to its
     * group, so an item on its own doesn't tell which basics_type it came from.
     */
    public static class ChildrenBean implements Serializable, IPickerViewData {
        private int basics_id;
        private String basics_name;

        public int getBasics_id() {
            return basics_id;
        }

        public void setBasics_id(int basics_id) {
            this.basics_id = basics_id;
        }

        public String getBasics_name() {
            return basics_name;
        }

        public void setBasics_name(String basics_name) {
            this.basics_name = basics_name;
        }

        @Override
        public String getPickerViewText() {
            return basics_name;
        }
    }
}
