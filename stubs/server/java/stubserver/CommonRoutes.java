package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubserver.LoginRoutes.number;
import static stubserver.LoginRoutes.text;

/**
 * The app's CommonServce: a project's basic config lists (basic_configs), required customer
 * fields (column_configs), shared dictionaries (common_configs), permissions (authorities, by
 * project and role), merchant basics (shop_basics), uploads (files) and app versions (versions).
 */
public class CommonRoutes implements StubServer.Routes {
    /** The config kinds a request without config_id gets, in the app's order: cognitive ways, customer levels, card types, property types. */
    private static final int[] ALL_KINDS = {1, 2, 3, 4};
    /** The permission flags of one AppOperateBean. */
    private static final String[] FLAGS = {"add", "update", "delete", "detail", "contract", "follow", "giveUp", "order", "row", "visit"};
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.route("tradeApp/project/config/basic/list", this::basicConfig);
        s.route("tradeApp/project/config/column", this::columnConfig);
        s.route("tradeApp/common/config", this::commonConfig);
        s.route("tradeApp/user/authority", this::authority);
        s.route("tradeApp/shop/basics/list", this::shopBasics);
        s.route("tradeApp/file/upload", r -> upload(store, r));
        s.route("tradeApp/version/code", this::versionCode);
        s.route("tradeApp/version/info", this::versionInfo);
        s.route("tradeApp/version/download", this::download);
    }

    /** One list per config kind asked for (List<List<BasicConfigEntity>>). */
    private Object basicConfig(Request r) {
        String infoId = r.str("info_id").trim();
        String kind = r.str("config_id").trim();
        int[] kinds;
        try {
            kinds = kind.isEmpty() ? ALL_KINDS : new int[]{Integer.parseInt(kind)};
        } catch (NumberFormatException e) {
            throw new ApiError("配置类型错误");
        }
        JsonArray result = new JsonArray();
        for (int k : kinds) {
            JsonArray list = new JsonArray();
            for (JsonObject c : store.where("basic_configs",
                    c -> text(c, "info_id").equals(infoId) && number(c, "kind", 0) == k)) {
                JsonArray child = new JsonArray();
                JsonArray children = c.getAsJsonArray("child");
                if (children != null) {
                    for (JsonElement e : children) {
                        JsonObject ch = e.getAsJsonObject();
                        child.add(Store.obj("config_id", number(ch, "config_id", 0), "config_name", text(ch, "config_name")));
                    }
                }
                list.add(Store.obj("config_id", number(c, "config_id", 0), "config_name", text(c, "config_name"),
                        "value_time", text(c, "value_time"), "child", child));
            }
            result.add(list);
        }
        return result;
    }

    /** Which customer fields the project requires (1) or not (0). */
    private Object columnConfig(Request r) {
        JsonObject row = store.find("column_configs", "info_id", r.str("info_id").trim());
        JsonObject config = new JsonObject();
        for (String field : new String[]{"name", "tel", "sex", "birth", "address", "source", "mail"}) {
            config.addProperty(field, number(row, field, 0));
        }
        return config;
    }

    /** The dictionaries keyed by group ("2", "12", "18", "23"), each {"param": [{id, param}]}. */
    private Object commonConfig(Request r) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject c : store.where("common_configs", c -> true)) {
            groups.computeIfAbsent(text(c, "group"), k -> new JsonArray())
                    .add(Store.obj("id", c.get("id").getAsInt(), "param", text(c, "param")));
        }
        JsonObject config = new JsonObject();
        groups.forEach((group, params) -> config.add(group, Store.obj("param", params)));
        return config;
    }

    /**
     * The user's permissions in the project. Every permission type held for the project is listed
     * with the flags granted by the user's roles there (OR over the roles). app_operate carries the
     * report permissions as one {"report": {CODE: {"detail": ..}}} entry at index 2, where the app
     * reads it.
     */
    private Object authority(Request r) {
        String projectId = r.require("project_id", "请先选择项目");
        Set<String> roles = new LinkedHashSet<>();
        JsonArray projectRoles = r.user.getAsJsonArray("project_roles");
        if (projectRoles != null && !LoginRoutes.text(r.user, "company_id").isEmpty()) {
            for (JsonElement e : projectRoles) {
                JsonObject entry = e.getAsJsonObject();
                if (text(entry, "project_id").equals(projectId) && entry.get("role_id") != null) {
                    for (JsonElement id : entry.getAsJsonArray("role_id")) {
                        roles.add(Store.text(id));
                    }
                }
            }
        }
        List<JsonObject> rows = store.where("authorities", a -> text(a, "project_id").equals(projectId));
        JsonArray app = operates(rows, "app_operate", roles);
        JsonObject report = new JsonObject();
        for (JsonObject a : rows) {
            if (text(a, "group").equals("report")) {
                String code = text(a, "type");
                boolean detail = roles.contains(text(a, "role_id")) && flag(a, "detail");
                boolean before = report.has(code) && report.getAsJsonObject(code).get("detail").getAsBoolean();
                report.add(code, Store.obj("detail", before || detail));
            }
        }
        JsonArray appOperate = new JsonArray();
        for (int i = 0; i < app.size(); i++) {
            if (i == 2) {
                appOperate.add(Store.obj("report", report));
            }
            appOperate.add(app.get(i));
        }
        if (app.size() <= 2) {
            appOperate.add(Store.obj("report", report));
        }
        return Store.obj("app_operate", appOperate, "trade_app_operate", operates(rows, "trade_app_operate", roles));
    }

    /** The group's permission types in row order, each with its flags OR-ed over the user's roles. */
    private static JsonArray operates(List<JsonObject> rows, String group, Set<String> roles) {
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        for (JsonObject a : rows) {
            if (!text(a, "group").equals(group)) {
                continue;
            }
            JsonObject entry = byType.computeIfAbsent(text(a, "type"), type -> {
                JsonObject o = Store.obj("type", type);
                for (String f : FLAGS) {
                    o.addProperty(f, false);
                }
                return o;
            });
            if (roles.contains(text(a, "role_id"))) {
                for (String f : FLAGS) {
                    entry.addProperty(f, entry.get(f).getAsBoolean() || flag(a, f));
                }
            }
        }
        JsonArray list = new JsonArray();
        byType.values().forEach(list::add);
        return list;
    }

    private static boolean flag(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }

    /** The project's merchant basics of the type, grouped by basics_type (ShopBaseConfig). */
    private Object shopBasics(Request r) {
        String projectId = r.require("project_id", "请先选择项目");
        String type = r.str("type").trim();
        Map<Integer, JsonArray> groups = new TreeMap<>();
        for (JsonObject b : store.where("shop_basics", b -> text(b, "project_id").equals(projectId)
                && (type.isEmpty() || text(b, "type").equals(type)))) {
            groups.computeIfAbsent(number(b, "basics_type", 0), k -> new JsonArray())
                    .add(Store.obj("basics_id", b.get("id").getAsInt(), "basics_name", text(b, "basics_name")));
        }
        JsonArray list = new JsonArray();
        groups.forEach((basicsType, children) -> list.add(Store.obj("basics_type", basicsType, "children", children)));
        return list;
    }

    /**
     * Keeps the uploaded file's name (the file itself is not kept) and answers its path under the
     * server, relative to the app's base URL: upload/FIELD/DAY/ID_NAME.
     */
    static Object upload(Store store, Request r) {
        String field = r.str("file_name").trim();
        List<String> names = r.files.get(field);
        if (names == null || names.isEmpty()) {
            names = new ArrayList<>();
            for (List<String> files : r.files.values()) {
                names.addAll(files);
            }
        }
        if (names.isEmpty()) {
            throw new ApiError("请选择要上传的文件");
        }
        String name = names.get(0);
        try {
            name = URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // keep the name as sent
        }
        name = name.replaceAll("[/\\\\\\s]+", "_");
        JsonObject file = store.insert("files", Store.obj("file_name", field.isEmpty() ? "file" : field,
                "name", name, "agent_id", r.user.get("id").getAsInt(), "create_time", LoginRoutes.now()));
        String path = "upload/" + text(file, "file_name") + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + "/" + file.get("id").getAsInt() + "_" + name;
        file.addProperty("path", path);
        return path;
    }

    /** The newest version's number, compared by the app with its own version name. */
    private Object versionCode(Request r) {
        JsonObject latest = latestVersion();
        return latest == null ? 0f : latest.get("code").getAsFloat();
    }

    /** The notice of the version asked for, or of the newest one. */
    private Object versionInfo(Request r) {
        String version = r.str("version").trim();
        JsonObject row = version.isEmpty() ? latestVersion() : store.find("versions", "version", version);
        if (row == null) {
            throw new ApiError("没有该版本的信息");
        }
        return Store.obj("content", text(row, "content"), "must", text(row, "must").isEmpty() ? "0" : text(row, "must"));
    }

    /** Where the newest version's package is, relative to the app's base URL. */
    private Object download(Request r) {
        JsonObject latest = latestVersion();
        if (latest == null || text(latest, "url").isEmpty()) {
            throw new ApiError("暂无安装包");
        }
        return text(latest, "url");
    }

    private JsonObject latestVersion() {
        JsonObject latest = null;
        for (JsonObject v : store.where("versions", v -> true)) {
            if (latest == null || v.get("code").getAsFloat() > latest.get("code").getAsFloat()) {
                latest = v;
            }
        }
        return latest;
    }
}
