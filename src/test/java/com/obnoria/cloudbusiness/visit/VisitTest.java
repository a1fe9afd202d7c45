package com.obnoria.cloudbusiness.visit;

import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.Phone;
import com.obnoria.cloudbusiness.work.view.activities.AddComeDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.MergeGroupActivity;
import com.obnoria.cloudbusiness.work.view.activities.WorkCommonListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The visit jobs, from the work tab's 来访 row. */
public class VisitTest extends JobTest {

    /** The list shows the project's visits; search narrows it, the filter dialog keeps the overdue ones. */
    @Test
    public void visitListSearchesAndFilters() {
        home().tap("工作").tap("来访");
        assertTrue(phone.top() instanceof WorkCommonListActivity);
        assertEquals("来访(2)", phone.text("toolbar_title"));

        phone.type("edt_search", "周").enter("edt_search");
        assertEquals("来访(1)", phone.text("toolbar_title"));
        assertEquals("周先生", phone.text("tv_user_name"));

        phone.type("edt_search", "");
        phone.tap("tv_more").tap("rbtn_yes").tap("dialog_enter");
        assertEquals("来访(1)", phone.text("toolbar_title"));
        assertEquals("李先生（A级）", phone.text("tv_user_name"));
    }

    /** A logged visit of a channel client is registered as a follow-up of that client. */
    @Test
    public void loggedVisitIsRegisteredForAChannelClient() {
        home().tap("工作").tap("来访").tap("登记来访").tap("渠道客户").tap("周先生");
        fillFollowUp("到访登记", "渠道带看");
        phone.tap("提交");

        assertTrue(phone.top() instanceof WorkCommonListActivity);
        assertEquals("1", server.store.table("visit_logs").get(0).get("state").getAsString());
        assertEquals("3", last("follows").get("group_id").getAsString());
    }

