/*
 * Drives the feedback screen from the user tab through the simulated phone and checks the toast
 * for blank input and the row the stub server stores.
 */
package com.obnoria.cloudbusiness.user;

import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.user.view.activities.FeedBackActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedBackTest extends JobTest {

    /** From the user tab, blank feedback is refused and typed feedback is stored. */
    @Test
    public void feedbackIsSentFromTheUserTab() {
        home().tap("我的").tap("civ_feedback");
        assertTrue(phone.top() instanceof FeedBackActivity);

        // Three spaces count as blank: the send is refused and the feedback screen stays on top.
        phone.type("edt_feedback", "   ").tap("tv_commit");
        assertEquals("请输入需要反馈的意见", phone.toast());
        assertTrue(phone.top() instanceof FeedBackActivity);

        phone.type("edt_feedback", "列表加载慢").tap("tv_commit");
        // Row 0 is expected to be the feedback just sent, so the feedbacks table must start empty.
        assertEquals("列表加载慢", server.store.table("feedbacks").get(0).get("content").getAsString());
        assertEquals("HomeActivity", phone.top().getClass().getSimpleName());
    }
}
