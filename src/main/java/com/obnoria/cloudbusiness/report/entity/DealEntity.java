/*
 * Holds the reply shared by getTel and getDeal as three lists of inner beans. listen_way rows
 * carry a per-row detail breakdown, and property rows are keyed by config_id. other rows nest
 * twice, from property_name to select_name to option_name, with a count at the bottom. Every
 * accessor only reads or writes its field; no totals are computed here, and unset lists stay null.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.util.List;

public class DealEntity {
    private List<Listen_way> listen_way;
    private List<Property> property;
    private List<Other> other;
    public void setListen_way(List<Listen_way> listen_way){
        this.listen_way = listen_way;
    }
    public List<Listen_way> getListen_way(){
        return this.listen_way;
    }
    public void setProperty(List<Property> property){
        this.property = property;
    }
    public List<Property> getProperty(){
        return this.property;
    }
    public void setOther(List<Other> other){
        this.other = other;
    }
    public List<Other> getOther(){
        return this.other;
    }


    /**
     * Top of the three-level tree; reaching one count goes
     * other.get(i).getList().get(j).getList().get(k).getCount().
     */
    public class Other {
        private String property_name;
        private List<List1> list;
        public void setProperty_name(String property_name){
            this.property_name = property_name;
        }
        public String getProperty_name(){
            return this.property_name;
        }
        public void setList(List<List1> list){
            this.list = list;
        }
        public List<List1> getList(){
            return this.list;
        }

    }

    /**
     * List1 and List2 name levels of the Other tree, not java.util.List; a List1 is one
     * select_name with its options.
     */
    public class List1 {
        private String select_name;
        private List<List2> list;
        public void setSelect_name(String select_name){
            this.select_name = select_name;
        }
        public String getSelect_name(){
            return this.select_name;
        }
        public void setList(List<List2> list){
            this.list = list;
        }
        public List<List2> getList(){
            return this.list;
        }

    }

    /**
     * Leaf of the Other tree: an option label and its int count, which reads 0 when unset.
     */
    public class List2 {
        private String option_name;
        private int count;
        public void setOption_name(String option_name){
            this.option_name = option_name;
        }
        public String getOption_name(){
            return this.option_name;
        }
        public void setCount(int count){
            this.count = count;
        }
        public int getCount(){
            return this.count;
        }

    }


    public class Property {
        private int config_id;
        private String config_name;
        private int count;
        public void setConfig_id(int config_id){
            this.config_id = config_id;
        }
        public int getConfig_id(){
            return this.config_id;
        }
        public void setConfig_name(String config_name){
            this.config_name = config_name;
        }
        public String getConfig_name(){
            return this.config_name;
        }
        public void setCount(int count){
            this.count = count;
        }
        public int getCount(){
            return this.count;
        }

    }

    /**
     * A row's count and the counts in its detail list are separate fields filled from the reply;
     * nothing here checks that the details add up to the row count.
     */
    public class Listen_way {
        private String listen_way;
        private int count;
        private List<Detail> detail;
        public void setDetail(List<Detail> detail){
            this.detail = detail;
        }
        public List<Detail> getDetail(){
            return this.detail;
        }
        public void setCount(int count){
            this.count = count;
        }
        public int getCount(){
            return this.count;
        }
        public void setListen_way(String listen_way){
            this.listen_way = listen_way;
        }
        public String getListen_way(){
            return this.listen_way;
        }

    }

    /**
     * Same two fields as NaturalVisitEntity.Detail, but a different class, so one cannot be passed
     * where the other is expected.
     */
    public class Detail {
        private String listen_way;
        private int count;
        public void setCount(int count){
            this.count = count;
        }
        public int getCount(){
            return this.count;
        }
        public void setListen_way(String listen_way){
            this.listen_way = listen_way;
        }
        public String getListen_way(){
            return this.listen_way;
        }

    }
}
