/*
 * Describes one floor as plain data: its number and the shops on it, each with an id, a name and
 * an integer state code. Nothing here checks or interprets the codes, and the list keeps the order
 * the source gives.
 */
package com.obnoria.cloudbusiness.house.ety;

import java.io.Serializable;
import java.util.List;

/**
 * One floor of a unit with its shops in seat order.
 */
public class UnitInfo implements Serializable {
    /**
     * A primitive int, so a missing floor number reads as 0.
     */
    private int floor_num;
    private List<ShopListBean> shopList;

    public int getFloor_num() {
        return floor_num;
    }

    public void setFloor_num(int floor_num) {
        this.floor_num = floor_num;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    /**
     * disabled_state: 2 or 3 ordered, 4 to 6 sold.
     */
    public static class ShopListBean implements Serializable {
        private int shop_id;
        private String name;
        /**
         * A primitive int, so a shop sent without this value holds 0.
         */
        private int disabled_state;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDisabled_state() {
            return disabled_state;
        }

        public void setDisabled_state(int disabled_state) {
            this.disabled_state = disabled_state;
        }
    }
}
