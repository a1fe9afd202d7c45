package com.obnoria.cloudbusiness.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.Phone;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The report tab (D): each report from its row, with figures worked out from the records the server holds. */
public class ReportTest extends JobTest {

    /** Today's call, visit and number (with a payment) show in the today and total rows. */
    @Test
    public void salesSummaryCountsTodaysRecords() {
        client("1", "1");
        client("2", "1");
        add("orders", "project_id", "1", "row_time", today(), "sincerity", "5000", "finance", list(Store.obj("type", "诚意金",
                "receive_type_list", "现金", "receive_time", now(), "receive_num_total", "3000")));
        open("rl_sale");
        assertEquals("客户信息 客户统计 来电个数 来访个数 回访个数 今日 1 1 0 本月 1 1 0 累计 2 3 1", texts(section(0)));
        assertEquals("排号信息 排号统计 排号个数 排号金额 排号回款 今日 1 5000.00 3000.00 本月 1 5000.00 3000.00 "
                + "累计 2 25000.00 23000.00", texts(section(1)));
        assertTrue(texts(section(3)).endsWith("累计 1 2649240.00 0.00"));
    }

    /** The agents ranked by today's calls, visits and subscriptions, then in total. */
    @Test
    public void salesRankingRanksAgentsTodayAndInTotal() {
        client("1", "2");
        client("2", "1");
        add("buys", "project_id", "1", "sub_time", today(), "advicer", list(Store.obj("name", "李娜")));
        open("rl_sale_rank");
        assertEquals("李娜=1 张三=0 王强=0", bars("barChar_tel"));
        assertEquals("张三=1 李娜=0 王强=0", bars("barChar_visit"));
        assertEquals("李娜=1 张三=0 王强=0", bars("barChar_sub"));
        phone.tap("累计统计");
        assertEquals("张三=1 李娜=1 王强=0", bars("barChar_tel"));
        assertEquals("张三=2 李娜=1 王强=0", bars("barChar_visit"));
        assertEquals("李娜=2 张三=0 王强=0", bars("barChar_sub"));
        assertEquals("张三=1 李娜=0 王强=0", bars("barChar_con"));
    }

    /** Today's reports of a new agency lead the company ranking; a year's months; a bar opens its clients. */
    @Test
    public void channelReportRanksCompaniesAndOpensTheClientsOfABar() throws Exception {
        report("陈先生", "恒信地产");
        report("林女士", "恒信地产").addProperty("state", "value");
        open("rl_channel");
        assertEquals("报备客户=2 到访客户=1 成交客户=0", bars("barChar_customer"));
        assertEquals("恒信地产", phone.text("tv_company").trim());
        phone.tap("tv_year").choose("2024");
        assertEquals("2024年", phone.text("tv_year"));
        assertEquals("7 1 1", line("lineChart_year", 4));
        phone.tap("tv_more");
        assertEquals("1 恒信地产 报备客户2    到访客户1    成交客户0", texts(phone.view("rv_list")));
        phone.back();
        phone.bar("barChar_customer", 2);
        assertEquals("CustomerListActivity", phone.top().getClass().getSimpleName());
        assertEquals(1, listSize());
        assertEquals("客户姓名：林女士♀", phone.text("tv_name"));
    }

    /** The reported clients page by 15, narrow by search (none found: the empty view), and the dealt tab. */
    @Test
    public void customerListsPageSearchAndSwitchTabs() throws Exception {
        for (int i = 1; i <= 15; i++) {
            report("客户" + i, "鼎信房产经纪有限公司");
        }
        open("rl_channel").tap("累计统计");
        phone.bar("barChar_customer", 1);
        assertEquals(15, listSize());
        search("周先生");
        assertEquals("客户姓名：周先生♂", phone.text("tv_name"));
        search("无此人");
        assertEquals(0, listSize());
        assertTrue(phone.describe().contains("暂无数据"));
        search("");
        loadMore();
        assertEquals(22, listSize());
        phone.tap("成交客户");
        assertEquals(1, listSize());
        assertEquals("公司名称：鼎信房产经纪有限公司", phone.text("tv_broker_company"));
    }

