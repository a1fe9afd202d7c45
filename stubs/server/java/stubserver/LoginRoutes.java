package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * The app's LoginService: login against the users table (a fresh token on the user row), captcha
 * for a phone number (kept in the captchas table with its time), register, password reset by
 * captcha and password change. Also the small helpers the other user-area routes share.
 */
public class LoginRoutes implements StubServer.Routes {
    /** How long a captcha stays good. */
    static final long CAPTCHA_MILLIS = 10 * 60 * 1000L;
    private static final Random RANDOM = new SecureRandom();

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.openRoute("tradeApp/login", r -> login(store, r));
        s.openRoute("tradeApp/captcha", r -> captcha(store, r));
        s.openRoute("tradeApp/user/register", r -> registerUser(store, r));
        s.openRoute("user/resetPassword", r -> resetPassword(store, r));
        s.route("tradeApp/user/changePassword", LoginRoutes::changePassword);
    }

    private static Object login(Store store, Request r) {
        String account = r.require("account", "请输入账号");
        String password = r.require("password", "请输入密码");
        JsonObject user = findUser(store, account);
        if (user == null || !password.equals(text(user, "password"))) {
            throw new ApiError("账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        user.addProperty("push_type", r.str("type"));
        user.addProperty("app_token", r.str("app_token"));
        user.addProperty("login_time", now());
        return Store.obj("token", token,
                "agent_id", user.get("id").getAsInt(),
                "company_info", companyInfo(store, user));
    }

    /** Makes a 6-digit captcha for the phone number; the stand-in's "SMS" is the server's console. */
    static Object captcha(Store store, Request r) {
        String tel = checkTel(r.require("tel", "请输入手机号"));
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.insert("captchas", Store.obj("tel", tel, "captcha", code,
                "time", System.currentTimeMillis(), "create_time", now()));
        System.out.println("captcha for " + tel + ": " + code);
        return null;
    }

    private static Object registerUser(Store store, Request r) {
        String tel = checkTel(r.require("account", "请输入手机号"));
        String captcha = r.require("captcha", "请输入验证码");
        String password = checkPasswords(r);
        if (findUser(store, tel) != null) {
            throw new ApiError("该手机号已注册");
        }
        useCaptcha(store, tel, captcha);
        JsonObject user = store.insert("users", Store.obj("account", tel, "tel", tel, "password", password,
                "name", "", "sex", 0, "birth", "", "slef_desc", "", "head_img", "",
                "province", "", "city", "", "district", "", "invite_code", r.str("code"),
                "project_roles", new JsonArray(), "create_time", now()));
        user.addProperty("agent_id", user.get("id").getAsInt());
        return null;
    }

    private static Object resetPassword(Store store, Request r) {
        String tel = checkTel(r.require("tel", "请输入手机号"));
        String captcha = r.require("captcha", "请输入验证码");
        String password = checkPasswords(r);
        JsonObject user = findUser(store, tel);
        if (user == null) {
            throw new ApiError("该手机号未注册");
        }
        useCaptcha(store, tel, captcha);
        user.addProperty("password", password);
        user.remove("token");
        return null;
    }

    /** Also serves UserService's tradeApp/user/personal/changePassword. */
    static Object changePassword(Request r) {
        String old = r.require("old_password", "请输入原始密码");
        if (!old.equals(text(r.user, "password"))) {
            throw new ApiError("原密码错误");
        }
        r.user.addProperty("password", checkPasswords(r));
        return null;
    }

    /** The password and password_verify fields: both present, at least 6 long and equal. */
    private static String checkPasswords(Request r) {
        String password = r.require("password", "请输入密码");
        String verify = r.require("password_verify", "请输入确认密码");
        if (password.length() < 6) {
            throw new ApiError("密码长度过短（至少六位）");
        }
        if (!password.equals(verify)) {
            throw new ApiError("两次输入的密码不同");
        }
        return password;
    }

    static String checkTel(String tel) {
        if (!tel.matches("1\\d{10}")) {
            throw new ApiError("手机号码格式错误");
        }
        return tel;
    }

    /** Checks the newest captcha sent to tel; a good one is used up. */
    static void useCaptcha(Store store, String tel, String captcha) {
        List<JsonObject> sent = store.where("captchas", c -> tel.equals(text(c, "tel")));
        if (sent.isEmpty()) {
            throw new ApiError("请先获取验证码");
        }
        JsonObject last = sent.get(sent.size() - 1);
        if (!captcha.equals(text(last, "captcha"))) {
            throw new ApiError("验证码错误");
        }
        if (System.currentTimeMillis() - last.get("time").getAsLong() > CAPTCHA_MILLIS) {
            throw new ApiError("验证码已过期，请重新获取");
        }
        synchronized (store) {
            store.table("captchas").removeAll(sent);
        }
    }

    /** The user whose account or phone number is the given one. */
    static JsonObject findUser(Store store, String account) {
        JsonObject user = store.find("users", "account", account);
        return user != null ? user : store.find("users", "tel", account);
    }

    /** LoginBean's company_info: the user's current company and its projects; without one, no company and no projects. */
    static JsonObject companyInfo(Store store, JsonObject user) {
        JsonObject company = company(store, user);
        if (company == null) {
            return Store.obj("project_list", new JsonArray());
        }
        return Store.obj("company_id", company.get("id").getAsInt(),
                "company_name", text(company, "company_name"),
                "project_list", projectList(store, company.get("id").getAsInt()));
    }

    /** The user's current company (set while an approved verification lasts), or null. */
    static JsonObject company(Store store, JsonObject user) {
        String id = text(user, "company_id");
        return id.isEmpty() ? null : store.find("companies", "id", id);
    }

    /** The projects a company works in: its own and those it serves as an agency, as ProjectInfoEntity. */
    static JsonArray projectList(Store store, int companyId) {
        JsonArray list = new JsonArray();
        for (JsonObject p : companyProjects(store, companyId)) {
            list.add(Store.obj("project_id", text(p, "id"), "info_id", text(p, "info_id"),
                    "project_name", text(p, "project_name")));
        }
        return list;
    }

    static List<JsonObject> companyProjects(Store store, int companyId) {
        return store.where("projects", p -> isOwn(p, companyId) || isAgency(p, companyId));
    }

    static boolean isOwn(JsonObject project, int companyId) {
        return text(project, "company_id").equals(String.valueOf(companyId));
    }

    static boolean isAgency(JsonObject project, int companyId) {
        return contains(project.get("agency_company_ids"), String.valueOf(companyId));
    }

    /** Whether the JSON array (or comma-separated text) holds value, compared as text. */
    static boolean contains(JsonElement list, String value) {
        if (list == null || list.isJsonNull()) {
            return false;
        }
        if (list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (!e.isJsonNull() && Store.text(e).equals(value)) {
                    return true;
                }
            }
            return false;
        }
        for (String part : list.getAsString().split(",")) {
            if (part.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The field as text; "" when absent or null. */
    static String text(JsonObject row, String field) {
        if (row == null) {
            return "";
        }
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : Store.text(e);
    }

    /** The field as a number; def when absent, null or not a number. */
    static int number(JsonObject row, String field, int def) {
        try {
            return Integer.parseInt(text(row, field).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