    /** Basic info with a companion, intent per property and follow-up are stored, then listed and shown in the detail. */
    @Test
    public void visitIsRegisteredInThreeSteps() {
        home().tap("工作").tap("来访").tap("toolbar_right").tap("iv_add_group");
        phone.type("edt_customer_name", "陈太太").type("edt_customer_tel", "13911113333").tap("rbtn_female").tap("确认提交");
        fillBasic("陈先生", "13911112222");
        phone.tap("提交");
        assertEquals("意向调查", phone.text("toolbar_title"));

        phone.tapIn("意向面积", "edt_item").pick("90-120㎡");
        phone.tapIn("意向户型", "edt_item").pick("三房");
        phone.tap("学区").tap("提交");
        assertEquals("跟进记录", phone.text("toolbar_title"));

        fillFollowUp("介绍户型", "看了样板间");
        phone.tap("提交");

        assertEquals("来访(3)", phone.text("toolbar_title"));
        assertEquals("距下次跟进：2天", phone.text("tv_time"));
        JsonObject group = last("clients");
        assertEquals("13911112222", group.getAsJsonArray("client_info").get(0).getAsJsonObject().get("tel").getAsString());
        assertEquals("陈太太", group.getAsJsonArray("client_info").get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("网络媒体", group.getAsJsonObject("group_info").get("listen_way").getAsString());
        assertEquals("90-120㎡", value("4011"));
        assertEquals("学区", value("4014"));
        assertEquals("看了样板间", last("follows").get("comment").getAsString());

        phone.tap("陈先生（A级）");
        assertTrue(phone.top() instanceof AddComeDetailActivity);
        assertEquals("姓名：陈先生", phone.text("tv_basic_name"));
        assertEquals("意向物业：住宅", phone.text("tv_intent"));
        assertEquals("认知途径：网络媒体-房产网站", phone.text("tv_congitive"));
    }

    /** Each step refuses a required field left empty with the screen's message, and nothing is stored. */
    @Test
    public void addFormRefusesMissingFields() {
        server.store.find("column_configs", "info_id", 1).addProperty("mail", 1);
        home().tap("工作").tap("来访").tap("toolbar_right");
        refused("请输入客户姓名");
        phone.type("edt_customer_name", "陈先生").type("edt_customer_tel", "1391111");
        refused("手机号码格式错误");
        phone.type("edt_customer_tel", "13911112222");
        refused("请输入邮箱");
        phone.type("edt_mail", "chen@example.com");
        refused("请选择认知途径");
        phone.tap("edt_cognitive_type").tap("确定");
        refused("请至少选择一个物业意向");
        phone.tap("住宅").tap("提交");

        refused("意向面积为必填");
        phone.tapIn("意向面积", "edt_item").pick("90㎡以下");
        phone.tapIn("意向户型", "edt_item").pick("两房");
        phone.tap("提交");

        refused("请输入跟进目的");
        phone.type("edt_aim", "介绍户型");
        refused("请选择跟进方式");
        phone.tap("到访");
        refused("请选择客户等级");
        phone.tap("A级");
        refused("请选择下次提醒日期");
        phone.tap("edt_remind_time").tap("确定");
        refused("请输入跟进内容");
        assertEquals(3, server.store.table("clients").size());
    }

    /**
     * A member whose number is in another group offers to merge; the earlier group is listed
     * first as the main one, and the one chosen as main keeps both groups' members.
     */
    @Test
    public void groupsSharingANumberAreMerged() {
        openFirstVisit().tap("iv_add_group");
        phone.type("edt_customer_name", "李太太").type("edt_customer_tel", "13900001112").tap("rbtn_female").tap("确认提交");
        assertEquals("该号码已经在该组客户中添加过了！", phone.toast());

        phone.type("edt_customer_tel", "13900003333").tap("确认提交");
        assertEquals("合并组提示！", phone.text("alertTitle"));
        phone.tap("合并");
        assertTrue(phone.top() instanceof MergeGroupActivity);
        assertEquals("李先生（组编号：1）", phone.text("tv_left_name"));
        assertEquals("主组", phone.text("tv_left_state"));

        phone.tap("ll_right");
        assertEquals("并入主组", phone.text("tv_left_state"));
        phone.tap("提交");
        assertNull(server.store.find("clients", "id", "1"));
        assertEquals(3, server.store.find("clients", "id", "2").getAsJsonArray("client_info").size());
    }

    /** The detail's common info and a new follow-up are saved and shown. */
    @Test
    public void detailEditsCommonInfoAndFollowUp() {
        openFirstVisit().tap("iv_editor_common").tap("edt_cognitive_type").pick("户外广告", "路牌");
        phone.tap("提交");
        assertEquals("认知途径：户外广告-路牌", phone.text("tv_congitive"));
        assertEquals("户外广告", server.store.find("clients", "id", "1").getAsJsonObject("group_info").get("listen_way").getAsString());

        phone.tap("跟进记录").tap("添加跟进");
        phone.tap("提交");
        assertEquals("请选择跟进目的", phone.toast());
        fillFollowUp("回访", "约周末看房");
        phone.tap("edt_next_time").pick("2030", "01", "02");
        phone.tap("提交");
        assertEquals("跟进内容：约周末看房", phone.text("tv_follow_content"));
        assertTrue(last("follows").get("time_limit").getAsString().startsWith("2030-01-02"));
    }

    /** An intent is added for another property (its required question refused while empty) and one is edited. */
    @Test
    public void detailAddsAndEditsIntents() {
        openFirstVisit().tap("意向调查").tap("新增意向").tap("确定");
        refused("意向面积为必填");
        phone.type("edt_item_input", "50㎡").tap("提交");
        assertTrue(phone.view("物业意向-公寓").isShown());
        assertEquals("50㎡", value("4021"));

        phone.tapIn("物业意向-住宅", "iv_editor").tap("三房").pick("四房");
        phone.tap("btn_sub");
        assertEquals("四房", server.store.find("needs", "id", "2").get("value").getAsString());
        assertTrue(phone.top() instanceof AddComeDetailActivity);
    }

    /** The group's members are added, edited and removed; a deal form's beneficiaries are added and edited. */
    @Test
    public void membersAndBeneficiariesAreEdited() {
        openFirstVisit().tap("iv_add_group");
        phone.type("edt_customer_name", "李小妹").type("edt_customer_tel", "13900001113").tap("rbtn_female").tap("确认提交");
        assertEquals(3, server.store.find("clients", "id", "1").getAsJsonArray("client_info").size());

        phone.tap("iv_editor").type("edt_customer_name", "李大明").tap("确定");
        assertEquals("姓名：李大明", phone.text("tv_basic_name"));
        phone.tap("iv_delete").tap("tv_confirm");
        assertEquals("姓名：李太太", phone.text("tv_basic_name"));
        assertEquals(2, server.store.find("clients", "id", "1").getAsJsonArray("client_info").size());

        phone.tap("titlebar_right").tap("确定").tap("iv_add");
        phone.type("edt_customer_name", "李二").tap("提交");
        assertEquals("请选择客户性别", phone.toast());
        phone.tap("rbtn_male").tap("提交");
        assertEquals("李二", phone.text("et_client_name"));
        phone.tap("iv_edit").type("edt_customer_tel", "13900001119").tap("提交");
        assertEquals("13900001119", phone.text("et_client_tel"));
    }

    private Phone openFirstVisit() {
        return home().tap("工作").tap("来访").tap("李先生（A级）");
    }

    /** Step one of the add form, with the first region and the first 认知途径 picked and 住宅 ticked. */
    private void fillBasic(String name, String tel) {
        phone.type("edt_customer_name", name).type("edt_customer_tel", tel).tap("rbtn_male")
                .tap("edt_customer_source").tap("确定")
                .tap("edt_cognitive_type").tap("确定")
                .tap("住宅");
    }

    /** A follow-up form: aim, 到访, A级, the proposed remind day and the content. */
    private void fillFollowUp(String aim, String content) {
        phone.type("edt_aim", aim).tap("到访").tap("A级").tap("edt_remind_time").tap("确定").type("edt_comment", content);
    }

    /** Submitting the shown step is refused with this message. */
    private void refused(String message) {
        phone.tap("提交");
        assertEquals(message, phone.toast());
    }

    /** The value stored for one intent question of the newest answered group. */
    private String value(String configId) {
        String group = last("needs").get("group_id").getAsString();
        for (JsonObject n : server.store.table("needs")) {
            if (n.get("group_id").getAsString().equals(group) && n.get("config_id").getAsString().equals(configId)) {
                return n.get("value").getAsString();
            }
        }
        return null;
    }
}
