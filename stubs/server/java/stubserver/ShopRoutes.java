/*
 * Serves the merchant and commercial-lease routes from the shared Store: merchants with their
 * contacts, needs and follow-ups, the lookup trees and lists, and three record kinds (intent,
 * lease order, contract), each described by a Kind so one set of list, add, update and void
 * methods serves all three. Adding a record checks its code, rooms and source record, and
 * validates the approval flow through ReviewRoutes.checkFlow before anything is stored. It then
 * marks the source with the Kind's sourceState, recomputes room states and starts the flow. The
 * Outcome that register puts in ReviewRoutes.OUTCOMES marks a passed record's money as received.
 * Each write holds the store's lock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.HouseRoutes.money;
import static stubserver.LoginRoutes.now;
import static stubserver.LoginRoutes.number;
import static stubserver.LoginRoutes.text;

/**
 * The commercial letting routes of WorkService: merchants (商家) with their contacts, needs and
 * follow-ups, their format, source and brand lists; intent merchants (意向, tradeApp/row), lease
 * orders (定租, trade/sub) and shop contracts (签租, trade/contact) on the rooms of the house tab;
 * the rent-free options and the rent check.
 *
 * Tables: shops (one merchant in ShopDetail's names; contact_list and need_list inside), shop_follows
 * (a merchant's follow-ups: business_id and FollowListBean's fields), formats (format_name,
 * company_id, parent_id: a three-level tree), sources (source_name, project_id, parent_id), brands
 * (resource_name and the brand fields of a merchant's resource list, project_id, format_id),
 * shop_need_configs (a project's need questions: defined_name, type 1 text 2 one choice 3 several 4
 * date, is_must, option [{option_id, option_name}]), rent_frees (free_name, month_num, project_id),
 * intent_shops, sub_shops and shop_contracts (one record each, in its detail's names: shop_list the
 * room ids "1,2", business_info the merchant as it was when posted, contact_list, stage_list, ...).
 * Record states: disabled_state 0 valid, 2 voided, 4/5 turned into a lease order / contract;
 * check_state 0 rejected, 1 passed, 2 not reviewed, 3 under review; receive_state 1 received, 2 not.
 *
 * A new record needs an approval flow (current_progress; param the first reviewer of a free flow;
 * type "1" the free way of a mixed flow), started through ReviewRoutes (review types "4" intent, "5"
 * lease order, "6" contract), which sends the reviewer a to-do message (73, 74, 75) and moves
 * check_state; when the flow passes, the record's money (sincerity, down payment, deposit) counts as
 * received. Rooms held by a live record get the state the seat table shows (units.state 2 intent,
 * 3 lease order, 4 rented).
 */
public class ShopRoutes implements StubServer.Routes {
    /** Rows per page of the lists here (the screens stop loading below 15). */
    static final int PAGE = 15;
    static final Kind ROW = new Kind("intent_shops", "row_id", "row_code", "意向", "4", 73, 2, 3);
    static final Kind SUB = new Kind("sub_shops", "sub_id", "sub_code", "定租", "5", 74, 3, 4);
    static final Kind CONTRACT = new Kind("shop_contracts", "contact_id", "contact_code", "签租", "6", 75, 4, 5);
    private static final Kind[] KINDS = {ROW, SUB, CONTRACT};
    /** The merchant fields a record keeps in its business_info. */
    private static final String[] MERCHANT_FIELDS = {"business_name", "business_name_short", "business_type",
            "contact", "contact_tel", "format_list", "source_list", "resource_list", "province", "city", "district",
            "address", "lease_size", "lease_money", "comment"};
    private Store store;

    /** One kind of lease record: its table, id and code names, review and message types and room state. */
    static final class Kind {
        final String table;
        final String idName;
        final String codeName;
        final String label;
        final String reviewType;
        final int messageType;
        /** The room state while a live record of this kind holds it. */
        final int roomState;
        /** The disabled_state its source record gets when this record is made from it. */
        final int sourceState;

        Kind(String table, String idName, String codeName, String label, String reviewType, int messageType,
             int roomState, int sourceState) {
            this.table = table;
            this.idName = idName;
            this.codeName = codeName;
            this.label = label;
            this.reviewType = reviewType;
            this.messageType = messageType;
            this.roomState = roomState;
            this.sourceState = sourceState;
        }
    }

    @Override
    public void register(StubServer s) {
        store = s.store;
        // merchants
        s.route("tradeApp/projectBusiness/getList", this::shopList);
        s.route("tradeApp/projectBusiness/getSourceList", this::sourceList);
        s.route("tradeApp/projectBusiness/getFormatList", this::formatList);
        s.route("tradeApp/projectBusiness/getBrandList", this::brandList);
        s.route("tradeApp/projectBusiness/Detail", this::shopDetail);
        s.route("tradeApp/projectBusiness/getNeedList", this::needList);
        s.route("tradeApp/projectBusiness/add", this::addShop);
        s.route("tradeApp/projectBusiness/update", this::updateShop);
        s.route("tradeApp/projectBusiness/contactTelCheck", this::contactTelCheck);
        // intent merchants
        s.route("tradeApp/row/getTradeRowList", r -> recordList(ROW, r));
        s.route("tradeApp/row/getTradeRowDetail", r -> rowDetail(record(ROW, r.require("row_id", "缺少意向")), r));
        s.route("tradeApp/row/add", r -> addRecord(ROW, r));
        s.route("tradeApp/row/updateTradeRow", r -> updateRecord(ROW, r));
        s.route("tradeApp/row/TradeRowDel", r -> voidRecord(ROW, r));
        // lease orders
        s.route("tradeApp/trade/sub/getTradeSubList", r -> recordList(SUB, r));
        s.route("tradeApp/trade/sub/getTradeSubDetail", r -> subDetail(record(SUB, r.require("sub_id", "缺少定租")), r));
        s.route("tradeApp/trade/sub/add", r -> addRecord(SUB, r));
        s.route("tradeApp/trade/sub/update", r -> updateRecord(SUB, r));
        s.route("tradeApp/trade/sub/TradeSubDel", r -> voidRecord(SUB, r));
        s.route("tradeApp/trade/sub/checkRent", this::checkRent);
        // shop contracts
        s.route("tradeApp/trade/contact/getTradeContactList", r -> recordList(CONTRACT, r));
        s.route("tradeApp/trade/contact/getTradeContactDetail",
                r -> contractDetail(record(CONTRACT, r.require("contact_id", "缺少签租")), r));
        s.route("tradeApp/trade/contact/add", r -> addRecord(CONTRACT, r));
        s.route("tradeApp/trade/contact/update", r -> updateRecord(CONTRACT, r));
        s.route("tradeApp/trade/contact/TradeContactDel", r -> voidRecord(CONTRACT, r));
        s.route("tradeApp/project/getRentFreeList", this::rentFreeList);
        for (Kind k : KINDS) {
            ReviewRoutes.OUTCOMES.put(k.table, new ReviewRoutes.Outcome() {
                @Override
                public void passed(Store st, JsonObject record, JsonObject flow, JsonObject reviewer) {
                    received(k, record, reviewer);
                }

                @Override
                public void refused(Store st, JsonObject record, JsonObject flow, boolean sendBack) {
                    record.addProperty("check_state", sendBack ? 2 : 0);
                }
            });
        }
    }

