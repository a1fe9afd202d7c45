package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.LoginRoutes.text;

/**
 * The house tab's routes (HouseService, and the same paths in WorkService): a project's batches with
 * their buildings, a building's floors of rooms for the seat tables, a house's details and a shop's
 * details for picking it into a lease form.
 *
 * Tables: batches (batch_name, project_id; type "1" houses (新房), "2" shops (商业), none counts as
 * houses), buildings (build_name, batch_id, project_id, unitList [{unit_id, unit_name}] of its units
 * (单元), charge_company_id and cost_set_list for its shops), units (one row per room: build_id,
 * unit_id (0 without units), floor_num, name, build_size, indoor_size; houses: criterion_unit_price,
 * total_price, house_type, property_type; shops: total_rent and min_rent per ㎡ a month, its own
 * charge_company_id/cost_set_list if any; state: 0 locked, 1 free, 2 intent or subscription under
 * review, 3 lease order or subscription, 4 rented or sold, 5 lapsed, 6 priority holder acting).
 */
public class HouseRoutes implements StubServer.Routes {
    /** Batch types. */
    static final String HOUSES = "1";
    static final String SHOPS = "2";
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.route("tradeApp/project/house/getBuildList", this::buildList);
        s.route("tradeApp/project/house/getHouseDetail", this::houseFloors);
        s.route("tradeApp/project/house/getHouseInfo", this::houseInfo);
        s.route("tradeApp/shop/getTitleList", this::titleList);
        s.route("tradeApp/shop/getShopList", this::shopFloors);
        s.route("tradeApp/shop/getShopDetail", this::shopDetail);
    }

    /** The house batches of the project (BuildListEntity): each with its buildings and their units. */
    private Object buildList(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject batch : batches(r.str("info_id"), HOUSES)) {
            JsonArray builds = new JsonArray();
            for (JsonObject b : buildings(batch)) {
                JsonArray units = new JsonArray();
                for (JsonObject u : unitList(b)) {
                    units.add(Store.obj("unit_id", text(u, "unit_id"), "unit_name", text(u, "unit_name")));
                }
                builds.add(Store.obj("build_id", text(b, "id"), "build_name", text(b, "build_name"), "unitList", units));
            }
            out.add(Store.obj("batch_id", text(batch, "id"), "batch_name", text(batch, "batch_name"), "buildList", builds));
        }
        return out;
    }

    /** The shop batches of the project (ShopListingety); a unit's build_unit_id is its building. */
    private Object titleList(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject batch : batches(r.str("info_id"), SHOPS)) {
            JsonArray builds = new JsonArray();
            for (JsonObject b : buildings(batch)) {
                JsonArray units = new JsonArray();
                for (JsonObject u : unitList(b)) {
                    units.add(Store.obj("unit_id", LoginRoutes.number(u, "unit_id", 0),
                            "build_unit_id", b.get("id").getAsInt(), "unit_name", text(u, "unit_name")));
                }
                builds.add(Store.obj("build_id", b.get("id").getAsInt(), "build_name", text(b, "build_name"), "unitList", units));
            }
            out.add(Store.obj("batch_id", batch.get("id").getAsInt(), "batch_name", text(batch, "batch_name"), "build", builds));
        }
        return out;
    }

    /** A building's (or one unit's) floors of houses, top floor first (BuildInfoEntity). */
    private Object houseFloors(Request r) {
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> floor : floors(r.str("build_id"), r.str("unit_id")).entrySet()) {
            JsonArray houses = new JsonArray();
            for (JsonObject h : floor.getValue()) {
                houses.add(Store.obj("house_id", text(h, "id"), "house_name", roomName(h),
                        "state", LoginRoutes.number(h, "state", 1)));
            }
            out.add(Store.obj("floor_name", floorName(floor.getValue().get(0)), "houseList", houses));
        }
        return out;
    }

    /** A building's (or one unit's) floors of shops, top floor first (UnitInfo); disabled_state is the room's state. */
    private Object shopFloors(Request r) {
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> floor : floors(r.str("build_id"), r.str("unit_id")).entrySet()) {
            JsonArray shops = new JsonArray();
            for (JsonObject u : floor.getValue()) {
                shops.add(Store.obj("shop_id", u.get("id").getAsInt(), "name", roomName(u),
                        "disabled_state", LoginRoutes.number(u, "state", 1)));
            }
            out.add(Store.obj("floor_num", floor.getKey(), "shopList", shops));
        }
        return out;
    }

    /** One house (HouseInfoEntity), with its prices worked out from its areas. */
    private Object houseInfo(Request r) {
        JsonObject h = store.get("units", "id", r.require("house_id", "请选择房源"), "房源不存在");
        JsonObject b = store.find("buildings", "id", text(h, "build_id"));
        double size = roomSize(h);
        double inner = number(h, "indoor_size");
        double unitPrice = number(h, "criterion_unit_price");
        double total = h.has("total_price") ? number(h, "total_price") : unitPrice * size;
        JsonArray images = new JsonArray();
        if (h.has("img_url") && h.get("img_url").isJsonArray()) {
            h.getAsJsonArray("img_url").forEach(images::add);
        }
        JsonArray detail = new JsonArray();
        detail.add("楼栋：" + text(b, "build_name") + unitName(b, text(h, "unit_id")));
        detail.add("楼层：" + floorName(h));
        detail.add("建筑面积：" + money(size) + "㎡");
        detail.add("套内面积：" + money(inner) + "㎡");
        if (!text(h, "house_type").isEmpty()) {
            detail.add("户型：" + text(h, "house_type"));
        }
        if (!text(h, "orientation").isEmpty()) {
            detail.add("朝向：" + text(h, "orientation"));
        }
        String priceWay = text(h, "price_way_name").isEmpty() ? "按建筑面积计价" : text(h, "price_way_name");
        JsonObject out = Store.obj("house_id", text(h, "id"), "house_name", roomName(h),
                "total_price", money(total), "price_way_name", priceWay,
                "criterion_unit_price", money(unitPrice),
                "property_type", text(h, "property_type").isEmpty() ? "住宅" : text(h, "property_type"),
                "batch_id", text(h, "batch_id").isEmpty() ? text(b, "batch_id") : text(h, "batch_id"),
                "build_id", text(h, "build_id"), "unit_id", text(h, "unit_id"),
                "build_name", text(b, "build_name"), "unit_name", unitName(b, text(h, "unit_id")),
                "floor_name", floorName(h), "estimated_build_size", money(size), "indoor_size", money(inner),
                "house_type", text(h, "house_type"),
                "build_unit_price", money(size > 0 ? total / size : 0),
                "inner_unit_price", money(inner > 0 ? total / inner : 0));
        out.add("img_url", images);
        out.add("propertyDetail", detail);
        return out;
    }

    /** The shops named in shop_list (comma-separated ids) with their charge company (ShopHouseDetail). */
    private Object shopDetail(Request r) {
        JsonArray list = new JsonArray();
        int company = 0;
        for (String id : r.require("shop_list", "请选择房源").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject unit = store.get("units", "id", id.trim(), "房源不存在");
            JsonObject bean = shopBean(store, unit);
            if (list.size() == 0) {
                company = LoginRoutes.number(bean, "charge_company_id", 0);
            }
            list.add(bean);
        }
        if (list.size() == 0) {
            throw new ApiError("请选择房源");
        }
        return Store.obj("charge_company_id", company, "shop_list", list);
    }

    // ---------------------------------------------------------------- shared with the lease routes

    /**
     * A shop room as the lease forms and details carry it (ShopHouseDetail.ShopListBean, also read as
     * the details' shop_detail_list rows): rent per ㎡ a month, area, building, unit and cost setting.
     */
    static JsonObject shopBean(Store store, JsonObject unit) {
        JsonObject b = store.find("buildings", "id", text(unit, "build_id"));
        String company = text(unit, "charge_company_id");
        if (company.isEmpty()) {
            company = text(b, "charge_company_id");
        }
        if (company.isEmpty()) {
            JsonObject project = store.find("projects", "id", text(unit, "project_id").isEmpty() ? text(b, "project_id") : text(unit, "project_id"));
            company = text(project, "company_id");
        }
        JsonElement cost = unit.has("cost_set_list") ? unit.get("cost_set_list") : b == null ? null : b.get("cost_set_list");
        JsonObject costs = cost != null && cost.isJsonObject() ? cost.getAsJsonObject().deepCopy() : new JsonObject();
        for (String part : new String[]{"fixed", "custom"}) {
            if (!costs.has(part) || !costs.get(part).isJsonArray()) {
                costs.add(part, new JsonArray());
            }
        }
        return Store.obj("shop_id", unit.get("id").getAsInt(), "name", roomName(unit),
                "project_id", LoginRoutes.number(unit, "project_id", LoginRoutes.number(b, "project_id", 0)),
                "build_id", LoginRoutes.number(unit, "build_id", 0), "build_name", text(b, "build_name"),
                "unit_id", LoginRoutes.number(unit, "unit_id", 0), "unit_name", unitName(b, text(unit, "unit_id")),
                "floor_num", LoginRoutes.number(unit, "floor_num", 0),
                "build_size", roomSize(unit), "total_rent", number(unit, "total_rent"),
                "min_rent", number(unit, "min_rent"), "charge_company_id", company,
                "is_rent", LoginRoutes.number(unit, "state", 1) >= 4 ? 1 : 0, "cost_set_list", costs);
    }

    /** A room's number (name, or house_name as the deal rows call it). */
    static String roomName(JsonObject room) {
        return text(room, "name").isEmpty() ? text(room, "house_name") : text(room, "name");
    }

    /** A room's area in ㎡ (build_size, or estimated_build_size as the deal rows call it). */
    static double roomSize(JsonObject room) {
        return text(room, "build_size").isEmpty() ? number(room, "estimated_build_size") : number(room, "build_size");
    }

    /** The unit's name in its building (e.g. 1单元), or "" for none. */
    static String unitName(JsonObject building, String unitId) {
        for (JsonObject u : unitList(building)) {
            if (text(u, "unit_id").equals(unitId)) {
                return text(u, "unit_name");
            }
        }
        return "";
    }

    static double number(JsonObject row, String field) {
        try {
            return Double.parseDouble(text(row, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Two decimals, e.g. 1234.5 gives "1234.50". */
    static String money(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---------------------------------------------------------------- helpers

    /** The batches of type kind of the projects with that info id (or of that project id), in id order. */
    private List<JsonObject> batches(String infoId, String kind) {
        List<String> projects = new ArrayList<>();
        for (JsonObject p : store.where("projects", p -> text(p, "info_id").equals(infoId))) {
            projects.add(text(p, "id"));
        }
        if (projects.isEmpty()) {
            projects.add(infoId);
        }
        List<JsonObject> rows = store.where("batches", b -> projects.contains(text(b, "project_id"))
                && (text(b, "type").isEmpty() ? HOUSES : text(b, "type")).equals(kind));
        rows.sort(Comparator.comparingInt(b -> b.get("id").getAsInt()));
        return rows;
    }

    private List<JsonObject> buildings(JsonObject batch) {
        String id = text(batch, "id");
        List<JsonObject> rows = store.where("buildings", b -> text(b, "batch_id").equals(id));
        rows.sort(Comparator.comparingInt((JsonObject b) -> LoginRoutes.number(b, "sort", 0))
                .thenComparingInt(b -> b.get("id").getAsInt()));
        return rows;
    }

    private static List<JsonObject> unitList(JsonObject building) {
        List<JsonObject> units = new ArrayList<>();
        if (building != null && building.has("unitList") && building.get("unitList").isJsonArray()) {
            for (JsonElement e : building.getAsJsonArray("unitList")) {
                units.add(e.getAsJsonObject());
            }
        }
        return units;
    }

    /**
     * The rooms of a building, or of one of its units (unit_id not empty or "0"), by floor from the
     * top down; each floor's rooms by sort then name.
     */
    private Map<Integer, List<JsonObject>> floors(String buildId, String unitId) {
        boolean anyUnit = unitId.isEmpty() || "0".equals(unitId);
        if (buildId.isEmpty() && anyUnit) {
            throw new ApiError("请选择楼栋");
        }
        Map<Integer, List<JsonObject>> floors = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject u : store.where("units", u -> (buildId.isEmpty() || text(u, "build_id").equals(buildId))
                && (anyUnit || text(u, "unit_id").equals(unitId)))) {
            floors.computeIfAbsent(LoginRoutes.number(u, "floor_num", 1), k -> new ArrayList<>()).add(u);
        }
        for (List<JsonObject> rooms : floors.values()) {
            rooms.sort(Comparator.comparingInt((JsonObject u) -> LoginRoutes.number(u, "sort", 0))
                    .thenComparing(HouseRoutes::roomName));
        }
        return floors;
    }

    private static String floorName(JsonObject room) {
        String name = text(room, "floor_name");
        return name.isEmpty() ? LoginRoutes.number(room, "floor_num", 1) + "层" : name;
    }
}
