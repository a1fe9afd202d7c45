package com.obnoria.cloudbusiness.user;

import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.login.UserManager;
import com.obnoria.cloudbusiness.login.entity.LoginBean;
import com.obnoria.cloudbusiness.user.view.activities.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedBackTest extends JobTest {

    @Test
    public void blankFeedbackIsRefusedAndTypedFeedbackIsStored() {
        LoginBean login = new LoginBean();
        login.setToken("t1");
        server.store.find("users", "id", 1).addProperty("token", "t1");
        UserManager.getInstance().loginIn(login);
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);

        type(activity, R.id.edt_feedback, "   ");
        tap(activity, R.id.tv_commit);
        assertEquals("请输入需要反馈的意见", toast());
        assertFalse(activity.isFinishing());

        type(activity, R.id.edt_feedback, "列表加载慢");
        tap(activity, R.id.tv_commit);
        assertTrue(activity.isFinishing());
        assertEquals("列表加载慢", server.store.table("feedbacks").get(0).get("content").getAsString());
    }
}