    /**
     * A passed record: its money counts as received (a contract's deposit also as a payment of its
     * finance list).
     */
    private void received(Kind k, JsonObject record, JsonObject reviewer) {
        record.addProperty("check_state", 1);
        record.addProperty("receive_state", 1);
        if (k == CONTRACT) {
            JsonArray finance = objectsArray(record.get("finance"));
            finance.add(Store.obj("bill_code", "SK" + now().substring(0, 10).replace("-", "") + record.get("id").getAsInt(),
                    "type", "押金", "receive_type_list", "转账", "receive_time", now().substring(0, 10),
                    "receive_num_total", amount(record, "deposit"), "sign_agent_name", text(reviewer, "name")));
            record.add("finance", finance);
        }
    }

    // ---------------------------------------------------------------- merchants

    /** One page of the project's merchants (ShopList), newest first, by name, contact or phone. */
    private Object shopList(Request r) {
        String projectId = r.str("project_id");
        String search = r.str("search").trim();
        List<JsonObject> rows = store.where("shops", b -> text(b, "project_id").equals(projectId)
                && (search.isEmpty() || merchantMatches(b, search)));
        rows.sort(newestFirst());
        JsonArray data = new JsonArray();
        for (JsonObject b : Store.page(rows, r.num("page", 1), PAGE)) {
            JsonObject item = merchantView(b);
            item.addProperty("is_check", false);
            data.add(item);
        }
        return Store.obj("data", data);
    }

    private boolean merchantMatches(JsonObject b, String search) {
        if (text(b, "business_name").contains(search) || text(b, "business_name_short").contains(search)) {
            return true;
        }
        for (JsonObject c : objects(b.get("contact_list"))) {
            if (text(c, "contact").contains(search) || text(c, "contact_tel").contains(search)) {
                return true;
            }
        }
        return false;
    }

