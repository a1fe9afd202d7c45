package com.obnoria.cloudbusiness.recommend;

import android.view.View;

import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.HomeActivity;
import com.obnoria.cloudbusiness.JobTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The number reports (号码确认): a reported number is checked before the client may be shown around. */
public class NumberTest extends JobTest {

    /** A pending number from the to-do list is passed for visits; the work tab lists it with the invalid ones. */
    @Test
    public void pendingNumberIsPassedAndListed() {
        home().tap("客户姓名：赵女士");
        assertEquals("报备编号：1", phone.text("tv_code"));
        phone.tap("tv_enter").tap("可带看");
        assertTrue(phone.top() instanceof HomeActivity);
        assertEquals("wait", server.store.find("recommends", "id", 1).get("state").getAsString());

        phone.tap("工作").tap("号码确认").tap("可带看").tap("赵女士");
        assertEquals("当前状态：待到访", phone.text("tv_state"));
        assertEquals("确认人：张三", phone.text("tv_confirm_name"));
        phone.back().tap("不可带看").tap("郑先生");
        assertEquals("无效原因：号码重复", phone.text("tv_dis_type"));
    }

    /** A recommendation's pushed client needs and its sign steps. */
    @Test
    public void pushedClientAndSignSteps() {
        home().tap("工作").tap("渠道报备").tap("冯女士").tap("tv_confirm_need_info");
        assertEquals("学区：需要", phone.text("tv"));
        assertEquals("置业目的：子女教育", phone.text("buy"));
        phone.back().tap("tv_sign_info");
        assertEquals("案场经理", phone.text("tx_action"));
        assertEquals("确认中", phone.text("tx_action_status"));
    }

    /** The countdown shows the days, hours and minutes left; a passed deadline ends the number; no deadline, no countdown. */
    @Test
    public void countdownToTheDeadline() {
        home();
        JsonObject zhao = server.store.find("recommends", "id", 1);
        zhao.addProperty("time_limit", System.currentTimeMillis() / 1000 + ((24 + 2) * 60 + 3) * 60 + 30);
        phone.tap("客户姓名：赵女士");
        assertEquals("1天", phone.text("survey_day"));
        assertEquals("02", phone.text("survey_hour"));
        assertEquals("03", phone.text("survey_min"));

        zhao.addProperty("time_limit", System.currentTimeMillis() / 1000 - 60);
        phone.back().tap("客户姓名：赵女士");
        assertTrue(phone.top() instanceof HomeActivity);
        assertEquals("超时未确认", zhao.get("disabled_state").getAsString());

        phone.tap("工作").tap("号码确认").tap("钱先生");
        assertEquals(View.VISIBLE, phone.view("tv_check").getVisibility());
        assertEquals(View.GONE, phone.view("ll_time").getVisibility());
    }
}
