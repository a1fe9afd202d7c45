/*
 * Holds one question and how its answers are spread: a name, plus options that each pair a label
 * with a count.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One intention question of getNeed with the count of clients per option.
 */
public class NeedEntity implements Serializable {
    private String config_name;
    /**
     * No total is stored. A share such as 3 of 12 clients (25%) has to be worked out by summing
     * count over this list.
     */
    private List<Option> option;

    public String getConfig_name() {
        return config_name;
    }

    public void setConfig_name(String config_name) {
        this.config_name = config_name;
    }

    public List<Option> getOption() {
        return option;
    }

    public void setOption(List<Option> option) {
        this.option = option;
    }

    public static class Option implements Serializable {
        private String option_name;
        /**
         * A primitive int, so a missing count reads as 0 and a sum still works.
         */
        private int count;

        public String getOption_name() {
            return option_name;
        }

        public void setOption_name(String option_name) {
            this.option_name = option_name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
