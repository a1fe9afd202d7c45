/*
 * Drives the intent-lease screens on the simulated phone against the stub server's store, then
 * checks both the stored rows and what the screens show. The first test reads a seeded intent and
 * then adds one. The second submits an empty form and fills one more field after each refusal, so
 * each toast shows that the check before it passed.
 */
package com.obnoria.cloudbusiness.shop;

import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.work.view.activities.intent.AddIntentShopActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IntentShopTest extends LettingTest {

    /** The intent list opens its detail, and a new intent (room, merchant, sincerity, term, flow) is stored and listed. */
    @Test
    public void intentIsShownAndAdded() {
        home().tap("工作").tap("rl_intent_shop").tap("味道小馆餐饮管理有限公司");
        assertEquals("诚意金：10000元", phone.text("tv_sincerity"));
        assertEquals("意向租期：2024-06-01至2027-05-31", phone.text("tv_intent_time"));
        phone.back().tap("toolbar_right").tap("tv_house").tap("B座");
        phone.seat("B101");
        phone.tap("tv_cshop").tap("悦动体育用品有限公司");
        // Sincerity is typed as "8000" and looked up by that same string below, which is how the
        // new row is found.
        phone.type("et_sincerity", "8000").tap("tv_intent_stime").pick("2027", "03", "01");
        phone.tap("tv_intent_etime").pick("2030", "02", "28");
        phone.tap("tv_temp_temp").pick("交易审批（固定");
        phone.tap("tv_commit");

        JsonObject row = server.store.find("intent_shops", "sincerity", "8000");
        // B101 is stored in shop_list as unit id "19", and the merchant as business id 2; saving
        // the intent also moves that unit to state 2.
        assertEquals("19", row.get("shop_list").getAsString());
        assertEquals(2, row.get("business_id").getAsInt());
        assertEquals("2030-02-28", row.get("end_time").getAsString());
        assertEquals(2, server.store.find("units", "id", 19).get("state").getAsInt());
        assertEquals("IntentShopActivity", phone.top().getClass().getSimpleName());
        phone.tap("悦动体育用品有限公司");
        assertEquals("诚意金：8000元", phone.text("tv_sincerity"));
        assertEquals("B101", phone.text("tv_house"));
    }

    /** The intent form refuses a missing room, merchant, sincerity, term or flow in that order. */
    @Test
    public void intentFormRefusesEmptyRequiredFields() {
        home().tap("工作").tap("rl_intent_shop").tap("toolbar_right").tap("tv_commit");
        assertEquals("请选择房源！", phone.toast());
        phone.tap("tv_house").tap("B座");
        phone.seat("B102");
        phone.tap("tv_commit");
        assertEquals("请选择商家！", phone.toast());
        phone.tap("tv_cshop").tap("味道小馆餐饮管理有限公司").tap("tv_commit");
        assertEquals("请输入诚意金！", phone.toast());
        phone.type("et_sincerity", "5000").tap("tv_commit");
        assertEquals("请选择意向开始时间！", phone.toast());
        // Only a year is picked for each end of the term, which is enough to get past both date
        // checks.
        phone.tap("tv_intent_stime").pick("2027");
        phone.tap("tv_intent_etime").pick("2028");
        phone.tap("tv_commit");
        assertEquals("请选择审批流程！", phone.toast());
        assertTrue(phone.top() instanceof AddIntentShopActivity);
        // The table still holds only its one seeded intent, so none of the refused submits stored
        // a row.
        assertEquals(1, server.store.table("intent_shops").size());
    }
}
