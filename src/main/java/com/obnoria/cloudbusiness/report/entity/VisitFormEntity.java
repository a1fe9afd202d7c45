package com.obnoria.cloudbusiness.report.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getVisitForm: the visiting clients of the period split by how they came (natural
 * visit or brought by a channel) and counted per intention question.
 */
public class VisitFormEntity implements Serializable {
    private int natural;
    private int channel;
    private List<Property> property;

    public int getNatural() {
        return natural;
    }

    public void setNatural(int natural) {
        this.natural = natural;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public List<Property> getProperty() {
        return property;
    }

    public void setProperty(List<Property> property) {
        this.property = property;
    }

    /**
     * config_id is an int, while getNeed takes it as a String.
     */
    public static class Property implements Serializable {
        private int config_id;
        private String config_name;
        private int count;

        public int getConfig_id() {
            return config_id;
        }

        public void setConfig_id(int config_id) {
            this.config_id = config_id;
        }

        public String getConfig_name() {
            return config_name;
        }

        public void setConfig_name(String config_name) {
            this.config_name = config_name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
