/*
 * Holds a person's id and name as a picker item: getPickerViewText returns agent_name, so the id
 * is not part of the shown text.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A member of a project role, offered in a picker by name.
 */
public class RolePerson implements Serializable, IPickerViewData {
    /**
     * A primitive int, so an unset id reads as 0.
     */
    private int agent_id;
    private String agent_name;

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    @Override
    public String getPickerViewText() {
        return agent_name;
    }
}
