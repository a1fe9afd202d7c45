/*
 * Exercises the user tab through the simulated phone from JobTest: each test starts at home(),
 * taps through screens by view id or visible text, and checks both what the screen shows and what
 * the stub server's store holds. Helpers read widgets by id name, such as a SwitchButton's checked
 * state or a CustomInfoView's right-hand text. They also read the store row of user 1, whose name
 * the tab shows as 张三. opens() taps a row, checks the top activity and goes back, so rows are
 * checked one after another from the same tab.
 */
package com.obnoria.cloudbusiness.user;

import android.content.Intent;

import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.app.WebActivity;
import com.obnoria.cloudbusiness.app.common.PhotoActivity;
import com.obnoria.cloudbusiness.login.view.activities.LoginActivity;
import com.obnoria.cloudbusiness.login.view.activities.RegisterActivity;
import com.obnoria.cloudbusiness.user.view.activities.ChangeUserInfoActivity;
import com.obnoria.cloudbusiness.user.view.activities.CompanyActivity;
import com.obnoria.cloudbusiness.user.view.activities.FeedBackActivity;
import com.obnoria.cloudbusiness.user.view.activities.PushSetUpActivity;
import com.obnoria.cloudbusiness.user.view.activities.UserInfoActivity;
import com.obnoria.cloudbusiness.utils.widget.CustomInfoView;
import com.obnoria.cloudbusiness.work.view.activities.AddressBookActivity;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserTabTest extends JobTest {

    private JsonObject me() {
        // The sign-out test checks that this row loses its token, and the profile test reads name,
        // slef_desc and head_img from it.
        return server.store.find("users", "id", 1);
    }

    private boolean on(String idName) {
        // The cast fails if the id names a view that is not a SwitchButton.
        return ((SwitchButton) phone.view(idName)).isChecked();
    }

    private void opens(String row, Class<?> screen) {
        // The row id is the assertion message, so a failure names the row. Classes are compared
        // for equality, so a subclass of the expected screen also fails.
        assertEquals(row, screen, phone.tap(row).top().getClass());
        // Returns to the user tab so that the next opens() call taps from it.
        phone.back();
    }

    /** The value shown on the right of a CustomInfoView row. */
    private String right(String idName) {
        return ((CustomInfoView) phone.view(idName)).getTvRight().getText().toString();
    }

    /** Flips a switch as a tap on it does. */
    private void flip(String idName) {
        ((SwitchButton) phone.view(idName)).toggle();
        // toggle() changes the state without a click. The tests read the store and the other
        // switches right after each flip, so settle() runs first.
        phone.settle();
    }

    /** The user tab shows name and phone, each row opens its screen, and signing out ends on the login. */
    @Test
    public void myPageOpensEachRowAndSignsOut() {
        home().tap("我的");
        assertEquals("张三", phone.text("tv_user_name"));
        assertEquals("13800000000", phone.text("tv_tel"));
        opens("rl_user_info", UserInfoActivity.class);
        opens("civ_address_book", AddressBookActivity.class);
        opens("civ_company", CompanyActivity.class);
        opens("civ_feedback", FeedBackActivity.class);
        // The change-password row leads to RegisterActivity, the registration screen.
        opens("civ_password", RegisterActivity.class);
        opens("civ_setup", PushSetUpActivity.class);
        // Both agreement rows open WebActivity; only the class is checked, not the page.
        opens("civ_yhxy", WebActivity.class);
        opens("civ_yinshi", WebActivity.class);
        // No update is offered in this fixture, so the version row gives a toast.
        phone.tap("civ_version");
        assertEquals("当前已是最新版本", phone.toast());

        // Sign-out asks for confirmation and tv_confirm accepts it; after that the login screen is
        // on top and user 1 has no token.
        phone.tap("civ_sign_out").tap("tv_confirm");
        assertTrue(phone.top() instanceof LoginActivity);
        assertFalse(me().has("token"));
    }

    /** The profile shows the user; name and self-description are edited, and a picked photo becomes the head. */
    @Test
    public void profileEditsNameDescriptionAndHeadPhoto() throws Exception {
        home().tap("我的").tap("rl_user_info");
        assertEquals("13800000000", right("civ_tel"));
        assertEquals("1990-05-12", right("civ_birthday"));
        // The address is shown as province, city and district joined by hyphens.
        assertEquals("广东省-广州市-天河区", phone.text("tv_address"));

        // Each field edit goes through ChangeUserInfoActivity's edt_input and is saved by the
        // toolbar's right button, which returns to the profile showing the new value.
        phone.tap("civ_name").type("edt_input", "张小三").tap("toolbar_right");
        assertEquals("张小三", right("civ_name"));
        phone.tap("rl_des").type("edt_input", "专注商铺招商").tap("toolbar_right");
        assertEquals("专注商铺招商", phone.text("tv_des"));
        assertEquals("张小三", me().get("name").getAsString());
        assertEquals("专注商铺招商", me().get("slef_desc").getAsString());

        // Choosing the album opens PhotoActivity. pickPicture() supplies an image, and head_img
        // then holds a path under upload/headimg/.
        phone.tap("iv_head").tap("tv_album");
        assertTrue(phone.top() instanceof PhotoActivity);
        phone.pickPicture();
        assertTrue(me().get("head_img").getAsString().startsWith("upload/headimg/"));
        assertEquals("张小三", phone.text("tv_user_name"));
    }

    /** A blank edit is refused with the screen's message and nothing is stored. */
    @Test
    public void blankProfileEditIsRefused() {
        // Two spaces count as blank, just as on the feedback screen.
        home().tap("我的").tap("rl_user_info").tap("civ_name").type("edt_input", "  ").tap("toolbar_right");
        assertEquals("修改的信息不能为空", phone.toast());
        // The edit screen stays open and user 1 keeps the fixture name 张三.
        assertTrue(phone.top() instanceof ChangeUserInfoActivity);
        assertEquals("张三", me().get("name").getAsString());
    }

    /** The address book searches by name, filters by department then post, and dials a colleague. */
    @Test
    public void addressBookSearchesFiltersAndDials() {
        home().tap("我的").tap("civ_address_book");
        // enter() submits the search; 王 matches 王强 by name.
        phone.type("edt_search", "王").enter("edt_search");
        assertEquals("王强", phone.text("tv_name"));
        // Clearing and submitting again brings back the full list before the filters are used.
        phone.type("edt_search", "").enter("edt_search");

        phone.tap("tv_select_station");
        // The post picker needs a department first; tapping it before one is picked only gives
        // this toast.
        assertEquals("请先选择部门", phone.toast());
        phone.tap("tv_select_department").pick("销售部");
        // describe() is the screen's text. After picking 销售部, 张三 is listed and 王强 is not.
        assertTrue(phone.describe().contains("张三") && !phone.describe().contains("王强"));
        phone.tap("tv_select_station").pick("置业顾问");
        // Picking 置业顾问 under 销售部 also drops 张三, so both filters narrow the list together.
        assertFalse(phone.describe().contains("张三"));

        // Robolectric records the started intent instead of launching it, so the shadow can return
        // it below.
        phone.view("iv_call").performClick();
        Intent dial = shadowOf(phone.top()).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getData().toString());
    }

    /** Push settings show what the server holds; one switch or all of them are turned and stored. */
    @Test
    public void pushSettingsLoadAndToggle() {
        // Settings for agent 1 are inserted before the screen opens, with follow off and the rest
        // on. sbtn_all therefore starts off, since not every flag is 1.
        server.store.insert("push_tips", Store.obj("agent_id", 1, "follow", 0, "check_push", 1, "confirm", 1, "data", 1));
        home().tap("我的").tap("civ_setup");
        assertFalse(on("sbtn_follow"));
        assertTrue(on("sbtn_check"));
        assertFalse(on("sbtn_all"));

        // Turning follow on stores 1. With all four flags now at 1, sbtn_all switches on.
        flip("sbtn_follow");
        assertEquals(1, server.store.find("push_tips", "agent_id", 1).get("follow").getAsInt());
        assertTrue(on("sbtn_all"));

        // Turning sbtn_all off writes 0 to all four flags and turns the single switches off as
        // well.
        flip("sbtn_all");
        JsonObject tips = server.store.find("push_tips", "agent_id", 1);
        for (String field : new String[]{"follow", "check_push", "confirm", "data"}) {
            assertEquals(field, 0, tips.get(field).getAsInt());
        }
        assertFalse(on("sbtn_check"));
    }
}
