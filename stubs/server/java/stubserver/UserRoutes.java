package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.LoginRoutes.number;
import static stubserver.LoginRoutes.text;

/**
 * The app's UserService: the agent's profile, company verification (company_auths: state 2 under
 * review, 1 current company, 0 left), the company's organisation and staff, project roles, feedback,
 * push settings and logout. A user's current company, department, post and roles per project are
 * kept on the users row while an approved verification lasts.
 */
public class UserRoutes implements StubServer.Routes {
    /** Page size of the staff and company lists (the app stops at a page of fewer than 15). */
    private static final int PAGE = 15;
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.route("tradeApp/user/personal/changeAgentInfo", this::changeAgentInfo);
        s.route("tradeApp/user/personal/getAgentInfo", r -> userInfo(r.user));
        s.route("tradeApp/user/personal/changeProjectRole", this::changeProjectRole);
        s.route("tradeApp/user/personal/changePassword", LoginRoutes::changePassword);
        s.route("tradeApp/user/personal/logOut", this::logOut);
        s.route("tradeApp/company/auth/info", this::authInfo);
        s.route("tradeApp/company/auth", this::companyAuth);
        s.route("tradeApp/user/personal/getCompanyStructure", this::companyStructure);
        s.route("tradeApp/user/personal/getCompanyStaff", this::companyStaff);
        s.route("tradeApp/company/auth/quit", this::quit);
        s.route("tradeApp/company/auth/cancel", this::cancel);
        s.route("tradeApp/user/personal/sendAdvice", this::feedback);
        s.openRoute("user/captcha/send", r -> LoginRoutes.captcha(store, r));
        s.route("user/del", this::deleteUser);
        s.route("tradeApp/file/upload", r -> CommonRoutes.upload(store, r));
        s.route("tradeApp/personal/getCompanyList", this::companyList);
        s.route("tradeApp/project/role/list", this::roles);
        s.route("tradeApp/company/person/organize/post/list", this::posts);
        s.route("tradeApp/company/person/organize/list", this::departments);
        s.route("tradeApp/work/project/list", this::projects);
        s.route("tradeApp/user/personal/pushTips/get", r -> pushTips(r.user));
        s.route("tradeApp/user/personal/pushTips/update", this::updatePushTips);
    }

    /** UserInfoBean of the user row. */
    private static JsonObject userInfo(JsonObject user) {
        return Store.obj("account", text(user, "account"), "name", text(user, "name"), "tel", text(user, "tel"),
                "sex", number(user, "sex", 0), "birth", text(user, "birth"), "slef_desc", text(user, "slef_desc"),
                "head_img", text(user, "head_img"), "province", text(user, "province"),
                "city", text(user, "city"), "district", text(user, "district"));
    }

    /** Changes the fields sent; an absent field keeps its value, and sex changes only to 1 or 2. */
    private Object changeAgentInfo(Request r) {
        for (String field : new String[]{"head_img", "name", "birth", "province", "city", "district", "slef_desc"}) {
            String value = r.get(field);
            if (value != null) {
                r.user.addProperty(field, value.trim());
            }
        }
        String sex = r.str("sex");
        if (sex.equals("1") || sex.equals("2")) {
            r.user.addProperty("sex", Integer.parseInt(sex));
        }
        return null;
    }

    /**
     * project_role is a JSON list of {project_id, role_id: [..]}; the chosen roles replace the
     * user's roles, and the current verification record shows them.
     */
    private Object changeProjectRole(Request r) {
        JsonObject company = LoginRoutes.company(store, r.user);
        if (company == null) {
            throw new ApiError("您还未认证公司");
        }
        JsonArray chosen;
        try {
            chosen = JsonParser.parseString(r.require("project_role", "请选择角色")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError("角色参数错误");
        }
        Map<String, JsonArray> byProject = new LinkedHashMap<>();
        List<String> roleIds = new ArrayList<>();
        for (JsonElement e : chosen) {
            JsonObject entry = e.getAsJsonObject();
            String projectId = text(entry, "project_id");
            JsonArray ids = byProject.computeIfAbsent(projectId, k -> new JsonArray());
            for (JsonElement id : entry.getAsJsonArray("role_id")) {
                JsonObject role = role(company, Store.text(id));
                if (role == null || !text(role, "project_id").equals(projectId)) {
                    throw new ApiError("角色不存在");
                }
                ids.add(Store.text(id));
                roleIds.add(Store.text(id));
            }
        }
        if (roleIds.isEmpty()) {
            throw new ApiError("请至少选择一个角色");
        }
        JsonArray projectRoles = new JsonArray();
        byProject.forEach((projectId, ids) -> projectRoles.add(Store.obj("project_id", projectId, "role_id", ids)));
        r.user.add("project_roles", projectRoles);
        JsonObject auth = currentAuth(r.user);
        if (auth != null) {
            auth.addProperty("role", String.join(",", roleIds));
            auth.addProperty("role_name", roleNames(company, roleIds));
        }
        return null;
    }

    private Object logOut(Request r) {
        r.user.remove("token");
        return null;
    }

    /** The user's verification records, newest first: the app acts on the first one. */
    private Object authInfo(Request r) {
        String me = text(r.user, "id");
        List<JsonObject> auths = store.where("company_auths", a -> text(a, "agent_id").equals(me));
        auths.sort(Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject a : auths) {
            list.add(Store.obj("auth_id", a.get("id").getAsInt(), "state", number(a, "state", 0),
                    "company_id", text(a, "company_id"), "company_name", text(a, "company_name"),
                    "department_name", text(a, "department_name"), "post_name", text(a, "post_name"),
                    "role", text(a, "role"), "role_name", text(a, "role_name"),
                    "create_time", text(a, "create_time"), "entry_time", text(a, "entry_time")));
        }
        return list;
    }

    /** Applies to join a company: the record waits for review (state 2). */
    private Object companyAuth(Request r) {
        JsonObject company = store.get("companies", "id", r.require("company_id", "请选择公司"), "公司不存在");
        JsonObject department = department(company, r.require("department_id", "请选择部门"));
        if (department == null) {
            throw new ApiError("部门不存在");
        }
        JsonObject post = find(department.getAsJsonArray("postList"), "post_id", r.require("post_id", "请选择岗位"));
        if (post == null) {
            throw new ApiError("岗位不存在");
        }
        List<String> roleIds = new ArrayList<>();
        for (String id : r.require("role", "请选择角色").split(",")) {
            if (role(company, id.trim()) == null) {
                throw new ApiError("角色不存在");
            }
            roleIds.add(id.trim());
        }
        String me = text(r.user, "id");
        for (JsonObject a : store.where("company_auths", a -> text(a, "agent_id").equals(me))) {
            if (number(a, "state", 0) == 2) {
                throw new ApiError("您已提交认证申请，请等待审核");
            }
            if (number(a, "state", 0) == 1) {
                throw new ApiError("您已认证公司，请先离职再申请");
            }
        }
        store.insert("company_auths", Store.obj("agent_id", r.user.get("id").getAsInt(),
                "company_id", company.get("id").getAsInt(), "company_name", text(company, "company_name"),
                "department_id", department.get("department_id").getAsInt(),
                "department_name", text(department, "department_name"),
                "post_id", post.get("post_id").getAsInt(), "post_name", text(post, "post_name"),
                "role", String.join(",", roleIds), "role_name", roleNames(company, roleIds),
                "state", 2, "create_time", LoginRoutes.now(), "entry_time", ""));
        return null;
    }

    /** Leaves the current company: the record ends (state 0) and the user loses company and roles. */
    private Object quit(Request r) {
        JsonObject auth = myAuth(r);
        if (number(auth, "state", 0) != 1) {
            throw new ApiError("该公司尚未认证通过，无法离职");
        }
        auth.addProperty("state", 0);
        auth.addProperty("entry_time", LoginRoutes.now());
        r.user.remove("company_id");
        r.user.remove("department_id");
        r.user.remove("post_id");
        r.user.add("project_roles", new JsonArray());
        return null;
    }

    /** Withdraws an application under review. */
    private Object cancel(Request r) {
        JsonObject auth = myAuth(r);
        if (number(auth, "state", 0) != 2) {
            throw new ApiError("该申请不在审核中，无法取消");
        }
        synchronized (store) {
            store.table("company_auths").remove(auth);
        }
        return null;
    }

    private JsonObject myAuth(Request r) {
        JsonObject auth = store.get("company_auths", "id", r.require("auth_id", "缺少认证记录"), "认证记录不存在");
        if (!text(auth, "agent_id").equals(text(r.user, "id"))) {
            throw new ApiError("认证记录不存在");
        }
        return auth;
    }

    private JsonObject currentAuth(JsonObject user) {
        String me = text(user, "id");
        List<JsonObject> auths = store.where("company_auths",
                a -> text(a, "agent_id").equals(me) && number(a, "state", 0) == 1);
        return auths.isEmpty() ? null : auths.get(auths.size() - 1);
    }

    /** The departments of the user's company with their posts (DepartmentBean). */
    private Object companyStructure(Request r) {
        JsonObject company = LoginRoutes.company(store, r.user);
        if (company == null) {
            throw new ApiError("您还未认证公司");
        }
        return departmentsOf(company).deepCopy();
    }

    /** The address book: approved staff of the user's company, by department, post and name/phone search. */
    private Object companyStaff(Request r) {
        JsonObject company = LoginRoutes.company(store, r.user);
        if (company == null) {
            throw new ApiError("您还未认证公司");
        }
        String companyId = text(company, "id");
        String departmentId = r.str("department_id").trim();
        String postId = r.str("post_id").trim();
        String search = r.str("search").trim();
        List<JsonObject> staff = new ArrayList<>();
        for (JsonObject a : store.where("company_auths", a -> text(a, "company_id").equals(companyId)
                && number(a, "state", 0) == 1
                && (departmentId.isEmpty() || text(a, "department_id").equals(departmentId))
                && (postId.isEmpty() || text(a, "post_id").equals(postId)))) {
            JsonObject user = store.find("users", "id", text(a, "agent_id"));
            if (user == null) {
                continue;
            }
            String name = text(user, "name");
            String tel = text(user, "tel");
            if (!search.isEmpty() && !name.contains(search) && !tel.contains(search)) {
                continue;
            }
            staff.add(Store.obj("name", name, "tel", tel,
                    "department_name", text(a, "department_name"), "post_name", text(a, "post_name")));
        }
        return Store.obj("data", Store.array(Store.page(staff, r.num("page", 1), PAGE)));
    }

    private Object feedback(Request r) {
        String content = r.require("content", "请输入反馈内容");
        store.insert("feedbacks", Store.obj("agent_id", r.user.get("id").getAsInt(), "content", content,
                "create_time", LoginRoutes.now()));
        return null;
    }

    /** Deletes the logged-in account, confirmed by a captcha sent to its phone number. */
    private Object deleteUser(Request r) {
        String tel = r.require("tel", "请输入手机号");
        String captcha = r.require("captcha", "请输入验证码");
        if (!tel.equals(text(r.user, "tel"))) {
            throw new ApiError("手机号与当前账号不符");
        }
        LoginRoutes.useCaptcha(store, tel, captcha);
        String me = text(r.user, "id");
        synchronized (store) {
            store.table("users").remove(r.user);
            store.table("company_auths").removeIf(a -> text(a, "agent_id").equals(me));
            store.table("push_tips").removeIf(p -> text(p, "agent_id").equals(me));
        }
        return null;
    }

    /** Companies by name and region (CompanyListBean). */
    private Object companyList(Request r) {
        String name = r.str("company_name").trim();
        String province = r.str("province").trim();
        String city = r.str("city").trim();
        String district = r.str("district").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.where("companies", c -> text(c, "company_name").contains(name)
                && (province.isEmpty() || text(c, "province").equals(province))
                && (city.isEmpty() || text(c, "city").equals(city))
                && (district.isEmpty() || text(c, "district").equals(district)))) {
            found.add(Store.obj("company_id", c.get("id").getAsInt(), "company_name", text(c, "company_name"),
                    "contact", text(c, "contact"), "contact_tel", text(c, "contact_tel"), "logo", text(c, "logo")));
        }
        return Store.obj("data", Store.array(Store.page(found, r.num("page", 1), PAGE)));
    }

    /**
     * The projects the company takes roles in (CompanyRoleBean): its own (self) and those it serves
     * as an agency, each with the company's roles for that project.
     */
    private Object roles(Request r) {
        JsonObject company = store.get("companies", "id", r.require("company_id", "请选择公司"), "公司不存在");
        int companyId = company.get("id").getAsInt();
        JsonArray self = new JsonArray();
        JsonArray agency = new JsonArray();
        for (JsonObject p : store.where("projects", p -> true)) {
            JsonArray list = new JsonArray();
            for (JsonElement e : rolesOf(company)) {
                JsonObject role = e.getAsJsonObject();
                if (text(role, "project_id").equals(text(p, "id"))) {
                    list.add(Store.obj("role_id", role.get("role_id").getAsInt(), "role_name", text(role, "role_name")));
                }
            }
            JsonObject entry = Store.obj("project_id", p.get("id").getAsInt(),
                    "project_name", text(p, "project_name"), "list", list);
            if (LoginRoutes.isOwn(p, companyId)) {
                self.add(entry);
            } else if (LoginRoutes.isAgency(p, companyId)) {
                agency.add(entry);
            }
        }
        return Store.obj("self", self, "agency", agency);
    }

    /** The posts of a department (CompanyStationBean); an unknown department has none. */
    private Object posts(Request r) {
        String departmentId = r.str("department_id").trim();
        JsonArray list = new JsonArray();
        for (JsonObject company : store.where("companies", c -> true)) {
            JsonObject department = department(company, departmentId);
            if (department != null) {
                for (JsonElement e : department.getAsJsonArray("postList")) {
                    JsonObject post = e.getAsJsonObject();
                    list.add(Store.obj("post_id", post.get("post_id").getAsInt(), "post_name", text(post, "post_name")));
                }
                break;
            }
        }
        return list;
    }

    /** The departments of a company (CompanyDepartMentBean). */
    private Object departments(Request r) {
        JsonObject company = store.get("companies", "id", r.require("company_id", "请选择公司"), "公司不存在");
        JsonArray list = new JsonArray();
        for (JsonElement e : departmentsOf(company)) {
            JsonObject d = e.getAsJsonObject();
            list.add(Store.obj("department_id", d.get("department_id").getAsInt(),
                    "department_name", text(d, "department_name")));
        }
        return list;
    }

    /** The projects of the user's current company; none without a company. */
    private Object projects(Request r) {
        JsonObject company = LoginRoutes.company(store, r.user);
        return company == null ? new JsonArray() : LoginRoutes.projectList(store, company.get("id").getAsInt());
    }

    /** The user's push settings (PushSetUpEntity); everything is on until changed. */
    private JsonObject pushTips(JsonObject user) {
        JsonObject tips = store.find("push_tips", "agent_id", text(user, "id"));
        if (tips == null) {
            tips = store.insert("push_tips", Store.obj("agent_id", user.get("id").getAsInt(),
                    "follow", 1, "check_push", 1, "confirm", 1, "data", 1, "create_time", LoginRoutes.now()));
        }
        return Store.obj("config_id", tips.get("id").getAsInt(), "agent_id", number(tips, "agent_id", 0),
                "follow", number(tips, "follow", 0), "check_push", number(tips, "check_push", 0),
                "confirm", number(tips, "confirm", 0), "data", number(tips, "data", 0));
    }

    /** Sets the switches sent ("1" on, "0" off); absent ones stay as they are. */
    private Object updatePushTips(Request r) {
        pushTips(r.user);
        JsonObject tips = store.find("push_tips", "agent_id", text(r.user, "id"));
        for (String field : new String[]{"follow", "check_push", "confirm", "data"}) {
            String value = r.get(field);
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (!value.equals("0") && !value.equals("1")) {
                throw new ApiError("推送设置参数错误");
            }
            tips.addProperty(field, Integer.parseInt(value));
        }
        return null;
    }

    private static JsonArray departmentsOf(JsonObject company) {
        JsonArray list = company.getAsJsonArray("departments");
        return list == null ? new JsonArray() : list;
    }

    private static JsonArray rolesOf(JsonObject company) {
        JsonArray list = company.getAsJsonArray("roles");
        return list == null ? new JsonArray() : list;
    }

    private static JsonObject department(JsonObject company, String departmentId) {
        return find(departmentsOf(company), "department_id", departmentId);
    }

    private static JsonObject role(JsonObject company, String roleId) {
        return find(rolesOf(company), "role_id", roleId);
    }

    private static String roleNames(JsonObject company, List<String> roleIds) {
        List<String> names = new ArrayList<>();
        for (String id : roleIds) {
            JsonObject role = role(company, id);
            if (role != null && !names.contains(text(role, "role_name"))) {
                names.add(text(role, "role_name"));
            }
        }
        return String.join(",", names);
    }

    /** The object in the list whose field equals value as text, or null. */
    private static JsonObject find(JsonArray list, String field, String value) {
        if (list == null) {
            return null;
        }
        for (JsonElement e : list) {
            if (e.isJsonObject() && text(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
