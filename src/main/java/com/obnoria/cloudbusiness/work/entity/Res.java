/*
 * Models the source tree as three nested classes: Res holds a list of ChildrenBeanX, each
 * ChildrenBeanX holds a list of ChildrenBean, and ChildrenBean has no children field, so the tree
 * stops at the third level. Each level carries its own int source_id and text source_name, and
 * getPickerViewText returns only that name, so the id is never part of the shown text. All three
 * are Serializable, so a tree can be serialized whole as long as the list objects set into it are
 * serializable too.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * The three-level tree of sources (认知途径). Every level is shown in a picker by its
 * source_name.
 */
public class Res implements Serializable, IPickerViewData {
    private int source_id;
    private String source_name;
    /**
     * Stays null unless setChildren is called, so code walking the tree has to handle null as well
     * as an empty list.
     */
    private List<ChildrenBeanX> children;

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * Returns null when source_name was never set.
     */
    @Override
    public String getPickerViewText() {
        return source_name;
    }

    /**
     * Second level of the tree; as a static nested class it can be created on its own, without a
     * Res instance, and is referred to as Res.ChildrenBeanX.
     */
    public static class ChildrenBeanX implements Serializable, IPickerViewData {
        private int source_id;
        private String source_name;
        private List<ChildrenBean> children;

        public int getSource_id() {
            return source_id;
        }

        public void setSource_id(int source_id) {
            this.source_id = source_id;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        @Override
        public String getPickerViewText() {
            return source_name;
        }

        /**
         * Third and last level, referred to as Res.ChildrenBeanX.ChildrenBean; it has only an id
         * and a name.
         */
        public static class ChildrenBean implements Serializable, IPickerViewData {
            private int source_id;
            private String source_name;

            public int getSource_id() {
                return source_id;
            }

            public void setSource_id(int source_id) {
                this.source_id = source_id;
            }

            public String getSource_name() {
                return source_name;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            @Override
            public String getPickerViewText() {
                return source_name;
            }
        }
    }
}
