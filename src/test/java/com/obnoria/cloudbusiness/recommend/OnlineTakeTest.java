package com.obnoria.cloudbusiness.recommend;

import android.view.View;

import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.work.view.activities.AddComeActivity;
import com.obnoria.cloudbusiness.work.view.activities.OnlineTakeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The online viewings (在线带看) of the work tab. */
public class OnlineTakeTest extends JobTest {

    /** An ongoing viewing is entered, an ended one is not; a registered one opens its client, another is registered. */
    @Test
    public void onlineViewingsOpenTheirRoomOrClient() {
        server.store.find("clients", "id", 1).addProperty("sock_id", "sock_10001");
        home().tap("工作").tap("在线带看").tap("线上客户小林");
        assertEquals("在线带看进行中，是否进入？", phone.text("tv_tip"));
        phone.tap("tv_answer");
        assertEquals(View.VISIBLE, phone.view("web_view").getVisibility());
        assertEquals(View.GONE, phone.view("ll_call").getVisibility());
        phone.back().tap("线上客户小陈");
        assertTrue(phone.top() instanceof OnlineTakeActivity);

        phone.tapIn("线上客户小林", "ibtn_edit");
        assertEquals("姓名：李先生", phone.text("tv_basic_name"));
        phone.back().tapIn("线上客户小陈", "ibtn_edit");
        assertTrue(phone.top() instanceof AddComeActivity);
    }
}
