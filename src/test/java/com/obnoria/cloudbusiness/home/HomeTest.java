package com.obnoria.cloudbusiness.home;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.utils.PrefenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends JobTest {

    private String screen() {
        return phone.top().getClass().getSimpleName();
    }

    private RecyclerView list() {
        return (RecyclerView) phone.view("rv_list");
    }

    private List<?> rows() {
        return ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData();
    }

    /** The to-do row at position, scrolled into view (the screen holds one or two rows). */
    private View row(int position) {
        list().scrollToPosition(position);
        phone.settle();
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean isRead(int messageId) {
        return server.store.find("messages", "id", messageId).get("is_read").getAsInt() != 0;
    }

    /** Home loads the user, config, basics and authority; the tabs switch; "清空消息" clears the messages. */
    @Test
    public void homeLoadsItsDataTabsSwitchAndMessagesClear() {
        Constants.sCommonConfigEntity = null;
        Constants.sBasicConfigEntity = null;
        Constants.sAuthorityEntity = null;
        Constants.shopBaseConfig.clear();
        home();
        assertEquals("13800000000", PrefenceManager.getInstance().get("tel", ""));
        assertNotNull(Constants.sCommonConfigEntity);
        assertFalse(Constants.sBasicConfigEntity.isEmpty());
        assertFalse(Constants.shopBaseConfig.isEmpty());
        assertFalse(Constants.sAuthorityEntity.getData().getTrade_app_operate().isEmpty());

        phone.tap("工作");
        assertEquals("工作", phone.text("titlebar_title"));
        assertEquals("星河湾花园", phone.text("titlebar_right"));
        assertEquals(View.VISIBLE, phone.view("rl_shop").getVisibility());
        phone.tap("房源");
        assertEquals("房源", phone.text("titlebar_title"));
        phone.tap("报表");
        assertEquals("报表", phone.text("titlebar_title"));
        phone.tap("我的");
        assertEquals(View.GONE, phone.view("titlebar").getVisibility());
        assertEquals("张三", phone.text("tv_user_name"));

        phone.tap("待办").tap("titlebar_right").tap("tv_confirm");
        assertTrue(rows().isEmpty());
        assertEquals(View.VISIBLE, phone.view("暂无数据").getVisibility());
        assertTrue(server.store.where("messages", m -> m.get("agent_id").getAsInt() == 1).isEmpty());
    }

    /** A newer version on the server is offered; a forced one can't be put off. */
    @Test
    public void newerVersionIsOffered() {
        server.store.insert("versions", Store.obj("version", "1.1.0", "code", 1.1f, "content", "修复已知问题", "must", "1"));
        home();
        Dialog update = phone.dialog();
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(shadowOf(update).isCancelable());
    }

    /** An installed version with a two-digit part is not offered an older one. */
    @Test
    public void twoDigitVersionIsNotOfferedAnOlderOne() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.obnoria.cloudbusiness").versionName = "1.10.0";
        server.store.insert("versions", Store.obj("version", "1.1.0", "code", 1.1f, "content", "修复已知问题", "must", "1"));
        home();
        assertNull(phone.dialog());
    }

    /** The list loads 15 a page, and a row opens its detail screen and is marked read. */
    @Test
    public void todoListPagesAndRowsOpenTheirScreens() {
        for (int i = 0; i < 14; i++) {
            server.store.insert("messages", Store.obj("agent_id", 1, "project_name", "星河湾花园", "message_type", 6,
                    "is_read", 0, "create_time", "2024-01-0" + (i % 9 + 1) + " 08:00:00"));
        }
        home();
        assertEquals(15, rows().size());
        list().scrollBy(0, 100000);
        phone.settle();
        assertEquals(20, rows().size());

        // Newest first: a contract review, a lease review, an expiring report, a call-back reminder.
        String[] screens = {"ContractDetailActivity", "ShopReviewFreeActivity", "NhNumberWaitActivity", "AddComeDetailActivity"};
        int[] messages = {5, 6, 2, 1};
        for (int i = 0; i < screens.length; i++) {
            row(i).performClick();
            phone.settle();
            assertEquals(screens[i], screen());
            assertTrue(isRead(messages[i]));
            phone.back();
            assertTrue(row(i).findViewById(R.id.tv_title).isSelected());
        }
        assertEquals("合同审核", ((TextView) row(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** A user with no company is asked to apply, which opens the company screens. */
    @Test
    public void userWithoutCompanyIsAskedToApply() {
        server.store.find("users", "id", 1).remove("company_id");
        home();
        assertEquals(View.VISIBLE, phone.view("ll_root").getVisibility());
        phone.tap("tv_apply");
        String first = screen();
        phone.back();
        assertEquals(new HashSet<>(Arrays.asList("CompanyActivity", "CompanyVerifyActivity")),
                new HashSet<>(Arrays.asList(first, screen())));
    }

    /** A message's notification, opened, shows the message and marks it read on the server and in the list. */
    @Test
    public void messageIsShownAndMarkedRead() {
        home();
        assertFalse(isRead(2));
        phone.push("客户过期提醒", "赵女士的报备即将失效", "2");
        assertEquals("客户过期提醒", phone.text("toolbar_title"));
        assertEquals("赵女士的报备即将失效", phone.text("tv_content"));
        assertTrue(isRead(2));
        phone.back();
        assertEquals("HomeActivity", screen());
        // The list, pulled down, shows the message (the third row, newest first) read.
        phone.refresh();
        assertTrue(row(2).findViewById(R.id.tv_title).isSelected());
    }
}
