package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.VisitRoutes.agentId;
import static stubserver.VisitRoutes.id;
import static stubserver.VisitRoutes.inProject;
import static stubserver.VisitRoutes.intOf;
import static stubserver.VisitRoutes.nameOr;
import static stubserver.VisitRoutes.now;
import static stubserver.VisitRoutes.parseArray;
import static stubserver.VisitRoutes.s;
import static stubserver.VisitRoutes.toInt;
import static stubserver.VisitRoutes.userByAgent;
import static stubserver.VisitRoutes.userName;
import static stubserver.VisitRoutes.userTel;

/**
 * The reception duty rotation (轮岗) of a project and the people pickers around it: the companies
 * and agents on duty, who holds the front desk (A位) and who is next (B位), the handover timer,
 * the visits each handover leaves to register, and the project's posts, roles and advisers.
 *
 * Tables: duties (one per project: times, current holder and since when), duty_companies,
 * duty_agents (state "1" on duty, "0" resting), visit_logs; reads users, companies, posts, roles.
 */
public class DutyRoutes implements StubServer.Routes {
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.route("tradeApp/project/duty/company/list", this::companyList);
        s.route("tradeApp/project/duty/company/add", this::addCompanyOrPeople);
        s.route("tradeApp/project/duty/company/person/list", this::companyPeople);
        s.route("tradeApp/project/duty/company/update", this::updateCompany);
        s.route("tradeApp/project/duty/agent/update", this::updateAgent);
        s.route("tradeApp/project/duty/update", this::updateDuty);
        s.route("tradeApp/project/duty/detail", this::detail);
        s.route("tradeApp/project/duty/add", this::addDuty);
        s.route("tradeApp/project/duty/start", this::start);
        s.route("tradeApp/project/duty/next", this::next);
        s.route("tradeApp/project/duty/visit/log", this::visitLog);
        s.route("tradeApp/company/getPostList", this::postList);
        s.route("tradeApp/project/role/listAll", this::roleList);
        s.route("tradeApp/project/role/person/list", this::rolePeople);
        s.route("user/project/advicer", this::advicers);
        s.route("user/project/getAdvicer", this::advicers);
    }

    // ---------------------------------------------------------------- rotation set-up

    /** The companies that can take part in the project's rotation. */
    private Object companyList(Request r) {
        String projectId = r.require("project_id", "请选择项目");
        List<String> ids = new ArrayList<>();
        for (JsonObject c : store.table("companies")) {
            if (s(c, "project_id").equals(projectId) || (inProject(c, projectId) && hasProjectField(c))) {
                ids.add(String.valueOf(id(c)));
            }
        }
        JsonObject project = store.find("projects", "id", projectId);
        if (project != null) {
            List<String> owners = new ArrayList<>();
            owners.add(s(project, "company_id"));
            if (project.has("agency_company_ids") && project.get("agency_company_ids").isJsonArray()) {
                for (JsonElement e : project.getAsJsonArray("agency_company_ids")) {
                    owners.add(Store.text(e));
                }
            }
            for (String company : owners) {
                if (!company.isEmpty() && !ids.contains(company)) {
                    ids.add(company);
                }
            }
        }
        for (JsonObject u : projectUsers(projectId)) {
            String company = companyOf(u);
            if (!company.isEmpty() && !ids.contains(company)) {
                ids.add(company);
            }
        }
        JsonArray out = new JsonArray();
        for (String companyId : ids) {
            JsonObject c = store.find("companies", "id", companyId);
            out.add(Store.obj("company_id", companyId, "company_name", companyName(companyId),
                    "contact", c == null ? "" : nameOr(s(c, "contact"), s(c, "contact_name")),
                    "contact_tel", c == null ? "" : s(c, "contact_tel"), "logo", c == null ? "" : s(c, "logo"),
                    "selected", false));
        }
        return out;
    }

    /** The agents of one company, with their place in a rotation when they have one. */
    private Object companyPeople(Request r) {
        String companyId = r.require("company_id", "请选择公司");
        JsonArray out = new JsonArray();
        for (JsonObject u : store.where("users", u -> companyOf(u).equals(companyId))) {
            JsonObject a = null;
            for (JsonObject x : liveAgents(null)) {
                if (s(x, "agent_id").equals(agentId(u)) && s(x, "company_id").equals(companyId)) {
                    a = x;
                }
            }
            out.add(Store.obj("agent_id", agentId(u), "duty_agent_id", a == null ? null : String.valueOf(id(a)),
                    "company_id", companyId, "company_name", companyName(companyId), "name", userName(u),
                    "tel", userTel(u), "sex", nameOr(s(u, "sex"), "1"), "state", a == null ? "1" : s(a, "state"),
                    "selected", false));
        }
        return out;
    }

    private Object addDuty(Request r) {
        String projectId = r.require("project_id", "请选择项目");
        if (dutyOf(projectId) != null) {
            throw new ApiError("该项目已设置轮岗");
        }
        JsonArray companies = parseArray(r.str("company_list"));
        if (companies.size() == 0) {
            throw new ApiError("请选择轮岗公司");
        }
        JsonObject duty = new JsonObject();
        duty.addProperty("project_id", projectId);
        duty.addProperty("agent_id", s(r.user, "id"));
        duty.addProperty("create_time", now());
        duty.addProperty("started", "0");
        duty.addProperty("current_duty_agent_id", "");
        duty.addProperty("since", 0);
        duty.addProperty("reserve_duty_agent_id", "");
        setTimes(duty, r);
        store.insert("duties", duty);
        for (JsonElement e : companies) {
            addCompany(duty, s(e.getAsJsonObject(), "company_id"), s(e.getAsJsonObject(), "sort"));
        }
        addPeople(duty, parseArray(r.str("person_list")));
        return String.valueOf(id(duty));
    }

    private Object updateDuty(Request r) {
        JsonObject duty = store.get("duties", "id", r.require("duty_id", "缺少轮岗"), "轮岗不存在");
        setTimes(duty, r);
        return String.valueOf(id(duty));
    }

    private void setTimes(JsonObject duty, Request r) {
        for (String key : new String[]{"duty_time", "start_time", "end_time"}) {
            if (r.get(key) != null) {
                duty.addProperty(key, r.str(key));
            }
        }
        int exchange = r.num("exchange_time_min", intOf(duty, "exchange_time_min"));
        int tip = r.num("tip_time_min", intOf(duty, "tip_time_min"));
        if (exchange > 0 && exchange < tip) {
            throw new ApiError("下位时间不能小于提醒时间！");
        }
        duty.addProperty("exchange_time_min", exchange);
        duty.addProperty("tip_time_min", tip);
    }

    /** Adds a company (when company_id comes) and people (person_list) to a rotation. */
    private Object addCompanyOrPeople(Request r) {
        JsonObject duty = store.get("duties", "id", r.require("duty_id", "缺少轮岗"), "轮岗不存在");
        String companyId = r.str("company_id");
        JsonArray people = parseArray(r.str("person_list"));
        if (companyId.isEmpty() && people.size() == 0) {
            throw new ApiError("请选择公司或人员");
        }
        if (!companyId.isEmpty()) {
            if (dutyCompany(duty, companyId) != null) {
                throw new ApiError(companyName(companyId) + "已在轮岗中");
            }
            addCompany(duty, companyId, r.str("sort"));
            for (JsonElement e : people) {
                if (s(e.getAsJsonObject(), "company_id").isEmpty()) {
                    e.getAsJsonObject().addProperty("company_id", companyId);
                }
            }
        }
        addPeople(duty, people);
        return String.valueOf(id(duty));
    }

    private JsonObject addCompany(JsonObject duty, String companyId, String sort) {
        int order = sort.isEmpty() ? companiesOf(duty).size() + 1 : toInt(sort);
        return store.insert("duty_companies", Store.obj("duty_id", String.valueOf(id(duty)), "project_id", s(duty, "project_id"),
                "company_id", companyId, "company_name", companyName(companyId), "sort", order, "disabled_state", "0",
                "create_time", now()));
    }

    private void addPeople(JsonObject duty, JsonArray people) {
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            String agent = s(p, "agent_id");
            JsonObject user = userByAgent(store, agent);
            String companyId = nameOr(s(p, "company_id"), user == null ? "" : companyOf(user));
            JsonObject company = dutyCompany(duty, companyId);
            if (company == null) {
                company = addCompany(duty, companyId, "");
            }
            boolean there = false;
            for (JsonObject a : liveAgents(duty)) {
                there |= s(a, "agent_id").equals(agent);
            }
            if (agent.isEmpty() || there) {
                continue;
            }
            int sort = s(p, "sort").isEmpty() ? agentsOf(company).size() + 1 : toInt(s(p, "sort"));
            store.insert("duty_agents", Store.obj("duty_id", String.valueOf(id(duty)), "duty_company_id", String.valueOf(id(company)),
                    "company_id", companyId, "agent_id", agent, "sort", sort, "state", "1", "disabled_state", "0",
                    "create_time", now()));
        }
    }

    /** disabled_state "1" takes the company and its people out of the rotation. */
    private Object updateCompany(Request r) {
        JsonObject company = store.get("duty_companies", "id", r.require("duty_company_id", "缺少轮岗公司"), "轮岗公司不存在");
        String state = r.str("disabled_state");
        JsonObject duty = store.find("duties", "id", s(company, "duty_id"));
        if ("1".equals(state)) {
            if (duty != null && companiesOf(duty).size() < 2) {
                throw new ApiError("至少保留一个轮岗公司");
            }
            company.addProperty("disabled_state", "1");
            for (JsonObject a : agentsOf(company)) {
                a.addProperty("disabled_state", "1");
            }
            if (duty != null) {
                keepHolder(duty);
            }
        } else {
            company.addProperty("disabled_state", "0");
        }
        return String.valueOf(id(company));
    }

    /**
     * One duty agent: sort moves them to that 1-based place within their company, state "1"/"0" puts
     * them on duty or to rest, any disabled_state removes them (the two member screens send "0" and
     * "1" for removal), and reserve_agent names the duty agent who takes over from them next ("0" clears it).
     */
    private Object updateAgent(Request r) {
        JsonObject a = store.get("duty_agents", "id", r.require("duty_agent_id", "缺少轮岗人员"), "轮岗人员不存在");
        JsonObject duty = store.get("duties", "id", s(a, "duty_id"), "轮岗不存在");
        if (r.get("sort") != null && !r.str("sort").isEmpty()) {
            JsonObject company = store.find("duty_companies", "id", s(a, "duty_company_id"));
            List<JsonObject> order = agentsOf(company);
            order.remove(a);
            order.add(Math.max(0, Math.min(order.size(), toInt(r.str("sort")) - 1)), a);
            for (int i = 0; i < order.size(); i++) {
                order.get(i).addProperty("sort", i + 1);
            }
        }
        if (r.get("state") != null && !r.str("state").isEmpty()) {
            a.addProperty("state", "1".equals(r.str("state")) ? "1" : "0");
        }
        if (r.get("disabled_state") != null && !r.str("disabled_state").isEmpty()) {
            a.addProperty("disabled_state", "1");
        }
        if (r.get("reserve_agent") != null && !r.str("reserve_agent").isEmpty()) {
            String reserve = "0".equals(r.str("reserve_agent")) ? "" : r.str("reserve_agent");
            if (!reserve.isEmpty() && store.find("duty_agents", "id", reserve) == null) {
                throw new ApiError("轮岗人员不存在");
            }
            duty.addProperty("reserve_duty_agent_id", reserve);
        }
        keepHolder(duty);
        return String.valueOf(id(a));
    }

    // ---------------------------------------------------------------- running the rotation

    private Object detail(Request r) {
        String projectId = r.require("project_id", "请选择项目");
        JsonObject duty = dutyOf(projectId);
        JsonArray person = new JsonArray();
        if (duty == null) {
            return Store.obj("duty", null, "person", person);
        }
        if ("1".equals(s(duty, "started"))) {
            keepHolder(duty);
            if (holder(duty) != null && VisitRoutes.longOf(duty, "since") <= 0) {
                // a holder without a start (a seeded rotation) starts timing when first looked at
                duty.addProperty("since", System.currentTimeMillis() / 1000L);
            }
            if (holder(duty) != null && intOf(duty, "exchange_time_min") > 0 && finishIn(duty) <= 0) {
                // the holder's time is up: the desk passes on
                handOver(duty, false);
            }
        }
        List<JsonObject> order = rotation(duty);
        JsonObject holder = holder(duty);
        JsonObject next = holder == null ? null : following(duty, order, holder);
        for (JsonObject company : companiesOf(duty)) {
            JsonArray list = new JsonArray();
            for (JsonObject a : agentsOf(company)) {
                JsonObject u = userByAgent(store, s(a, "agent_id"));
                int place = a == holder ? 1 : a == next && next != holder ? 2 : 0;
                list.add(Store.obj("agent_id", s(a, "agent_id"), "duty_agent_id", String.valueOf(id(a)),
                        "name", userName(u), "tel", userTel(u), "sex", nameOr(s(u, "sex"), "1"), "state", s(a, "state"),
                        "current_state", place, "selected", false));
            }
            person.add(Store.obj("company_id", s(company, "company_id"), "duty_company_id", id(company),
                    "company_name", companyName(s(company, "company_id")), "list", list));
        }
        JsonObject u = holder == null ? null : userByAgent(store, s(holder, "agent_id"));
        JsonObject bean = Store.obj("duty_id", id(duty), "duty_agent_id", holder == null ? "" : String.valueOf(id(holder)),
                "agent_name", userName(u), "agent_tel", userTel(u), "head_img", s(u, "head_img"),
                "start_time", s(duty, "start_time"), "end_time", s(duty, "end_time"),
                "exchange_time_min", intOf(duty, "exchange_time_min"), "tip_time_min", intOf(duty, "tip_time_min"),
                "finish_time", holder == null || intOf(duty, "exchange_time_min") == 0 ? 0 : Math.max(0, finishIn(duty)));
        return Store.obj("duty", bean, "person", person);
    }

    private Object start(Request r) {
        JsonObject duty = dutyOf(r.require("project_id", "请选择项目"));
        if (duty == null) {
            throw new ApiError("请先设置轮岗");
        }
        List<JsonObject> order = rotation(duty);
        if (order.isEmpty()) {
            throw new ApiError("没有可上岗的人员");
        }
        JsonObject holder = holder(duty);
        duty.addProperty("started", "1");
        if (holder == null) {
            setHolder(duty, order.get(0));
        }
        return String.valueOf(id(duty));
    }

    /** The holder goes down after a reception: the next one takes the desk and the visit waits to be registered. */
    private Object next(Request r) {
        JsonObject duty = dutyOf(r.require("project_id", "请选择项目"));
        if (duty == null || !"1".equals(s(duty, "started")) || holder(duty) == null) {
            throw new ApiError("轮岗还未开始");
        }
        handOver(duty, true);
        return String.valueOf(id(duty));
    }

    private void handOver(JsonObject duty, boolean received) {
        JsonObject holder = holder(duty);
        if (received && holder != null) {
            JsonObject u = userByAgent(store, s(holder, "agent_id"));
            store.insert("visit_logs", Store.obj("project_id", s(duty, "project_id"), "agent_id", u == null ? "" : s(u, "id"),
                    "duty_agent_id", String.valueOf(id(holder)), "state", "0", "create_time", now(), "update_time", now()));
        }
        List<JsonObject> order = rotation(duty);
        setHolder(duty, holder == null ? (order.isEmpty() ? null : order.get(0)) : following(duty, order, holder));
    }

    /** The visits the signed-in agent received on duty and has not registered yet. */
    private Object visitLog(Request r) {
        String projectId = r.get("project_id");
        String me = s(r.user, "id");
        List<JsonObject> rows = store.where("visit_logs", v -> "0".equals(s(v, "state")) && inProject(v, projectId)
                && (s(v, "agent_id").isEmpty() || s(v, "agent_id").equals(me)));
        rows.sort(VisitRoutes.newestFirst());
        JsonArray out = new JsonArray();
        for (JsonObject v : rows) {
            out.add(Store.obj("visit_id", id(v), "update_time", nameOr(s(v, "update_time"), s(v, "create_time"))));
        }
        return out;
    }

    private JsonObject dutyOf(String projectId) {
        return store.find("duties", "project_id", projectId);
    }

    private List<JsonObject> companiesOf(JsonObject duty) {
        String dutyId = String.valueOf(id(duty));
        List<JsonObject> rows = store.where("duty_companies", c -> s(c, "duty_id").equals(dutyId) && !"1".equals(s(c, "disabled_state")));
        rows.sort(Comparator.<JsonObject>comparingInt(c -> intOf(c, "sort")).thenComparingInt(VisitRoutes::id));
        return rows;
    }

    private JsonObject dutyCompany(JsonObject duty, String companyId) {
        for (JsonObject c : companiesOf(duty)) {
            if (s(c, "company_id").equals(companyId)) {
                return c;
            }
        }
        return null;
    }

    private List<JsonObject> agentsOf(JsonObject company) {
        if (company == null) {
            return new ArrayList<>();
        }
        String companyId = String.valueOf(id(company));
        List<JsonObject> rows = store.where("duty_agents", a -> s(a, "duty_company_id").equals(companyId) && !"1".equals(s(a, "disabled_state")));
        rows.sort(Comparator.<JsonObject>comparingInt(a -> intOf(a, "sort")).thenComparingInt(VisitRoutes::id));
        return rows;
    }

    /** Every live agent of a rotation (or of all rotations when duty is null). */
    private List<JsonObject> liveAgents(JsonObject duty) {
        String dutyId = duty == null ? null : String.valueOf(id(duty));
        return store.where("duty_agents", a -> !"1".equals(s(a, "disabled_state")) && (dutyId == null || s(a, "duty_id").equals(dutyId)));
    }

    /** The order the desk passes in: companies by sort, then their on-duty agents by sort. */
    private List<JsonObject> rotation(JsonObject duty) {
        List<JsonObject> order = new ArrayList<>();
        for (JsonObject company : companiesOf(duty)) {
            for (JsonObject a : agentsOf(company)) {
                if (!"0".equals(s(a, "state"))) {
                    order.add(a);
                }
            }
        }
        return order;
    }

    private JsonObject holder(JsonObject duty) {
        JsonObject a = store.find("duty_agents", "id", s(duty, "current_duty_agent_id"));
        return a == null || "1".equals(s(a, "disabled_state")) || !s(a, "duty_id").equals(String.valueOf(id(duty))) ? null : a;
    }

    /** Who comes after the holder: the reserved agent when there is one on duty, else the next in order. */
    private JsonObject following(JsonObject duty, List<JsonObject> order, JsonObject holder) {
        JsonObject reserved = store.find("duty_agents", "id", s(duty, "reserve_duty_agent_id"));
        if (reserved != null && order.contains(reserved) && reserved != holder) {
            return reserved;
        }
        if (order.isEmpty()) {
            return null;
        }
        int at = order.indexOf(holder);
        return order.get((at + 1) % order.size());
    }

    private void setHolder(JsonObject duty, JsonObject agent) {
        if (agent != null && String.valueOf(id(agent)).equals(s(duty, "reserve_duty_agent_id"))) {
            duty.addProperty("reserve_duty_agent_id", "");
        }
        duty.addProperty("current_duty_agent_id", agent == null ? "" : String.valueOf(id(agent)));
        duty.addProperty("since", System.currentTimeMillis() / 1000L);
    }

    /** After a change of members: a holder who left or went to rest hands the desk to whoever followed them. */
    private void keepHolder(JsonObject duty) {
        if (!"1".equals(s(duty, "started"))) {
            return;
        }
        JsonObject holder = store.find("duty_agents", "id", s(duty, "current_duty_agent_id"));
        List<JsonObject> order = rotation(duty);
        if (holder == null) {
            setHolder(duty, order.isEmpty() ? null : order.get(0));
        } else if (!order.contains(holder)) {
            List<JsonObject> all = new ArrayList<>(order);
            all.add(holder);
            all.sort(Comparator.comparingInt(this::place).thenComparingInt(VisitRoutes::id));
            JsonObject after = all.get((all.indexOf(holder) + 1) % all.size());
            JsonObject reserved = store.find("duty_agents", "id", s(duty, "reserve_duty_agent_id"));
            setHolder(duty, reserved != null && order.contains(reserved) ? reserved : after == holder ? null : after);
        }
    }

    /** An agent's place in the whole rotation, for ordering across companies. */
    private int place(JsonObject a) {
        JsonObject company = store.find("duty_companies", "id", s(a, "duty_company_id"));
        return intOf(company, "sort") * 10000 + intOf(a, "sort");
    }

    /** Seconds until the holder's time is up. */
    private long finishIn(JsonObject duty) {
        return VisitRoutes.longOf(duty, "since") + intOf(duty, "exchange_time_min") * 60L - System.currentTimeMillis() / 1000L;
    }

    // ---------------------------------------------------------------- people pickers

    private Object postList(Request r) {
        String projectId = r.get("project_id");
        String company = companyOf(r.user);
        Map<String, JsonObject> posts = new LinkedHashMap<>();
        for (String table : new String[]{"posts", "departments"}) {
            for (JsonObject row : store.table(table)) {
                boolean mine = (s(row, "company_id").isEmpty() || s(row, "company_id").equals(company))
                        && (s(row, "project_id").isEmpty() || inProject(row, projectId));
                if (mine) {
                    collect(row, "post_id", "post_name", posts);
                }
            }
        }
        JsonObject own = store.find("companies", "id", company);
        if (own != null && own.has("departments")) {
            collect(own.get("departments"), "post_id", "post_name", posts);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> p : posts.entrySet()) {
            out.add(Store.obj("post_id", toInt(p.getKey()), "post_name", s(p.getValue(), "post_name")));
        }
        return out;
    }

    private Object roleList(Request r) {
        String projectId = r.get("project_id");
        String companyId = r.str("company_id");
        Map<String, JsonObject> roles = new LinkedHashMap<>();
        List<JsonObject> found = new ArrayList<>(store.table("roles"));
        for (JsonObject c : store.table("companies")) {
            if (c.has("roles") && c.get("roles").isJsonArray()) {
                for (JsonElement e : c.getAsJsonArray("roles")) {
                    JsonObject role = e.getAsJsonObject().deepCopy();
                    role.addProperty("company_id", String.valueOf(id(c)));
                    found.add(role);
                }
            }
        }
        for (JsonObject row : found) {
            boolean mine = (s(row, "project_id").isEmpty() || inProject(row, projectId))
                    && (companyId.isEmpty() || s(row, "company_id").isEmpty() || s(row, "company_id").equals(companyId));
            if (mine) {
                collect(row, "role_id", "role_name", roles);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> role : roles.entrySet()) {
            out.add(Store.obj("role_id", toInt(role.getKey()), "role_name", s(role.getValue(), "role_name")));
        }
        return out;
    }

    private Object rolePeople(Request r) {
        String projectId = r.get("project_id");
        String roleId = r.require("role_id", "请选择角色");
        JsonArray out = new JsonArray();
        for (JsonObject u : projectUsers(projectId)) {
            if (hasRole(u, roleId)) {
                out.add(Store.obj("agent_id", toInt(agentId(u)), "agent_name", userName(u)));
            }
        }
        return out;
    }

    /** The project's advisers: ID is the agent id the app compares with, RYXM the name. */
    private Object advicers(Request r) {
        JsonArray rows = new JsonArray();
        for (JsonObject u : projectUsers(r.get("project_id"))) {
            rows.add(Store.obj("ID", agentId(u), "RYXM", userName(u)));
        }
        return Store.obj("rows", rows);
    }

    // ---------------------------------------------------------------- helpers

    /** Users of the project (by a project field, a project list, or their company's project list); all users when none says. */
    private List<JsonObject> projectUsers(String projectId) {
        List<JsonObject> users = store.where("users", u -> hasProjectField(u) || u.has("company_info"));
        if (users.isEmpty()) {
            return store.table("users");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            boolean in = inProject(u, projectId);
            if (!in && u.has("company_info") && u.get("company_info").isJsonObject()) {
                in = inProject(u.getAsJsonObject("company_info"), projectId);
            }
            if (in) {
                out.add(u);
            }
        }
        return out;
    }

    private static boolean hasProjectField(JsonObject row) {
        return row.has("project_id") || row.has("project_ids") || row.has("projects") || row.has("project_list")
                || row.has("project_roles");
    }

    static String companyOf(JsonObject user) {
        if (!s(user, "company_id").isEmpty()) {
            return s(user, "company_id");
        }
        if (user != null && user.has("company_info") && user.get("company_info").isJsonObject()) {
            return s(user.getAsJsonObject("company_info"), "company_id");
        }
        return "";
    }

    private String companyName(String companyId) {
        JsonObject c = store.find("companies", "id", companyId);
        if (c != null) {
            return nameOr(s(c, "company_name"), s(c, "name"));
        }
        for (JsonObject u : store.table("users")) {
            if (companyOf(u).equals(companyId) && u.has("company_info") && u.get("company_info").isJsonObject()) {
                return s(u.getAsJsonObject("company_info"), "company_name");
            }
        }
        return "";
    }

    /** Gathers objects carrying nameKey (their id under idKey, else "id") from a row and what it nests. */
    private static void collect(JsonElement e, String idKey, String nameKey, Map<String, JsonObject> into) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collect(x, idKey, nameKey, into);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(nameKey)) {
                String key = nameOr(s(o, idKey), s(o, "id"));
                if (!key.isEmpty() && !into.containsKey(key)) {
                    into.put(key, o);
                }
            }
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                if (!child.getValue().isJsonPrimitive()) {
                    collect(child.getValue(), idKey, nameKey, into);
                }
            }
        }
    }

    /** Whether the user holds the role: role_id, a role_ids list, or a nested entry with that role_id. */
    private static boolean hasRole(JsonObject o, String roleId) {
        if (s(o, "role_id").equals(roleId)) {
            return true;
        }
        for (Map.Entry<String, JsonElement> child : o.entrySet()) {
            JsonElement v = child.getValue();
            if (v.isJsonObject() && hasRole(v.getAsJsonObject(), roleId)) {
                return true;
            }
            if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) {
                    if (x.isJsonObject() ? hasRole(x.getAsJsonObject(), roleId)
                            : child.getKey().startsWith("role") && Store.text(x).equals(roleId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
