/*
 * Covers merchant records: the three-step add flow, the right that shows the add button, edits
 * made from the detail's tabs, and each form's required-field toasts. Tests act through the phone
 * and then read the shops and shop_follows tables of the stub store. addFollowUp fills the shared
 * last step, so the add flow and the detail's follow-up tab submit the same kind of values.
 */
package com.obnoria.cloudbusiness.shop;

import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.work.view.activities.shop.AddContactActivity;
import com.obnoria.cloudbusiness.work.view.activities.shop.AddFollowInfoActivity;
import com.obnoria.cloudbusiness.work.view.activities.shop.AddNeedInfoActivity;
import com.obnoria.cloudbusiness.work.view.activities.shop.AddShopActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShopTest extends LettingTest {

    /** A merchant is added in three steps (base info with contact and brand, needs, first follow-up). */
    @Test
    public void merchantIsAddedWithContactBrandNeedsAndFollowUp() {
        home().tap("工作").tap("rl_shop").tap("toolbar_right");
        phone.type("et_name", "云岭咖啡有限公司").type("et_sname", "云岭").type("et_area", "60").type("et_price", "150");
        // The contact is filled on its own screen, and tv_submit saves it and returns to the base
        // form.
        phone.tap("iv_add_contact").type("et_client", "刘店长").type("et_tel1", "13911112222").tap("rbtn_woman");
        phone.tap("tv_post").pick("招商经理");
        phone.tap("tv_submit");
        phone.tap("tv_ship").pick("加盟");
        // The three-level format pick is stored as the ids "1,5,6" and shown back on the detail as
        // the joined path.
        phone.tap("tv_format").pick("餐饮", "西餐", "咖啡简餐");
        phone.tap("tv_from").pick("朋友介绍");
        phone.tap("add_brand_tags").tap("云岭咖啡").tap("toolbar_right");
        phone.tap("tv_sub");
        // Floor pickers are found by their placeholder text, so index 0 is the first one still
        // unset.
        phone.tap("(请选择)", 0).pick("二楼");
        phone.tap("排烟").tap("btn_sub");
        addFollowUp("初次接洽，带看B座");

        assertEquals("新增商家成功！", phone.toast());
        // The flow waits for the answer on the reminder's calendar permission before it closes.
        assertTrue(phone.top() instanceof AddFollowInfoActivity);
        // The calendar permission is denied here, after which the merchant list is on screen and
        // the new merchant can be tapped.
        phone.permit(false);
        JsonObject shop = server.store.find("shops", "business_name", "云岭咖啡有限公司");
        assertEquals("刘店长", shop.getAsJsonArray("contact_list").get(0).getAsJsonObject().get("contact").getAsString());
        // The source picked as 朋友介绍 is stored as resource id "3".
        assertEquals("3", shop.get("resource_list").getAsString());
        assertEquals("1,5,6", shop.get("format_list").getAsString());
        assertEquals("初次接洽，带看B座", server.store.find("shop_follows", "business_id", shop.get("id").getAsInt()).get("content").getAsString());
        phone.tap("云岭咖啡有限公司");
        assertEquals("经营业态：餐饮/西餐/咖啡简餐", phone.text("tv_format"));
        assertEquals("品牌信息：云岭咖啡", phone.text("tv_basic_brand"));
        assertEquals("联系人性别：女", phone.text("tv_client_sex"));
        assertTrue(phone.describe().contains("期望楼层：二楼") && phone.describe().contains("配套需求：排烟"));
    }

    /** A role without the right to add merchants gets no add button on their list. */
    @Test
    public void merchantAddNeedsTheAddRight() {
        // Logs in as another seeded account instead of the default home() user; this account's
        // role lacks the add right.
        login("13800000001").tap("工作").tap("rl_shop");
        assertFalse(phone.view("toolbar_right").isShown());
    }

    /** From the detail, base info and contacts, needs and follow-ups are edited and shown again. */
    @Test
    public void merchantDetailEditsBaseInfoNeedsAndFollowUps() {
        home().tap("工作").tap("rl_shop").tap("味道小馆餐饮管理有限公司");
        // Deleting a contact group before saving leaves one contact, which contact_list confirms
        // further down.
        phone.tap("iv_edit_detail").type("et_name", "味道小馆餐饮集团").tap("iv_delete_group").tap("tv_sub");
        assertEquals("商家名称：味道小馆餐饮集团", phone.text("tv_name"));
        assertEquals("联系人：陈小姐", phone.text("tv_client"));

        // Tapping 上下水 toggles that need, so only 排烟 is left on the detail.
        phone.tap("iv_edit_need").tap("上下水").tap("btn_sub");
        assertTrue(phone.describe().contains("配套需求：排烟\n"));

        phone.tap("跟进记录");
        // The follow-up tab does not show need fields such as 期望楼层.
        assertFalse(phone.describe().contains("期望楼层"));
        phone.tap("add_follw");
        addFollowUp("确认装修方案");
        assertTrue(phone.describe().contains("follow_content: 确认装修方案"));
        JsonObject shop = server.store.find("shops", "id", 1);
        assertEquals("味道小馆餐饮集团", shop.get("business_name").getAsString());
        assertEquals(1, shop.getAsJsonArray("contact_list").size());
        // Three follow-ups for merchant 1 after adding one means two were already seeded.
        assertEquals(3, server.store.where("shop_follows", f -> f.get("business_id").getAsInt() == 1).size());
    }

    /** Each merchant form refuses an empty required field with its message and stays open. */
    @Test
    public void merchantFormsRefuseEmptyRequiredFields() {
        home().tap("工作").tap("rl_shop").tap("toolbar_right");
        phone.tap("tv_sub");
        assertEquals("请填写商家名称！", phone.toast());
        phone.type("et_name", "新商家").tap("tv_sub");
        assertEquals("请添加联系人！", phone.toast());
        phone.tap("iv_add_contact").type("et_client", "周先生").tap("tv_submit");
        assertEquals("请填写联系电话！", phone.toast());
        assertTrue(phone.top() instanceof AddContactActivity);
        // The phone number lets the contact save and return to the base form, so the area and
        // price are typed there.
        phone.type("et_tel1", "13922223333").tap("tv_submit").type("et_area", "80").tap("tv_sub");
        assertEquals("请填写承租价格！", phone.toast());
        phone.type("et_price", "120").tap("tv_sub");
        assertEquals("请选择经营关系！", phone.toast());
        assertTrue(phone.top() instanceof AddShopActivity);

        // Back on the list, an existing merchant's need form is submitted with no floor chosen.
        phone.back().tap("悦动体育用品有限公司").tap("iv_edit_need").tap("btn_sub");
        assertEquals("期望楼层为必填！", phone.toast());
        assertTrue(phone.top() instanceof AddNeedInfoActivity);
        phone.back().tap("跟进记录").tap("add_follw").type("et_content", "回访").tap("tv_sub");
        assertEquals("请选择合作意向！", phone.toast());
        phone.tap("tv_intent").pick("一般");
        phone.tap("tv_follow_type").pick("微信");
        phone.tap("tv_step").pick("初步");
        phone.tap("tv_sub");
        assertEquals("请选择下次跟进时间！", phone.toast());
        assertTrue(phone.top() instanceof AddFollowInfoActivity);
    }

    /** Fills the follow-up form (intent, way, stage, next time a year on) and submits it. */
    private void addFollowUp(String content) {
        phone.tap("tv_intent").pick("强烈");
        phone.tap("tv_follow_type").pick("上门");
        phone.tap("tv_step").pick("意向");
        // The next-follow year is the current year plus one, so the date stays in the future on
        // whatever day the test runs.
        phone.tap("tv_next_time").pick(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1));
        phone.type("et_content", content).tap("tv_sub");
    }
}
