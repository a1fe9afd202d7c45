/*
 * Checks both outcomes of reviewing the seeded lease order 1. Passing sets its check and receive
 * states to 1, while refusing sets check_state and the review row's state to 0. Each test reads
 * the store and the detail's state labels.
 */
package com.obnoria.cloudbusiness.shop;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ShopReviewTest extends LettingTest {

    /** The reviewer passes a lease order's step from its detail; the order counts as reviewed and received. */
    @Test
    public void reviewerPassesLeaseOrder() {
        home().tap("工作").tap("rl_sub_shop").tap("悦动体育用品有限公司").tap("toolbar_right").tap("审核");
        assertEquals("流程名称：交易审批（固定流程）", phone.text("pro_name"));
        assertEquals("审核结果：待审核", phone.text("pro_result"));
        phone.type("et_remark", "租金符合标准").tap("tv_sub");

        JsonObject order = server.store.find("sub_shops", "id", 1);
        assertEquals(1, order.get("check_state").getAsInt());
        assertEquals(1, order.get("receive_state").getAsInt());
        // Review row 41 is the step being passed, and it keeps the typed remark as its comment.
        assertEquals("租金符合标准", server.store.find("reviews", "id", 41).get("comment").getAsString());
        assertEquals("已审核", phone.text("tv_state2"));
        assertEquals("已收款", phone.text("tv_state3"));
    }

    /** Refusing ends the flow: 不通过 marks the order refused. */
    @Test
    public void reviewerRefusesLeaseOrder() {
        home().tap("工作").tap("rl_sub_shop").tap("悦动体育用品有限公司").tap("toolbar_right").tap("审核");
        // Refusing goes through tv_nsub and a choice dialog, not through tv_sub.
        phone.type("et_remark", "免租期过长").tap("tv_nsub").choose("不通过");

        assertEquals(0, server.store.find("sub_shops", "id", 1).get("check_state").getAsInt());
        assertEquals(0, server.store.find("reviews", "id", 41).get("state").getAsInt());
        assertEquals("不通过", phone.text("tv_state2"));
    }
}
