/*
 * Binds each app path to a handler that reads and rewrites JSON rows of the shared Store, which
 * register must set before any handler runs. Client groups keep their members and group_info
 * inside their own row, while follow-ups and intents sit in separate tables keyed by group_id. A
 * recommendation moves from tel_wait through the phone check to wait, then to value or disabled
 * through a visit confirmation or the sign-off chain. A passed deadline can send either waiting
 * state to its invalid one, and reaching value opens a channel client group. Absent fields read as
 * "" or 0 throughout.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The work tab's client routes: visiting and calling client groups (来访/来电) with their members,
 * follow-ups and intents, online viewings, the work counts, and the agents' recommendations (报备):
 * phone checks, visit confirmations, sign-offs, invalidations and appeals.
 *
 * Tables: clients (one row per client group, in the detail's shape: client_info members and
 * group_info), follows, needs, recommends (one row per recommendation), tels (phone check results),
 * appeals, groups (sign-off groups of a project), rule_tags (report type tags), sock_chats (online
 * viewings), visit_logs (visits waiting to be registered, written by the duty rotation).
 */
public class VisitRoutes implements StubServer.Routes {
    /** Rows per page of the lists in this area (the screens stop loading below 15). */
    static final int PAGE = 15;
    /** Recommendation states. */
    static final String TEL_WAIT = "tel_wait";
    static final String TEL_DISABLED = "tel_disabled";
    static final String WAIT = "wait";
    static final String VALUE = "value";
    static final String DISABLED = "disabled";

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        // visiting and calling clients
        s.route("tradeApp/work/client/auto/list", this::comeList);
        s.route("tradeApp/work/client/getTelInfo", this::telInfo);
        s.route("tradeApp/client/getGroupTime", this::groupTime);
        s.route("tradeApp/project/client/getTelCompleteState", this::telCompleteState);
        s.route("tradeApp/work/client/auto/add", this::addGroup);
        s.route("tradeApp/work/client/auto/client/add", this::addMember);
        s.route("tradeApp/work/client/auto/client/update", this::updateMember);
        s.route("tradeApp/work/client/auto/group/update", this::updateGroup);
        s.route("tradeApp/work/client/auto/detail", this::groupDetail);
        s.route("tradeApp/work/client/auto/follow/add", this::addFollow);
        s.route("tradeApp/work/client/auto/follow/delete", this::deleteFollow);
        s.route("tradeApp/work/client/auto/need/add", this::addNeeds);
        s.route("tradeApp/work/client/auto/need/update", this::updateNeed);
        s.route("tradeApp/work/client/auto/need/del", this::deleteNeeds);
        s.route("tradeApp/client/mergeGroup", this::mergeGroup);
        s.route("tradeApp/tel/repeatCheck", this::repeatCheck);
        s.route("tradeApp/work/count", this::workCount);
        s.route("tradeApp/work/client/recommend/list", this::channelList);
        s.route("sale/app/work/sockChat/list", this::onlineTakes);
        // recommendations and phone checks
        s.route("tradeApp/work/butter/tel/confirm/list", this::telConfirmList);
        s.route("tradeApp/work/butter/tel/confirm/detail", this::telConfirmDetail);
        s.route("tradeApp/work/butter/tel/value/list", r -> telCheckedList(r, "1"));
        s.route("tradeApp/work/butter/tel/value/detail", this::telValueDetail);
        s.route("tradeApp/work/butter/tel/disabled/list", r -> telCheckedList(r, "2"));
        s.route("tradeApp/work/butter/disabled", this::invalidList);
        s.route("tradeApp/work/butter/value", this::validList);
        s.route("tradeApp/work/butter/waitConfirm", this::waitConfirmList);
        s.route("tradeApp/work/broker/disabledDetail", this::invalidDetail);
        s.route("tradeApp/work/broker/valueDetail", this::validDetail);
        s.route("tradeApp/work/project/dealDisabledDetail", this::validDetail);
        s.route("tradeApp/work/broker/waitConfirmDetail", this::waitConfirmDetail);
        s.route("tradeApp/work/broker/appeal", this::appealList);
        s.route("tradeApp/work/broker/appealDetail", this::appealDetail);
        s.route("tradeApp/client/telCheckValue", r -> telCheck(r, true));
        s.route("tradeApp/client/telCheckDisabled", r -> telCheck(r, false));
        s.route("tradeApp/client/confirmDisabled", this::confirmDisabled);
        s.route("tradeApp/client/confirmValue", this::confirmValue);
        s.route("tradeApp/work/flushDate", this::flushDate);
        s.route("tradeApp/project/client/need/get", this::clientNeed);
        s.route("tradeApp/client/needInfo", this::needInfo);
        s.route("tradeApp/sign/nextAgent", this::nextSigner);
        s.route("tradeApp/sign/value", this::signValue);
        s.route("tradeApp/sign/disabled", this::signDisabled);
    }

    // ---------------------------------------------------------------- client groups

    private Object comeList(Request r) {
        String type = r.str("type");
        String projectId = r.get("project_id");
        String search = r.str("search").trim();
        String start = r.str("start_time");
        String end = r.str("end_time");
        String level = r.str("level");
        String followStart = r.str("follow_time_start");
        String followEnd = r.str("follow_time_end");
        boolean overdue = "1".equals(r.get("time_limit"));
        String today = now();
        List<JsonObject> rows = store.where("clients", g -> {
            if ("1".equals(s(g, "disabled_state")) || !inProject(g, projectId)) {
                return false;
            }
            if (!type.isEmpty() && !type.equals(groupType(g))) {
                return false;
            }
            if (!search.isEmpty() && !groupMatches(g, search)) {
                return false;
            }
            String visit = s(groupInfo(g), "client_visit_time");
            if (visit.isEmpty()) {
                visit = s(g, "create_time");
            }
            if (!between(visit, start, end)) {
                return false;
            }
            if (!level.isEmpty() && !level.equals(s(g, "level")) && !level.equals(configName(store, s(g, "level")))) {
                return false;
            }
            if (!followStart.isEmpty() || !followEnd.isEmpty()) {
                boolean any = false;
                for (JsonObject f : follows(g)) {
                    any |= between(s(f, "create_time"), followStart, followEnd);
                }
                if (!any) {
                    return false;
                }
            }
            return !overdue || (!s(g, "time_limit").isEmpty() && s(g, "time_limit").compareTo(today) < 0);
        });
        rows.sort(newestFirst());
        JsonArray data = new JsonArray();
        for (JsonObject g : Store.page(rows, r.num("page", 1), PAGE)) {
            JsonObject first = firstMember(g);
            data.add(Store.obj("group_id", id(g), "advicer_id", s(g, "advicer_id"), "name", s(first, "name"),
                    "level", levelName(g), "sex", s(first, "sex"), "tel", s(first, "tel"),
                    "current_state", groupState(g), "agent_name", s(groupInfo(g), "advicer_name"),
                    "client_num", String.valueOf(members(g).size()), "create_time", s(g, "create_time"),
                    "time_limit", s(g, "time_limit")));
        }
        return Store.obj("total", rows.size(), "data", data);
    }

    /** The group's list type: "1" calls, "2" visits (an online viewing's group, type 4, is a visit). */
    private static String groupType(JsonObject g) {
        return "1".equals(s(g, "type")) ? "1" : "2";
    }

    private Object channelList(Request r) {
        String projectId = r.get("project_id");
        String search = r.str("search").trim();
        List<JsonObject> rows = store.where("clients", g -> !"1".equals(s(g, "disabled_state"))
                && inProject(g, projectId) && !s(g, "recommend_id").isEmpty()
                && (search.isEmpty() || groupMatches(g, search)));
        rows.sort(newestFirst());
        JsonArray data = new JsonArray();
        for (JsonObject g : Store.page(rows, r.num("page", 1), PAGE)) {
            JsonObject first = firstMember(g);
            data.add(Store.obj("group_id", id(g), "name", s(first, "name"), "level", levelName(g),
                    "sex", s(first, "sex"), "tel", s(first, "tel"), "current_state", groupState(g),
                    "agent_name", s(groupInfo(g), "advicer_name"), "client_num", members(g).size(),
                    "create_time", s(g, "create_time"), "time_limit", s(g, "time_limit")));
        }
        return Store.obj("data", data);
    }

    private Object addGroup(Request r) {
        String projectId = r.require("project_id", "请选择项目");
        JsonArray list = parseArray(r.str("client_list"));
        if (list.size() == 0) {
            throw new ApiError("请填写客户信息");
        }
        for (JsonElement e : list) {
            String tel = s(e.getAsJsonObject(), "tel");
            for (String one : tel.split(",")) {
                JsonObject owner = groupByTel(projectId, one.trim(), null);
                if (!one.trim().isEmpty() && owner != null) {
                    throw new ApiError("号码" + one.trim() + "已是" + s(firstMember(owner), "name") + "组的客户");
                }
            }
        }
        JsonObject user = r.user;
        String visitTime = r.get("client_visit_time") == null ? now() : r.str("client_visit_time");
        JsonObject group = new JsonObject();
        group.addProperty("project_id", projectId);
        group.addProperty("agent_id", s(user, "id"));
        group.addProperty("advicer_id", agentId(user));
        group.addProperty("create_time", now());
        group.addProperty("type", r.get("type") == null ? "2" : r.str("type"));
        group.addProperty("level", r.str("level"));
        group.addProperty("time_limit", dayTime(r.str("time_limit")));
        group.addProperty("sock_id", r.str("sock_id"));
        group.addProperty("visit_id", r.str("visit_id"));
        group.addProperty("recommend_id", "");
        group.addProperty("disabled_state", "0");
        JsonArray members = new JsonArray();
        int next = nextClientId();
        for (JsonElement e : list) {
            members.add(member(e.getAsJsonObject(), next++, visitTime));
        }
        group.add("client_info", members);
        JsonObject info = new JsonObject();
        info.addProperty("client_visit_time", visitTime);
        info.addProperty("advicer_name", userName(user));
        group.add("group_info", info);
        setPlace(group, r.get("province"), r.get("city"), r.get("district"));
        setListenWay(group, r.get("listen_way"), r.get("listen_way_detail"));
        setSource(group, String.valueOf(r.num("source", 1)));
        store.insert("clients", group);
        info.addProperty("group_id", id(group));
        for (JsonElement e : parseArray(r.str("need_list"))) {
            insertNeed(group, e.getAsJsonObject(), user);
        }
        if (!r.str("follow_way").isEmpty() || !r.str("comment").isEmpty() || r.files.size() > 0) {
            insertFollow(group, r, user);
        }
        registerVisit(r.get("visit_id"));
        return String.valueOf(id(group));
    }

    private Object addMember(Request r) {
        JsonObject group = group(r.require("group_id", "缺少客户组"));
        String name = r.require("name", "请输入客户姓名");
        String tel = r.require("tel", "请输入联系电话");
        for (String one : tel.split(",")) {
            JsonObject owner = groupByTel(s(group, "project_id"), one.trim(), null);
            if (owner == group) {
                throw new ApiError("该号码已经在该组客户中添加过了！");
            }
            if (owner != null) {
                throw new ApiError("号码" + one.trim() + "已是" + s(firstMember(owner), "name") + "组的客户");
            }
        }
        JsonObject in = fields(r, "name", "tel", "sex", "address", "card_type", "card_num", "birth", "comment", "mail_code");
        in.addProperty("name", name);
        members(group).add(member(in, nextClientId(), s(groupInfo(group), "client_visit_time")));
        registerVisit(r.get("visit_id"));
        return String.valueOf(id(group));
    }

    private Object updateMember(Request r) {
        String clientId = r.require("client_id", "缺少客户");
        JsonObject group = null;
        JsonObject found = null;
        for (JsonObject g : store.table("clients")) {
            for (JsonElement e : members(g)) {
                if (s(e.getAsJsonObject(), "client_id").equals(clientId)) {
                    group = g;
                    found = e.getAsJsonObject();
                }
            }
        }
        if (found == null) {
            throw new ApiError("客户不存在");
        }
        if ("0".equals(r.get("state"))) {
            if (members(group).size() < 2) {
                throw new ApiError("至少保留一个用户");
            }
            members(group).remove(found);
            return clientId;
        }
        String tel = r.str("tel");
        for (String one : tel.split(",")) {
            JsonObject owner = groupByTel(s(group, "project_id"), one.trim(), clientId);
            if (!one.trim().isEmpty() && owner != null) {
                throw new ApiError("号码" + one.trim() + "已是" + s(firstMember(owner), "name") + "组的客户");
            }
        }
        for (String key : new String[]{"name", "tel", "sex", "address", "card_type", "card_num", "birth", "comment", "mail_code"}) {
            if (r.get(key) != null) {
                found.addProperty(key, r.str(key));
            }
        }
        return clientId;
    }

    /** Both group update calls: type "2" makes a caller group a visiting one; the other fields edit the group. */
    private Object updateGroup(Request r) {
        JsonObject group = group(r.require("group_id", "缺少客户组"));
        if (r.get("type") != null) {
            if ("2".equals(r.get("type")) && !"1".equals(s(group, "type"))) {
                throw new ApiError("该客户已是来访客户");
            }
            group.addProperty("type", r.str("type"));
        }
        if ("1".equals(r.get("disabled_state"))) {
            group.addProperty("disabled_state", "1");
            group.addProperty("disabled_time", now());
        }
        if (r.get("province") != null || r.get("city") != null || r.get("district") != null) {
            setPlace(group, r.get("province"), r.get("city"), r.get("district"));
        }
        if (r.get("listen_way") != null) {
            setListenWay(group, r.get("listen_way"), r.get("listen_way_detail"));
        }
        if (r.get("source") != null) {
            setSource(group, r.str("source"));
        }
        if (r.get("client_visit_time") != null && !r.str("client_visit_time").isEmpty()) {
            groupInfo(group).addProperty("client_visit_time", r.str("client_visit_time"));
        }
        return String.valueOf(id(group));
    }

    private Object groupDetail(Request r) {
        JsonObject group = group(r.require("group_id", "缺少客户组"));
        JsonArray clients = new JsonArray();
        for (JsonElement e : members(group)) {
            JsonObject m = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("client_id", intOf(m, "client_id"));
            for (String key : new String[]{"name", "sex", "tel", "card_type", "card_num", "birth", "address", "mail_code", "comment", "client_visit_time"}) {
                out.addProperty(key, s(m, key));
            }
            out.addProperty("selected", false);
            clients.add(out);
        }
        JsonArray follow = new JsonArray();
        List<JsonObject> fs = follows(group);
        fs.sort(newestFirst());
        for (JsonObject f : fs) {
            follow.add(Store.obj("follow_id", id(f), "create_time", s(f, "create_time"),
                    "follow_way", s(f, "follow_way"), "follow_goal", s(f, "follow_goal"),
                    "next_tip_time", s(f, "next_tip_time"), "comment", s(f, "comment")));
        }
        JsonObject info = groupInfo(group).deepCopy();
        info.addProperty("group_id", id(group));
        JsonObject out = new JsonObject();
        out.add("client_info", clients);
        out.add("need", needsOf(group));
        out.add("follow", follow);
        out.add("group_info", info);
        return out;
    }

    /** The group's intents, one entry per property type with its answered questions. */
    private JsonArray needsOf(JsonObject group) {
        Map<String, JsonObject> byProperty = new LinkedHashMap<>();
        for (JsonObject n : store.where("needs", n -> s(n, "group_id").equals(String.valueOf(id(group))))) {
            JsonObject p = byProperty.get(s(n, "property_id"));
            if (p == null) {
                p = Store.obj("property_id", intOf(n, "property_id"), "property_name", s(n, "property_name"), "list", new JsonArray());
                byProperty.put(s(n, "property_id"), p);
            }
            p.getAsJsonArray("list").add(Store.obj("need_id", String.valueOf(id(n)), "config_name", s(n, "config_name"),
                    "value", s(n, "value"), "value_id", s(n, "value_id")));
        }
        JsonArray out = new JsonArray();
        byProperty.values().forEach(out::add);
        return out;
    }

    private Object addFollow(Request r) {
        JsonObject group = group(r.require("group_id", "缺少客户组"));
        if (r.str("comment").trim().isEmpty() && r.files.isEmpty()) {
            throw new ApiError("请输入跟进内容");
        }
        JsonObject f = insertFollow(group, r, r.user);
        registerVisit(r.get("visit_id"));
        return String.valueOf(id(f));
    }

    private Object deleteFollow(Request r) {
        String followId = r.require("follow_id", "缺少跟进记录");
        JsonObject f = store.get("follows", "id", followId, "跟进记录不存在");
        store.table("follows").remove(f);
        JsonObject group = store.find("clients", "id", s(f, "group_id"));
        if (group != null) {
            // the group's next follow-up falls back to the latest remaining record
            List<JsonObject> left = follows(group);
            left.sort(newestFirst());
            group.addProperty("time_limit", left.isEmpty() ? "" : s(left.get(0), "time_limit"));
        }
        return followId;
    }

    private Object addNeeds(Request r) {
        JsonObject group = group(r.require("group_id", "缺少客户组"));
        JsonArray list = parseArray(r.str("need_list"));
        if (list.size() == 0) {
            throw new ApiError("请填写意向信息");
        }
        for (JsonElement e : list) {
            // a question left unanswered (the need editor sends every question) stores nothing
            if (!s(e.getAsJsonObject(), "value").trim().isEmpty()) {
                insertNeed(group, e.getAsJsonObject(), r.user);
            }
        }
        return String.valueOf(id(group));
    }

    private Object updateNeed(Request r) {
        String needId = r.require("need_id", "缺少意向");
        JsonObject n = store.get("needs", "id", needId, "意向不存在");
        if ("0".equals(r.get("state"))) {
            store.table("needs").remove(n);
            return needId;
        }
        if (r.get("property_id") != null) {
            n.addProperty("property_id", r.str("property_id"));
            n.addProperty("property_name", nameOr(configName(store, r.str("property_id")), s(n, "property_name")));
        }
        if (r.get("config_id") != null) {
            n.addProperty("config_id", r.str("config_id"));
            n.addProperty("config_name", nameOr(configName(store, r.str("config_id")), s(n, "config_name")));
        }
        if (r.get("value_id") != null) {
            n.addProperty("value_id", r.str("value_id"));
        }
        if (r.get("value") != null) {
            n.addProperty("value", r.str("value"));
        }
        return needId;
    }

    private Object deleteNeeds(Request r) {
        String propertyId = r.require("property_id", "缺少意向物业");
        String groupId = r.require("group_id", "缺少客户组");
        List<JsonObject> gone = store.where("needs", n -> s(n, "group_id").equals(groupId) && s(n, "property_id").equals(propertyId));
        if (gone.isEmpty()) {
            throw new ApiError("意向不存在");
        }
        store.table("needs").removeAll(gone);
        return String.valueOf(gone.size());
    }

    /** Whether tel already belongs to a group; a number in another group answers is_main 1 with both groups. */
    private Object groupTime(Request r) {
        String projectId = r.get("project_id");
        String tel = r.require("tel", "请输入联系电话");
        String groupId = r.str("group_id");
        JsonObject owner = groupByTel(projectId, tel, null);
        JsonObject out = Store.obj("is_main", 0, "main_group_id", 0, "main_name", "", "main_create_time", "",
                "subsidiary_group_id", 0, "subsidiary_name", "", "subsidiary_create_time", "");
        JsonObject current = groupId.isEmpty() ? null : store.find("clients", "id", groupId);
        if (owner != null && current != null && owner != current) {
            out.addProperty("is_main", 1);
            out.addProperty("main_group_id", id(owner));
            out.addProperty("main_name", s(firstMember(owner), "name"));
            out.addProperty("main_create_time", s(owner, "create_time"));
            out.addProperty("subsidiary_group_id", id(current));
            out.addProperty("subsidiary_name", s(firstMember(current), "name"));
            out.addProperty("subsidiary_create_time", s(current, "create_time"));
        }
        return out;
    }

    private Object mergeGroup(Request r) {
        JsonObject main = group(r.require("main_group_id", "缺少主客户组"));
        JsonObject sub = group(r.require("subsidiary_group_id", "缺少被合并的客户组"));
        if (main == sub) {
            throw new ApiError("不能合并同一组客户");
        }
        String mainId = String.valueOf(id(main));
        for (JsonElement e : members(sub)) {
            members(main).add(e);
        }
        for (JsonObject f : follows(sub)) {
            f.addProperty("group_id", mainId);
        }
        for (JsonObject n : store.where("needs", n -> s(n, "group_id").equals(String.valueOf(id(sub))))) {
            n.addProperty("group_id", mainId);
        }
        store.table("clients").remove(sub);
        return mainId;
    }

    private Object telInfo(Request r) {
        String tel = r.require("tel", "请输入联系电话");
        JsonObject g = groupByTel(r.get("project_id"), tel, null);
        if (g == null) {
            throw new ApiError("该号码暂无客户信息");
        }
        JsonObject m = memberByTel(g, tel);
        return Store.obj("group_id", id(g), "name", s(m, "name"), "tel", s(m, "tel"),
                "agent_name", s(groupInfo(g), "advicer_name"), "current_state", groupState(g));
    }

    /** 1 when every member of the group has a full number, 0 while one is still masked. */
    private Object telCompleteState(Request r) {
        JsonObject g = group(r.require("group_id", "缺少客户组"));
        for (JsonElement e : members(g)) {
            if (s(e.getAsJsonObject(), "tel").contains("*")) {
                return 0;
            }
        }
        return 1;
    }

    /** A new client (is_client "1") may not reuse a number of the project; adding to a group is checked later. */
    private Object repeatCheck(Request r) {
        String tel = r.str("tel").trim();
        if (tel.isEmpty()) {
            return "";
        }
        if (!tel.matches("1\\d{10}") && !tel.matches("[\\d-]{7,13}")) {
            throw new ApiError("请输入正确的手机号码");
        }
        JsonObject owner = groupByTel(r.get("project_id"), tel, null);
        if (owner != null && "1".equals(r.get("is_client"))) {
            throw new ApiError("该号码已被" + nameOr(s(groupInfo(owner), "advicer_name"), "其他顾问") + "登记，请勿重复添加");
        }
        return "号码可用";
    }

    /** today/total/wait of the four trade tables of the project; wait counts rows still waiting for review. */
    private Object workCount(Request r) {
        String projectId = r.get("project_id");
        String today = now().substring(0, 10);
        JsonObject out = new JsonObject();
        String[][] parts = {{"business", "shops"}, {"trade_row", "intent_shops"}, {"trade_sub", "sub_shops"}, {"trade_contact", "shop_contracts"}};
        for (String[] part : parts) {
            List<JsonObject> rows = store.where(part[1], x -> inProject(x, projectId));
            int created = 0;
            int wait = 0;
            for (JsonObject x : rows) {
                if (s(x, "create_time").startsWith(today)) {
                    created++;
                }
                if ("2".equals(s(x, "check_state")) && !"1".equals(s(x, "disabled_state"))) {
                    wait++;
                }
            }
            out.add(part[0], Store.obj("today", created, "total", rows.size(), "wait", wait));
        }
        return out;
    }

    /** The signed-in adviser's online viewings; group_id is the client group made from one, or 0. */
    private Object onlineTakes(Request r) {
        String me = s(r.user, "id");
        String agent = agentId(r.user);
        List<JsonObject> rows = store.where("sock_chats", c -> s(c, "agent_id").isEmpty()
                || s(c, "agent_id").equals(me) || s(c, "agent_id").equals(agent));
        rows.sort(newestFirst());
        JsonArray data = new JsonArray();
        for (JsonObject c : Store.page(rows, r.num("page", 1), 10)) {
            JsonObject g = store.find("clients", "sock_id", s(c, "sock_id"));
            data.add(Store.obj("group_id", g == null || s(c, "sock_id").isEmpty() ? 0 : id(g), "sock_id", s(c, "sock_id"),
                    "name", s(c, "name"), "head_img", s(c, "head_img"), "url", s(c, "url"),
                    "state", intOf(c, "state"), "create_time", s(c, "create_time")));
        }
        return Store.obj("data", data);
    }

    // ---------------------------------------------------------------- helpers of client groups

    private JsonObject group(String groupId) {
        return store.get("clients", "id", groupId, "客户组不存在");
    }

    static JsonObject groupInfo(JsonObject g) {
        if (!g.has("group_info") || !g.get("group_info").isJsonObject()) {
            g.add("group_info", new JsonObject());
        }
        return g.getAsJsonObject("group_info");
    }

    static JsonArray members(JsonObject g) {
        if (!g.has("client_info") || !g.get("client_info").isJsonArray()) {
            g.add("client_info", new JsonArray());
        }
        return g.getAsJsonArray("client_info");
    }

    private static JsonObject firstMember(JsonObject g) {
        JsonArray m = members(g);
        return m.size() == 0 ? new JsonObject() : m.get(0).getAsJsonObject();
    }

    private static JsonObject memberByTel(JsonObject g, String tel) {
        for (JsonElement e : members(g)) {
            for (String one : s(e.getAsJsonObject(), "tel").split(",")) {
                if (one.trim().equals(tel)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return firstMember(g);
    }

    /** The live group of the project holding tel, skipping the member exceptClient; null if none. */
    private JsonObject groupByTel(String projectId, String tel, String exceptClient) {
        if (tel == null || tel.trim().isEmpty()) {
            return null;
        }
        for (JsonObject g : store.table("clients")) {
            if ("1".equals(s(g, "disabled_state")) || !inProject(g, projectId)) {
                continue;
            }
            for (JsonElement e : members(g)) {
                JsonObject m = e.getAsJsonObject();
                if (s(m, "client_id").equals(exceptClient)) {
                    continue;
                }
                for (String one : s(m, "tel").split(",")) {
                    if (one.trim().equals(tel.trim())) {
                        return g;
                    }
                }
            }
        }
        return null;
    }

    private static boolean groupMatches(JsonObject g, String search) {
        if (String.valueOf(id(g)).equals(search)) {
            return true;
        }
        for (JsonElement e : members(g)) {
            JsonObject m = e.getAsJsonObject();
            if (s(m, "name").contains(search) || s(m, "tel").contains(search)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> follows(JsonObject g) {
        String gid = String.valueOf(id(g));
        return store.where("follows", f -> s(f, "group_id").equals(gid));
    }

    private String levelName(JsonObject g) {
        String level = s(g, "level");
        return nameOr(configName(store, level), level);
    }

    /** How far the group got: signed, subscribed or queued from this group, else a visit or a call. */
    private String groupState(JsonObject g) {
        String gid = String.valueOf(id(g));
        String[][] steps = {{"contracts", "已签约"}, {"buys", "已认购"}, {"orders", "已排号"}};
        for (String[] step : steps) {
            for (JsonObject x : store.table(step[0])) {
                if (s(x, "from_id").equals(gid) && (s(x, "from_type").isEmpty() || "1".equals(s(x, "from_type")))) {
                    return step[1];
                }
            }
        }
        if (!s(g, "recommend_id").isEmpty()) {
            return "渠道客户";
        }
        return "1".equals(s(g, "type")) ? "来电" : "来访";
    }

    private int nextClientId() {
        int max = 0;
        for (JsonObject g : store.table("clients")) {
            for (JsonElement e : members(g)) {
                max = Math.max(max, intOf(e.getAsJsonObject(), "client_id"));
            }
        }
        return max + 1;
    }

    /** A member row from posted fields (sex may come as a number). */
    private static JsonObject member(JsonObject in, int clientId, String visitTime) {
        JsonObject m = new JsonObject();
        m.addProperty("client_id", clientId);
        for (String key : new String[]{"name", "sex", "tel", "card_type", "card_num", "birth", "address", "mail_code", "comment"}) {
            m.addProperty(key, s(in, key));
        }
        m.addProperty("client_visit_time", visitTime);
        return m;
    }

    private static JsonObject fields(Request r, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            o.addProperty(key, r.str(key));
        }
        return o;
    }

    private void setPlace(JsonObject g, String province, String city, String district) {
        JsonObject info = groupInfo(g);
        info.addProperty("province", province == null ? "" : province);
        info.addProperty("city", city == null ? "" : city);
        info.addProperty("district", district == null ? "" : district);
        info.addProperty("province_name", regionName(province));
        info.addProperty("city_name", regionName(city));
        info.addProperty("district_name", regionName(district));
    }

    private void setListenWay(JsonObject g, String way, String detail) {
        JsonObject info = groupInfo(g);
        info.addProperty("listen_way_id", way == null ? "" : way);
        info.addProperty("listen_way_detail_id", detail == null ? "" : detail);
        info.addProperty("listen_way", way == null || way.isEmpty() ? "" : nameOr(configName(store, way), way));
        info.addProperty("listen_way_detail", detail == null || detail.isEmpty() || "0".equals(detail)
                ? (detail == null ? "" : detail) : nameOr(configName(store, detail), detail));
    }

    /** source "1" is a walk-in, "2" a client brought by a channel agent. */
    private static void setSource(JsonObject g, String source) {
        JsonObject info = groupInfo(g);
        info.addProperty("source_id", source);
        info.addProperty("source", "2".equals(source) ? "渠道客户" : "1".equals(source) ? "自然来访" : source);
    }

    private void insertNeed(JsonObject group, JsonObject in, JsonObject user) {
        JsonObject n = new JsonObject();
        n.addProperty("group_id", String.valueOf(id(group)));
        n.addProperty("project_id", s(group, "project_id"));
        n.addProperty("agent_id", s(user, "id"));
        n.addProperty("create_time", now());
        n.addProperty("property_id", s(in, "property_id"));
        n.addProperty("property_name", nameOr(configName(store, s(in, "property_id")), "意向物业"));
        n.addProperty("config_id", s(in, "config_id"));
        n.addProperty("config_name", nameOr(configName(store, s(in, "config_id")), s(in, "config_id")));
        n.addProperty("value", s(in, "value"));
        n.addProperty("value_id", s(in, "value_id"));
        store.insert("needs", n);
    }

    /** A follow-up from the request's follow fields; a recorded voice note replaces the comment with its path. */
    private JsonObject insertFollow(JsonObject group, Request r, JsonObject user) {
        JsonObject f = new JsonObject();
        f.addProperty("group_id", String.valueOf(id(group)));
        f.addProperty("project_id", s(group, "project_id"));
        f.addProperty("agent_id", s(user, "id"));
        f.addProperty("create_time", now());
        f.addProperty("follow_way_id", r.str("follow_way"));
        f.addProperty("follow_way", nameOr(paramName(store, "23", r.str("follow_way")), r.str("follow_way")));
        f.addProperty("follow_goal", r.str("follow_goal"));
        f.addProperty("next_tip_time", r.str("next_tip_time"));
        f.addProperty("tip_comment", r.str("tip_comment"));
        String comment = r.str("comment");
        for (List<String> names : r.files.values()) {
            if (!names.isEmpty()) {
                comment = "uploads/" + names.get(0);
            }
        }
        f.addProperty("comment", comment);
        f.addProperty("level", r.str("level"));
        f.addProperty("time_limit", dayTime(r.str("time_limit")));
        store.insert("follows", f);
        if (!r.str("level").isEmpty()) {
            group.addProperty("level", r.str("level"));
        }
        if (!r.str("time_limit").isEmpty()) {
            group.addProperty("time_limit", dayTime(r.str("time_limit")));
        }
        return f;
    }

    /** Marks a visit from the duty log as registered. */
    private void registerVisit(String visitId) {
        if (visitId == null || visitId.isEmpty()) {
            return;
        }
        JsonObject v = store.find("visit_logs", "id", visitId);
        if (v != null) {
            v.addProperty("state", "1");
            v.addProperty("update_time", now());
        }
    }

    // ---------------------------------------------------------------- recommendations

    private List<JsonObject> recommends(Request r, String... states) {
        String projectId = r.get("project_id");
        String search = r.str("search").trim();
        List<JsonObject> rows = store.where("recommends", c -> {
            boolean state = false;
            for (String st : states) {
                state |= st.equals(s(c, "state"));
            }
            return state && inProject(c, projectId) && (search.isEmpty() || s(c, "name").contains(search)
                    || s(c, "tel").contains(search) || String.valueOf(id(c)).equals(search));
        });
        rows.sort(newestFirst());
        return rows;
    }

    private JsonObject recommend(String clientId) {
        return store.get("recommends", "id", clientId, "报备信息不存在");
    }

    private Object telConfirmList(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : Store.page(recommends(r, TEL_WAIT), r.num("page", 1), PAGE)) {
            out.add(Store.obj("client_id", id(c), "name", s(c, "name"), "sex", intOf(c, "sex"), "tel", s(c, "tel"),
                    "project_name", s(c, "project_name"), "absolute_address", s(c, "absolute_address"),
                    "timsLimit", limitText(c), "recommend_check", intOf(c, "recommend_check")));
        }
        return out;
    }

    /** The phone checks of one result ("1" can visit, "2" invalid), newest first, with their recommendation. */
    private Object telCheckedList(Request r, String result) {
        String projectId = r.get("project_id");
        String search = r.str("search").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.where("tels", t -> result.equals(s(t, "state")))) {
            JsonObject c = store.find("recommends", "id", s(t, "client_id"));
            if (c != null && inProject(c, projectId) && (search.isEmpty() || s(c, "name").contains(search)
                    || s(c, "tel").contains(search) || String.valueOf(id(c)).equals(search))) {
                rows.add(t);
            }
        }
        rows.sort(newestFirst());
        JsonArray data = new JsonArray();
        for (JsonObject t : Store.page(rows, r.num("page", 1), PAGE)) {
            JsonObject c = store.find("recommends", "id", s(t, "client_id"));
            JsonObject o = Store.obj("client_id", id(c), "name", s(c, "name"), "sex", intOf(c, "sex"),
                    "project_name", s(c, "project_name"), "confirmed_time", s(t, "confirmed_time"));
            if ("1".equals(result)) {
                o.addProperty("current_state", stateText(c));
            } else {
                o.addProperty("disabled_state", s(t, "disabled_state"));
            }
            data.add(o);
        }
        return Store.obj("data", data);
    }

    private Object telConfirmDetail(Request r) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        JsonObject out = base(c, "create_time");
        out.addProperty("copy_content", "客户：" + s(c, "name") + "，电话：" + s(c, "tel") + "，报备项目："
                + s(c, "project_name") + "，报备人：" + s(c, "broker_name") + " " + s(c, "broker_tel"));
        out.addProperty("is_deal", TEL_WAIT.equals(s(c, "state")) ? 0 : 1);
        out.addProperty("recommend_check", intOf(c, "recommend_check"));
        out.addProperty("timeLimit", longOf(c, "time_limit"));
        return out;
    }

    private Object telValueDetail(Request r) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        JsonObject out = base(c, "create_time");
        out.addProperty("current_state", stateText(c));
        JsonObject check = telCheck(c);
        out.addProperty("confirmed_agent_name", check == null ? "" : s(check, "confirmed_agent_name"));
        out.addProperty("confirmed_agent_tel", check == null ? "" : s(check, "confirmed_agent_tel"));
        out.addProperty("confirmed_time", check == null ? "" : s(check, "confirmed_time"));
        return out;
    }

    private Object waitConfirmList(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : Store.page(recommends(r, WAIT), r.num("page", 1), PAGE)) {
            out.add(Store.obj("client_id", id(c), "project_id", intOf(c, "project_id"), "name", s(c, "name"),
                    "tel", s(c, "tel"), "project_name", s(c, "project_name"), "absolute_address", s(c, "absolute_address"),
                    "timsLimit", limitText(c), "need_confirm", needConfirm(c), "recommend_check", intOf(c, "recommend_check"),
                    "consulatent_advicer_id", intOf(c, "consulatent_advicer_id"),
                    "tel_complete_state", telCompleteState(c),
                    "yunsuan_id", intOf(c, "yunsuan_id"), "yunsuan_url", s(c, "yunsuan_url")));
        }
        return out;
    }

    private Object validList(Request r) {
        List<JsonObject> rows = recommends(r, VALUE);
        JsonArray data = new JsonArray();
        for (JsonObject c : Store.page(rows, r.num("page", 1), PAGE)) {
            data.add(Store.obj("client_id", id(c), "name", s(c, "name"), "project_name", s(c, "project_name"),
                    "current_state", stateText(c), "visit_time", s(c, "visit_time")));
        }
        return Store.obj("last_page", lastPage(rows.size()), "data", data);
    }

    private Object invalidList(Request r) {
        List<JsonObject> rows = recommends(r, DISABLED);
        JsonArray data = new JsonArray();
        for (JsonObject c : Store.page(rows, r.num("page", 1), PAGE)) {
            data.add(Store.obj("client_id", id(c), "name", s(c, "name"), "project_name", s(c, "project_name"),
                    "current_state", stateText(c), "state_change_time", s(c, "disabled_time")));
        }
        return Store.obj("last_page", lastPage(rows.size()), "data", data);
    }

    private Object waitConfirmDetail(Request r) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        JsonObject out = base(c, "create_time");
        place(out, c);
        out.addProperty("project_id", intOf(c, "project_id"));
        out.addProperty("comsulatent_advicer", s(c, "comsulatent_advicer"));
        out.addProperty("consulatent_advicer_id", intOf(c, "consulatent_advicer_id"));
        out.addProperty("is_deal", WAIT.equals(s(c, "state")) ? 0 : 1);
        out.addProperty("recommend_check", intOf(c, "recommend_check"));
        out.addProperty("timeLimit", longOf(c, "time_limit"));
        out.addProperty("visit_num", intOf(c, "visit_num"));
        out.addProperty("visit_time", s(c, "visit_time"));
        out.addProperty("tel_complete_state", telCompleteState(c));
        out.addProperty("yunsuan_id", intOf(c, "yunsuan_id"));
        out.addProperty("yunsuan_url", s(c, "yunsuan_url"));
        out.add("sign", signs(c));
        out.add("tel_check_info", telCheck(c));
        return out;
    }

    private Object validDetail(Request r) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        JsonObject out = base(c, "recommend_time");
        place(out, c);
        out.addProperty("comsulatent_advicer", s(c, "comsulatent_advicer"));
        out.addProperty("disabled_state", s(c, "disabled_state"));
        out.addProperty("disabled_time", s(c, "disabled_time"));
        out.addProperty("disabled_reason", s(c, "disabled_reason"));
        out.addProperty("visit_num", intOf(c, "visit_num"));
        out.addProperty("visit_time", s(c, "visit_time"));
        out.add("sign", signs(c));
        out.add("tel_check_info", telCheck(c));
        out.add("process", process(c));
        return out;
    }

    private Object invalidDetail(Request r) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        JsonObject out = base(c, "recommend_time");
        place(out, c);
        out.addProperty("disabled_state", s(c, "disabled_state"));
        out.addProperty("disabled_reason", s(c, "disabled_reason"));
        out.addProperty("disabled_time", s(c, "disabled_time"));
        out.addProperty("butter_name", s(c, "butter_name"));
        out.addProperty("butter_tel", s(c, "butter_tel"));
        out.addProperty("comsulatent_advicer", s(c, "comsulatent_advicer"));
        out.addProperty("visit_num", intOf(c, "visit_num"));
        out.addProperty("visit_time", s(c, "visit_time"));
        out.add("sign", signs(c));
        out.add("tel_check_info", telCheck(c));
        return out;
    }

    private Object appealList(Request r) {
        String search = r.str("search").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.table("appeals")) {
            JsonObject c = store.find("recommends", "id", s(a, "client_id"));
            if (c != null && (search.isEmpty() || s(c, "name").contains(search) || s(c, "tel").contains(search))) {
                rows.add(a);
            }
        }
        rows.sort(newestFirst());
        JsonArray data = new JsonArray();
        for (JsonObject a : Store.page(rows, r.num("page", 1), PAGE)) {
            JsonObject c = store.find("recommends", "id", s(a, "client_id"));
            data.add(Store.obj("appeal_id", id(a), "project_client_id", String.valueOf(id(c)), "name", s(c, "name"),
                    "project_name", s(c, "project_name"), "state", s(a, "state"),
                    "update_time", nameOr(s(a, "update_time"), s(a, "create_time")), "state_change_time", s(c, "create_time")));
        }
        return Store.obj("last_page", lastPage(rows.size()), "data", data);
    }

    private Object appealDetail(Request r) {
        JsonObject a = store.get("appeals", "id", r.require("appeal_id", "缺少申诉"), "申诉不存在");
        JsonObject c = recommend(s(a, "client_id"));
        JsonObject out = base(c, "recommend_time");
        place(out, c);
        out.addProperty("type", s(a, "type"));
        out.addProperty("comment", s(a, "comment"));
        out.addProperty("state", s(a, "state"));
        out.addProperty("solve_info", s(a, "solve_info"));
        out.addProperty("disabled_state", s(c, "disabled_state"));
        out.addProperty("disabled_reason", s(c, "disabled_reason"));
        out.addProperty("disabled_time", s(c, "disabled_time"));
        out.addProperty("butter_name", s(c, "butter_name"));
        out.addProperty("butter_tel", s(c, "butter_tel"));
        out.addProperty("property_advicer_wish", nameOr(s(c, "property_advicer_wish"), s(c, "comsulatent_advicer")));
        out.addProperty("visit_num", intOf(c, "visit_num"));
        out.add("sign", signs(c));
        out.add("tel_check_info", telCheck(c));
        out.add("process", process(c));
        return out;
    }

    /** The phone check of a waiting number: "可带看" moves it on to the visit confirmation, otherwise it is invalid. */
    private Object telCheck(Request r, boolean value) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        if (!TEL_WAIT.equals(s(c, "state"))) {
            throw new ApiError("该报备已处理");
        }
        if (expired(c)) {
            expire(c);
            throw new ApiError("该报备已过期");
        }
        JsonObject t = new JsonObject();
        t.addProperty("client_id", String.valueOf(id(c)));
        t.addProperty("project_id", s(c, "project_id"));
        t.addProperty("agent_id", s(r.user, "id"));
        t.addProperty("create_time", now());
        t.addProperty("state", value ? "1" : "2");
        t.addProperty("disabled_state", value ? "" : "号码重复");
        t.addProperty("confirmed_agent_name", userName(r.user));
        t.addProperty("confirmed_agent_tel", userTel(r.user));
        t.addProperty("confirmed_time", now());
        store.insert("tels", t);
        if (value) {
            c.addProperty("state", WAIT);
        } else {
            c.addProperty("state", TEL_DISABLED);
            invalidate(c, "号码重复", "电话判重：号码重复", r.user);
        }
        return value ? "可带看" : "无效";
    }

    private Object confirmDisabled(Request r) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        String type = r.require("disabled_state", "请选择无效类型");
        if (!WAIT.equals(s(c, "state"))) {
            throw new ApiError("该报备已处理");
        }
        if (!r.str("visit_time").isEmpty()) {
            c.addProperty("visit_time", r.str("visit_time"));
        }
        resolveSign(c, "无效", r.user, r.str("comment"));
        c.addProperty("state", DISABLED);
        invalidate(c, nameOr(paramName(store, "18", type), type), r.str("comment"), r.user);
        return String.valueOf(id(c));
    }

    /** The visit confirmation: the recommendation becomes valid and a channel client group is opened for it. */
    private Object confirmValue(Request r) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        if (!WAIT.equals(s(c, "state"))) {
            throw new ApiError("该报备已处理");
        }
        if (expired(c)) {
            expire(c);
            throw new ApiError("该报备已过期");
        }
        String tel = nameOr(r.str("client_tel"), s(c, "tel"));
        if (tel.contains("*")) {
            throw new ApiError("请补全客户手机号");
        }
        c.addProperty("name", nameOr(r.str("client_name"), s(c, "name")));
        c.addProperty("tel", tel);
        for (String key : new String[]{"card_type", "card_num", "buy_purpose", "signatory", "card_img_url", "visit_img_url",
                "verify_img_url", "property_advicer_wish", "property_advicer_wish_id", "rule_type"}) {
            if (r.get(key) != null) {
                c.addProperty(key, r.str(key));
            }
        }
        c.addProperty("visit_num", r.num("visit_num", 1));
        c.addProperty("visit_time", nameOr(r.str("visit_time"), now()));
        c.addProperty("confirm_comment", r.str("comment"));
        JsonObject advicer = userByAgent(store, r.str("property_advicer_wish_id"));
        if (advicer != null) {
            c.addProperty("consulatent_advicer_id", agentId(advicer));
            c.addProperty("comsulatent_advicer", userName(advicer));
        }
        resolveSign(c, "有效", r.user, r.str("comment"));
        c.addProperty("state", VALUE);
        c.addProperty("state_change_time", now());
        c.addProperty("group_id", String.valueOf(id(channelGroup(c, advicer == null ? r.user : advicer))));
        return String.valueOf(id(c));
    }

    /** Opens the client group of a confirmed recommendation, owned by the chosen adviser. */
    private JsonObject channelGroup(JsonObject c, JsonObject advicer) {
        JsonObject group = new JsonObject();
        group.addProperty("project_id", s(c, "project_id"));
        group.addProperty("agent_id", s(advicer, "id"));
        group.addProperty("advicer_id", agentId(advicer));
        group.addProperty("create_time", now());
        group.addProperty("type", "2");
        group.addProperty("level", "");
        group.addProperty("time_limit", "");
        group.addProperty("sock_id", "");
        group.addProperty("visit_id", "");
        group.addProperty("recommend_id", String.valueOf(id(c)));
        group.addProperty("disabled_state", "0");
        JsonObject in = Store.obj("name", s(c, "name"), "sex", s(c, "sex"), "tel", s(c, "tel"),
                "card_type", s(c, "card_type"), "card_num", s(c, "card_num"), "comment", s(c, "client_comment"));
        JsonArray m = new JsonArray();
        m.add(member(in, nextClientId(), s(c, "visit_time")));
        group.add("client_info", m);
        JsonObject info = new JsonObject();
        info.addProperty("client_visit_time", s(c, "visit_time"));
        info.addProperty("advicer_name", userName(advicer));
        group.add("group_info", info);
        setPlace(group, "", "", "");
        setListenWay(group, "", "");
        setSource(group, "2");
        store.insert("clients", group);
        info.addProperty("group_id", id(group));
        return group;
    }

    /** Ends every waiting number or recommendation whose deadline has passed; answers how many. */
    private Object flushDate(Request r) {
        int n = 0;
        for (JsonObject c : store.where("recommends", this::expired)) {
            expire(c);
            n++;
        }
        return n;
    }

    private boolean expired(JsonObject c) {
        String state = s(c, "state");
        return (TEL_WAIT.equals(state) || WAIT.equals(state)) && intOf(c, "recommend_check") != 0
                && longOf(c, "time_limit") > 0 && longOf(c, "time_limit") * 1000L <= System.currentTimeMillis();
    }

    private void expire(JsonObject c) {
        boolean tel = TEL_WAIT.equals(s(c, "state"));
        c.addProperty("state", tel ? TEL_DISABLED : DISABLED);
        invalidate(c, tel ? "超时未确认" : "逾期未到访", "超过报备有效期", null);
    }

    private void invalidate(JsonObject c, String type, String reason, JsonObject by) {
        c.addProperty("disabled_state", type);
        c.addProperty("disabled_reason", reason);
        c.addProperty("disabled_time", now());
        c.addProperty("state_change_time", now());
        c.addProperty("butter_name", by == null ? "" : userName(by));
        c.addProperty("butter_tel", by == null ? "" : userTel(by));
    }

    private Object clientNeed(Request r) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        return Store.obj("need_info", Store.obj("buy_purpose", intOf(c, "buy_purpose"), "visit_time", s(c, "visit_time"),
                "visit_num", intOf(c, "visit_num"), "visit_img_url", s(c, "visit_img_url"), "content", s(c, "content")));
    }

    /** The report type tags of the recommendation's project; refused when the signed-in user can't handle it. */
    private Object needInfo(Request r) {
        JsonObject c = store.find("recommends", "id", r.require("client_id", "缺少报备"));
        if (c == null || !WAIT.equals(s(c, "state"))) {
            throw new ApiError("您不能处理该信息！");
        }
        JsonArray tags = new JsonArray();
        for (JsonObject t : store.where("rule_tags", t -> inProject(t, s(c, "project_id")))) {
            tags.add(Store.obj("tag_id", id(t), "tag_name", s(t, "tag_name")));
        }
        return Store.obj("rule_type_tags", tags);
    }

    /** Who signs next: the first member of the project's next sign-off group; null when the chain ends. */
    private Object nextSigner(Request r) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        JsonObject g = nextSignGroup(c);
        if (g == null) {
            return null;
        }
        JsonObject agent = null;
        if (g.has("agent_ids") && g.get("agent_ids").isJsonArray()) {
            for (JsonElement e : g.getAsJsonArray("agent_ids")) {
                if (agent == null) {
                    agent = userByAgent(store, e.getAsString());
                }
            }
        }
        if (agent == null) {
            throw new ApiError(s(g, "group_name") + "还没有成员");
        }
        return Store.obj("agent_id", toInt(agentId(agent)), "agent_name", userName(agent),
                "agent_tel", userTel(agent), "group_name", s(g, "group_name"));
    }

    /** The signer finds the client valid: the step passes to the next signer (agent_id), or with none the report is valid. */
    private Object signValue(Request r) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        JsonObject agent = userByAgent(store, r.str("agent_id"));
        if (!r.str("agent_id").isEmpty() && agent == null) {
            throw new ApiError("确认人不存在");
        }
        if (!WAIT.equals(s(c, "state"))) {
            throw new ApiError("该报备已处理");
        }
        resolveSign(c, "有效", r.user, r.str("comment"));
        if (agent != null) {
            JsonObject g = nextSignGroup(c);
            addSign(c, g == null ? "到访确认" : s(g, "group_name"), "确认中", agent, "");
            c.addProperty("need_confirm", "1");
            return String.valueOf(id(c));
        }
        c.addProperty("visit_time", nameOr(s(c, "visit_time"), now()));
        c.addProperty("state", VALUE);
        c.addProperty("state_change_time", now());
        JsonObject advicer = userByAgent(store, s(c, "consulatent_advicer_id"));
        c.addProperty("group_id", String.valueOf(id(channelGroup(c, advicer == null ? r.user : advicer))));
        return String.valueOf(id(c));
    }

    private Object signDisabled(Request r) {
        JsonObject c = recommend(r.require("client_id", "缺少报备"));
        String type = r.require("disabled_state", "请选择无效类型");
        if (!WAIT.equals(s(c, "state"))) {
            throw new ApiError("该报备已处理");
        }
        resolveSign(c, "无效", r.user, r.str("comment"));
        c.addProperty("state", DISABLED);
        invalidate(c, nameOr(paramName(store, "18", type), type), r.str("comment"), r.user);
        return String.valueOf(id(c));
    }

    private JsonObject nextSignGroup(JsonObject c) {
        List<JsonObject> groups = store.where("groups", g -> inProject(g, s(c, "project_id")));
        groups.sort(Comparator.comparingInt(g -> intOf(g, "sort")));
        int done = signs(c) == null ? 0 : signs(c).size();
        return done < groups.size() ? groups.get(done) : null;
    }

    private static void addSign(JsonObject c, String group, String state, JsonObject agent, String comment) {
        if (!c.has("sign") || !c.get("sign").isJsonArray()) {
            c.add("sign", new JsonArray());
        }
        c.getAsJsonArray("sign").add(Store.obj("group_name", group, "state_name", state, "sign_agent_name", userName(agent),
                "sign_agent_tel", userTel(agent), "create_time", now(), "comment", comment == null ? "" : comment));
    }

    /** Settles the sign-off waiting for a decision, or records the decision as a sign-off of its own. */
    private static void resolveSign(JsonObject c, String state, JsonObject agent, String comment) {
        JsonArray list = signs(c);
        JsonObject last = list == null ? null : list.get(list.size() - 1).getAsJsonObject();
        if (last != null && "确认中".equals(s(last, "state_name"))) {
            last.addProperty("state_name", state);
            if (comment != null && !comment.isEmpty()) {
                last.addProperty("comment", comment);
            }
        } else {
            addSign(c, "到访确认", state, agent, comment);
        }
        c.addProperty("need_confirm", "0");
    }

    /** The sign-off list, or null while nobody has signed (the screens read the first entry of a non-null list). */
    private static JsonArray signs(JsonObject c) {
        return c.has("sign") && c.get("sign").isJsonArray() && c.getAsJsonArray("sign").size() > 0 ? c.getAsJsonArray("sign") : null;
    }

    /** 2 while the number is masked and must be completed at the visit confirmation (confirmValue refuses stars), else 1. */
    private static int telCompleteState(JsonObject c) {
        return s(c, "tel").contains("*") ? 2 : 1;
    }

    /** "1" while a sign-off is waiting for its agent's valid/invalid decision. */
    private static String needConfirm(JsonObject c) {
        return nameOr(s(c, "need_confirm"), "0");
    }

    private JsonObject telCheck(JsonObject c) {
        List<JsonObject> checks = store.where("tels", t -> s(t, "client_id").equals(String.valueOf(id(c))));
        if (checks.isEmpty()) {
            return null;
        }
        JsonObject t = checks.get(checks.size() - 1);
        return Store.obj("confirmed_agent_name", s(t, "confirmed_agent_name"), "confirmed_agent_tel", s(t, "confirmed_agent_tel"),
                "confirmed_time", s(t, "confirmed_time"));
    }

    private JsonArray process(JsonObject c) {
        JsonArray out = new JsonArray();
        out.add(Store.obj("process_name", "报备", "time", s(c, "create_time")));
        JsonObject check = telCheck(c);
        if (check != null) {
            out.add(Store.obj("process_name", "电话确认", "time", s(check, "confirmed_time")));
        }
        if (!s(c, "visit_time").isEmpty()) {
            out.add(Store.obj("process_name", "到访", "time", s(c, "visit_time")));
        }
        if (!s(c, "disabled_time").isEmpty()) {
            out.add(Store.obj("process_name", "无效", "time", s(c, "disabled_time")));
        }
        return out;
    }

    /** The fields every recommendation detail shares; the report time goes under timeKey. */
    private static JsonObject base(JsonObject c, String timeKey) {
        JsonObject o = Store.obj("client_id", id(c), timeKey, s(c, "create_time"), "recommend_type", s(c, "recommend_type"),
                "broker_name", s(c, "broker_name"), "broker_tel", s(c, "broker_tel"), "project_name", s(c, "project_name"),
                "absolute_address", s(c, "absolute_address"), "name", s(c, "name"), "sex", intOf(c, "sex"),
                "tel", s(c, "tel"), "client_comment", s(c, "client_comment"));
        return o;
    }

    private static void place(JsonObject out, JsonObject c) {
        out.addProperty("province_name", s(c, "province_name"));
        out.addProperty("city_name", s(c, "city_name"));
        out.addProperty("district_name", s(c, "district_name"));
    }

    private static String stateText(JsonObject c) {
        switch (s(c, "state")) {
            case TEL_WAIT:
                return "待确认";
            case WAIT:
                return signs(c) == null ? "待到访" : "确认中";
            case VALUE:
                return "有效";
            case TEL_DISABLED:
            case DISABLED:
                return "无效";
            default:
                return s(c, "state");
        }
    }

    private static String limitText(JsonObject c) {
        long limit = longOf(c, "time_limit");
        return limit <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(limit * 1000L));
    }

    private static int lastPage(int rows) {
        return Math.max(1, (rows + PAGE - 1) / PAGE);
    }

    // ---------------------------------------------------------------- shared helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Seconds since the epoch of a "yyyy-MM-dd HH:mm:ss" time, or 0. */
    static long epoch(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000L;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A next follow-up day ("yyyy-MM-dd", as the forms send it) as the stored time, at the start of that day. */
    static String dayTime(String day) {
        return day.length() == 10 ? day + " 00:00:00" : day;
    }

    /** Whether time lies within [from, to]; an empty bound is open. Times compare as text. */
    static boolean between(String time, String from, String to) {
        if (from != null && !from.isEmpty() && time.compareTo(from) < 0) {
            return false;
        }
        return to == null || to.isEmpty() || time.compareTo(to.length() == 10 ? to + " 23:59:59" : to) <= 0;
    }

    /** A field as text: "" when absent or null. */
    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        return Store.text(o.get(key));
    }

    static int intOf(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long longOf(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(s(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int id(JsonObject o) {
        return intOf(o, "id");
    }

    static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static String nameOr(String name, String fallback) {
        return name == null || name.isEmpty() ? fallback : name;
    }

    static Comparator<JsonObject> newestFirst() {
        return (a, b) -> {
            int byTime = s(b, "create_time").compareTo(s(a, "create_time"));
            return byTime != 0 ? byTime : Integer.compare(id(b), id(a));
        };
    }

    static JsonArray parseArray(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
            JsonArray one = new JsonArray();
            if (e.isJsonObject()) {
                one.add(e);
            }
            return one;
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /** Whether a row belongs to the project: no project asked, or project_id (or a project list) names it. */
    static boolean inProject(JsonObject row, String projectId) {
        if (projectId == null || projectId.isEmpty()) {
            return true;
        }
        if (s(row, "project_id").equals(projectId)) {
            return true;
        }
        for (String key : new String[]{"project_ids", "projects", "project_list", "project_roles"}) {
            if (row.has(key) && row.get(key).isJsonArray()) {
                for (JsonElement e : row.getAsJsonArray(key)) {
                    String p = e.isJsonObject() ? s(e.getAsJsonObject(), "project_id") : Store.text(e);
                    if (p.equals(projectId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The id the app knows a user by (login's agent_id), falling back to the row id. */
    static String agentId(JsonObject user) {
        return nameOr(s(user, "agent_id"), s(user, "id"));
    }

    static String userName(JsonObject user) {
        for (String key : new String[]{"name", "agent_name", "nickname", "real_name"}) {
            if (!s(user, key).isEmpty()) {
                return s(user, key);
            }
        }
        return userTel(user);
    }

    static String userTel(JsonObject user) {
        for (String key : new String[]{"tel", "account", "phone", "mobile"}) {
            if (!s(user, key).isEmpty()) {
                return s(user, key);
            }
        }
        return "";
    }

    static JsonObject userByAgent(Store store, String agentId) {
        if (agentId == null || agentId.isEmpty()) {
            return null;
        }
        for (JsonObject u : store.table("users")) {
            if (agentId(u).equals(agentId)) {
                return u;
            }
        }
        return null;
    }

    /** Tables where the project's configuration (config_id/config_name entries) and common params (id/param) may be kept. */
    private static final String[] CONFIG_TABLES = {"configs", "basic_configs", "basic_config", "column_configs",
            "project_configs", "property_configs", "common_configs", "common_config", "params"};

    /** The name of a configuration entry (level, follow way, listen way, property type, question) by its id, or "". */
    static String configName(Store store, String configId) {
        if (configId == null || configId.isEmpty()) {
            return "";
        }
        for (String table : CONFIG_TABLES) {
            for (JsonObject row : store.table(table)) {
                String name = findName(row, configId, "config_id", "config_name");
                if (name == null) {
                    name = findName(row, configId, "option_id", "option_name");
                }
                if (name != null) {
                    return name;
                }
            }
        }
        return "";
    }

    /** The text of a common parameter of one group (e.g. "18", the invalid types) by its id, or "". */
    static String paramName(Store store, String group, String paramId) {
        if (paramId == null || paramId.isEmpty()) {
            return "";
        }
        for (String table : CONFIG_TABLES) {
            for (JsonObject row : store.table(table)) {
                if (row.has("group") && !s(row, "group").equals(group)) {
                    continue;
                }
                String name = findName(row, paramId, "id", "param");
                if (name != null) {
                    return name;
                }
            }
        }
        return "";
    }

    private static String findName(JsonElement e, String id, String idKey, String nameKey) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                String n = findName(x, id, idKey, nameKey);
                if (n != null) {
                    return n;
                }
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(nameKey) && o.get(nameKey).isJsonPrimitive() && s(o, idKey).equals(id)) {
                return s(o, nameKey);
            }
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                if (!child.getValue().isJsonPrimitive()) {
                    String n = findName(child.getValue(), id, idKey, nameKey);
                    if (n != null) {
                        return n;
                    }
                }
            }
        }
        return null;
    }

    /** Region names by code, from the app's region.json asset when it is there. */
    private static Map<String, String> regions;

    static synchronized String regionName(String code) {
        if (code == null || code.isEmpty()) {
            return "";
        }
        if (regions == null) {
            regions = new HashMap<>();
            Path file = Paths.get("src/main/assets/region.json");
            if (Files.exists(file)) {
                try {
                    collectRegions(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    regions.clear();
                }
            }
        }
        return regions.getOrDefault(code, code);
    }

    private static void collectRegions(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(VisitRoutes::collectRegions);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("code") && o.has("name")) {
                regions.put(s(o, "code"), s(o, "name"));
            }
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                if (!child.getValue().isJsonPrimitive()) {
                    collectRegions(child.getValue());
                }
            }
        }
    }
}
