/*
 * Holds a role id and name as a picker item: getPickerViewText returns role_name, so the picker
 * shows the name and the id is not part of that text.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A project role, offered in a picker by its name.
 */
public class RoleList implements Serializable, IPickerViewData {
    /**
     * A primitive int, so an unset id reads as 0.
     */
    private int role_id;
    private String role_name;

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    @Override
    public String getPickerViewText() {
        return role_name;
    }
}
