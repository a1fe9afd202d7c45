package com.obnoria.cloudbusiness.deal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.HomeActivity;
import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.Phone;
import com.obnoria.cloudbusiness.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The work tab's house deals: ranking numbers, subscriptions, contracts and their reviews. */
public class DealTest extends JobTest {

    /** A visit becomes a ranking number, which is reviewed from the to-do list and shown passed in the list. */
    @Test
    public void numberFromAVisitIsReviewedAndListed() {
        home().tap("工作").tap("来访");
        row("李先生（A级）");
        phone.tap("titlebar_right").tap("titlebar_right").pick("转排号");
        phone.tap("et_order_type").pick("一期/VIP排号");
        phone.type("et_order_code", "12");
        flow("交易审批（固定流程）");
        assertEquals("操作成功", phone.toast());
        JsonObject number = last("orders");
        assertEquals("12", text(number, "row_code"));
        assertEquals("20000", text(number, "sincerity"));

        toHome().tap("待办").tap("排号号码：12");
        assertEquals("未审核", phone.text("tv_state2"));
        menu("审核");
        phone.tap("tv_sub");
        assertEquals("1", text(number, "check_state"));
        phone.tap("工作").tap("排号");
        assertEquals("排号(2)", phone.text("toolbar_title"));
        assertEquals("审核通过", phone.text("tv_state2"));
    }

    /** Adding sincerity money is reviewed, then the number holds the old sum plus the typed one; blanks are refused. */
    @Test
    public void numberSincerityIncreaseAddsToTheOldSum() {
        home().tap("工作").tap("排号").tap("一期/VIP排号");
        menu("变更");
        phone.choose("排号增加诚意金");
        assertEquals("20000", phone.text("tv_old"));
        phone.tap("tv_commit");
        assertEquals("请输入增加的诚意金！", phone.toast());
        phone.type("et_new", "0").tap("tv_commit");
        assertEquals("增加的诚意金必须大于0！", phone.toast());
        phone.type("et_new", "5000");
        flow("变更审批（固定流程）");
        assertEquals("操作成功", phone.toast());
        assertEquals("审核中", phone.text("tv_state2"));

        toHome().tap("待办");
        assertEquals("排号增加诚意金", phone.text("tv_title"));
        phone.tap("去处理").tap("tv_sub");
        JsonObject number = server.store.find("orders", "id", 1);
        assertEquals("25000", text(number, "sincerity"));
        assertEquals("5000", text(number.getAsJsonArray("finance").get(1).getAsJsonObject(), "receive_num_total"));
    }

    /** A passed number becomes a subscription of a house picked from the building grid, reviewed and paid. */
    @Test
    public void subscriptionFromANumberOnAPickedHouse() {
        home().tap("工作").tap("排号").tap("一期/VIP排号");
        menu("转定单");
        house("801");
        assertEquals("3555000.00", phone.text("et_room_totalprice"));
        phone.tap("et_buy_payway").pick("分期付款");
        phone.tap("tv_add_fq").tap("rd_yes").tap("dialog_pay_time").pick();
        phone.tap("dialog_tip_time").pick();
        phone.tap("dialog_enter");
        flow("交易审批（固定流程）");
        assertEquals("操作成功", phone.toast());
        JsonObject buy = last("buys");
        assertEquals("801", text(buy, "house_name"));
        assertEquals("3555000.00", text(buy, "sub_total_price"));
        assertEquals("3", text(server.store.find("orders", "id", 1), "disabled_state"));

        toHome().tap("认购").tap("tv_more").tap("dialog_receive_state");
        phone.pick("待收款");
        phone.tap("dialog_enter");
        assertEquals("认购(1)", phone.text("toolbar_title"));
        assertEquals("李先生", phone.text("tv_client_name"));

        toHome().tap("待办").tap("房间号码：1栋1单元801");
        assertEquals("认购总价：3555000.00", phone.text("tv_price"));
        menu("审核");
        phone.tap("tv_sub");
        assertEquals("审核通过", phone.text("tv_state2"));
        phone.tap("tv_pay_price");
        assertEquals("合计收款：20000.00元", phone.text("tv_total"));
        phone.back().tap("rl_fq");
        assertEquals("分期期数：1    合计金额：3555000.00元", phone.text("tv_total"));
    }

