/*
 * A department row that also serves as a picker item. getPickerViewText returns department_name,
 * so the picker shows the name while department_id remains available for the chosen item.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A department of a company; its name is the picker text.
 */
public class CompanyDepartMentBean implements Serializable, IPickerViewData {

    private int department_id;
    private String department_name;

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

    @Override
    public String getPickerViewText() {
        // Returns null when the name was never set, and the picker receives it as is.
        return department_name;
    }
}
