/*
 * Tests the user's company records on the 我的 tab: quitting and cancelling, a user with no company,
 * applying to a company, the application's required choices, and switching project roles.
 * Applications are rows of company_auths in the stub store. Three rows are seeded, so the next
 * application gets id 4. leaveCompany sets row 1's state to 0 for the tests that must be able to
 * apply again.
 */
package com.obnoria.cloudbusiness.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.user.view.activities.CompanyActivity;
import com.obnoria.cloudbusiness.user.view.activities.CompanyVerifyActivity;
import com.obnoria.cloudbusiness.user.view.activities.SelectProjectRoleActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CompanyTest extends JobTest {

    /**
     * Looks up an application row by id; companyRecordsQuitAndCancel expects it to give null once
     * the row has been deleted.
     */
    private JsonObject auth(int id) {
        return server.store.find("company_auths", "id", id);
    }

    /** The seeded user has left company 1, so they may apply again. */
    private void leaveCompany() {
        auth(1).addProperty("state", 0);
    }

    /** The current company's record is quit; a pending application is cancelled; both end on 申请认证. */
    @Test
    public void companyRecordsQuitAndCancel() {
        home().tap("我的").tap("civ_company");
        assertEquals("当前公司：星河置业有限公司", phone.text("tv_company"));
        // Quitting sets row 1's state to 0 and clears the time shown on the record.
        phone.tap("离职").tap("tv_confirm");
        assertEquals(0, auth(1).get("state").getAsInt());
        assertEquals("任职时间：", phone.text("tv_time_type"));
        assertEquals("申请认证", phone.text("tv_commit"));

        // A pending application is inserted with state 2, which the record shows as 审核中; as the
        // fourth row it gets id 4.
        server.store.insert("company_auths", Store.obj("agent_id", 1, "company_id", 2, "company_name", "鼎信房产经纪有限公司",
                "department_name", "渠道部", "post_name", "经纪人", "role_name", "经纪人", "state", 2, "create_time", "2024-06-01 10:00:00"));
        phone.back().tap("civ_company");
        assertEquals("审核中", phone.text("tv_add_role"));
        phone.tap("取消申请").tap("tv_confirm");
        // Cancelling deletes the row instead of changing its state, and the record falls back to
        // the former company.
        assertNull(auth(4));
        assertEquals("星河置业有限公司", phone.text("tv_company"));
        assertTrue(phone.tap("申请认证").top() instanceof CompanyVerifyActivity);
    }

    /** A new user without a company opens the company records and is offered to apply. */
    @Test
    public void userWithoutCompanyOpensRecords() {
        // This user has an empty name and no project roles, so there is no company record to show.
        server.store.insert("users", Store.obj("account", "13900000000", "tel", "13900000000", "password", "123456",
                "name", "", "project_roles", new JsonArray()));
        login("13900000000").tap("我的").tap("civ_company");
        assertTrue(phone.tap("tv_apply").top() instanceof CompanyVerifyActivity);
    }

    /** A company is found by region and name, then department, post and role are picked and the application stored. */
    @Test
    public void applyToACompany() {
        leaveCompany();
        home().tap("我的").tap("civ_company").tap("申请认证").tap("rv_company");
        phone.tap("tv_province").pick("广东省");
        phone.tap("tv_city").pick("深圳市");
        phone.tap("tv_district").pick("南山区");
        // The search runs on the keyboard's enter action, not while typing.
        phone.type("edt_search", "鼎信").enter("edt_search");
        phone.tap("鼎信房产经纪有限公司");
        assertEquals("鼎信房产经纪有限公司", phone.text("tv_company"));

        phone.tap("rl_department").pick("渠道部");
        phone.tap("rl_station").pick("经纪人");
        phone.tap("ll_role").tap("经纪人").tap("tv_commit");
        assertEquals("经纪人", phone.text("tv_role"));
        phone.tap("tv_commit");

        JsonObject applied = auth(4);
        assertEquals(2, applied.get("company_id").getAsInt());
        // The picked post and role are stored as ids, the role as a string.
        assertEquals(6, applied.get("post_id").getAsInt());
        assertEquals("5", applied.get("role").getAsString());
        assertTrue(phone.top() instanceof CompanyActivity);
        assertEquals("取消申请", phone.text("tv_commit"));
    }

    /** Each missing choice is refused in order; the district narrows the companies; posts follow the department. */
    @Test
    public void applicationRulesRefuseMissingChoices() {
        leaveCompany();
        home().tap("我的").tap("civ_company").tap("申请认证");
        phone.tap("tv_commit");
        assertEquals("请选择公司", phone.toast());
        phone.tap("rl_department");
        // Department picking also needs a company first and gives the same toast as the submit.
        assertEquals("请选择公司", phone.toast());

        phone.tap("rv_company").tap("tv_province").pick("广东省");
        phone.tap("tv_city").pick("深圳市");
        // Changing the province clears the city, so the district picker is refused.
        phone.tap("tv_province").pick("北京市").tap("tv_district");
        assertEquals("请先选择城市", phone.toast());
        phone.tap("tv_province").pick("广东省");
        phone.tap("tv_city").pick("广州市");
        assertTrue(phone.describe().contains("星河置业有限公司"));
        phone.tap("tv_district").pick("越秀区");
        // Picking 越秀区 filters 星河置业 out of the list, and it is listed again under 天河区.
        assertFalse(phone.describe().contains("星河置业有限公司"));
        phone.tap("tv_district").pick("天河区");
        phone.tap("星河置业有限公司");

        phone.tap("rl_station");
        assertEquals("请选择部门", phone.toast());
        phone.tap("rl_department").pick("商业招商部");
        // Cancelling the department dialog keeps 商业招商部, so that department's posts are offered
        // next.
        phone.tap("rl_department").tap("取消");
        phone.tap("rl_station").pick("招商经理");
        assertEquals("招商经理", phone.text("tv_station"));
        phone.tap("tv_commit");
        assertEquals("请选择角色", phone.toast());
        // The refusals wrote no row, and the table still has its three seeded applications.
        assertEquals(3, server.store.table("company_auths").size());
    }

    /** The current company's role is changed from the record; no role at all is refused. */
    @Test
    public void switchTheProjectRole() {
        home().tap("我的").tap("civ_company").tap("修改角色");
        assertTrue(phone.top() instanceof SelectProjectRoleActivity);
        // The current role is preselected, so tapping it unselects it and leaves no role at all.
        assertTrue(phone.view("项目经理").isSelected());
        phone.tap("项目经理").tap("tv_commit");
        assertEquals("请至少选择一个角色", phone.toast());

        phone.tap("置业顾问").tap("tv_commit");
        assertTrue(phone.top() instanceof CompanyActivity);
        assertEquals("置业顾问", phone.text("tv_role"));
        // Roles are stored per project as a list of role ids in string form.
        assertEquals("[{\"project_id\":\"1\",\"role_id\":[\"2\"]}]", server.store.find("users", "id", 1).get("project_roles").toString());
    }
}
