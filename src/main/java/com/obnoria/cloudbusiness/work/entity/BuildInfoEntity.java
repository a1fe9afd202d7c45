package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One floor of a building with its houses, in the order they are drawn.
 */
public class BuildInfoEntity implements Serializable {

    private String floor_name;
    private List<HouseList> houseList;

    public String getFloor_name() {
        return floor_name;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public List<HouseList> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseList> houseList) {
        this.houseList = houseList;
    }

    /**
     * One house. state: 0 locked, 1 normal, 2 subscription under review, 3 purchase under review,
     * 4 sold, 5 lapsed, 6 priority holder acting.
     */
    public static class HouseList implements Serializable {

        private String house_id;
        private String house_name;
        private int state;

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