    /** The subscription total follows the discount plans and the special discount; the down payment of a loan is paid in instalments. */
    @Test
    public void subscriptionMoneyFollowsDiscountsLoanAndInstalments() {
        home().tap("工作").tap("排号").tap("一期/VIP排号");
        menu("转定单");
        house("801");
        phone.tap("rl_add_sale").tap("折扣名称：开盘优惠");
        assertEquals("3483900.00", phone.text("tv_buy_totalprice"));
        phone.type("et_discounted_price", "5000");
        assertEquals("3478900.00", phone.text("tv_buy_totalprice"));
        assertEquals("76100.00", phone.text("tv_discounted_price"));
        phone.tap("et_buy_payway").pick("银行按揭贷款");
        phone.type("et_buy_loanprice", "2000000").type("tv_buy_bank_year", "30").tap("tv_buy_bank").pick("中国工商银行");
        assertEquals("1478900.00", phone.text("tv_buy_firstprice"));
        phone.tap("rd_yes");
        instalment("1000000");
        assertEquals("剩余金额：478900.00元", phone.text("tv_temp"));
        flow("交易审批（固定流程）");
        assertEquals("分期金额之和必须等于应付金额！", phone.toast());
        instalment("478900");
        phone.tap("tv_commit");
        assertEquals("操作成功", phone.toast());
        JsonObject buy = last("buys");
        assertEquals("1478900.00", text(buy.getAsJsonObject("pay_info"), "downpayment"));
        assertEquals(2, buy.getAsJsonArray("stages").size());
    }

    /** A paid subscription becomes a contract with its loan, shown in the to-do list and its detail. */
    @Test
    public void contractFromASubscriptionKeepsItsLoan() {
        home().tap("工作").tap("认购").tap("周先生");
        menu("转签约");
        assertEquals("3716160.00", phone.text("tv_buy_totalprice"));
        flow("交易审批（固定流程）");
        assertEquals("操作成功", phone.toast());
        assertEquals("签约", phone.text("tv_state1"));
        JsonObject contract = last("contracts");
        assertEquals("4", text(contract, "from_type"));
        assertEquals("3716160.00", text(contract, "contract_total_price"));

        toHome().tap("签约");
        assertEquals("签约(2)", phone.text("toolbar_title"));
        assertEquals("未审核", phone.text("tv_state2"));
        toHome().tap("待办").tap("房间号码：1栋1单元1201");
        assertEquals("签约总价：3716160.00", phone.text("tv_price"));
        phone.tap("tv_pay_info");
        assertTrue(phone.describe().contains("2600000"));
    }

    /** A two-step review of a contract, the first step from the to-do row, the second from the contract's detail. */
    @Test
    public void contractPassesATwoStepReview() {
        JsonArray twoSteps = new JsonArray();
        twoSteps.add(1);
        twoSteps.add(1);
        server.store.find("reviews", "id", 3).add("steps", twoSteps);
        home().tap("去处理").tap("tv_sub");
        JsonObject contract = server.store.find("contracts", "id", 1);
        assertEquals("3", text(contract, "check_state"));

        phone.tap("房间号码：1栋1单元802");
        assertEquals("审核中", phone.text("tv_state2"));
        menu("审核");
        phone.type("et_remark", "资料齐全").tap("tv_sub");
        assertEquals("1", text(contract, "check_state"));
        assertEquals("资料齐全", text(last("reviews"), "comment"));
        phone.tap("tv_more");
        assertEquals(2, ((RecyclerView) phone.view("rv_list")).getAdapter().getItemCount());
        phone.back();

        phone.tap("tv_advicer_more");
        assertTrue(phone.describe().contains("张三"));
        phone.back().tap("tv_sincerity");
        assertTrue(phone.describe().contains("一次性付款优惠"));
    }

    /** A refused step ends the review: the contract is not passed and offers nothing more. */
    @Test
    public void refusedContractOffersNoActions() {
        home().tap("去处理").type("et_remark", "价格有误").tap("tv_nsub");
        assertEquals("0", text(server.store.find("contracts", "id", 1), "check_state"));
        phone.tap("房间号码：1栋1单元802");
        assertEquals("不通过", phone.text("tv_state2"));
        assertFalse(phone.view("toolbar_right").isShown());
    }

