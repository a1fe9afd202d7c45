package com.obnoria.cloudbusiness.shop;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

public class WorkTabTest extends LettingTest {

    /** The work tab's four rows count today's and all records of each kind, and the lease rows those waiting for review. */
    @Test
    public void workTabCountsTodayAndTotalOfEachRow() {
        server.store.insert("shops", Store.obj("project_id", "1", "business_name", "今日新商家",
                "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        home().tap("工作");

        assertEquals("今日新增1，累计3", phone.text("tv_msg_shop"));
        assertEquals("今日新增0，累计1", phone.text("tv_msg_intent_shop"));
        assertEquals("今日新增0，累计1，变更1", phone.text("tv_msg_sub_shop"));
        assertEquals("今日新增0，累计1，变更0", phone.text("tv_msg_contract_shop"));
        phone.tap("rl_contract_shop");
        assertEquals("ContractShopActivity", phone.top().getClass().getSimpleName());
    }

    /** A row shows only when the user's role may see that kind (detail permission). */
    @Test
    public void workTabHidesRowsTheRoleMayNotSee() {
        for (JsonObject a : server.store.table("authorities")) {
            if ("1".equals(a.get("role_id").getAsString()) && ("商家信息".equals(a.get("type").getAsString())
                    || "定租商家".equals(a.get("type").getAsString()))) {
                a.addProperty("detail", false);
            }
        }
        home().tap("工作");

        assertEquals(View.GONE, phone.view("rl_shop").getVisibility());
        assertEquals(View.VISIBLE, phone.view("rl_intent_shop").getVisibility());
        assertEquals(View.GONE, phone.view("rl_sub_shop").getVisibility());
        assertEquals(View.VISIBLE, phone.view("rl_contract_shop").getVisibility());
    }
}
