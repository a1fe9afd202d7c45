/*
 * Describes one department and the posts under it. Both levels implement the picker library's
 * IPickerViewData, so a department list and each department's post list can be handed to a picker
 * without an adapter. The picker shows whatever getPickerViewText returns.
 */
package com.obnoria.cloudbusiness.user.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A department of the company with its posts; both are picked by name.
 */
public class DepartmentBean implements Serializable, IPickerViewData {
    private int department_id;
    private String department_name;
    private List<PostListBean> postList;

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public List<PostListBean> getPostList() {
        return postList;
    }

    /**
     * May be left null; nothing here replaces a missing list with an empty one.
     */
    public void setPostList(List<PostListBean> postList) {
        this.postList = postList;
    }

    @Override
    public String getPickerViewText() {
        // Returns the name unchanged, so a department with no name gives a null item text.
        return department_name;
    }

    public static class PostListBean implements Serializable, IPickerViewData {
        private int post_id;
        private String post_name;

        public int getPost_id() {
            return post_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }

        public String getPost_name() {
            return post_name;
        }

        public void setPost_name(String post_name) {
            this.post_name = post_name;
        }

        @Override
        public String getPickerViewText() {
            // Shows only the post name. Two posts with the same name in one department look
            // identical in the picker and differ only by post_id.
            return post_name;
        }
    }
}