    /** In a free review, another role drops the reviewer picked under the first, so the step is not handed to them. */
    @Test
    public void freeReviewRoleChangeDropsThePickedReviewer() {
        server.store.find("reviews", "id", 3).addProperty("mode", 1);
        server.store.find("messages", "log_id", 3).addProperty("check_type", "1");
        home().tap("去处理").tap("rd_start").tap("et_temp_role").pick("置业顾问");
        phone.tap("et_temp_role_user").pick("李娜");
        phone.tap("et_temp_role").pick("招商专员").tap("tv_sub");
        assertEquals("请选择流程审核人员！", phone.toast());
        assertEquals("2", text(server.store.find("reviews", "id", 3), "state"));
    }

    /** What a record's state offers: a passed, paid number changes but is not voided or edited; an unreviewed contract is voided. */
    @Test
    public void actionsFollowTheRecordState() {
        home().tap("工作").tap("排号").tap("一期/VIP排号");
        phone.tap("toolbar_right");
        assertEquals(Arrays.asList("转定单", "转签约", "变更", "取消"), sheet());
        phone.back();
        assertFalse(phone.view("iv_edit_detail").isShown());

        toHome().tap("待办").tap("房间号码：1栋1单元802");
        phone.tap("toolbar_right");
        assertEquals(Arrays.asList("审核", "作废", "取消"), sheet());
        phone.tap("作废").type("dialog_diss_remark", "客户放弃").tap("dialog_listing_enter");
        assertEquals("作废", phone.text("tv_state1"));
        assertEquals("2", text(server.store.find("contracts", "id", 1), "disabled_state"));
    }

    /** The forms refuse a missing number type, number, flow, house and deposit with their messages. */
    @Test
    public void formsRefuseEmptyRequiredFields() {
        home().tap("工作").tap("来访");
        row("李先生（A级）");
        phone.tap("titlebar_right").tap("titlebar_right").pick("转排号");
        phone.tap("tv_commit");
        assertEquals("请选择排号类型！", phone.toast());
        phone.tap("et_order_type").pick("一期/VIP排号");
        phone.type("et_order_code", "").tap("tv_commit");
        assertEquals("请输入排号号码！", phone.toast());
        phone.type("et_order_code", "12").tap("tv_commit");
        assertEquals("请选择审批流程！", phone.toast());

        phone.tap("toolbar_back").tap("titlebar_right").pick("转定单");
        phone.tap("tv_commit");
        assertEquals("请选择房源！", phone.toast());
        house("801");
        phone.tap("tv_commit");
        assertEquals("请输入定金金额！", phone.toast());
        phone.type("et_sincerity", "50000").tap("tv_commit");
        assertEquals("请选择付款方式！", phone.toast());
    }

    // ---------------------------------------------------------------- helpers

    private static String text(JsonObject row, String field) {
        return row.get(field).getAsString();
    }

    private Phone toHome() {
        while (!(phone.top() instanceof HomeActivity)) {
            phone.back();
        }
        return phone;
    }

    /** Scrolls the screen's list until a row shows the text, then taps it. */
    private void row(String shown) {
        RecyclerView list = phone.top().findViewById(R.id.rv_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            try {
                phone.tap(shown);
                return;
            } catch (IllegalArgumentException notShown) {
                // the next row
            }
        }
        throw new IllegalArgumentException("no row " + shown);
    }

    /** The buttons of the showing action sheet. */
    private List<String> sheet() {
        String screen = phone.describe();
        List<String> buttons = new ArrayList<>();
        for (String line : screen.substring(screen.indexOf("== dialog")).split("\n")) {
            if (line.startsWith("-: ")) {
                buttons.add(line.substring(3));
            }
        }
        return buttons;
    }

    private void menu(String action) {
        phone.tap("toolbar_right").tap(action);
    }

    /** Picks the approval flow and submits the form. */
    private void flow(String name) {
        phone.tap("et_temp_temp").pick(name);
        phone.tap("tv_commit");
    }

    /** Picks a house of 1栋1单元 from the building grid. */
    private void house(String name) {
        phone.tap("iv_choose_room").tap("1栋").choose("1单元").seat(name);
    }

    /** Adds one instalment of the amount, paid and reminded today. */
    private void instalment(String amount) {
        phone.tap("tv_add_fq").type("dialog_money", amount).tap("dialog_pay_time").pick();
        phone.tap("dialog_tip_time").pick();
        phone.tap("dialog_enter");
    }
}
