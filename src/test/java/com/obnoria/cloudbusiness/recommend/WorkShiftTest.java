package com.obnoria.cloudbusiness.recommend;

import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.JobTest;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The reception duty rotation (轮岗) of the work tab. */
public class WorkShiftTest extends JobTest {

    /** The rotation shows who holds the desk and the time left; the holder hands it to the next. */
    @Test
    public void holderHandsTheDeskToTheNext() {
        home().tap("工作").tap("轮岗");
        assertEquals("张三", phone.text("tv_name"));
        assertTrue(phone.text("tv_surplus_time").startsWith("00:30:0"));
        phone.tap("tv_come_down").tap("tv_select_1");
        assertEquals("李娜", phone.text("tv_name"));
        assertEquals("2", duty().get("current_duty_agent_id").getAsString());
        assertEquals(2, server.store.table("visit_logs").size());
    }

    /** A member back from rest is the one the holder picks to take over. */
    @Test
    public void holderPicksWhoTakesOver() {
        home().tap("工作").tap("轮岗").tap("toolbar_right").tap("上岗").back();
        phone.tap("tv_come_down").tap("tv_select_2").tap("王强").tap("tv_commit");
        assertEquals("3", duty().get("reserve_duty_agent_id").getAsString());
        phone.tap("tv_come_down").tap("tv_select_1");
        assertEquals("王强", phone.text("tv_name"));
    }

    /** In the settings a company joins the rotation with its agent, once the failed first try is reported. */
    @Test
    public void companyJoinsTheRotationWithItsAgent() throws Exception {
        server.store.insert("users", Store.obj("account", "13700007777", "tel", "13700007777", "password", "123456",
                "name", "孙七", "sex", 1, "company_id", 2));
        home().tap("工作").tap("轮岗").tap("toolbar_right").tap("iv_add_company");
        phone.tap("鼎信房产经纪有限公司").tap("tv_commit").tap("孙七");
        int port = server.port();
        server.stop();
        phone.tap("tv_commit");
        assertTrue(phone.toast().startsWith("Failed to connect"));
        server.start(port);
        phone.back().tap("toolbar_right").tap("iv_add_company");
        phone.tap("鼎信房产经纪有限公司").tap("tv_commit").tap("孙七").tap("tv_commit");
        phone.view("鼎信房产经纪有限公司");
        phone.view("孙七");
        assertNotNull(server.store.find("duty_companies", "company_id", "2"));
        assertEquals("2", server.store.find("duty_agents", "agent_id", "4").get("company_id").getAsString());
    }

    /** The countdown runs to the handover, the desk passes when it is up, and the settings refuse bad times. */
    @Test
    public void countdownAndSettingsRules() {
        home().tap("工作");
        duty().addProperty("since", System.currentTimeMillis() / 1000 - 29 * 60);
        phone.tap("轮岗");
        assertTrue(phone.text("tv_surplus_time").startsWith("00:01:0"));
        duty().addProperty("since", System.currentTimeMillis() / 1000 - 31 * 60);
        phone.back().tap("轮岗");
        assertEquals("李娜", phone.text("tv_name"));

        phone.tap("toolbar_right").type("edt_come_down_time", "").tap("tv_commit");
        assertEquals("请输入下位时间", phone.toast());
        phone.type("edt_come_down_time", "3").tap("tv_commit");
        assertEquals("下位时间不能小于提醒时间！", phone.toast());
        phone.type("edt_come_down_time", "20").tap("tv_commit");
        assertEquals(20, duty().get("exchange_time_min").getAsInt());
    }

    private JsonObject duty() {
        return server.store.find("duties", "project_id", "1");
    }
}
