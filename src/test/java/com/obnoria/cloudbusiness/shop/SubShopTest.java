/*
 * Covers lease orders: the base form, rent stages generated from the term, pay months and unit
 * rent, free-rent days, raises, edits of seeded order 1, the special-flow prompts, and required
 * fields. leaseForm fills the form for a room of A座, stages generates stages at a unit rent, and
 * submit adds the dates and the flow. The add test calls them in that order, then checks the
 * sub_shops and units tables.
 */
package com.obnoria.cloudbusiness.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.work.view.activities.subshop.AddSubShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.subshop.EditRentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SubShopTest extends LettingTest {

    /** A lease order with a room, a merchant, the signatory, generated rent stages and free days is stored and shown. */
    @Test
    public void leaseOrderIsAddedWithStagesAndFreeDays() {
        home().tap("工作").tap("rl_sub_shop").tap("toolbar_right");
        // A201 is 150 ㎡, so at 130 one month costs 19500. The 24-month term over 6 pay months
        // gives four stages of 117000 each, and 押2 gives a deposit of 39000.
        leaseForm("A201", "2027-01-01", "2028-12-31", "装修免租", "2", "6");
        stages("130");
        phone.tap("tv_edit", 0);
        date("tv_fstime", "2027-01-01");
        date("tv_fetime", "2027-02-28");
        // Free rent is counted by days: 2027-01-01 to 2027-02-28 is 58 days, and 19500 / 30 × 58 =
        // 37700.
        assertEquals("37700", phone.text("et_free_rent"));
        phone.tap("tv_commit");
        assertEquals("合计免租天数：58天", phone.text("tv_free_day"));
        phone.back();
        // 4 × 117000 = 468000, less the 37700 of free rent, gives 430300.
        assertEquals("总租金：430300", phone.text("tv_total_rent"));
        submit();

        // A201 is unit 14, which the order's shop_list holds as a string.
        JsonObject row = server.store.find("sub_shops", "shop_list", "14");
        assertEquals("味道小馆餐饮管理有限公司", row.get("signatory").getAsString());
        assertEquals("39000.00", row.get("deposit").getAsString());
        assertEquals("20000", row.get("down_pay").getAsString());
        assertEquals("2,6", row.get("pay_way").getAsString());
        JsonArray stages = row.getAsJsonArray("stage_list");
        assertEquals(4, stages.size());
        assertEquals("37700", stages.get(0).getAsJsonObject().get("free_rent").getAsString());
        // Saving the order moves A201's unit to state 3.
        assertEquals(3, server.store.find("units", "id", 14).get("state").getAsInt());
        phone.tap("味道小馆餐饮管理有限公司");
        assertEquals("定金：20000元", phone.text("tv_sincerity"));
        assertEquals("押金：39000.00", phone.text("tv_downpay"));
        assertEquals("实际付款金额：430300.00", phone.text("tv_rent_info"));
        phone.tap("tv_rent_info_more");
        assertEquals("合计总实付金额：430300.0元", phone.text("tv_rent"));
        assertEquals("合计免租天数：58天", phone.text("tv_free"));
    }

    /** The stage totals follow a cleared free rent and a deleted stage, and a rent with cents is rounded. */
    @Test
    public void stageTotalsFollowEditsAndDeletes() {
        home().tap("工作").tap("rl_sub_shop").tap("toolbar_right");
        leaseForm("A201", "2027-01-01", "2028-12-31", "装修免租", "2", "6");
        stages("130");
        phone.tap("tv_edit", 0).type("et_free_rent", "10000").tap("tv_commit");
        // A free rent of 10000 on stage 1 leaves 468000 − 10000 = 458000.
        assertEquals("合计总实付金额：458000元", phone.text("tv_total_rent"));
        phone.tap("tv_edit", 0).type("et_free_rent", "").tap("tv_commit");
        // Clearing the free rent brings the total back to the full 468000.
        assertEquals("合计总实付金额：468000元", phone.text("tv_total_rent"));
        phone.tap("tv_delete", 3);
        // Deleting the fourth stage removes its 117000: 468000 − 117000 = 351000.
        assertEquals("合计总实付金额：351000元", phone.text("tv_total_rent"));
        phone.tap("tv_edit", 0).type("et_total_rent", "117000.5");
        // The paid amount rounds 117000.5 up to 117001.
        assertEquals("实付金额：117001元", phone.text("tv_true_price"));
    }

    /** Editing a lease order keeps its money and dates, a stage takes the unit rent of its new dates, and a stage's rent edited there is stored. */
    @Test
    public void leaseOrderEditKeepsMoneyAndDatesAndStoresEditedRent() {
        home().tap("工作").tap("rl_sub_shop").tap("悦动体育用品有限公司").tap("iv_edit_detail");
        phone.tap("rv_sub").type("et_client_name", "赵建国").tap("tv_auto_rent");
        phone.tap("tv_edit", 0);
        date("tv_etime", "2024-09-30");
        phone.tap("tv_commit");
        assertEquals("计算单价：720.0元/月/㎡", phone.text("tv_unit_price", 0));
        phone.tap("tv_edit", 2);
        // A rent typed on a stage's edit screen becomes its paid amount and is stored as
        // total_rent of stage index 2.
        phone.type("et_total_rent", "200000");
        assertEquals("实付金额：200000元", phone.text("tv_true_price"));
        phone.tap("tv_commit");
        assertEquals("合计总实付金额：549848元", phone.text("tv_total_rent"));
        phone.back().tap("tv_commit");

        JsonObject row = server.store.find("sub_shops", "id", 1);
        assertEquals("赵建国", row.get("signatory").getAsString());
        // The deposit, down payment and both dates are the seeded order's own values, and the edit
        // keeps them unchanged.
        assertEquals("30960.00", row.get("deposit").getAsString());
        assertEquals("10000", row.get("down_pay").getAsString());
        assertEquals("2024-05-20", row.get("sub_time").getAsString());
        assertEquals("2024-05-20 14:00", row.get("sign_time").getAsString());
        assertEquals("200000", row.getAsJsonArray("stage_list").get(2).getAsJsonObject().get("total_rent").getAsString());
        assertEquals("实际付款金额：549848.00", phone.text("tv_rent_info"));
        assertEquals("定金：10000元", phone.text("tv_sincerity"));
    }

    /** On an edited lease order, a raise of the checked stages starts from its first unit rent. */
    @Test
    public void editedLeaseOrderStagesTakeARaise() {
        home().tap("工作").tap("rl_sub_shop").tap("悦动体育用品有限公司").tap("iv_edit_detail").tap("rv_sub").tap("tv_auto_rent");
        phone.tap("checkbox", 1).tap("tv_incremental").type("et_incremental", "110").tap("tv_submit");
        // With a raise of 110, 198.0 comes from the order's first unit rent of 180 (180 × 110% =
        // 198).
        assertEquals("计算单价：198.0元/月/㎡", phone.text("tv_unit_price", 1));
    }

    /** Stages are the term over the pay months rounded up, the last one priced by its real length; a raise reprices the checked ones. */
    @Test
    public void stagesFollowTermPayMonthsAndRaise() {
        home().tap("工作").tap("rl_sub_shop").tap("toolbar_right");
        // 2027-01-01 to 2028-03-31 is 15 months; 15 / 6 rounds up to the three stages checked
        // below, and the last one is 3 months long.
        leaseForm("A201", "2027-01-01", "2028-03-31", "装修免租", "1", "6");
        phone.tap("tv_auto_rent");
        assertEquals("生成期数：3", phone.text("tv_stage"));
        phone.type("et_sincerity", "100").tap("dialog_listing_enter");
        assertEquals("本期起止时间：2027-07-01至2027-12-31", phone.text("tv_se_time", 1));
        assertEquals("本期起止时间：2028-01-01至2028-03-31", phone.text("tv_se_time", 2));
        // A full stage costs 100 × 150 ㎡ × 6 = 90000 and the short one 100 × 150 × 3 = 45000, so
        // 90000 + 90000 + 45000 = 225000.
        assertEquals("计算金额：90000元", phone.text("tv_cal_price", 0));
        assertEquals("计算金额：45000元", phone.text("tv_cal_price", 2));
        assertEquals("合计总实付金额：225000元", phone.text("tv_total_rent"));
        phone.tap("checkbox", 1);
        phone.tap("checkbox", 2);
        phone.tap("tv_incremental").type("et_incremental", "105").tap("tv_submit");
        // Only stages 2 and 3 are checked, so only they take the 105 rate: 94500 + 47250 plus the
        // untouched 90000 gives 231750.
        assertEquals("计算单价：105.0元/月/㎡", phone.text("tv_unit_price", 2));
        assertEquals("合计总实付金额：231750元", phone.text("tv_total_rent"));
        phone.back();
        // With 押1 the deposit is one month at the first rate: 100 × 150 = 15000.
        assertEquals("15000.00", phone.text("et_deposit"));
        assertEquals("总租金：231750", phone.text("tv_total_rent"));
    }

    /** A rent below the rooms' floor rent, or more free days than the plan's months, asks for the special flow. */
    @Test
    public void floorRentAndFreeDaysAskForTheSpecialFlow() {
        home().tap("工作").tap("rl_sub_shop").tap("toolbar_right");
        leaseForm("A201", "2027-01-01", "2027-12-31", "装修免租", "1", "6");
        // A rent of 90 is below A201's 120 listed on its house detail, which leads to the
        // floor-price prompt on submit.
        stages("90");
        phone.back();
        times();
        phone.tap("tv_commit");
        assertTrue(phone.describe().contains("该条定单符合底价流程，是否继续"));
        // Declining keeps the form open; pay 12 then makes a single stage for the one-year term.
        phone.tap("否").tap("tv_pay").pick("12");
        // At 120 the rent is no longer below the floor, so the next prompt comes from the free
        // days alone.
        stages("120");
        phone.tap("tv_edit", 0);
        date("tv_fstime", "2027-01-01");
        // 2027-01-01 to 2027-03-15 gives 73 free days on the only stage.
        date("tv_fetime", "2027-03-15");
        phone.tap("tv_commit").back().tap("tv_commit");
        assertTrue(phone.describe().contains("该条定单符合免租期流程，是否继续"));
        phone.tap("是");
        // Accepting the special flow leaves the flow field empty, so a flow has to be picked
        // again.
        assertEquals("", phone.text("tv_temp_temp"));
        phone.tap("tv_temp_temp").pick("交易审批（固定");
        phone.tap("tv_commit");
        assertEquals("SubShopActivity", phone.top().getClass().getSimpleName());
        // Two rows means the seeded order plus the one just added.
        assertEquals(2, server.store.table("sub_shops").size());
    }

    /** The lease form, the stage dialog and the rent edit refuse empty required fields. */
    @Test
    public void leaseFormsRefuseEmptyRequiredFields() {
        home().tap("工作").tap("rl_sub_shop").tap("toolbar_right").tap("tv_commit");
        assertEquals("请选择房源！", phone.toast());
        phone.tap("rv_sub").tap("tv_auto_rent");
        assertEquals("请选择房源！", phone.toast());
        phone.tap("tv_house").tap("A座");
        phone.seat("A202");
        phone.tap("tv_commit");
        assertEquals("请选择商家！", phone.toast());
        date("tv_sub_stime", "2027-01-01");
        date("tv_sub_etime", "2027-12-31");
        phone.tap("tv_auto_rent");
        assertEquals("请选择免租期方案！", phone.toast());
        phone.tap("tv_free_rent").pick("开业免租");
        phone.tap("tv_ded").pick("1");
        phone.tap("tv_pay").pick("24");
        phone.tap("tv_auto_rent");
        // Pay 24 is larger than the 12-month term, so it is refused.
        assertEquals("付几参数必须小于等于租期", phone.toast());
        phone.tap("tv_pay").pick("3");
        phone.tap("tv_auto_rent").tap("dialog_listing_enter");
        assertEquals("单价不能为空！", phone.toast());
        phone.type("et_sincerity", "100").tap("dialog_listing_enter");
        phone.tap("tv_edit", 0);
        phone.type("et_total_rent", "").tap("tv_commit");
        assertEquals("请填写总租金！", phone.toast());
        assertTrue(phone.top() instanceof EditRentActivity);
        phone.back().back().tap("tv_cshop").tap("悦动体育用品有限公司").tap("tv_commit");
        assertEquals("请选择签约人证件类型！", phone.toast());
        assertTrue(phone.top() instanceof AddSubShopActivity);
        // Only the seeded order remains, so none of the refused submits stored a row.
        assertEquals(1, server.store.table("sub_shops").size());
    }

    /** Picks the room from A座, the merchant 味道小馆, the card, the deposit, the term, the free plan and 押几付几. */
    private void leaseForm(String room, String start, String end, String plan, String ded, String pay) {
        phone.tap("tv_house").tap("A座");
        phone.seat(room);
        phone.tap("tv_cshop").tap("味道小馆餐饮管理有限公司").tap("rv_sub").tap("tv_client_card_type").pick("身份证");
        phone.type("et_client_card_num", "440106198001011234").type("et_sub_sincerity", "20000");
        date("tv_sub_stime", start);
        date("tv_sub_etime", end);
        phone.tap("tv_free_rent").pick(plan);
        phone.tap("tv_ded").pick(ded);
        phone.tap("tv_pay").pick(pay);
    }

    /** Generates the rent stages at this unit rent, onto the stage screen. */
    private void stages(String price) {
        // The dialog's et_sincerity field takes the unit rent per ㎡ per month.
        phone.tap("tv_auto_rent").type("et_sincerity", price).tap("dialog_listing_enter");
    }

    /**
     * Fills the sign, open, lease and reminder dates with fixed days in late 2026 and early 2027.
     */
    private void times() {
        date("tv_sign_time", "2026-12-20");
        date("tv_open_time", "2027-03-01");
        date("tv_sub_time", "2026-12-17");
        date("tv_tip_time", "2026-12-25");
    }

    /**
     * Adds the dates and the approval flow, then submits the lease form.
     */
    private void submit() {
        times();
        phone.tap("tv_temp_temp").pick("交易审批（固定");
        phone.tap("tv_commit");
    }
}
