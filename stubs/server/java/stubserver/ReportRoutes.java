package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The report tab's routes (ReportService): every figure is worked out from the rows the other
 * areas keep, filtered by the project and the period the screen asks for.
 *
 * Read tables: clients (client groups: type "1" calls, else visits; group_info.client_visit_time,
 * source_id "1" walk-in / "2" channel, listen_way(_id), listen_way_detail(_id); level a config id),
 * follows (回访), needs (a group's intents: property, question, value), orders / buys / contracts
 * (排号 / 认购 / 签约 with group_id, advicer, their amounts and finance, the payments received),
 * recommends (channel reports: state, visit_time, group_id once visited, broker_company), units
 * (one row per room with its state, 4 sold), batches (type "2" shops), users, projects, companies,
 * basic_configs (kind 1 listen ways, kind 2 levels, kind 4 property types), property_configs (the
 * questions of a property type), rule_tags. Own table: commission_rules (a distribution company's
 * commission: company_id, commission_type "1" a percentage of the deal, "2" a fixed sum a deal,
 * commission).
 *
 * Periods: type "1" today and "2" in total for the analysis screens; sell_count "1" today, "2" this
 * month, "0" in total for the channel screen. A deal counts while it is in force (not voided,
 * withdrawn or refused); a client group has dealt once it has a subscription or contract in force.
 */
public class ReportRoutes implements StubServer.Routes {
    /** Rows per page of the channel client lists (the screen stops below 15). */
    static final int PAGE = 15;
    /** Rows per page of the commission deals. */
    static final int COMMISSION_PAGE = 10;
    static final String[] DEALS = {"orders", "buys", "contracts"};
    /** The amount (金额) of each deal table: sincerity, subscription price, contract price. */
    static final String[] DEAL_AMOUNTS = {"sincerity", "sub_total_price", "contract_total_price"};
    /** The deal date of each deal table. */
    static final String[] DEAL_TIMES = {"row_time", "sub_time", "contract_time"};
    /** The signing agent field of each deal table. */
    static final String[] DEAL_AGENTS = {"sign_agent_name", "sign_agent_name", "contract_agent_name"};
    /** The state of a report whose client's visit was confirmed. */
    static final String VISITED = "value";

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.route("saleApp/report/sale/count", this::saleReport);
        s.route("saleApp/report/sale/month/count", this::monthClient);
        s.route("saleApp/report/sale/date/count", this::weekReport);
        s.route("saleApp/report/sale/sort", this::saleRank);
        s.route("saleApp/report/client/auto/listenWay", this::naturalVisit);
        s.route("saleApp/project/client/waitConfirmed", r -> channelClients(r, 1));
        s.route("saleApp/project/client/value", r -> channelClients(r, 2));
        s.route("saleApp/project/client/deal", r -> channelClients(r, 3));
        s.route("saleApp/report/client/type", this::visitForm);
        s.route("saleApp/project/client/count", this::channelForm);
        s.route("saleApp/report/client/auto/property/need", this::need);
        s.route("saleApp/report/sale/client/tel/count", this::telReport);
        s.route("saleApp/report/client/contract/type", this::dealReport);
        s.route("saleApp/broker/rule/company/list", this::commissionRules);
        s.route("saleApp/broker/company/list", this::commissionDetail);
        s.route("saleApp/report/sale/month/count/contract", this::monthContract);
        s.route("sale/app/reportForm/sktjb", this::receivables);
        s.route("sale/app/reportForm/zypdb", this::houseSource);
    }

    // ---------------------------------------------------------------- sales summaries

    /** 销售明细表: calls, visits and follow-ups, then numbers, subscriptions and contracts, for today, this month and in total. */
    private Object saleReport(Request r) {
        String project = r.str("project_id");
        String today = today();
        String month = today.substring(0, 7);
        JsonObject client = new JsonObject();
        JsonObject[] deals = {new JsonObject(), new JsonObject(), new JsonObject()};
        String[] names = {"today", "month", "total"};
        String[] prefixes = {today, month, ""};
        for (int i = 0; i < 3; i++) {
            String prefix = prefixes[i];
            Predicate<String> in = t -> norm(t).startsWith(prefix);
            client.add(names[i], Store.obj("tel", calls(project, in).size(), "visit", visits(project, in).size(),
                    "reVisit", follows(project, in)));
            for (int k = 0; k < DEALS.length; k++) {
                deals[k].add(names[i], saleCount(project, k, in));
            }
        }
        JsonObject out = new JsonObject();
        out.add("client", client);
        out.add("row", deals[0]);
        out.add("sub", deals[1]);
        out.add("contract", deals[2]);
        return out;
    }

    /** 销售周汇总表: the same figures between start_time and end_time. */
    private Object weekReport(Request r) {
        String project = r.str("project_id");
        String start = r.str("start_time").trim();
        String end = r.str("end_time").trim();
        Predicate<String> in = t -> between(t, start, end);
        JsonObject out = new JsonObject();
        out.add("client", Store.obj("tel", calls(project, in).size(), "visit", visits(project, in).size(),
                "re_visit", follows(project, in)));
        out.add("row", saleCount(project, 0, in));
        out.add("sub", saleCount(project, 1, in));
        out.add("contract", saleCount(project, 2, in));
        return out;
    }

    /** The deals of one table made in the period: how many, their amount, and the payments received in the period. */
    private JsonObject saleCount(String project, int kind, Predicate<String> in) {
        int count = 0;
        double amount = 0;
        double received = 0;
        for (JsonObject x : deals(project, kind)) {
            if (in.test(dealTime(x, kind))) {
                count++;
                amount += num(x, DEAL_AMOUNTS[kind]);
            }
            for (JsonObject f : objects(x, "finance")) {
                if (in.test(s(f, "receive_time"))) {
                    received += num(f, "receive_num_total");
                }
            }
        }
        return Store.obj("count", count, "down_pay", money(amount), "finance_sum", money(received));
    }

    /** 销售月汇总表 (clients): the client groups of each month of this year, of one level or all. */
    private Object monthClient(Request r) {
        String project = r.str("project_id");
        String level = r.str("level").trim();
        String year = today().substring(0, 4);
        int[] counts = new int[12];
        for (JsonObject g : groups(project)) {
            if (!level.isEmpty() && !levelMatches(g, level)) {
                continue;
            }
            String time = norm(groupTime(g));
            int month = monthOf(time, year);
            if (month >= 0) {
                counts[month]++;
            }
        }
        JsonArray list = new JsonArray();
        for (int c : counts) {
            list.add(Store.obj("count", c));
        }
        return Store.obj("client", list);
    }

    /** 销售月汇总表 (contracts): each month of this year's contracts by type "1" number, "2" area (㎡), "3" amount. */
    private Object monthContract(Request r) {
        String project = r.str("project_id");
        String type = r.str("type").trim();
        String year = today().substring(0, 4);
        double[] sums = new double[12];
        for (JsonObject x : deals(project, 2)) {
            int month = monthOf(norm(dealTime(x, 2)), year);
            if (month < 0) {
                continue;
            }
            if ("2".equals(type)) {
                sums[month] += size(x);
            } else if ("3".equals(type)) {
                sums[month] += num(x, DEAL_AMOUNTS[2]);
            } else {
                sums[month]++;
            }
        }
        JsonArray list = new JsonArray();
        for (double sum : sums) {
            list.add(Store.obj("count", (int) Math.min(Integer.MAX_VALUE, Math.round(sum))));
        }
        return Store.obj("contract", list);
    }

    /** 销售排名表: the project's agents ranked by calls, visits, subscriptions and contracts, today ("1") or in total. */
    private Object saleRank(Request r) {
        String project = r.str("project_id");
        Predicate<String> in = period(r.str("type"));
        Map<String, Integer> tel = team(project);
        Map<String, Integer> visit = team(project);
        Map<String, Integer> sub = team(project);
        Map<String, Integer> contract = team(project);
        for (JsonObject g : calls(project, in)) {
            tel.merge(groupAgent(g), 1, Integer::sum);
        }
        for (JsonObject g : visits(project, in)) {
            visit.merge(groupAgent(g), 1, Integer::sum);
        }
        for (int kind = 1; kind <= 2; kind++) {
            Map<String, Integer> target = kind == 1 ? sub : contract;
            for (JsonObject x : deals(project, kind)) {
                if (in.test(dealTime(x, kind))) {
                    for (String agent : dealAgents(x, kind)) {
                        target.merge(agent, 1, Integer::sum);
                    }
                }
            }
        }
        return Store.obj("telSort", ranking(tel), "visitSort", ranking(visit), "subSort", ranking(sub),
                "contractSort", ranking(contract));
    }

    /** The names of the project's team, each at 0, in user order. */
    private Map<String, Integer> team(String project) {
        Map<String, Integer> team = new LinkedHashMap<>();
        List<JsonObject> users = new ArrayList<>(store.table("users"));
        users.sort(Comparator.comparingInt(u -> intOf(u, "id")));
        for (JsonObject u : users) {
            if (inProject(u, project)) {
                team.put(userName(u), 0);
            }
        }
        return team;
    }

    private static JsonArray ranking(Map<String, Integer> counts) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.removeIf(e -> e.getKey().isEmpty());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : entries) {
            out.add(Store.obj("name", e.getKey(), "count", e.getValue()));
        }
        return out;
    }

    // ---------------------------------------------------------------- client analyses

    /** 来访客户分析表: the period's visits by walk-in or channel, and per property type of their intents. */
    private Object visitForm(Request r) {
        String project = r.str("project_id");
        List<JsonObject> visits = visits(project, period(r.str("type")));
        int channel = 0;
        for (JsonObject g : visits) {
            if (isChannel(g)) {
                channel++;
            }
        }
        return Store.obj("natural", visits.size() - channel, "channel", channel, "property", properties(project, visits));
    }

    /** The walk-in visits of the period by how they heard of the project (客户来源-自然来访). */
    private Object naturalVisit(Request r) {
        String project = r.str("project_id");
        List<JsonObject> natural = new ArrayList<>();
        for (JsonObject g : visits(project, period(r.str("type")))) {
            if (!isChannel(g)) {
                natural.add(g);
            }
        }
        return listenWays(project, natural);
    }

    /** 意向分析: the answers of the period's visits to the questions of one property type (config_id), or of all. */
    private Object need(Request r) {
        String project = r.str("project_id");
        String property = r.str("config_id").trim();
        List<JsonObject> visits = visits(project, period(r.str("type")));
        JsonArray out = new JsonArray();
        for (PropertyCount p : intents(project, visits).values()) {
            if (!property.isEmpty() && !property.equals(p.id)) {
                continue;
            }
            for (Map.Entry<String, Map<String, Set<String>>> q : p.questions.entrySet()) {
                if (q.getValue().isEmpty()) {
                    continue;
                }
                JsonArray options = new JsonArray();
                for (Map.Entry<String, Set<String>> o : q.getValue().entrySet()) {
                    options.add(Store.obj("option_name", o.getKey(), "count", o.getValue().size()));
                }
                out.add(Store.obj("config_name", q.getKey(), "option", options));
            }
        }
        return out;
    }

    /** 来电客户分析表: the period's calls by listen way, property type and answers. */
    private Object telReport(Request r) {
        String project = r.str("project_id");
        return analysis(project, calls(project, period(r.str("type"))));
    }

    /** 成交客户分析表: the client groups that dealt in the period, by listen way, property type and answers. */
    private Object dealReport(Request r) {
        String project = r.str("project_id");
        Predicate<String> in = period(r.str("type"));
        List<JsonObject> dealt = new ArrayList<>();
        for (JsonObject g : groups(project)) {
            String first = firstDeal(String.valueOf(intOf(g, "id")));
            if (first != null && in.test(first)) {
                dealt.add(g);
            }
        }
        return analysis(project, dealt);
    }

    /** DealEntity of some client groups. */
    private JsonObject analysis(String project, List<JsonObject> groups) {
        JsonArray other = new JsonArray();
        for (PropertyCount p : intents(project, groups).values()) {
            if (p.groups.isEmpty()) {
                continue;
            }
            JsonArray selects = new JsonArray();
            for (Map.Entry<String, Map<String, Set<String>>> q : p.questions.entrySet()) {
                if (q.getValue().isEmpty()) {
                    continue;
                }
                JsonArray options = new JsonArray();
                for (Map.Entry<String, Set<String>> o : q.getValue().entrySet()) {
                    options.add(Store.obj("option_name", o.getKey(), "count", o.getValue().size()));
                }
                selects.add(Store.obj("select_name", q.getKey(), "list", options));
            }
            other.add(Store.obj("property_name", p.name, "list", selects));
        }
        return Store.obj("listen_way", listenWays(project, groups), "property", properties(project, groups), "other", other);
    }

    /** How some groups heard of the project: the configured ways first (with their details), then any other way named. */
    private JsonArray listenWays(String project, List<JsonObject> groups) {
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, Map<String, String>> detailNames = new LinkedHashMap<>();
        for (JsonObject c : configs(project, 1)) {
            String id = s(c, "config_id");
            names.put(id, s(c, "config_name"));
            Map<String, String> details = new LinkedHashMap<>();
            for (JsonObject d : objects(c, "child")) {
                details.put(s(d, "config_id"), s(d, "config_name"));
            }
            detailNames.put(id, details);
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, Map<String, Integer>> details = new LinkedHashMap<>();
        for (Map.Entry<String, String> way : names.entrySet()) {
            counts.put(way.getValue(), 0);
            Map<String, Integer> d = new LinkedHashMap<>();
            for (String detail : detailNames.get(way.getKey()).values()) {
                d.put(detail, 0);
            }
            details.put(way.getValue(), d);
        }
        for (JsonObject g : groups) {
            JsonObject info = object(g, "group_info");
            String way = names.getOrDefault(s(info, "listen_way_id"), s(info, "listen_way"));
            if (way.isEmpty()) {
                way = isChannel(g) ? or(s(info, "source"), "渠道客户") : "未填写";
            }
            counts.merge(way, 1, Integer::sum);
            Map<String, String> known = detailNames.getOrDefault(s(info, "listen_way_id"), new LinkedHashMap<>());
            String detail = known.getOrDefault(s(info, "listen_way_detail_id"), s(info, "listen_way_detail"));
            if (!detail.isEmpty() && !"0".equals(detail)) {
                details.computeIfAbsent(way, k -> new LinkedHashMap<>()).merge(detail, 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> way : counts.entrySet()) {
            JsonArray detail = new JsonArray();
            for (Map.Entry<String, Integer> d : details.getOrDefault(way.getKey(), new LinkedHashMap<>()).entrySet()) {
                detail.add(Store.obj("listen_way", d.getKey(), "count", d.getValue()));
            }
            out.add(Store.obj("listen_way", way.getKey(), "count", way.getValue(), "detail", detail));
        }
        return out;
    }

    /** The property types (config_id, config_name) with how many of the groups want each. */
    private JsonArray properties(String project, List<JsonObject> groups) {
        JsonArray out = new JsonArray();
        for (PropertyCount p : intents(project, groups).values()) {
            out.add(Store.obj("config_id", toInt(p.id), "config_name", p.name, "count", p.groups.size()));
        }
        return out;
    }

    /** The intents of some groups per property type: the groups wanting it, and per question the groups per answer. */
    private static final class PropertyCount {
        final String id;
        final String name;
        final Set<String> groups = new LinkedHashSet<>();
        final Map<String, Map<String, Set<String>>> questions = new LinkedHashMap<>();

        PropertyCount(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** The configured property types and their questions and options (all at 0), filled with the groups' needs. */
    private Map<String, PropertyCount> intents(String project, List<JsonObject> groups) {
        Map<String, PropertyCount> out = new LinkedHashMap<>();
        String info = infoId(project);
        for (JsonObject c : configs(project, 4)) {
            out.put(s(c, "config_id"), new PropertyCount(s(c, "config_id"), s(c, "config_name")));
        }
        for (JsonObject pc : store.table("property_configs")) {
            if (!s(pc, "info_id").isEmpty() && !s(pc, "info_id").equals(info)) {
                continue;
            }
            PropertyCount p = out.get(s(pc, "property_id"));
            if (p == null) {
                continue;
            }
            for (JsonObject q : objects(pc, "list")) {
                Map<String, Set<String>> options = p.questions.computeIfAbsent(s(q, "config_name"), k -> new LinkedHashMap<>());
                for (JsonObject o : objects(q, "option")) {
                    options.put(s(o, "option_name"), new LinkedHashSet<>());
                }
            }
        }
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject g : groups) {
            ids.add(String.valueOf(intOf(g, "id")));
        }
        for (JsonObject n : store.table("needs")) {
            String group = s(n, "group_id");
            if (!ids.contains(group)) {
                continue;
            }
            String propertyId = s(n, "property_id");
            PropertyCount p = out.get(propertyId);
            if (p == null) {
                p = new PropertyCount(propertyId, or(s(n, "property_name"), "其他"));
                out.put(propertyId, p);
            }
            p.groups.add(group);
            String question = or(s(n, "config_name"), s(n, "config_id"));
            Map<String, Set<String>> options = p.questions.computeIfAbsent(question, k -> new LinkedHashMap<>());
            for (String value : s(n, "value").split("[,，、]")) {
                if (!value.trim().isEmpty()) {
                    options.computeIfAbsent(value.trim(), k -> new LinkedHashSet<>()).add(group);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- channels

    /** 渠道分析表: reported, visited and dealt channel clients today, this month and in total; by report type and company for sell_count; and the year's months. */
    private Object channelForm(Request r) {
        String project = r.str("project_id");
        String year = r.str("year").trim();
        if (!year.matches("\\d{4}")) {
            year = today().substring(0, 4);
        }
        String sellCount = r.str("sell_count").trim();
        List<JsonObject> rows = recommends(project);
        String today = today();
        JsonObject out = new JsonObject();
        out.add("currentDayCount", channelCount(rows, prefix(today)));
        out.add("currentMonthCount", channelCount(rows, prefix(today.substring(0, 7))));
        out.add("totalCount", channelCount(rows, prefix("")));
        Predicate<String> in = "1".equals(sellCount) ? prefix(today) : "2".equals(sellCount) ? prefix(today.substring(0, 7)) : prefix("");

        Map<String, int[]> sources = new LinkedHashMap<>();
        Map<String, int[]> companies = new LinkedHashMap<>();
        for (JsonObject c : rows) {
            int[] figures = channelFigures(c, in);
            if (figures[0] + figures[1] + figures[2] == 0) {
                continue;
            }
            add(sources.computeIfAbsent(or(s(c, "recommend_type"), "渠道报备"), k -> new int[3]), figures);
            add(companies.computeIfAbsent(or(s(c, "broker_company"), "未知公司"), k -> new int[3]), figures);
        }
        JsonArray source = new JsonArray();
        for (Map.Entry<String, int[]> e : sources.entrySet()) {
            int[] f = e.getValue();
            source.add(Store.obj("name", e.getKey(), "count", Store.obj("recommend", f[0], "visit", f[1], "deal", f[2])));
        }
        List<Map.Entry<String, int[]>> ranked = new ArrayList<>(companies.entrySet());
        ranked.sort((a, b) -> {
            for (int i = 2; i >= 0; i--) {
                if (a.getValue()[i] != b.getValue()[i]) {
                    return b.getValue()[i] - a.getValue()[i];
                }
            }
            return 0;
        });
        JsonArray company = new JsonArray();
        for (Map.Entry<String, int[]> e : ranked) {
            int[] f = e.getValue();
            company.add(Store.obj("name", e.getKey(), "recommendNum", f[0], "visitNum", f[1], "dealNum", f[2]));
        }
        out.add("source", source);
        out.add("company", company);

        int[] yearFigures = new int[3];
        int valid = 0;
        JsonArray months = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            String month = year + "-" + (m < 10 ? "0" : "") + m;
            int[] f = new int[3];
            for (JsonObject c : rows) {
                add(f, channelFigures(c, prefix(month)));
            }
            add(yearFigures, f);
            months.add(Store.obj("month", (m < 10 ? "0" : "") + m,
                    "count", Store.obj("recommend", f[0], "visit", f[1], "deal", f[2])));
        }
        for (JsonObject c : rows) {
            if (norm(s(c, "create_time")).startsWith(year) && VISITED.equals(s(c, "state"))) {
                valid++;
            }
        }
        out.add("yearCount", Store.obj("year", year, "count", Store.obj("recommend", String.valueOf(yearFigures[0]),
                "visit", String.valueOf(yearFigures[1]), "value", String.valueOf(valid),
                "deal", String.valueOf(yearFigures[2]), "list", months)));
        return out;
    }

    /** total (reports with anything in the period), recommend, visit and deal of a period. */
    private JsonObject channelCount(List<JsonObject> rows, Predicate<String> in) {
        int[] f = new int[3];
        int total = 0;
        for (JsonObject c : rows) {
            int[] one = channelFigures(c, in);
            add(f, one);
            if (one[0] + one[1] + one[2] > 0) {
                total++;
            }
        }
        return Store.obj("total", total, "recommend", f[0], "visit", f[1], "deal", f[2]);
    }

    /** Whether a report was made, visited and dealt in the period: 1 or 0 each. */
    private int[] channelFigures(JsonObject c, Predicate<String> in) {
        String visited = visitTime(c);
        String dealt = dealTime(c);
        return new int[]{in.test(s(c, "create_time")) ? 1 : 0, visited != null && in.test(visited) ? 1 : 0,
                dealt != null && in.test(dealt) ? 1 : 0};
    }

    private static void add(int[] sum, int[] more) {
        for (int i = 0; i < sum.length; i++) {
            sum[i] += more[i];
        }
    }

    /** 报备客户 (1), 到访客户 (2), 成交客户 (3): a page of the project's channel clients since startTime, newest first. */
    private Object channelClients(Request r, int kind) {
        String project = r.str("project_id");
        String search = r.str("search").trim();
        String start = r.str("startTime").trim();
        List<JsonObject> rows = new ArrayList<>();
        Map<JsonObject, String> times = new LinkedHashMap<>();
        for (JsonObject c : recommends(project)) {
            String time = kind == 1 ? s(c, "create_time") : kind == 2 ? visitTime(c) : dealTime(c);
            if (time == null || (!start.isEmpty() && norm(time).compareTo(start) < 0)) {
                continue;
            }
            if (!search.isEmpty() && !s(c, "name").contains(search) && !s(c, "tel").contains(search)) {
                continue;
            }
            rows.add(c);
            times.put(c, norm(time));
        }
        rows.sort((a, b) -> {
            int byTime = times.get(b).compareTo(times.get(a));
            return byTime != 0 ? byTime : intOf(b, "id") - intOf(a, "id");
        });
        JsonArray data = new JsonArray();
        for (JsonObject c : Store.page(rows, r.num("page", 1), PAGE)) {
            data.add(Store.obj("name", s(c, "name"), "sex", intOf(c, "sex"), "tel", s(c, "tel"),
                    "broker_name", s(c, "broker_name"), "rule_type", ruleType(c),
                    "company_name", s(c, "broker_company"), "create_time", s(c, "create_time")));
        }
        return Store.obj("data", data);
    }

    /** The report's tags (ids into rule_tags, or text) or else its report type. */
    private String ruleType(JsonObject c) {
        String type = s(c, "rule_type");
        if (type.isEmpty()) {
            return s(c, "recommend_type");
        }
        List<String> names = new ArrayList<>();
        for (String id : type.split(",")) {
            JsonObject tag = store.find("rule_tags", "id", id.trim());
            names.add(tag == null ? id.trim() : s(tag, "tag_name"));
        }
        return String.join(",", names);
    }

    private List<JsonObject> recommends(String project) {
        return store.where("recommends", c -> inProject(c, project));
    }

    /** When a report's client visited (a confirmed visit), or null. */
    private static String visitTime(JsonObject c) {
        if (!VISITED.equals(s(c, "state"))) {
            return null;
        }
        return or(s(c, "visit_time"), or(s(c, "state_change_time"), s(c, "create_time")));
    }

    /** When a report's client group first dealt, or null. */
    private String dealTime(JsonObject c) {
        String group = s(c, "group_id");
        return group.isEmpty() ? null : firstDeal(group);
    }

    // ---------------------------------------------------------------- commissions

    /** 公司分销佣金: the project's commission rules with their company, contact, brokers and deals. */
    private Object commissionRules(Request r) {
        String project = r.str("project_id");
        JsonArray out = new JsonArray();
        for (JsonObject rule : rules(project)) {
            JsonObject company = store.find("companies", "id", s(rule, "company_id"));
            String name = or(s(company, "company_name"), s(rule, "sell_company_name"));
            Set<String> brokers = new LinkedHashSet<>();
            for (JsonObject c : recommends(project)) {
                if (name.equals(s(c, "broker_company"))) {
                    brokers.add(or(s(c, "broker_tel"), s(c, "broker_name")));
                }
            }
            out.add(Store.obj("rule_id", String.valueOf(intOf(rule, "id")), "sell_company_name", name,
                    "sell_docker", or(s(rule, "sell_docker"), s(company, "contact")),
                    "sell_docker_tel", or(s(rule, "sell_docker_tel"), s(company, "contact_tel")),
                    "broker_num", String.valueOf(brokers.size()),
                    "count", String.valueOf(commissionDeals(project, name).size())));
        }
        return out;
    }

    /** One page of a rule's deals with their commission, and the rule's commission total. */
    private Object commissionDetail(Request r) {
        String project = r.str("project_id");
        JsonObject rule = store.get("commission_rules", "id", r.require("rule_id", "请选择分销公司"), "佣金规则不存在");
        JsonObject company = store.find("companies", "id", s(rule, "company_id"));
        String name = or(s(company, "company_name"), s(rule, "sell_company_name"));
        List<JsonObject[]> deals = commissionDeals(project, name);
        double total = 0;
        for (JsonObject[] d : deals) {
            total += commission(rule, d[1]);
        }
        JsonArray list = new JsonArray();
        for (JsonObject[] d : Store.page(deals, r.num("page", 1), COMMISSION_PAGE)) {
            JsonObject c = d[0];
            JsonObject x = d[1];
            list.add(Store.obj("client_name", s(c, "name"), "client_tel", s(c, "tel"), "broker_name", s(c, "broker_name"),
                    "house_name", s(x, "build_name") + s(x, "unit_name") + s(x, "house_name"),
                    "contract_money", money(dealMoney(x)), "commission", money(commission(rule, x)),
                    "create_time", s(x, "create_time")));
        }
        return Store.obj("total", deals.size(), "commission_total", money(total), "list", list);
    }

    private List<JsonObject> rules(String project) {
        List<JsonObject> rules = store.where("commission_rules", x -> inProject(x, project));
        rules.sort(Comparator.comparingInt(x -> intOf(x, "id")));
        return rules;
    }

    /** The house deals (report, contract or subscription not yet signed) of a company's reported clients, newest first. */
    private List<JsonObject[]> commissionDeals(String project, String company) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject c : recommends(project)) {
            if (!company.equals(s(c, "broker_company")) || s(c, "group_id").isEmpty()) {
                continue;
            }
            for (JsonObject x : houseDeals(s(c, "group_id"))) {
                out.add(new JsonObject[]{c, x});
            }
        }
        out.sort((a, b) -> s(b[1], "create_time").compareTo(s(a[1], "create_time")));
        return out;
    }

    private static double dealMoney(JsonObject x) {
        return x.has("contract_total_price") ? num(x, "contract_total_price") : num(x, "sub_total_price");
    }

    /** A deal's commission: commission_type "2" a fixed sum, else commission percent of the deal. */
    private static double commission(JsonObject rule, JsonObject deal) {
        double value = num(rule, "commission");
        return "2".equals(s(rule, "commission_type")) ? value : dealMoney(deal) * value / 100;
    }

    // ---------------------------------------------------------------- money and houses

    /** 收款统计表: the payments received on the day asked (time, yyyy-MM-dd) or in total, per kind of money and way of paying. */
    private Object receivables(Request r) {
        String project = r.str("project_id");
        String day = r.str("time").trim();
        String[] kinds = {"earnestMoney", "frontMoney", "roomMoney", "roomMoneyMortgage", "generationCharge"};
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (String k : kinds) {
            sums.put(k, new double[5]);
        }
        for (int kind = 0; kind < DEALS.length; kind++) {
            for (JsonObject x : deals(project, kind)) {
                for (JsonObject f : objects(x, "finance")) {
                    if (!norm(s(f, "receive_time")).startsWith(day)) {
                        continue;
                    }
                    double[] sum = sums.get(moneyKind(s(f, "type"), kind));
                    receive(sum, s(f, "receive_type_list"), num(f, "receive_num_total"));
                }
            }
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            double[] v = e.getValue();
            out.add(e.getKey(), Store.obj("cash", round(v[0]), "pos", round(v[1]), "carryOver", round(v[2]),
                    "other", round(v[3]), "change", round(v[4])));
        }
        return out;
    }

    /** The kind of money a payment's type names; an unnamed one is the table's own payment. */
    private static String moneyKind(String type, int kind) {
        if (type.contains("诚意") || type.contains("排号")) {
            return "earnestMoney";
        }
        if (type.contains("定金") || type.contains("订金")) {
            return "frontMoney";
        }
        if (type.contains("按揭") || type.contains("贷款") || type.contains("公积金")) {
            return "roomMoneyMortgage";
        }
        if (type.contains("代收")) {
            return "generationCharge";
        }
        if (type.isEmpty()) {
            return kind == 0 ? "earnestMoney" : kind == 1 ? "frontMoney" : "roomMoney";
        }
        return "roomMoney";
    }

    /**
     * Adds a payment to cash, pos, carryOver, other, change by its ways: "现金:100,POS:50" splits
     * the sum; a way without an amount takes the whole payment.
     */
    private static void receive(double[] sum, String ways, double total) {
        boolean split = false;
        for (String part : ways.split("[,，;；]")) {
            String[] pair = part.split("[:：]");
            if (pair.length == 2) {
                try {
                    sum[way(pair[0])] += Double.parseDouble(pair[1].trim());
                    split = true;
                } catch (NumberFormatException ignored) {
                    // not an amount: the whole payment goes by the first way below
                }
            }
        }
        if (!split) {
            sum[way(ways.split("[,，;；:：]")[0])] += total;
        }
    }

    private static int way(String name) {
        String w = name.trim().toUpperCase();
        if (w.contains("现金")) {
            return 0;
        }
        if (w.contains("POS") || w.contains("刷卡")) {
            return 1;
        }
        if (w.contains("转账") || w.contains("汇款")) {
            return 2;
        }
        if (w.contains("换票")) {
            return 4;
        }
        return 3;
    }

    /** 资源盘点表: the project's houses (not shops) per property type, sold (state 4), unsold and all. */
    private Object houseSource(Request r) {
        String project = r.str("project_id");
        Map<String, double[]> sold = new LinkedHashMap<>();
        Map<String, double[]> unsold = new LinkedHashMap<>();
        Map<String, double[]> all = new LinkedHashMap<>();
        for (JsonObject u : store.table("units")) {
            if (!inProject(unitProject(u), project) || isShop(u)) {
                continue;
            }
            String type = or(s(u, "property_type"), "住宅");
            boolean isSold = intOf(u, "state") == 4;
            double price = housePrice(u, isSold);
            double[] f = {1, size(u), price};
            add(all.computeIfAbsent(type, k -> new double[3]), f);
            add((isSold ? sold : unsold).computeIfAbsent(type, k -> new double[3]), f);
            (isSold ? unsold : sold).computeIfAbsent(type, k -> new double[3]);
        }
        JsonObject out = new JsonObject();
        out.add("yes", typeRows(sold));
        out.add("no", typeRows(unsold));
        out.add("all", typeRows(all));
        double[] y = total(sold);
        double[] n = total(unsold);
        double[] a = total(all);
        out.addProperty("allOfNumYes", String.valueOf((int) y[0]));
        out.addProperty("allOfSizeYes", money(y[1]));
        out.addProperty("allOfPrintYes", money(y[2]));
        out.addProperty("allOfNumNo", String.valueOf((int) n[0]));
        out.addProperty("allOfSizeNo", money(n[1]));
        out.addProperty("allOfNumPrintNo", money(n[2]));
        out.addProperty("allOfNumall", String.valueOf((int) a[0]));
        out.addProperty("allOfSizeall", money(a[1]));
        out.addProperty("allOfNumPrintall", money(a[2]));
        return out;
    }

    private static void add(double[] sum, double[] more) {
        for (int i = 0; i < sum.length; i++) {
            sum[i] += more[i];
        }
    }

    private static JsonArray typeRows(Map<String, double[]> rows) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, double[]> e : rows.entrySet()) {
            double[] f = e.getValue();
            out.add(Store.obj("type", e.getKey(), "num", (int) f[0], "size", money(f[1]), "print", money(f[2])));
        }
        return out;
    }

    private static double[] total(Map<String, double[]> rows) {
        double[] sum = new double[3];
        for (double[] f : rows.values()) {
            add(sum, f);
        }
        return sum;
    }

    /** The room's project: its own, or its building's. */
    private JsonObject unitProject(JsonObject u) {
        if (!s(u, "project_id").isEmpty()) {
            return u;
        }
        JsonObject b = store.find("buildings", "id", s(u, "build_id"));
        return b == null ? u : b;
    }

    /** A room of a shop batch (type "2"). */
    private boolean isShop(JsonObject u) {
        String batchId = s(u, "batch_id");
        if (batchId.isEmpty()) {
            JsonObject b = store.find("buildings", "id", s(u, "build_id"));
            batchId = s(b, "batch_id");
        }
        JsonObject batch = store.find("batches", "id", batchId);
        return batch != null && "2".equals(s(batch, "type"));
    }

    /** A sold house's price as signed (or subscribed), else its list price (total, or unit price by area). */
    private double housePrice(JsonObject u, boolean sold) {
        if (sold) {
            String id = String.valueOf(intOf(u, "id"));
            for (int kind = 2; kind >= 1; kind--) {
                for (JsonObject x : deals(null, kind)) {
                    if (s(x, "house_id").equals(id) && !s(x, DEAL_AMOUNTS[kind]).isEmpty()) {
                        return num(x, DEAL_AMOUNTS[kind]);
                    }
                }
            }
        }
        return s(u, "total_price").isEmpty() ? num(u, "criterion_unit_price") * size(u) : num(u, "total_price");
    }

    private static double size(JsonObject x) {
        return s(x, "build_size").isEmpty() ? num(x, "estimated_build_size") : num(x, "build_size");
    }

    // ---------------------------------------------------------------- client groups and deals

    /** The project's client groups (not merged away). */
    private List<JsonObject> groups(String project) {
        return store.where("clients", g -> !"1".equals(s(g, "disabled_state")) && inProject(g, project));
    }

    /** The calls (type "1") made in the period. */
    private List<JsonObject> calls(String project, Predicate<String> in) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : groups(project)) {
            if ("1".equals(s(g, "type")) && in.test(s(g, "create_time"))) {
                out.add(g);
            }
        }
        return out;
    }

    /** The visits (any other type) made in the period. */
    private List<JsonObject> visits(String project, Predicate<String> in) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : groups(project)) {
            if (!"1".equals(s(g, "type")) && in.test(groupTime(g))) {
                out.add(g);
            }
        }
        return out;
    }

    /** The follow-ups (回访) of the project's groups in the period. */
    private int follows(String project, Predicate<String> in) {
        int n = 0;
        for (JsonObject f : store.table("follows")) {
            if (inProject(f, project) && in.test(s(f, "create_time"))) {
                n++;
            }
        }
        return n;
    }

    private static String groupTime(JsonObject g) {
        return or(s(object(g, "group_info"), "client_visit_time"), s(g, "create_time"));
    }

    /** A group brought by a channel agent. */
    private static boolean isChannel(JsonObject g) {
        return "2".equals(s(object(g, "group_info"), "source_id")) || !s(g, "recommend_id").isEmpty();
    }

    /** Whether the group's level (a config id or a name) is the level asked, e.g. "A" for "A级". */
    private boolean levelMatches(JsonObject g, String level) {
        String value = s(g, "level");
        String name = value;
        for (JsonObject c : store.table("basic_configs")) {
            if (s(c, "config_id").equals(value)) {
                name = s(c, "config_name");
            }
        }
        return value.equals(level) || name.equals(level) || name.replace("级", "").equals(level.replace("级", ""));
    }

    /** The adviser of a group by name. */
    private String groupAgent(JsonObject g) {
        JsonObject user = null;
        for (JsonObject u : store.table("users")) {
            if (or(s(u, "agent_id"), s(u, "id")).equals(s(g, "advicer_id"))) {
                user = u;
            }
        }
        return user != null ? userName(user) : or(s(object(g, "group_info"), "advicer_name"), "未分配");
    }

    /** The project's deals of one kind (0 numbers, 1 subscriptions, 2 contracts) still in force; project null for all. */
    private List<JsonObject> deals(String project, int kind) {
        return store.where(DEALS[kind], x -> (project == null || inProject(x, project)) && inForce(x));
    }

    /** Not voided (2), withdrawn (5) or refused in review. */
    private static boolean inForce(JsonObject x) {
        int state = intOf(x, "disabled_state");
        return state != 2 && state != 5 && !"0".equals(s(x, "check_state"));
    }

    private static String dealTime(JsonObject x, int kind) {
        return or(s(x, DEAL_TIMES[kind]), s(x, "create_time"));
    }

    /** The deal's advisers by name, or its signing agent, or its creator. */
    private List<String> dealAgents(JsonObject x, int kind) {
        List<String> names = new ArrayList<>();
        for (JsonObject a : objects(x, "advicer")) {
            if (!s(a, "name").isEmpty() && !names.contains(s(a, "name"))) {
                names.add(s(a, "name"));
            }
        }
        if (names.isEmpty()) {
            String name = s(x, DEAL_AGENTS[kind]);
            if (name.isEmpty()) {
                name = userName(store.find("users", "id", s(x, "agent_id")));
            }
            names.add(or(name, "未分配"));
        }
        return names;
    }

    /** The group's houses bought: its contracts and its subscriptions not signed yet, all in force. */
    private List<JsonObject> houseDeals(String group) {
        List<JsonObject> out = new ArrayList<>();
        for (int kind = 2; kind >= 1; kind--) {
            final int k = kind;
            out.addAll(store.where(DEALS[kind], x -> s(x, "group_id").equals(group) && inForce(x)
                    && (k == 2 || intOf(x, "disabled_state") != 4)));
        }
        return out;
    }

    /** When the group first subscribed or signed (in force), or null. */
    private String firstDeal(String group) {
        String first = null;
        for (int kind = 1; kind <= 2; kind++) {
            for (JsonObject x : store.table(DEALS[kind])) {
                if (s(x, "group_id").equals(group) && inForce(x)) {
                    String t = norm(or(s(x, "create_time"), dealTime(x, kind)));
                    if (first == null || t.compareTo(first) < 0) {
                        first = t;
                    }
                }
            }
        }
        return first;
    }

    // ---------------------------------------------------------------- configuration

    /** The project's basic configuration entries of one kind (1 listen ways, 2 levels, 4 property types). */
    private List<JsonObject> configs(String project, int kind) {
        String info = infoId(project);
        return store.where("basic_configs", c -> intOf(c, "kind") == kind
                && (s(c, "info_id").isEmpty() || s(c, "info_id").equals(info)));
    }

    private String infoId(String project) {
        JsonObject p = store.find("projects", "id", project);
        return or(s(p, "info_id"), project);
    }

    // ---------------------------------------------------------------- helpers

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** type "1": today; anything else: in total. */
    private static Predicate<String> period(String type) {
        return prefix("1".equals(type) ? today() : "");
    }

    private static Predicate<String> prefix(String prefix) {
        return t -> t != null && norm(t).startsWith(prefix);
    }

    /** A date or time as "yyyy-MM-dd HH:mm:ss" (a bare date is its midnight). */
    private static String norm(String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        return t.length() == 10 ? t + " 00:00:00" : t.length() == 16 ? t + ":00" : t;
    }

    /** Whether time lies within [from, to]; an empty bound is open, a bare end date takes the whole day. */
    private static boolean between(String time, String from, String to) {
        String t = norm(time);
        if (t.isEmpty()) {
            return false;
        }
        if (!from.isEmpty() && t.compareTo(norm(from)) < 0) {
            return false;
        }
        return to.isEmpty() || t.compareTo(to.trim().length() == 10 ? to.trim() + " 23:59:59" : norm(to)) <= 0;
    }

    /** The month index (0-11) of a time in the year, or -1. */
    private static int monthOf(String time, String year) {
        if (!time.startsWith(year + "-") || time.length() < 7) {
            return -1;
        }
        int m = toInt(time.substring(5, 7));
        return m >= 1 && m <= 12 ? m - 1 : -1;
    }

    /** Whether a row belongs to the project (a user through its project_roles). */
    private static boolean inProject(JsonObject row, String project) {
        if (project == null || project.isEmpty() || s(row, "project_id").equals(project)) {
            return true;
        }
        for (JsonObject role : objects(row, "project_roles")) {
            if (s(role, "project_id").equals(project)) {
                return true;
            }
        }
        return false;
    }

    private static String userName(JsonObject user) {
        return or(s(user, "name"), s(user, "tel"));
    }

    /** A field as text: "" when absent or null. */
    private static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key).replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intOf(JsonObject o, String key) {
        return (int) num(o, key);
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** Two decimals as text, e.g. 1234.5 gives "1234.50". */
    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static JsonObject object(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    /** The objects of an array field (none when absent). */
    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }
}