    /** Dealt clients by how they heard of the project, by level, and their answers per property type. */
    @Test
    public void dealReportShowsTodayTotalLevelsAndAnswers() {
        JsonObject friend = client("2", "1", "listen_way_id", "103");
        add("buys", "project_id", "1", "group_id", id(friend), "create_time", now());
        add("needs", "group_id", "2", "property_id", "401", "property_name", "住宅", "config_name", "意向户型", "value", "两房");
        open("rl_deal");
        assertEquals("网络媒体=0 户外广告=0 朋友介绍=1 路过=0", bars("barChar_cognitive_approach"));
        phone.tap("累计统计");
        assertEquals("网络媒体=0 户外广告=1 朋友介绍=1 路过=0 渠道客户=1", bars("barChar_cognitive_approach"));
        assertEquals("住宅=1 公寓=0 商铺=0 写字楼=0", bars("barChar_intent"));
        phone.tap("二级");
        assertEquals("房产网站=0 微信公众号=0 路牌=0 公交站台=1", bars("barChar_cognitive_approach"));
        assertEquals("两房=1 三房=0 四房=0", bars(chartTitled("住宅-意向户型")));
    }

    /** The batches and buildings of the project; a building's unit opens its seat table. */
    @Test
    public void houseResourcesOpenABuildingsUnit() {
        open("rl_house");
        assertEquals("新房：一期", phone.text("tv_title"));
        phone.tap("1栋").choose("1单元");
        assertEquals("HouseDetailActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.describe().contains("1栋1单元详情"));
    }

    /** A visit bar opens that property type's questions with the clients per answer. */
    @Test
    public void intentReportCountsTheAnswersOfTodaysVisits() throws Exception {
        JsonObject visit = client("2", "1");
        add("needs", "group_id", id(visit), "property_id", "401", "property_name", "住宅", "config_name", "关注因素", "value", "地段,学区");
        open("rl_visit");
        phone.bar("barChar_intent", 0);
        assertEquals("住宅", phone.text("tv_title"));
        assertTrue(texts(phone.view("ll_container")).contains("关注因素 地段 1 50.0% 学区 1 50.0% 交通 0 0.0%"));
    }

    /** This year's clients by month and by level; contracts by number, area and amount. */
    @Test
    public void monthReportCountsThisYearByLevelAndContractFigure() {
        client("2", "1");
        client("2", "1").addProperty("level", "202");
        add("contracts", "project_id", "1", "contract_time", today(), "contract_total_price", "1000000", "build_size", "100");
        open("rl_month");
        int month = Calendar.getInstance().get(Calendar.MONTH);
        assertEquals("2", line("lineChart_client", month));
        phone.tap("tv_level").choose("A");
        assertEquals("1", line("lineChart_client", month));
        assertEquals("1", line("lineChart_contract", month));
        phone.tap("面积");
        assertEquals("100", line("lineChart_contract", month));
        phone.tap("金额");
        assertEquals("1000000", line("lineChart_contract", month));
    }

    /** The walk-in visits by how they heard of the project, and a way's details. */
    @Test
    public void naturalVisitsBreakDownBySourceAndDetail() {
        client("2", "1", "listen_way_id", "101", "listen_way_detail_id", "1012");
        open("rl_visit").tap("累计统计").tap("自然来访");
        assertEquals("客户来源-自然来访 网络媒体 2 100.0% 户外广告 0 0.0% 朋友介绍 0 0.0% 路过 0 0.0%",
                texts(phone.view("ll_container")));
        phone.tap("网络媒体");
        assertEquals("客户来源-自然来访 客户来源-自然来访-网络媒体 房产网站 1 50.0% 微信公众号 1 50.0%",
                texts(phone.view("ll_container")));
    }

    /** Today's payment split by way of paying, then all payments in total. */
    @Test
    public void receivablesSumPaymentsByKindAndWay() {
        server.store.find("orders", "id", 1).getAsJsonArray("finance").add(Store.obj("type", "诚意金",
                "receive_type_list", "现金:1000,POS:500", "receive_time", now(), "receive_num_total", "1500"));
        open("rl_receivables");
        assertEquals("1500.00 1000.00 500.00 0.00", phone.text("mReportGatheringTv1") + " " + phone.text("mReportGatheringTv2")
                + " " + phone.text("mReportGatheringTv3") + " " + phone.text("mReportGatheringTv4"));
        assertTrue(texts(phone.view("mRowGroupContainer")).startsWith("诚意金： 1500.00 现金： 1000.00 POS： 500.00 转账： 0.00"));
        phone.tap("累计统计");
        assertEquals("71500.00", phone.text("mReportGatheringTv1"));
        assertEquals("70000.00", phone.text("mReportGatheringTv4"));
    }

    /** The houses unsold, sold and in all, per property type. */
    @Test
    public void sourceReportSplitsSoldAndUnsoldHouses() {
        server.store.find("units", "id", 1).addProperty("state", 4);
        add("units", "project_id", "1", "batch_id", 1, "property_type", "公寓", "estimated_build_size", "50",
                "total_price", "1000000", "state", 1);
        open("rl_resources");
        assertEquals("类型 住宅 公寓 合计 套数 8 1 9 建面 830.80 50.00 880.80 金额 25725500.00 1000000.00 26725500.00",
                texts(phone.view("mTableLayout_no")));
        assertEquals("类型 住宅 公寓 合计 套数 2 0 2 建面 207.70 0.00 207.70 金额 6365400.00 0.00 6365400.00",
                texts(phone.view("mTableLayout_yes")));
    }

    /** Calls by how they heard of the project, today and in total, and by level. */
    @Test
    public void telReportCountsCallsBySource() {
        client("1", "1", "listen_way_id", "101", "listen_way_detail_id", "1012");
        open("rl_tel");
        assertEquals("网络媒体=1 户外广告=0 朋友介绍=0 路过=0", bars("barChar_cognitive_approach"));
        phone.tap("二级");
        assertEquals("房产网站=0 微信公众号=1 路牌=0 公交站台=0", bars("barChar_cognitive_approach"));
        phone.tap("累计统计");
        assertEquals("网络媒体=1 户外广告=1 朋友介绍=0 路过=0", bars("barChar_cognitive_approach"));
    }

    /** Each agency's tab: contact, brokers, deals and the commission, by percentage or fixed sum. */
    @Test
    public void commissionPerAgencyRule() {
        add("commission_rules", "project_id", "1", "sell_company_name", "恒信地产", "sell_docker", "刘经理",
                "sell_docker_tel", "020-1234", "commission_type", "2", "commission", "8000");
        JsonObject group = client("2", "2", "source_id", "2");
        report("陈先生", "恒信地产").addProperty("group_id", id(group));
        add("contracts", "project_id", "1", "group_id", id(group), "build_name", "1栋", "unit_name", "1单元",
                "house_name", "801", "contract_total_price", "3500000", "create_time", now());
        open("rl_commission");
        assertEquals("佣金合计：55742.40", phone.text("tv_commission_total"));
        phone.tap("恒信地产");
        assertEquals("对接人：刘经理  020-1234 经纪人：1 成交：1 佣金合计：8000.00", phone.text("tv_docker") + " "
                + phone.text("tv_broker_num") + " " + phone.text("tv_count") + " " + phone.text("tv_commission_total"));
        assertEquals("合同金额：3500000.00", phone.text("tv_money"));
        assertEquals("房号：1栋1单元801", phone.text("tv_house"));
    }

    /** Today's and all visits, walk-in against channel, and per property type. */
    @Test
    public void visitReportSplitsWalkInsAndChannels() {
        JsonObject visit = client("2", "1");
        client("2", "1", "source_id", "2");
        add("needs", "group_id", id(visit), "property_id", "402", "property_name", "公寓", "config_name", "购买用途", "value", "投资");
        open("rl_visit");
        assertEquals("自然来访 1 50.0% 渠道来访 1 50.0%", texts(phone.view("ll_source")));
        assertEquals("住宅=0 公寓=1 商铺=0 写字楼=0", bars("barChar_intent"));
        phone.tap("累计统计");
        assertEquals("自然来访 2 50.0% 渠道来访 2 50.0%", texts(phone.view("ll_source")));
        assertEquals("住宅=1 公寓=1 商铺=0 写字楼=0", bars("barChar_intent"));
    }

    /** A picked day shows its Monday-to-Sunday week: counts as bars, amounts as rows. */
    @Test
    public void weekReportShowsThePickedWeek() {
        open("rl_week").tap("mDateTv").date("2024-05-22");
        assertEquals("2024年05月20日-2024年05月26日", phone.text("mDateTv"));
        assertEquals("来电=0 来访=0 回访=0 排号=0 认购=1 签约=1", bars("barChar_week"));
        assertEquals("排号金额 0.00 排号回款 0.00 认购金额 3716160.00 认购回款 50000.00 合同金额 2649240.00 合同回款 0.00",
                texts(phone.view("ll_container")));
    }

    /** D: an adviser sees only the reports her role may read, the commission row included. */
    @Test
    public void reportRowsFollowThePermissions() {
        login("13800000001").tap("报表");
        for (String row : new String[]{"rl_visit", "rl_channel", "rl_commission", "rl_tel", "rl_deal", "rl_resources",
                "rl_sale_rank", "rl_week", "rl_month", "rl_house"}) {
            assertEquals(row, View.GONE, phone.view(row).getVisibility());
        }
        assertEquals(View.VISIBLE, phone.view("rl_sale").getVisibility());
        assertEquals(View.VISIBLE, phone.view("rl_receivables").getVisibility());
    }

    /** D: a user whose company is not verified is asked to apply. */
    @Test
    public void reportTabAsksAnUnverifiedUserToApply() {
        server.store.find("users", "id", 1).addProperty("company_id", "");
        home().tap("报表");
        assertEquals("申请认证公司", phone.text("tv_apply"));
        assertEquals(View.VISIBLE, phone.view("ll_root").getVisibility());
    }

    /** D: with no project (on a fresh start) only the commission row stays, and it asks for a project. */
    @Test
    public void reportRowsNeedAProject() {
        server.store.table("projects").clear();
        Constants.projectId = null;
        Constants.sAuthorityEntity = null;
        Constants.reportAuthorityEntity = null;
        home().tap("报表");
        assertEquals(View.GONE, phone.view("rl_sale").getVisibility());
        ShadowToast.reset();
        phone.tap("rl_commission");
        assertEquals("HomeActivity", phone.top().getClass().getSimpleName());
        assertEquals("请先选择项目", phone.toast());
    }

    /** D: switching the project on the report tab shows the rows of the user's permissions there. */
    @Test
    public void reportRowsFollowTheChosenProject() {
        add("projects", "id", 2, "project_name", "星河湾二期", "info_id", "2", "company_id", 1);
        JsonArray roles = new JsonArray();
        roles.add("1");
        server.store.find("users", "id", 1).getAsJsonArray("project_roles").add(Store.obj("project_id", "2", "role_id", roles));
        add("authorities", "project_id", 2, "role_id", 1, "group", "app_operate", "type", "来电客户", "detail", true);
        add("authorities", "project_id", 2, "role_id", 1, "group", "app_operate", "type", "来访客户", "detail", true);
        add("authorities", "project_id", 2, "role_id", 1, "group", "report", "type", "XSPMB", "detail", true);
        home().tap("报表").tap("titlebar_right").pick("星河湾二期");
        assertEquals("星河湾二期", phone.text("titlebar_right"));
        assertEquals(View.VISIBLE, phone.view("rl_sale_rank").getVisibility());
        assertEquals(View.GONE, phone.view("rl_sale").getVisibility());
        assertEquals(View.GONE, phone.view("rl_commission").getVisibility());
    }

    /** An agency's deals page by ten, and a pull-down starts the pages again. */
    @Test
    public void commissionDealsPageByTen() {
        for (int i = 1; i <= 10; i++) {
            add("contracts", "project_id", "1", "group_id", "3", "contract_total_price", "1000000", "create_time", now());
        }
        open("rl_commission");
        assertEquals("成交：11 佣金合计：205742.40", phone.text("tv_count") + " " + phone.text("tv_commission_total"));
        assertEquals(10, listSize());
        loadMore();
        assertEquals(11, listSize());
        phone.refresh();
        assertEquals(10, listSize());
        loadMore();
        assertEquals(11, listSize());
    }

    /** With no agency rule the commission report is empty. */
    @Test
    public void commissionWithoutRulesIsEmpty() {
        server.store.table("commission_rules").clear();
        open("rl_commission");
        assertTrue(phone.describe().contains("暂无数据"));
        assertEquals("", phone.text("tv_count"));
    }

    // ---------------------------------------------------------------- helpers

    private Phone open(String row) {
        return home().tap("报表").tap(row);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    private JsonObject add(String table, Object... pairs) {
        return server.store.insert(table, Store.obj(pairs));
    }

    private static JsonArray list(JsonObject... rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    private static String id(JsonObject row) {
        return row.get("id").getAsString();
    }

    /** A client group of project 1 made now by the agent: type "1" a call, "2" a visit; info goes into its group_info. */
    private JsonObject client(String type, String agent, Object... info) {
        JsonObject group = Store.obj(info);
        group.addProperty("client_visit_time", now());
        return add("clients", "project_id", "1", "type", type, "advicer_id", agent, "level", "201",
                "create_time", now(), "group_info", group);
    }

    /** A channel report made now for project 1. */
    private JsonObject report(String name, String company) {
        return add("recommends", "project_id", "1", "create_time", now(), "visit_time", now(), "name", name, "sex", 2,
                "tel", "13912340000", "broker_name", "刘八", "broker_tel", "13712340000", "broker_company", company,
                "recommend_type", "新房报备", "state", "wait");
    }

    /** The visible texts under a view, in order, joined by spaces. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private View section(int index) {
        return ((ViewGroup) phone.view("ll_container")).getChildAt(index);
    }

    private View chartTitled(String title) {
        ViewGroup charts = (ViewGroup) phone.view("ll_other");
        for (int i = 0; i < charts.getChildCount(); i++) {
            View chart = charts.getChildAt(i);
            if (title.equals(((TextView) chart.findViewById(R.id.tv_title)).getText().toString())) {
                return chart.findViewById(R.id.mBarChar);
            }
        }
        throw new AssertionError("no chart " + title + " in " + texts(charts));
    }

    private String bars(String chartId) {
        return bars(phone.view(chartId));
    }

    /** Each bar as its x-axis label = its value. */
    private static String bars(View view) {
        BarLineChartBase<?> chart = (BarLineChartBase<?>) view;
        StringBuilder out = new StringBuilder();
        for (IDataSet<?> set : chart.getData().getDataSets()) {
            for (Entry e : set.getValues()) {
                out.append(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX())).append('=').append((int) e.getY()).append(' ');
            }
        }
        return out.toString().trim();
    }

    /** The values of every line at one x index. */
    private String line(String chartId, int index) {
        StringBuilder out = new StringBuilder();
        for (IDataSet<?> set : ((BarLineChartBase<?>) phone.view(chartId)).getData().getDataSets()) {
            out.append((int) set.getValues().get(index).getY()).append(' ');
        }
        return out.toString().trim();
    }

    /** Types into the search box and presses enter. */
    private void search(String text) {
        phone.type("edt_search", text).enter("edt_search");
    }

    private void loadMore() {
        ((SmartRefreshLayout) phone.view("refreshLayout")).autoLoadMore();
        phone.settle();
    }

    private int listSize() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.view("rv_list")).getAdapter()).getData().size();
    }
}
