package com.obnoria.cloudbusiness.recommend;

import android.view.View;

import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.work.view.activities.NHagentRecommendActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The agent recommendations (渠道报备) of the work tab: their lists, details and confirmations. */
public class RecommendTest extends JobTest {

    /** Each of the four lists opens the detail of its row. */
    @Test
    public void recommendListsOpenTheirDetails() {
        home().tap("工作").tap("渠道报备").tap("孙女士");
        assertEquals("客户姓名：孙女士", phone.text("tv_client_name"));
        assertEquals(View.GONE, phone.view("ll_sign").getVisibility());
        phone.back().tap("有效").tap("周先生");
        assertEquals("到访人数：2人", phone.text("tv_confirm_num"));
        assertEquals("确认信息：有效", phone.text("tv_sign_result"));
        phone.back().tap("无效").tap("吴女士");
        assertEquals("无效描述：该客户已由其他渠道报备", phone.text("tv_dis_des"));
        phone.back().tap("申诉").tap("吴女士");
        assertEquals("申诉类型：无效申诉", phone.text("tv_app_type"));
    }

    /** The last signer finds a visited client valid; the client becomes the adviser's channel client. */
    @Test
    public void signedOffClientBecomesValid() {
        home().tap("工作").tap("渠道报备").tap("冯女士").tap("tv_enter").tap("客户有效");
        assertEquals("下一确认人：无", phone.text("tv_next_agent"));
        phone.type("edt_comment", "已核实").tap("tv_commit");
        JsonObject report = server.store.find("recommends", "id", 7);
        assertEquals("value", report.get("state").getAsString());
        assertEquals("有效", report.getAsJsonArray("sign").get(0).getAsJsonObject().get("state_name").getAsString());
        assertNotNull(server.store.find("clients", "recommend_id", 7));
        assertEquals(View.GONE, phone.view("btm").getVisibility());
    }

    /** 已到访 → phone, ID and photo, then the second step; the recommendation becomes valid. */
    @Test
    public void visitIsConfirmedInTwoSteps() throws Exception {
        home().tap("工作").tap("渠道报备").tap("孙女士").tap("tv_enter").tap("已到访");
        phone.tap("card_type").tap("确定").type("card_id", "440106199001011234");
        phone.tap("src1").tap("tv_album").pickPicture();
        // The picture is compressed off the main thread before it is sent.
        for (int i = 0; i < 40 && server.store.table("files").isEmpty(); i++) {
            Thread.sleep(50);
            phone.settle();
        }
        phone.tap("tv_next").tap("client_type").tap("确定").tap("sub");
        JsonObject report = server.store.find("recommends", "id", 3);
        assertEquals("value", report.get("state").getAsString());
        assertEquals("440106199001011234", report.get("card_num").getAsString());
        assertTrue(report.get("card_img_url").getAsString().startsWith("upload/img/"));
        assertNotNull(server.store.find("clients", "recommend_id", 3));
        assertTrue(phone.top() instanceof NHagentRecommendActivity);
    }

    /** A masked number must be completed, a project with report types needs one chosen, and a failed submit is reported. */
    @Test
    public void visitConfirmationRefusesMissingFields() throws Exception {
        server.store.find("recommends", "id", 2).addProperty("state", "wait");
        home().tap("工作").tap("渠道报备").tap("钱先生").tap("tv_enter").tap("已到访");
        phone.tap("tv_next");
        assertEquals("请补全联系电话 !", phone.toast());
        phone.type("etPhone4", "1").type("etPhone5", "2").type("etPhone6", "3").type("etPhone7", "4").tap("tv_next");
        phone.tap("sub");
        assertEquals("请选择报备类型！", phone.toast());
        phone.tap("client_type").tap("确定");
        int port = server.port();
        server.stop();
        phone.tap("sub");
        assertEquals("提交失败，请重试", phone.toast());
        server.start(port);
        phone.tap("sub");
        assertEquals("13912344444", server.store.find("recommends", "id", 2).get("tel").getAsString());
    }

    /** A client found invalid needs the type and the reason. */
    @Test
    public void invalidClientNeedsTypeAndReason() {
        home().tap("工作").tap("渠道报备").tap("冯女士").tap("tv_enter").tap("客户无效").tap("tv_commit");
        assertEquals("请选择无效类型", phone.toast());
        phone.tap("tv_disabled_type").tap("确定").tap("tv_commit");
        assertEquals("请输入无效描述", phone.toast());
        phone.type("edt_comment", "客户未到场").tap("tv_commit");
        assertEquals("电话空号", server.store.find("recommends", "id", 7).get("disabled_state").getAsString());
    }
}
