/*
 * Drives the shop-contract screens of the work tab through the simulated phone and checks both the
 * on-screen figures and the rows the stub server keeps. New-contract tests open the add form from
 * the contract list and fill the room, merchant, card and term through contractForm. They then
 * generate rent or property stages, pick an approval template and commit. Assertions read the
 * stored shop_contracts and units rows as well as detail screens. Other tests start from rows
 * already in the store: a lease order turned into a contract, a contract's finance records, and
 * the toasts that refuse incomplete forms.
 */
package com.obnoria.cloudbusiness.shop;

import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.work.view.activities.contractshop.AddContractShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.contractshop.AddOtherMoneyActivity;
import com.obnoria.cloudbusiness.work.view.activities.contractshop.OtherMoneyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ContractShopTest extends LettingTest {

    /** A shop contract with rent stages, property fees and another fee (edited once) is stored; its detail shows the fees and opens their lists. */
    @Test
    public void contractIsAddedWithPropertyAndOtherFees() {
        home().tap("工作").tap("rl_contract_shop").tap("toolbar_right");
        // With pay "12" each property stage is a year, so the three-year term gives three stages
        // of 11880 (990 a month × 12), the 35640 shown below.
        contractForm("B102", "2027-01-01", "2029-12-31", "3", "12");
        phone.tap("tv_auto_rent").type("et_sincerity", "210").tap("dialog_listing_enter").back();
        phone.tap("tv_auto_property").back();
        assertEquals("物业费：35640", phone.text("tv_total_property"));
        phone.tap("tv_other_money").tap("toolbar_right").type("et_name", "门头广告").tap("tv_type").pick("广告位费");
        date("tv_pay_time", "2027-01-01");
        date("tv_remind_time", "2026-12-25");
        // The fee is saved, opened for editing and saved again; the list screen must still be on
        // top afterwards.
        phone.tap("tv_commit").tap("tv_edit").tap("tv_commit");
        assertTrue(phone.top() instanceof OtherMoneyActivity);
        phone.back();
        date("tv_open_time", "2027-03-01");
        date("tv_sub_time", "2026-12-17");
        phone.tap("tv_temp_temp").pick("交易审批（固定");
        phone.tap("tv_commit");

        // Room B102 is stored as unit id 20, so the new contract is found by that id in its
        // shop_list, and the unit's state is 4 once it is let.
        JsonObject row = server.store.find("shop_contracts", "shop_list", "20");
        assertEquals("66000.00", row.get("deposit").getAsString());
        assertEquals(3, row.getAsJsonArray("property_stage_list").size());
        assertEquals("门头广告", row.getAsJsonArray("cost_stage_list").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(4, server.store.find("units", "id", 20).get("state").getAsInt());
        phone.tap("悦动体育用品有限公司");
        assertEquals("总价：35640.00元", phone.text("tv_property_total"));
        assertEquals("应付金额：869240.00元", phone.text("tv_need_pay"));
        phone.tap("tv_property_more");
        assertEquals("本期起止时间：2029-01-01至2029-12-31", phone.text("tv_se_time", 2));
        phone.back().tap("tv_other_more");
        assertEquals("费项名称：门头广告", phone.text("tv_se_time"));
    }

    /** A new contract without free periods is edited; a raise of its checked stages starts from its first unit rent. */
    @Test
    public void newContractIsEditedWithARaise() {
        home().tap("工作").tap("rl_contract_shop").tap("toolbar_right");
        contractForm("B102", "2027-01-01", "2028-12-31", "2", "12");
        phone.tap("tv_auto_rent").type("et_sincerity", "210").tap("dialog_listing_enter").back();
        date("tv_open_time", "2027-03-01");
        date("tv_sub_time", "2026-12-17");
        phone.tap("tv_temp_temp").pick("交易审批（固定");
        phone.tap("tv_commit").tap("悦动体育用品有限公司").tap("iv_edit_detail");
        assertEquals("免期天数：0天", phone.text("tv_free_day"));
        // Only the second stage is checked; a raise of 110 gives 210 × 1.10 = 231.0 for that row,
        // which is why index 1 is read.
        phone.tap("rv_sub").tap("tv_auto_rent").tap("checkbox", 1).tap("tv_incremental").type("et_incremental", "110").tap("tv_submit");
        assertEquals("计算单价：231.0元/月/㎡", phone.text("tv_unit_price", 1));
    }

    /** 定租转签租 of the seeded lease order, once passed, stores the contract with the lease's card type and each of its rooms. */
    @Test
    public void leaseOrderTurnedIntoContractKeepsItsCardType() {
        // Giving the lease order two rooms lets the test show that the whole list, not just one
        // room, is carried into the contract.
        server.store.find("sub_shops", "id", 1).addProperty("shop_list", "12,14");
        // The order has to be approved with a remark before the 转签租 action is offered.
        home().tap("工作").tap("rl_sub_shop").tap("悦动体育用品有限公司").tap("toolbar_right").tap("审核");
        phone.type("et_remark", "同意").tap("tv_sub").back();
        phone.tap("悦动体育用品有限公司").tap("toolbar_right").tap("转签租").tap("rv_sub");
        assertEquals("身份证", phone.text("tv_client_card_type"));
        phone.tap("tv_temp_temp").pick("交易审批（固定");
        phone.tap("tv_commit");
        assertEquals(1, last("shop_contracts").get("card_type").getAsInt());
        assertEquals("12,14", last("shop_contracts").get("shop_list").getAsString());
    }

    /** A contract's finance records list what was received. */
    @Test
    public void contractFinanceRecordsAreListed() {
        home().tap("工作").tap("rl_contract_shop").tap("味道小馆餐饮管理有限公司");
        assertEquals("实付金额：780840.00元", phone.text("tv_is_pay"));
        phone.tap("tv_pay_more");
        assertEquals("付款信息", phone.text("toolbar_title"));
        assertEquals("SK202405080001", phone.text("tv_code", 0));
        assertEquals("费项名称：租金", phone.text("tv_name", 1));
        assertEquals("收款金额：715770.00元", phone.text("tv_amount", 1));
    }

    /** Property fees are area x unit fee x pay months (the last period by its real length); other fees follow their formula. */
    @Test
    public void feesFollowAreaMonthsAndFormula() {
        home().tap("工作").tap("rl_contract_shop").tap("toolbar_right");
        contractForm("B102", "2027-01-01", "2028-03-31", "2", "6");
        phone.tap("tv_auto_property");
        // 990 a month × 6 months = 5940 per full stage; the last stage, 2028-01-01 to 2028-03-31,
        // lasts 3 months and gives 2970, so the total is 5940 + 5940 + 2970 = 14850.
        assertEquals("实际金额：5940元", phone.text("tv_cal_price", 0));
        assertEquals("实际金额：2970.00元", phone.text("tv_cal_price", 2));
        assertEquals("合计物业费：14850元", phone.text("tv_total"));
        phone.back().tap("tv_other_money").tap("toolbar_right").tap("tv_type").pick("垃圾清运费");
        phone.type("et_amount1", "20");
        assertEquals("30.0", phone.text("tv_cal_price1"));
        // A lone "." is not a number, so the computed 30.0 stays as it was.
        phone.type("et_amount1", ".");
        assertEquals("30.0", phone.text("tv_cal_price1"));
        phone.tap("tv_type").pick("空调能耗费");
        date("tv_time_start", "2027-01-01");
        date("tv_end_time", "2027-12-31");
        assertEquals("3960.0", phone.text("tv_cal_price2"));
        // A201 of A座 has a different property fee from B102, so generating the property fees for
        // both rooms is refused and the form stays open.
        phone.back().back().tap("tv_house").tap("A座");
        phone.seat("A201");
        phone.tap("tv_auto_property");
        assertEquals("当前选择房间物业费不一致，请重新选择", phone.toast());
        assertTrue(phone.top() instanceof AddContractShopActivity);
    }

    /** The contract and fee forms refuse empty required fields. */
    @Test
    public void contractFormsRefuseEmptyRequiredFields() {
        // The checks run in a fixed order: room first, then opening time, then generated rent;
        // each toast appears only once the earlier fields are filled.
        home().tap("工作").tap("rl_contract_shop").tap("toolbar_right").tap("tv_commit");
        assertEquals("请选择房源！", phone.toast());
        phone.tap("tv_other_money");
        assertEquals("请选择房源！", phone.toast());
        contractForm("B103", "2027-01-01", "2027-12-31", "2", "3");
        phone.tap("tv_commit");
        assertEquals("请选择开业时间！", phone.toast());
        date("tv_open_time", "2027-02-01");
        date("tv_sub_time", "2026-12-17");
        phone.tap("tv_commit");
        assertEquals("请生成租金信息！", phone.toast());
        phone.tap("tv_other_money").tap("toolbar_right").tap("tv_commit");
        assertEquals("请输入费项名称", phone.toast());
        phone.type("et_name", "临时堆放");
        date("tv_pay_time", "2027-01-01");
        date("tv_remind_time", "2027-01-01");
        phone.tap("tv_commit");
        assertEquals("请选择费项类别", phone.toast());
        assertTrue(phone.top() instanceof AddOtherMoneyActivity);
        // The refused forms add no contract, so the table still holds only the row it already had.
        assertEquals(1, server.store.table("shop_contracts").size());
    }

    /** Picks the room from B座, the merchant 悦动体育, the card, the term and 押几付几. */
    private void contractForm(String room, String start, String end, String ded, String pay) {
        // The chosen term, ded and pay feed the rent and property stages that the tests generate
        // afterwards; pay is the number of months per stage.
        phone.tap("tv_house").tap("B座");
        phone.seat(room);
        phone.tap("tv_cshop").tap("悦动体育用品有限公司").tap("rv_sub").tap("tv_client_card_type").pick("纳税人");
        phone.type("et_client_card_num", "91440101MA59XXXX1Y");
        date("tv_sub_stime", start);
        date("tv_sub_etime", end);
        phone.tap("tv_ded").pick(ded);
        phone.tap("tv_pay").pick(pay);
    }
}
