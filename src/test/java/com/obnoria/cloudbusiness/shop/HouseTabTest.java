package com.obnoria.cloudbusiness.shop;

import com.obnoria.cloudbusiness.house.view.activities.PicActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HouseTabTest extends LettingTest {

    /** The house tab lists the shop batches with their buildings; a building's seat table shows its shops and a free one's details. */
    @Test
    public void houseTabShowsABuildingsShops() {
        home().tap("房源");
        assertTrue(phone.describe().contains("tv_title: 商业：商业一期\ntv_build_name: A座\ntv_build_name: B座"));
        phone.tap("A座");
        assertEquals("A座详情", phone.text("toolbar_title"));
        assertEquals("sold order order free", seatState("A101") + " " + seatState("A102") + " " + seatState("A103") + " " + seatState("A201"));
        phone.seat("A201");
        assertEquals("房号：A201", phone.text("tv_name"));
        assertEquals("面积：150.0㎡", phone.text("tv_area"));
        assertEquals("租金：120.0元/月/㎡", phone.text("tv_price"));
        phone.back();
        phone.seat("A101");
        assertEquals("请选择未售房源！", phone.toast());
    }

    /** A unit's seat table of houses opens a free house's details, and from them its photos. */
    @Test
    public void unitSeatTableShowsAHouseAndItsPhotos() {
        home().tap("报表").tap("rl_house").tap("1栋").choose("1单元");
        assertEquals("1栋1单元详情", phone.text("toolbar_title"));
        phone.seat("801");
        assertEquals("房号：801", phone.text("tv_house_name"));
        assertEquals("总价：3555000.00", phone.text("tv_total_price"));
        phone.tap("btn_pic");
        assertTrue(phone.top() instanceof PicActivity);
    }

    /** Seat tables draw rooms by state: shops 4-6 sold and 2-3 ordered, houses 4 sold and 2, 3, 5, 6 ordered; a voided lease frees its shop. */
    @Test
    public void seatTablesDrawRoomsByState() {
        server.store.find("units", "id", 14).addProperty("state", 5);
        server.store.find("units", "id", 5).addProperty("state", 5);
        server.store.find("units", "id", 6).addProperty("state", 6);
        home().tap("工作").tap("rl_sub_shop").tap("悦动体育用品有限公司").tap("toolbar_right").tap("作废");
        phone.type("dialog_diss_remark", "商家放弃").tap("dialog_listing_enter");
        assertEquals("作废", phone.text("tv_state1"));
        phone.back().back().tap("房源").tap("A座");
        assertEquals("sold free order sold", seatState("A101") + " " + seatState("A102") + " " + seatState("A103") + " " + seatState("A201"));

        phone.back().tap("报表").tap("rl_house").tap("1栋").choose("1单元");
        assertEquals("order sold free", seatState("1201") + " " + seatState("802") + " " + seatState("801"));
        assertEquals("order order", seatState("902") + " " + seatState("1001"));
    }

    /** A contract made from a subscription sells its house and a voided one frees its house, in the seat table and the house report. */
    @Test
    public void dealsSetTheirHousesState() {
        home().tap("工作").tap("认购").tap("周先生").tap("toolbar_right").tap("转签约");
        phone.tap("et_temp_temp").pick("交易审批（固定流程）");
        phone.tap("tv_commit").back().back().tap("待办").tap("房间号码：1栋1单元802");
        phone.tap("toolbar_right").tap("作废").type("dialog_diss_remark", "客户放弃").tap("dialog_listing_enter");
        phone.back().tap("报表").tap("rl_house").tap("1栋").choose("1单元");
        assertEquals("sold free", seatState("1201") + " " + seatState("802"));
        phone.back().back().tap("rl_resources");
        assertTrue(phone.describe().contains("套数\n-: 1\n-: 1\n-: 建面\n-: 118.50\n-: 118.50\n-: 金额\n-: 3716160.00"));
    }

    /** A lease form picks free shops only; an intent form's grid marks the shops already picked and refuses them. */
    @Test
    public void shopsArePickedForFormsFromTheBuildingGrid() {
        home().tap("工作").tap("rl_sub_shop").tap("toolbar_right").tap("tv_house").tap("A座");
        phone.seat("A101");
        assertEquals("请选择未售房源！", phone.toast());
        phone.seat("A103");
        assertEquals("请选择未售房源！", phone.toast());
        phone.seat("A202");
        assertEquals("房间号：A202", phone.text("tv_room"));
        phone.tap("tv_house").tap("A座");
        assertEquals("order", seatState("A202"));

        phone.back().back().back().back().tap("rl_intent_shop").tap("toolbar_right").tap("tv_house").tap("B座");
        assertEquals("B座详情", phone.text("toolbar_title"));
        phone.seat("B201");
        phone.tap("tv_house").tap("B座");
        assertEquals("order", seatState("B201"));
        phone.seat("B201");
        assertEquals("请选择未售房源！", phone.toast());
        phone.seat("B202");
        assertEquals("房间号：B座B201", phone.text("tv_room", 0));
        assertEquals("房间号：B座B202", phone.text("tv_room", 1));
    }
}