    /** The merchant (ShopDetail) with its contacts, brands, needs and follow-ups. */
    private Object shopDetail(Request r) {
        JsonObject b = store.get("shops", "id", r.require("business_id", "缺少商家"), "商家不存在");
        JsonObject out = merchantView(b);
        out.addProperty("business_id", text(b, "id"));
        JsonArray needs = new JsonArray();
        for (JsonObject n : objects(b.get("need_list"))) {
            JsonObject def = store.find("shop_need_configs", "id", text(n, "defined_id"));
            needs.add(Store.obj("need_id", number(n, "need_id", 0), "defined_id", number(n, "defined_id", 0),
                    "defined_name", def == null ? text(n, "defined_name") : text(def, "defined_name"),
                    "option_list", text(n, "option_list"), "value", text(n, "value")));
        }
        out.add("need_list", needs);
        String id = text(b, "id");
        List<JsonObject> follows = store.where("shop_follows", f -> text(f, "business_id").equals(id));
        follows.sort(Comparator.comparing((JsonObject f) -> text(f, "follow_time"))
                .thenComparing(f -> text(f, "create_time")).thenComparingInt(f -> f.get("id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject f : follows) {
            list.add(Store.obj("follow_id", f.get("id").getAsInt(), "agent_name", userName(text(f, "agent_id")),
                    "follow_time", text(f, "follow_time"), "content", text(f, "content"),
                    "cooperation_level", number(f, "cooperation_level", 0),
                    "cooperation_level_name", basicsName(text(f, "cooperation_level")),
                    "follow_way", number(f, "follow_way", 0), "follow_way_name", basicsName(text(f, "follow_way")),
                    "follow_state", number(f, "follow_state", 0), "follow_state_name", basicsName(text(f, "follow_state")),
                    "create_time", text(f, "create_time"), "next_follow_time", text(f, "next_follow_time")));
        }
        out.add("follow_list", list);
        return out;
    }

    /** Adds a merchant with its contacts, needs and first follow-up; answers its id. */
    private Object addShop(Request r) {
        synchronized (store) {
            String projectId = r.require("project_id", "请先选择项目");
            String name = r.require("business_name", "请填写商家名称！");
            if (!store.where("shops", b -> text(b, "project_id").equals(projectId)
                    && text(b, "business_name").equals(name)).isEmpty()) {
                throw new ApiError("商家" + name + "已存在");
            }
            JsonArray contacts = contacts(r.get("contact_list"), new JsonArray());
            if (contacts.size() == 0 && !r.str("contact").trim().isEmpty()) {
                contacts.add(Store.obj("contact_id", 0, "contact", r.str("contact").trim(),
                        "contact_tel", r.str("contact_tel").trim(), "sex", 1, "post_id", 0, "comment", ""));
                contacts = contacts(contacts.toString(), new JsonArray());
            }
            if (contacts.size() == 0) {
                throw new ApiError("请添加联系人！");
            }
            checkTels(projectId, contacts, "");
            JsonObject b = new JsonObject();
            b.addProperty("project_id", projectId);
            b.addProperty("agent_id", r.user.get("id").getAsInt());
            b.addProperty("create_time", now());
            for (String field : MERCHANT_FIELDS) {
                b.addProperty(field, r.str(field).trim());
            }
            if (text(b, "business_type").isEmpty()) {
                throw new ApiError("请选择经营关系！");
            }
            setContacts(b, contacts);
            b.add("need_list", needs(r.get("need_list"), new JsonArray()));
            store.insert("shops", b);
            addFollows(b, r.get("follow_list"), r);
            return b.get("id").getAsInt();
        }
    }

    /**
     * Changes the fields sent (the screens send only the part they edit): base info, contacts, the
     * whole need list, or a follow-up to add.
     */
    private Object updateShop(Request r) {
        synchronized (store) {
            JsonObject b = store.get("shops", "id", r.require("business_id", "缺少商家"), "商家不存在");
            String projectId = text(b, "project_id");
            if (r.get("business_name") != null) {
                String name = r.require("business_name", "请填写商家名称！");
                if (!store.where("shops", x -> x != b && text(x, "project_id").equals(projectId)
                        && text(x, "business_name").equals(name)).isEmpty()) {
                    throw new ApiError("商家" + name + "已存在");
                }
            }
            JsonArray contacts = null;
            if (r.get("contact_list") != null) {
                contacts = contacts(r.get("contact_list"), objectsArray(b.get("contact_list")));
                if (contacts.size() == 0) {
                    throw new ApiError("请添加联系人！");
                }
                checkTels(projectId, contacts, text(b, "id"));
            }
            for (String field : MERCHANT_FIELDS) {
                if (r.get(field) != null && !field.equals("contact") && !field.equals("contact_tel")) {
                    b.addProperty(field, r.str(field).trim());
                }
            }
            if (contacts != null) {
                setContacts(b, contacts);
            }
            if (r.get("need_list") != null) {
                b.add("need_list", needs(r.get("need_list"), objectsArray(b.get("need_list"))));
            }
            if (r.get("follow_list") != null) {
                addFollows(b, r.get("follow_list"), r);
            }
            b.addProperty("update_time", now());
            return null;
        }
    }

    /** A contact phone may belong to one merchant of the project only (business_id: the one being edited). */
    private Object contactTelCheck(Request r) {
        String projectId = r.require("project_id", "请先选择项目");
        String tel = r.require("contact_tel", "请填写联系电话");
        checkTels(projectId, Store.array(Collections.singletonList(Store.obj("contact_tel", tel))),
                r.str("business_id").trim());
        return null;
    }

    private void checkTels(String projectId, JsonArray contacts, String exceptId) {
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject c : objects(contacts)) {
            String tel = text(c, "contact_tel").trim();
            if (tel.isEmpty()) {
                throw new ApiError("请填写联系人" + text(c, "contact") + "的联系电话");
            }
            if (!seen.add(tel)) {
                throw new ApiError("联系电话" + tel + "重复");
            }
            for (JsonObject other : store.where("shops", x -> text(x, "project_id").equals(projectId)
                    && !text(x, "id").equals(exceptId))) {
                for (JsonObject oc : objects(other.get("contact_list"))) {
                    if (text(oc, "contact_tel").trim().equals(tel)) {
                        throw new ApiError("联系电话" + tel + "已是商家" + text(other, "business_name") + "的联系人");
                    }
                }
            }
        }
    }

    /** The contacts posted (ShopDetail.Contact), each with an id (kept when it had one) and its post's name. */
    private JsonArray contacts(String json, JsonArray old) {
        int next = 1;
        for (JsonObject b : store.table("shops")) {
            for (JsonObject c : objects(b.get("contact_list"))) {
                next = Math.max(next, number(c, "contact_id", 0) + 1);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : objects(parseArray(json))) {
            if (text(c, "contact").trim().isEmpty()) {
                throw new ApiError("请填写联系人姓名");
            }
            int id = number(c, "contact_id", 0);
            boolean known = false;
            for (JsonObject o : objects(old)) {
                known |= id != 0 && number(o, "contact_id", 0) == id;
            }
            if (!known) {
                id = next++;
            }
            out.add(Store.obj("contact_id", id, "contact", text(c, "contact").trim(),
                    "contact_tel", text(c, "contact_tel").trim(), "sex", number(c, "sex", 1),
                    "post_id", number(c, "post_id", 0), "comment", text(c, "comment")));
        }
        return out;
    }

    private static void setContacts(JsonObject b, JsonArray contacts) {
        b.add("contact_list", contacts);
        JsonObject first = contacts.get(0).getAsJsonObject();
        b.addProperty("contact", text(first, "contact"));
        b.addProperty("contact_tel", text(first, "contact_tel"));
    }

    /** The answers posted (ToNeed / UpNeed): a need_id of the old list is kept, others get a new one. */
    private JsonArray needs(String json, JsonArray old) {
        int next = 1;
        for (JsonObject b : store.table("shops")) {
            for (JsonObject n : objects(b.get("need_list"))) {
                next = Math.max(next, number(n, "need_id", 0) + 1);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject n : objects(parseArray(json))) {
            JsonObject def = store.find("shop_need_configs", "id", text(n, "defined_id"));
            if (def == null) {
                throw new ApiError("需求项不存在");
            }
            int id = number(n, "need_id", 0);
            boolean known = false;
            for (JsonObject o : objects(old)) {
                known |= id != 0 && number(o, "need_id", 0) == id;
            }
            out.add(Store.obj("need_id", known ? id : next++, "defined_id", def.get("id").getAsInt(),
                    "defined_name", text(def, "defined_name"),
                    "option_list", text(n, "option_list").isEmpty() ? "0" : text(n, "option_list"),
                    "value", text(n, "value")));
        }
        return out;
    }

    /** Stores the posted follow-ups (ShopFollow) of the merchant. */
    private void addFollows(JsonObject b, String json, Request r) {
        for (JsonObject f : objects(parseArray(json))) {
            if (text(f, "content").trim().isEmpty()) {
                throw new ApiError("请填写跟进内容！");
            }
            store.insert("shop_follows", Store.obj("business_id", b.get("id").getAsInt(),
                    "project_id", text(b, "project_id"), "agent_id", r.user.get("id").getAsInt(),
                    "cooperation_level", number(f, "cooperation_level", 0), "follow_way", number(f, "follow_way", 0),
                    "follow_state", number(f, "follow_state", 0), "content", text(f, "content").trim(),
                    "follow_time", text(f, "follow_time").isEmpty() ? now() : text(f, "follow_time"),
                    "next_follow_time", text(f, "next_follow_time"), "create_time", now()));
        }
    }

    /**
     * A merchant (or a record's copy of one) as the lists and details show it: codes with their
     * names, brands as ids, names and beans, contacts with post names.
     */
    private JsonObject merchantView(JsonObject b) {
        JsonObject v = new JsonObject();
        v.addProperty("business_id", b.has("id") ? b.get("id").getAsInt() : number(b, "business_id", 0));
        for (String field : MERCHANT_FIELDS) {
            v.addProperty(field, text(b, field));
        }
        v.addProperty("business_type", number(b, "business_type", 0));
        v.addProperty("business_type_name", basicsName(text(b, "business_type")));
        v.addProperty("format_name", treeName("formats", "format_name", text(b, "format_list")));
        v.addProperty("source_name", treeName("sources", "source_name", text(b, "source_list")));
        v.addProperty("province_name", VisitRoutes.regionName(text(b, "province")));
        v.addProperty("city_name", VisitRoutes.regionName(text(b, "city")));
        v.addProperty("district_name", VisitRoutes.regionName(text(b, "district")));
        JsonArray brands = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (String id : ids(text(b, "resource_list"))) {
            JsonObject brand = store.find("brands", "id", id);
            String name = brand == null ? "" : text(brand, "resource_name");
            names.append(brands.size() == 0 ? "" : ",").append(name);
            brands.add(Store.obj("resource_id", id, "resource_name", name,
                    "resource_name_short", text(brand, "resource_name_short"),
                    "resource_level", text(brand, "resource_level"), "resource_style", text(brand, "resource_style"),
                    "consumer_group", text(brand, "consumer_group"), "main_price", text(brand, "main_price"),
                    "format_name", brandFormat(brand)));
        }
        v.addProperty("resource_name", names.toString());
        v.add("resource_name_list", brands);
        JsonArray contacts = new JsonArray();
        for (JsonObject c : objects(b.get("contact_list"))) {
            JsonObject copy = c.deepCopy();
            copy.addProperty("post_name", postName(text(c, "post_id")));
            contacts.add(copy);
        }
        v.add("contact_list", contacts);
        v.addProperty("agent_name", userName(text(b, "agent_id")));
        v.addProperty("create_time", text(b, "create_time"));
        return v;
    }

    /** The source tree of the project (Res). */
    private Object sourceList(Request r) {
        String projectId = r.str("project_id");
        return tree("sources", "source_id", "source_name", s -> text(s, "project_id").equals(projectId));
    }

    /** The format tree of the company (FormatList). */
    private Object formatList(Request r) {
        String companyId = r.str("company_id");
        return tree("formats", "format_id", "format_name", f -> text(f, "company_id").equals(companyId));
    }

    /** A three-level tree of the table's rows (parent_id 0 at the top), each with its children. */
    private JsonArray tree(String table, String idName, String nameName, Predicate<JsonObject> mine) {
        List<JsonObject> rows = store.where(table, mine);
        rows.sort(Comparator.comparingInt((JsonObject x) -> number(x, "sort", 0)).thenComparingInt(x -> x.get("id").getAsInt()));
        return children(rows, "0", idName, nameName, 1);
    }

    private JsonArray children(List<JsonObject> rows, String parent, String idName, String nameName, int level) {
        JsonArray out = new JsonArray();
        for (JsonObject x : rows) {
            String p = text(x, "parent_id").isEmpty() ? "0" : text(x, "parent_id");
            if (!p.equals(parent)) {
                continue;
            }
            JsonObject node = Store.obj(idName, x.get("id").getAsInt(), nameName, text(x, nameName));
            if (level < 3) {
                node.add("children", children(rows, text(x, "id"), idName, nameName, level + 1));
            }
            out.add(node);
        }
        return out;
    }

    /** The path of names of a three-id list (e.g. "1,2,0" gives 餐饮/中餐); 0 ids are left out. */
    private String treeName(String table, String nameName, String list) {
        StringBuilder out = new StringBuilder();
        for (String id : ids(list)) {
            JsonObject row = store.find(table, "id", id);
            if (row != null && !text(row, nameName).isEmpty()) {
                out.append(out.length() == 0 ? "" : "/").append(text(row, nameName));
            }
        }
        return out.toString();
    }

    /** The project's brands (Brand), by name, short name or format. */
    private Object brandList(Request r) {
        String projectId = r.str("project_id");
        String search = r.str("search").trim();
        JsonArray out = new JsonArray();
        for (JsonObject brand : store.where("brands", x -> text(x, "project_id").equals(projectId))) {
            String format = brandFormat(brand);
            if (search.isEmpty() || text(brand, "resource_name").contains(search)
                    || text(brand, "resource_name_short").contains(search) || format.contains(search)) {
                out.add(Store.obj("resource_id", text(brand, "id"), "resource_name", text(brand, "resource_name"),
                        "format_name", format, "is_check", false));
            }
        }
        return out;
    }

    private String brandFormat(JsonObject brand) {
        if (brand == null) {
            return "";
        }
        JsonObject format = store.find("formats", "id", text(brand, "format_id"));
        return format == null ? text(brand, "format_name") : text(format, "format_name");
    }

    /** The project's need questions in use (ShopNeed). */
    private Object needList(Request r) {
        String projectId = r.str("project_id");
        JsonArray out = new JsonArray();
        List<JsonObject> defs = store.where("shop_need_configs", d -> text(d, "project_id").equals(projectId)
                && number(d, "disabled_state", 0) == 0);
        defs.sort(Comparator.comparingInt((JsonObject d) -> number(d, "sort", 0)).thenComparingInt(d -> d.get("id").getAsInt()));
        for (JsonObject d : defs) {
            JsonArray options = new JsonArray();
            for (JsonObject o : objects(d.get("option"))) {
                if (number(o, "disabled_state", 0) == 0) {
                    options.add(Store.obj("option_id", number(o, "option_id", 0), "option_name", text(o, "option_name"),
                            "defined_id", d.get("id").getAsInt(), "disabled_state", 0));
                }
            }
            out.add(Store.obj("defined_id", d.get("id").getAsInt(), "defined_name", text(d, "defined_name"),
                    "type", number(d, "type", 1), "is_must", number(d, "is_must", 0), "disabled_state", 0,
                    "option", options));
        }
        return out;
    }

    /** The project's rent-free options (RentFreeEty). */
    private Object rentFreeList(Request r) {
        String projectId = r.str("project_id");
        JsonArray out = new JsonArray();
        for (JsonObject f : store.where("rent_frees", f -> text(f, "project_id").equals(projectId))) {
            out.add(Store.obj("free_id", f.get("id").getAsInt(), "free_name", text(f, "free_name"),
                    "month_num", number(f, "month_num", 0)));
        }
        return out;
    }

    /**
     * Checks a rent plan against the rooms: "1" when a stage's unit rent is below the rooms' floor
     * rent (area-weighted), "2" when its free months pass the project's longest rent-free option,
     * else "0".
     */
    private Object checkRent(Request r) {
        double rent = 0;
        double size = 0;
        String projectId = "";
        for (String id : ids(r.require("shop_list", "请选择房源"))) {
            JsonObject unit = store.get("units", "id", id, "房源不存在");
            rent += HouseRoutes.number(unit, "min_rent") * HouseRoutes.roomSize(unit);
            size += HouseRoutes.roomSize(unit);
            projectId = text(unit, "project_id");
        }
        double floor = size > 0 ? rent / size : 0;
        int free = 0;
        JsonArray stages = stages(r.require("stage_list", "请生成租金信息！"));
        for (JsonObject s : objects(stages)) {
            if (HouseRoutes.number(s, "unit_rent") + 0.005 < floor) {
                return "1";
            }
            free += number(s, "free_month_num", 0);
        }
        int allowed = 0;
        String project = projectId;
        for (JsonObject f : store.where("rent_frees", f -> text(f, "project_id").equals(project))) {
            allowed = Math.max(allowed, number(f, "month_num", 0));
        }
        return free > allowed ? "2" : "0";
    }

    // ---------------------------------------------------------------- intent merchants, lease orders, contracts

    private JsonObject record(Kind k, String id) {
        return store.get(k.table, "id", id, k.label + "不存在");
    }

    /** One page of the project's records of kind k, newest first, by code, merchant, contact or room. */
    private Object recordList(Kind k, Request r) {
        String projectId = r.str("project_id");
        String search = r.str("search").trim();
        List<JsonObject> rows = store.where(k.table, x -> text(x, "project_id").equals(projectId)
                && (search.isEmpty() || recordMatches(k, x, search)));
        rows.sort(newestFirst());
        JsonArray data = new JsonArray();
        for (JsonObject x : Store.page(rows, r.num("page", 1), PAGE)) {
            JsonObject info = business(x);
            JsonObject item = Store.obj(k.idName, x.get("id").getAsInt(), k.codeName, text(x, k.codeName),
                    "business_name", text(info, "business_name"), "contact", contactName(x),
                    "create_time", text(x, "create_time"), "disabled_state", number(x, "disabled_state", 0),
                    "check_state", number(x, "check_state", 2), "receive_state", number(x, "receive_state", 2));
            if (k == ROW) {
                item.addProperty("name", roomNames(x));
                item.addProperty("sign_time", text(x, "sign_time").length() >= 10 ? text(x, "sign_time") : text(x, "create_time"));
            } else {
                item.addProperty("shop_name", roomNames(x));
            }
            data.add(item);
        }
        JsonObject out = Store.obj("data", data);
        if (k == CONTRACT) {
            out.addProperty("total", rows.size());
        }
        return out;
    }

    private boolean recordMatches(Kind k, JsonObject x, String search) {
        JsonObject info = business(x);
        return text(x, k.codeName).contains(search) || text(info, "business_name").contains(search)
                || text(info, "business_name_short").contains(search) || contactName(x).contains(search)
                || contactTel(x).contains(search) || roomNames(x).contains(search);
    }

    /**
     * Adds a record of kind k: its rooms must be free of other merchants' live records, its source
     * (from_type 2 an intent, 3 a lease order; from_id its id) turns into this kind, and a flow
     * starts its review.
     */
    private Object addRecord(Kind k, Request r) {
        synchronized (store) {
            String projectId = r.require("project_id", "请先选择项目");
            String code = r.require(k.codeName, "请填写" + k.label + "编号！");
            checkCode(k, projectId, code, null);
            List<String> rooms = rooms(r.require("shop_list", "请选择房源！"));
            JsonObject source = source(r.str("from_type"), r.str("from_id"));
            if (source != null && number(source, "disabled_state", 0) != 0) {
                throw new ApiError("该数据状态失效，无法操作！");
            }
            if (source != null && number(source, "check_state", 2) != 1) {
                throw new ApiError("该数据未审核通过，无法操作！");
            }
            if (source != null && number(source, "receive_state", 2) != 1) {
                throw new ApiError("该数据未收款，无法操作！");
            }
            JsonObject row = new JsonObject();
            row.addProperty("project_id", projectId);
            row.addProperty("agent_id", r.user.get("id").getAsInt());
            row.addProperty("create_time", now());
            row.addProperty(k.codeName, code);
            row.addProperty("from_type", r.str("from_type"));
            row.addProperty("from_id", r.str("from_id"));
            row.addProperty("shop_list", String.join(",", rooms));
            setBusiness(row, r, source, true);
            checkRooms(k, rooms, null, source, text(row, "business_id"));
            row.addProperty("disabled_state", 0);
            row.addProperty("check_state", 2);
            row.addProperty("receive_state", 2);
            fill(k, row, r, true);
            if (text(row, "sign_time").isEmpty()) {
                row.addProperty("sign_time", now());
            }
            String flow = r.str("current_progress").trim();
            ReviewRoutes.checkFlow(store, flow, r.get("param"), r.str("type"));
            store.insert(k.table, row);
            if (source != null) {
                source.addProperty("disabled_state", k.sourceState);
            }
            roomStates(rooms);
            ReviewRoutes.startFlow(store, r.user, flow, r.get("param"), r.str("type"), k.reviewType, k.table, row,
                    "1", "", null, message(k, row));
            return null;
        }
    }

    /** Changes a record that is valid, not yet passed and not received; only the fields sent. */
    private Object updateRecord(Kind k, Request r) {
        synchronized (store) {
            JsonObject row = record(k, r.require(k.idName, "缺少" + k.label));
            checkOpen(row, "修改");
            if (r.get(k.codeName) != null) {
                String code = r.require(k.codeName, "请填写" + k.label + "编号！");
                checkCode(k, text(row, "project_id"), code, row);
                row.addProperty(k.codeName, code);
            }
            List<String> old = rooms(text(row, "shop_list"));
            List<String> rooms = old;
            if (r.get("shop_list") != null) {
                rooms = rooms(r.require("shop_list", "请选择房源！"));
            }
            setBusiness(row, r, source(text(row, "from_type"), text(row, "from_id")), false);
            checkRooms(k, rooms, row, source(text(row, "from_type"), text(row, "from_id")), text(row, "business_id"));
            row.addProperty("shop_list", String.join(",", rooms));
            fill(k, row, r, false);
            row.addProperty("update_time", now());
            List<String> touched = new ArrayList<>(old);
            touched.addAll(rooms);
            roomStates(touched);
            return null;
        }
    }

    /** Voids a record that is valid, not reviewed and not received; its source turns valid again. */
    private Object voidRecord(Kind k, Request r) {
        synchronized (store) {
            JsonObject row = record(k, r.require(k.idName, "缺少" + k.label));
            checkOpen(row, "作废");
            row.addProperty("disabled_state", 2);
            row.addProperty("disabled_reason", r.str("comment").trim());
            row.addProperty("disabled_time", now());
            JsonObject source = source(text(row, "from_type"), text(row, "from_id"));
            if (source != null && number(source, "disabled_state", 0) == k.sourceState) {
                source.addProperty("disabled_state", 0);
            }
            String id = text(row, "id");
            String idField = k == ROW ? "row_id" : k == SUB ? "sub_id" : "contact_id";
            store.table("messages").removeIf(m -> number(m, "message_type", 0) == k.messageType
                    && text(m, idField).equals(id) && number(m, "is_read", 0) == 0);
            roomStates(rooms(text(row, "shop_list")));
            return null;
        }
    }

    private static void checkOpen(JsonObject row, String action) {
        if (number(row, "disabled_state", 0) != 0) {
            throw new ApiError("该数据状态为失效！");
        }
        if (number(row, "receive_state", 2) == 1) {
            throw new ApiError("该数据已收款，无法" + action + "！");
        }
        int check = number(row, "check_state", 2);
        if (check == 1 || check == 3) {
            throw new ApiError("该数据审核状态无法操作！");
        }
    }

    private void checkCode(Kind k, String projectId, String code, JsonObject self) {
        if (!store.where(k.table, x -> x != self && text(x, "project_id").equals(projectId)
                && text(x, k.codeName).equals(code) && number(x, "disabled_state", 0) != 2).isEmpty()) {
            throw new ApiError(k.label + "编号" + code + "已存在");
        }
    }

    /** The room ids of a comma list, each checked to be a room. */
    private List<String> rooms(String list) {
        List<String> rooms = new ArrayList<>();
        for (String id : ids(list)) {
            store.get("units", "id", id, "房源不存在");
            if (!rooms.contains(id)) {
                rooms.add(id);
            }
        }
        if (rooms.isEmpty()) {
            throw new ApiError("请选择房源！");
        }
        return rooms;
    }

    /**
     * A room may be held only by live records of the same merchant, by the record itself or by the
     * record it is made from.
     */
    private void checkRooms(Kind k, List<String> rooms, JsonObject self, JsonObject source, String businessId) {
        for (String room : rooms) {
            JsonObject unit = store.find("units", "id", room);
            if (number(unit, "state", 1) == 0) {
                throw new ApiError("房源" + HouseRoutes.roomName(unit) + "已锁定");
            }
            for (Kind other : KINDS) {
                for (JsonObject x : holders(other, room)) {
                    if (x == self || x == source) {
                        continue;
                    }
                    if (businessId.isEmpty() || !text(x, "business_id").equals(businessId)) {
                        throw new ApiError("房源" + HouseRoutes.roomName(unit) + "已被其他商家" + other.label);
                    }
                    if (other == k && k == CONTRACT) {
                        throw new ApiError("房源" + HouseRoutes.roomName(unit) + "已签租");
                    }
                }
            }
        }
    }

    /** The live records of kind k that hold the room. */
    private List<JsonObject> holders(Kind k, String room) {
        return store.where(k.table, x -> live(x) && ids(text(x, "shop_list")).contains(room));
    }

    private static boolean live(JsonObject x) {
        int state = number(x, "disabled_state", 0);
        return state != 2 && state != 6;
    }

    /** Sets each room's state from the live records that hold it (a locked room stays locked). */
    private void roomStates(List<String> rooms) {
        for (String room : rooms) {
            JsonObject unit = store.find("units", "id", room);
            if (unit == null || number(unit, "state", 1) == 0) {
                continue;
            }
            int state = 1;
            for (Kind k : KINDS) {
                if (!holders(k, room).isEmpty()) {
                    state = Math.max(state, k.roomState);
                }
            }
            unit.addProperty("state", state);
        }
    }

    /** The record a new one is made from: from_type 2 an intent, 3 a lease order (from_id its id). */
    private JsonObject source(String fromType, String fromId) {
        if (fromId.trim().isEmpty()) {
            return null;
        }
        if ("2".equals(fromType)) {
            return store.get(ROW.table, "id", fromId.trim(), "意向不存在");
        }
        if ("3".equals(fromType)) {
            return store.get(SUB.table, "id", fromId.trim(), "定租不存在");
        }
        return null;
    }

    /**
     * The record's merchant: business_id (the first of business_id, business_info's, from_business_id
     * and the source's that names a merchant) and business_info, the merchant's fields with the ones
     * the form sent over them; contact_list as sent, else the merchant's.
     */
    private void setBusiness(JsonObject row, Request r, JsonObject source, boolean adding) {
        JsonObject sent = r.get("business_info") == null ? null : parseObject(r.get("business_info"));
        List<String> candidates = new ArrayList<>();
        if (sent != null && number(sent, "business_id", 0) != 0) {
            candidates.add(text(sent, "business_id"));
        }
        candidates.addAll(ids(r.str("business_id")));
        candidates.add(r.str("from_business_id").trim());
        if (source != null) {
            candidates.add(text(source, "business_id"));
        }
        if ("1".equals(r.str("from_type"))) {
            candidates.add(r.str("from_id").trim());
        }
        JsonObject merchant = null;
        for (String id : candidates) {
            merchant = id.isEmpty() ? null : store.find("shops", "id", id);
            if (merchant != null) {
                break;
            }
        }
        JsonObject info = row.has("business_info") && row.get("business_info").isJsonObject()
                ? row.getAsJsonObject("business_info") : new JsonObject();
        boolean changed = adding || merchant != null && !text(merchant, "id").equals(text(row, "business_id"));
        if (merchant != null && changed) {
            info = new JsonObject();
            for (String field : MERCHANT_FIELDS) {
                info.addProperty(field, text(merchant, field));
            }
            row.addProperty("business_id", merchant.get("id").getAsInt());
        }
        if (sent != null) {
            for (String field : MERCHANT_FIELDS) {
                if (!text(sent, field).isEmpty()) {
                    info.addProperty(field, text(sent, field));
                }
            }
        }
        if (adding && merchant == null) {
            if (text(info, "business_name").isEmpty()) {
                throw new ApiError("请选择商家！");
            }
            row.addProperty("business_id", 0);
        }
        row.add("business_info", info);
        if (adding) {
            String from = r.str("from_business_id").trim();
            row.addProperty("from_business_id", from.matches("\\d+") ? Integer.parseInt(from) : number(row, "business_id", 0));
        }
        JsonArray contacts = r.get("contact_list") == null ? null : objectsArray(parseArray(r.get("contact_list")));
        if (contacts != null && contacts.size() > 0) {
            row.add("contact_list", contacts);
        } else if (adding || changed) {
            row.add("contact_list", merchant == null ? new JsonArray() : objectsArray(merchant.get("contact_list")));
        }
    }

    /** The fields of kind k that were sent (all of them when adding). */
    private void fill(Kind k, JsonObject row, Request r, boolean adding) {
        String[] plain;
        if (k == ROW) {
            plain = new String[]{"charge_company_id", "rent", "sign_time", "start_time", "end_time", "sincerity", "comment3"};
        } else if (k == SUB) {
            plain = new String[]{"charge_company_id", "signatory", "card_num", "deposit", "down_pay", "sign_time",
                    "sub_time", "rent_month_num", "start_time", "end_time", "open_time", "remind_time"};
        } else {
            plain = new String[]{"charge_company_id", "signatory", "card_num", "deposit", "sign_time", "rent_month_num",
                    "start_time", "end_time", "contact_time", "open_time", "remind_time", "differ_size", "rent_area"};
        }
        for (String field : plain) {
            if (adding || r.get(field) != null) {
                row.addProperty(field, r.str(field).trim());
            }
        }
        if (k != ROW) {
            for (String field : new String[]{"card_type", "free_id"}) {
                if (adding || r.get(field) != null) {
                    row.addProperty(field, r.num(field, 0));
                }
            }
            if (adding || r.get("pay_way") != null) {
                String payWay = r.str("pay_way").trim();
                if (!payWay.matches("\\d+,\\d+")) {
                    throw new ApiError("请选择付款方式！");
                }
                row.addProperty("pay_way", payWay);
            }
            if (adding || r.get("stage_list") != null) {
                row.add("stage_list", stages(r.require("stage_list", "请生成租金信息！")));
            }
        }
        if (k == CONTRACT) {
            if (!text(row, "differ_size").matches("-?\\d+(\\.\\d+)?")) {
                row.addProperty("differ_size", "0");
            }
            for (String field : new String[]{"property_stage_list", "cost_stage_list"}) {
                if (adding || r.get(field) != null) {
                    row.add(field, costs(r.get(field)));
                }
            }
            if (!row.has("finance")) {
                row.add("finance", new JsonArray());
            }
        }
        if (adding || r.get("enclosure_list") != null) {
            JsonArray files = new JsonArray();
            for (JsonObject f : objects(parseArray(r.get("enclosure_list")))) {
                files.add(Store.obj("name", text(f, "name"), "url", text(f, "url"),
                        "create_time", text(f, "create_time").isEmpty() ? now() : text(f, "create_time")));
            }
            row.add("enclosure_list", files);
        }
        if (adding || r.get("advicer_list") != null) {
            JsonArray advisers = new JsonArray();
            for (JsonObject a : objects(parseArray(r.get("advicer_list")))) {
                String name = text(a, "agent_name").isEmpty() ? text(a, "name") : text(a, "agent_name");
                advisers.add(Store.obj("agent_name", name, "property", text(a, "property"), "comment", text(a, "comment")));
            }
            if (advisers.size() == 0 && adding) {
                advisers.add(Store.obj("agent_name", LoginRoutes.text(r.user, "name"), "property", "100", "comment", ""));
            }
            row.add("advicer_list", advisers);
        }
    }

    /** A rent plan (Stage list) in StageListBean's shape, amounts as numbers in text. */
    private static JsonArray stages(String json) {
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonObject s : objects(parseArray(json))) {
            index++;
            int id = number(s, "stage_id", 0) != 0 ? number(s, "stage_id", 0) : number(s, "statge_id", 0);
            JsonObject stage = Store.obj("stage_id", id != 0 ? id : index,
                    "unit_rent", HouseRoutes.number(s, "unit_rent"),
                    "total_rent", amount(s, "total_rent"), "free_rent", amount(s, "free_rent"),
                    "comment", text(s, "comment"), "stage_num", number(s, "stage_num", index),
                    "free_month_num", number(s, "free_month_num", 0));
            for (String field : new String[]{"stage_start_time", "stage_end_time", "pay_time", "remind_time"}) {
                stage.addProperty(field, text(s, field));
            }
            // A stage without a free period has no free dates (null), as the forms read it.
            for (String field : new String[]{"free_start_time", "free_end_time"}) {
                if (!text(s, field).isEmpty()) {
                    stage.addProperty(field, text(s, field));
                }
            }
            stage.addProperty("create_time", text(s, "create_time").isEmpty() ? now() : text(s, "create_time"));
            out.add(stage);
        }
        if (out.size() == 0) {
            throw new ApiError("请生成租金信息！");
        }
        return out;
    }

    /** A fee plan (Property list), amounts as numbers in text. */
    private JsonArray costs(String json) {
        JsonArray out = new JsonArray();
        for (JsonObject p : objects(parseArray(json))) {
            String configName = text(p, "config_name").isEmpty() ? text(p, "name") : text(p, "config_name");
            JsonObject cost = Store.obj("name", text(p, "name").isEmpty() ? configName : text(p, "name"),
                    "config_id", text(p, "config_id"), "config_name", configName,
                    "unit_cost", amount(p, "unit_cost"), "quantity", text(p, "quantity"), "total_cost", amount(p, "total_cost"));
            for (String field : new String[]{"cost_start_time", "cost_end_time", "pay_time", "remind_time", "comment"}) {
                cost.addProperty(field, text(p, field));
            }
            out.add(cost);
        }
        return out;
    }

    /** The field as plain number text ("0" when it is not a number). */
    private static String amount(JsonObject row, String field) {
        String value = text(row, field).trim();
        return value.matches("-?\\d+(\\.\\d+)?") ? value : "0";
    }

    // ---------------------------------------------------------------- reviews

    /**
     * The to-do row the reviewer of a new record gets (ReviewRoutes adds who, log_id and check_type), with the title and
     * content of its push: the review's kind, the merchant and the rooms.
     */
    private JsonObject message(Kind k, JsonObject row) {
        JsonObject info = business(row);
        JsonObject project = store.find("projects", "id", text(row, "project_id"));
        String rooms = roomNames(row);
        JsonObject message = Store.obj("message_type", k.messageType, "project_id", text(row, "project_id"),
                "title", (k == ROW ? "意向商家" : k.label) + "审核", "content", text(info, "business_name") + " " + rooms,
                "project_name", text(project, "project_name"),
                "business_id", text(row, "business_id"), "business_name", text(info, "business_name"),
                "contact", contactName(row), "tel", contactTel(row), "agent_name", userName(text(row, "agent_id")),
                "shop_list", rooms, "shop_name", rooms);
        if (k == ROW) {
            message.addProperty("row_id", text(row, "id"));
            message.addProperty("row_code", text(row, "row_code"));
            message.addProperty("sincerity", text(row, "sincerity"));
        } else if (k == SUB) {
            message.addProperty("sub_id", row.get("id").getAsInt());
            message.addProperty("sub_code", text(row, "sub_code"));
            message.addProperty("down_pay", text(row, "down_pay"));
            message.addProperty("pay_way", text(row, "pay_way"));
            message.addProperty("total_rent", money(totalRent(row)));
        } else {
            message.addProperty("contact_id", text(row, "id"));
            message.addProperty("contact_code", text(row, "contact_code"));
            message.addProperty("pay_way", text(row, "pay_way"));
            message.addProperty("total_rent", money(totalRent(row)));
            message.addProperty("actual_size", money(roomArea(row) - HouseRoutes.number(row, "differ_size")));
            message.addProperty("total_other", money(sumCosts(row, "cost_stage_list")));
        }
        return message;
    }

    // ---------------------------------------------------------------- details

    /** An intent (IntentDetail): the merchant's fields at the top and as business_info. */
    private Object rowDetail(JsonObject row, Request r) {
        JsonObject view = merchantView(business(row));
        JsonObject out = common(ROW, row, r);
        for (String field : new String[]{"business_type", "business_type_name", "business_name", "business_name_short",
                "province", "city", "district", "province_name", "city_name", "district_name", "address", "lease_size",
                "lease_money", "format_list", "format_name", "source_list", "source_name", "resource_list"}) {
            out.add(field, view.get(field));
        }
        out.addProperty("business_id", number(row, "business_id", 0));
        out.addProperty("contact", contactName(row));
        out.addProperty("contact_tel", contactTel(row));
        out.addProperty("sincerity", text(row, "sincerity"));
        out.addProperty("comment", text(row, "comment3").isEmpty() ? text(view, "comment") : text(row, "comment3"));
        out.add("business_info", Store.obj("business_type_name", text(view, "business_type_name"),
                "source_name", text(view, "source_name"), "province_name", text(view, "province_name"),
                "city_name", text(view, "city_name"), "district_name", text(view, "district_name"),
                "resource_list", text(view, "resource_list"), "resource_name_list", text(view, "resource_name")));
        out.add("enclosure", files(row));
        return out;
    }

    /** A lease order (SubDetail). */
    private Object subDetail(JsonObject row, Request r) {
        JsonObject out = common(SUB, row, r);
        out.addProperty("business_id", text(row, "business_id"));
        for (String field : new String[]{"signatory", "card_num", "sub_time", "open_time", "remind_time",
                "rent_month_num", "pay_way", "deposit", "down_pay"}) {
            out.addProperty(field, text(row, field));
        }
        lease(out, row);
        JsonObject info = recordMerchant(row);
        info.addProperty("business_type", text(info, "business_type"));
        out.add("business_info", info);
        out.add("enclosure_list", files(row));
        return out;
    }

    /** A shop contract (ContractShopDetail), with its fee plans and what has been paid. */
    private Object contractDetail(JsonObject row, Request r) {
        JsonObject out = common(CONTRACT, row, r);
        out.addProperty("business_id", number(row, "business_id", 0));
        for (String field : new String[]{"signatory", "card_num", "open_time", "rent_month_num", "deposit", "pay_way",
                "differ_size"}) {
            out.addProperty(field, text(row, field));
        }
        lease(out, row);
        out.add("business_info", recordMerchant(row));
        out.add("property_stage_list", objectsArray(row.get("property_stage_list")));
        out.add("cost_stage_list", objectsArray(row.get("cost_stage_list")));
        JsonArray finance = objectsArray(row.get("finance"));
        out.add("finance", finance);
        double need = totalRent(row) + sumCosts(row, "property_stage_list") + sumCosts(row, "cost_stage_list");
        int cycle = Math.max(1, Integer.parseInt(text(row, "pay_way").matches("\\d+,\\d+") ? text(row, "pay_way").split(",")[1] : "1"));
        double due = 0;
        for (JsonObject s : objects(row.get("stage_list"))) {
            double part = HouseRoutes.number(s, "total_rent") * duePart(text(s, "stage_start_time"), text(s, "stage_end_time"), cycle);
            due += Math.max(0, part - (part > 0 ? HouseRoutes.number(s, "free_rent") : 0));
        }
        for (String list : new String[]{"property_stage_list", "cost_stage_list"}) {
            for (JsonObject c : objects(row.get(list))) {
                due += HouseRoutes.number(c, "total_cost") * duePart(text(c, "cost_start_time"), text(c, "cost_end_time"), cycle);
            }
        }
        double paid = 0;
        for (JsonObject f : objects(finance)) {
            paid += HouseRoutes.number(f, "receive_num_total");
        }
        out.add("finance_count", Store.obj("need_pay", money(need), "is_pay", money(paid),
                "overdue_pay", money(Math.max(0, due - paid))));
        out.add("enclosure_list", files(row));
        return out;
    }

    /**
     * The part of a period's amount due by today when it is paid cycle months ahead: the months
     * begun, rounded up to whole cycles, over the period's months (0 before it starts, 1 after).
     */
    private static double duePart(String start, String end, int cycle) {
        int[] from = ymd(start);
        int[] to = ymd(end);
        int[] today = ymd(now());
        if (from == null || to == null) {
            return 0;
        }
        int months = (to[0] - from[0]) * 12 + to[1] - from[1] + 1;
        int begun = (today[0] - from[0]) * 12 + today[1] - from[1] + (today[2] >= from[2] ? 1 : 0);
        if (months <= 0 || begun <= 0) {
            return 0;
        }
        int paidAhead = (begun + cycle - 1) / cycle * cycle;
        return Math.min(1.0, (double) paidAhead / months);
    }

    /** Year, month and day of a "yyyy-MM-dd..." text, or null. */
    private static int[] ymd(String date) {
        String d = date.trim();
        if (!d.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
            return null;
        }
        String[] parts = d.split("[- ]");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    /** The fields every record's detail has: id, code, states, times, rooms, contacts, advisers, flow. */
    private JsonObject common(Kind k, JsonObject row, Request r) {
        JsonObject out = Store.obj(k.idName, row.get("id").getAsInt(), k.codeName, text(row, k.codeName),
                "project_id", text(row, "project_id"), "from_business_id", number(row, "from_business_id", 0),
                "create_time", text(row, "create_time"), "start_time", text(row, "start_time"),
                "end_time", text(row, "end_time"), "sign_time", text(row, "sign_time"),
                "sign_agent_name", userName(text(row, "agent_id")), "disabled_state", number(row, "disabled_state", 0),
                "check_state", number(row, "check_state", 2), "receive_state", number(row, "receive_state", 2),
                "need_check", ReviewRoutes.needCheck(store, r.user, k.table, row.get("id").getAsInt()));
        JsonArray rooms = new JsonArray();
        for (String id : ids(text(row, "shop_list"))) {
            JsonObject unit = store.find("units", "id", id);
            if (unit != null) {
                JsonObject bean = HouseRoutes.shopBean(store, unit);
                bean.addProperty("is_select", false);
                rooms.add(bean);
            }
        }
        out.add("shop_detail_list", rooms);
        JsonArray contacts = new JsonArray();
        for (JsonObject c : objects(row.get("contact_list"))) {
            JsonObject copy = c.deepCopy();
            copy.addProperty("contact_id", number(c, "contact_id", 0));
            copy.addProperty("sex", number(c, "sex", 1));
            copy.addProperty("post_id", number(c, "post_id", 0));
            copy.addProperty("post_name", postName(text(c, "post_id")));
            contacts.add(copy);
        }
        out.add("contact_list", contacts);
        out.add("advicer_list", objectsArray(row.get("advicer_list")));
        out.add("progressList", ReviewRoutes.progressOf(store, k.table, row.get("id").getAsInt()));
        return out;
    }

    /** The lease fields of an order or contract: card, rent-free option and rent plan. */
    private void lease(JsonObject out, JsonObject row) {
        out.addProperty("card_type", number(row, "card_type", 0));
        int freeId = number(row, "free_id", 0);
        JsonObject free = freeId == 0 ? null : store.find("rent_frees", "id", freeId);
        out.addProperty("free_id", freeId);
        out.addProperty("free_name", free == null ? "" : text(free, "free_name"));
        out.add("stage_list", objectsArray(row.get("stage_list")));
    }

    /** The record's merchant as the order and contract details carry it (brand names as a comma list). */
    private JsonObject recordMerchant(JsonObject row) {
        JsonObject view = merchantView(business(row));
        view.addProperty("business_id", number(row, "business_id", 0));
        view.addProperty("contact", contactName(row));
        view.addProperty("contact_tel", contactTel(row));
        view.addProperty("resource_name_list", text(view, "resource_name"));
        view.remove("resource_name");
        view.remove("contact_list");
        view.addProperty("agent_name", userName(text(row, "agent_id")));
        view.addProperty("create_time", text(row, "create_time"));
        return view;
    }

    private JsonArray files(JsonObject row) {
        return objectsArray(row.get("enclosure_list"));
    }

    // ---------------------------------------------------------------- record helpers

    /** The record's copy of its merchant (with the contact list it keeps). */
    private static JsonObject business(JsonObject row) {
        JsonObject info = row.has("business_info") && row.get("business_info").isJsonObject()
                ? row.getAsJsonObject("business_info").deepCopy() : new JsonObject();
        if (row.has("contact_list")) {
            info.add("contact_list", row.get("contact_list"));
        }
        return info;
    }

    private static String contactName(JsonObject row) {
        List<JsonObject> contacts = objects(row.get("contact_list"));
        return contacts.isEmpty() ? text(business(row), "contact") : text(contacts.get(0), "contact");
    }

    private static String contactTel(JsonObject row) {
        List<JsonObject> contacts = objects(row.get("contact_list"));
        return contacts.isEmpty() ? text(business(row), "contact_tel") : text(contacts.get(0), "contact_tel");
    }

    /** The names of the record's rooms, e.g. "A101,A102". */
    private String roomNames(JsonObject row) {
        List<String> names = new ArrayList<>();
        for (String id : ids(text(row, "shop_list"))) {
            JsonObject unit = store.find("units", "id", id);
            if (unit != null) {
                names.add(HouseRoutes.roomName(unit));
            }
        }
        return String.join(",", names);
    }

    private double roomArea(JsonObject row) {
        double area = 0;
        for (String id : ids(text(row, "shop_list"))) {
            JsonObject unit = store.find("units", "id", id);
            area += unit == null ? 0 : HouseRoutes.roomSize(unit);
        }
        return area;
    }

    /** The rent of all stages less their free rent. */
    private static double totalRent(JsonObject row) {
        double total = 0;
        for (JsonObject s : objects(row.get("stage_list"))) {
            total += HouseRoutes.number(s, "total_rent") - HouseRoutes.number(s, "free_rent");
        }
        return total;
    }

    private static double sumCosts(JsonObject row, String list) {
        double total = 0;
        for (JsonObject c : objects(row.get(list))) {
            total += HouseRoutes.number(c, "total_cost");
        }
        return total;
    }

    // ---------------------------------------------------------------- helpers

    private String userName(String id) {
        JsonObject user = id.isEmpty() ? null : store.find("users", "id", id);
        if (user == null) {
            return "";
        }
        return text(user, "name").isEmpty() ? text(user, "account") : text(user, "name");
    }

    /** The name of a merchant basic (经营关系, 合作意向, 跟进方式, 跟进阶段) by its id. */
    private String basicsName(String id) {
        JsonObject row = id.isEmpty() ? null : store.find("shop_basics", "id", id);
        return row == null ? "" : text(row, "basics_name");
    }

    /** The name of a post, from the posts table or the companies' departments. */
    private String postName(String postId) {
        if (postId.isEmpty() || "0".equals(postId)) {
            return "";
        }
        JsonObject post = store.find("posts", "post_id", postId);
        if (post != null) {
            return text(post, "post_name");
        }
        for (JsonObject company : store.table("companies")) {
            for (JsonObject d : objects(company.get("departments"))) {
                for (JsonObject p : objects(d.get("postList"))) {
                    if (text(p, "post_id").equals(postId)) {
                        return text(p, "post_name");
                    }
                }
            }
        }
        return "";
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparing((JsonObject x) -> text(x, "create_time"))
                .thenComparingInt(x -> x.get("id").getAsInt()).reversed();
    }

    /** The non-empty, non-zero ids of a comma list. */
    private static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty() && !"0".equals(id.trim())) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** The objects of a JSON array (none for anything else). */
    private static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private static JsonArray objectsArray(JsonElement e) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objects(e)) {
            out.add(o.deepCopy());
        }
        return out;
    }

    /** A posted JSON array; empty for nothing sent. */
    private static JsonArray parseArray(String json) {
        if (json == null || json.trim().isEmpty() || "null".equals(json.trim())) {
            return new JsonArray();
        }
        try {
            JsonElement e = JsonParser.parseString(json);
            if (!e.isJsonArray()) {
                throw new ApiError("数据格式错误");
            }
            return e.getAsJsonArray();
        } catch (JsonParseException e) {
            throw new ApiError("数据格式错误");
        }
    }

    private static JsonObject parseObject(String json) {
        if (json == null || json.trim().isEmpty() || "null".equals(json.trim())) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(json);
            if (!e.isJsonObject()) {
                throw new ApiError("数据格式错误");
            }
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new ApiError("数据格式错误");
        }
    }
}
