package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.LoginRoutes.now;
import static stubserver.LoginRoutes.number;
import static stubserver.LoginRoutes.text;

/**
 * The work tab's house deals: ranking numbers (排号, table orders), subscriptions (认购, buys) and
 * contracts (签约, contracts), each with its list, detail, add and edit; their changes
 * (tradeApp/project/change) and voiding (tradeApp/project/disabled); the number types of a project
 * (row_configs), the discount plans (discounts) and the intent questions of a property type
 * (property_configs).
 *
 * A row holds the JSON names of the app's detail entity (RowDetail, BuyDetail, ContractDetail)
 * plus id, project_id, agent_id (the creator), create_time, group_id (the client group of the
 * visits area), from_type/from_id (1 a visit group, 3 a number, 4 a subscription), pay_info and
 * stages (the posted loan and instalments, from which back, loan and downpayment_repay are made),
 * finance (payments received) and disabled_reason. The house fields (batch/build/unit/house names,
 * sizes, prices) are copied onto the row from the house tab's row when it has one.
 *
 * States, as the screens compare them: disabled_state 0 valid, 1 changed, 2 voided, 3 turned into
 * a subscription, 4 signed, 5 withdrawn; check_state 0 refused, 1 passed, 2 not reviewed, 3 under
 * review; receive_state 1 received, 2 awaiting payment. A new record and every change go through
 * the approval flow the user picked (ReviewRoutes): the reviewer gets a to-do message (types 10,
 * 11, 12 for new records, 20 + progress_defined_id for changes). When a new record's flow passes,
 * its payment (sincerity, deposit or down payment) is recorded as received; when a change passes,
 * its fields are set on the record (a withdrawal: disabled_state 5). Each of these sets the state of
 * the house the record holds (houseStates).
 */
public class DealRoutes implements StubServer.Routes {
    /** Rows per page of the three lists (the screens stop loading below 15). */
    static final int PAGE = 15;
    /** The pay ways the deal screens offer, by id. */
    static final String[] PAY_WAYS = {"", "一次性付款", "分期付款", "银行按揭贷款", "公积金贷款", "综合贷款", "未定"};
    /** Changes (progress_defined_id) that withdraw the record: 排号退号, 定单挞定, 定单退房, 合同退房. */
    static final List<String> EXITS = Arrays.asList("2", "5", "13", "21");

    /** One kind of deal record. */
    static final class Kind {
        final String table;
        final String type;
        final String idName;
        final String codeField;
        final String timeField;
        final String totalField;
        final String unitField;
        final String agentField;
        final String paymentField;
        final String paymentName;
        final int addMessage;

        Kind(String table, String type, String idName, String codeField, String timeField, String totalField,
             String unitField, String agentField, String paymentField, String paymentName, int addMessage) {
            this.table = table;
            this.type = type;
            this.idName = idName;
            this.codeField = codeField;
            this.timeField = timeField;
            this.totalField = totalField;
            this.unitField = unitField;
            this.agentField = agentField;
            this.paymentField = paymentField;
            this.paymentName = paymentName;
            this.addMessage = addMessage;
        }
    }

    static final Kind ORDERS = new Kind("orders", "1", "row_id", "row_code", "row_time", "sincerity", "",
            "sign_agent_name", "sincerity", "诚意金", 10);
    static final Kind BUYS = new Kind("buys", "2", "sub_id", "sub_code", "sub_time", "sub_total_price", "sub_unit_price",
            "sign_agent_name", "down_pay", "定金", 11);
    static final Kind CONTRACTS = new Kind("contracts", "3", "contract_id", "contract_code", "contract_time",
            "contract_total_price", "contract_unit_price", "contract_agent_name", "down_pay", "首付款", 12);

    /** The house fields (HouseInfoEntity's names) a subscription or contract keeps. */
    private static final String[] HOUSE_FIELDS = {"house_name", "total_price", "price_way_name", "criterion_unit_price",
            "property_type", "batch_id", "build_id", "unit_id", "build_name", "unit_name", "floor_name",
            "estimated_build_size", "indoor_size", "public_size", "house_type", "build_unit_price", "inner_unit_price",
            "batch_name"};
    /** BackBean's text and number fields. */
    private static final String[] BACK_TEXT = {"downpayment", "loan_money", "loan_limit", "bank_loan_money",
            "bank_loan_limit", "fund_loan_money", "fund_loan_limit", "money", "pay_date", "remind_time"};
    private static final String[] BACK_INT = {"bank_id", "bank_bank_id", "fund_bank_id"};

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.route("tradeApp/project/row/getRowList", this::rowTypes);
        s.route("tradeApp/project/row/getProjectRowList", r -> list(r, ORDERS));
        s.route("tradeApp/project/row/getRowDetail", this::rowDetail);
        s.route("tradeApp/project/row/addRow", r -> add(r, ORDERS));
        s.route("tradeApp/project/row/updateRow", r -> update(r, ORDERS, "row_id"));
        s.route("tradeApp/project/house/getProjectSubList", r -> list(r, BUYS));
        s.route("tradeApp/project/house/getProjectSubDetail", r -> dealDetail(r, BUYS, "sub_id"));
        s.route("tradeApp/project/house/addProjectSub", r -> add(r, BUYS));
        s.route("tradeApp/project/house/updateProjectSub", r -> update(r, BUYS, "sub_id"));
        s.route("tradeApp/project/house/getProjectContractList", r -> list(r, CONTRACTS));
        s.route("tradeApp/project/house/getProjectContractDetail", r -> dealDetail(r, CONTRACTS, "contract_id"));
        s.route("tradeApp/project/house/addProjectContract", r -> add(r, CONTRACTS));
        s.route("tradeApp/project/house/updateProjectContract", r -> update(r, CONTRACTS, "contract_id"));
        s.route("tradeApp/project/change", this::change);
        s.route("tradeApp/project/disabled", this::disable);
        s.route("tradeApp/project/house/getDiscountList", this::discounts);
        s.route("tradeApp/project/config/property/config/list", this::propertyConfigs);
        ReviewRoutes.Outcome outcome = new ReviewRoutes.Outcome() {
            @Override
            public void passed(Store st, JsonObject record, JsonObject flow, JsonObject reviewer) {
                flowPassed(kindOf(text(flow, "table")), record, flow, reviewer);
            }

            @Override
            public void refused(Store st, JsonObject record, JsonObject flow, boolean sendBack) {
                flowRefused(record, flow, sendBack);
            }
        };
        for (Kind k : new Kind[]{ORDERS, BUYS, CONTRACTS}) {
            ReviewRoutes.OUTCOMES.put(k.table, outcome);
        }
    }

    // ---------------------------------------------------------------- lists and details

    /** One page (15) of a project's records, newest first, as OrderList / BuySubList / ContractList. */
    private Object list(Request r, Kind k) {
        String project = r.str("project_id");
        String search = r.str("search").trim();
        String receive = r.str("receive_state").trim();
        String start = r.str("start_time").trim();
        String end = r.str("end_time").trim();
        List<JsonObject> rows = store.where(k.table, x -> (project.isEmpty() || text(x, "project_id").equals(project))
                && (receive.isEmpty() || text(x, "receive_state").equals(receive))
                && (start.isEmpty() || text(x, "create_time").compareTo(start) >= 0)
                && (end.isEmpty() || text(x, "create_time").compareTo(end) <= 0)
                && (search.isEmpty() || matches(x, search)));
        rows.sort(Comparator.comparing((JsonObject x) -> text(x, "create_time"))
                .thenComparingInt(x -> x.get("id").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject x : Store.page(rows, r.num("page", 1), PAGE)) {
            JsonObject item = Store.obj(k.idName, x.get("id").getAsInt(), "batch_name", text(x, "batch_name"),
                    "name", mainName(x), "create_time", text(x, "create_time"),
                    "disabled_state", number(x, "disabled_state", 0), "check_state", number(x, "check_state", 2),
                    "receive_state", number(x, "receive_state", 2));
            if (k == ORDERS) {
                item.addProperty("row_name", text(x, "row_name"));
                item.addProperty("client_num", groupSize(x));
            } else {
                item.addProperty("house_name", text(x, "house_name"));
                item.addProperty("client_num", String.valueOf(groupSize(x)));
                if (k == BUYS) {
                    item.addProperty("advicer", advicerNames(x));
                }
            }
            data.add(item);
        }
        return Store.obj("total", rows.size(), "data", data);
    }

    /** Whether a search text is in a beneficiary's name or phone, the number, code, batch or house. */
    private static boolean matches(JsonObject x, String search) {
        for (String f : new String[]{"row_code", "sub_code", "contract_code", "batch_name", "row_name", "build_name",
                "house_name"}) {
            if (text(x, f).contains(search)) {
                return true;
            }
        }
        if ((text(x, "build_name") + text(x, "unit_name") + text(x, "house_name")).contains(search)) {
            return true;
        }
        for (JsonElement e : array(x, "beneficiary")) {
            JsonObject b = e.getAsJsonObject();
            if (text(b, "name").contains(search) || text(b, "tel").contains(search)) {
                return true;
            }
        }
        return false;
    }

    private Object rowDetail(Request r) {
        JsonObject row = store.get("orders", "id", r.require("row_id", "缺少排号"), "排号不存在");
        return detail(ORDERS, row, r.user);
    }

    /** A subscription or contract by its id, or else the newest one still in force on house_id. */
    private Object dealDetail(Request r, Kind k, String idName) {
        String id = r.str(idName).trim();
        if (!id.isEmpty()) {
            return detail(k, store.get(k.table, "id", id, k == BUYS ? "认购不存在" : "合同不存在"), r.user);
        }
        String house = r.require("house_id", k == BUYS ? "缺少认购" : "缺少合同");
        JsonObject found = null;
        for (JsonObject x : store.where(k.table, x -> text(x, "house_id").equals(house))) {
            if (found == null || inForce(x) || !inForce(found)) {
                found = x;
            }
        }
        if (found == null) {
            throw new ApiError(k == BUYS ? "该房源没有认购记录" : "该房源没有签约记录");
        }
        return detail(k, found, r.user);
    }

    /** The detail entity of a record: the row with its id name, need_check and progressList, lists never null. */
    private JsonObject detail(Kind k, JsonObject x, JsonObject user) {
        JsonObject d = x.deepCopy();
        for (String internal : new String[]{"pay_info", "stages", "source_state", "check_state_before"}) {
            d.remove(internal);
        }
        d.addProperty(k.idName, x.get("id").getAsInt());
        d.addProperty("project_id", text(x, "project_id"));
        d.addProperty("need_check", number(x, "disabled_state", 0) == 0 ? ReviewRoutes.needCheck(store, user, k.table, x.get("id")) : 0);
        d.add("progressList", ReviewRoutes.progressOf(store, k.table, x.get("id")));
        for (String f : new String[]{"disabled_state", "receive_state"}) {
            d.addProperty(f, number(x, f, f.equals("disabled_state") ? 0 : 2));
        }
        d.addProperty("check_state", number(x, "check_state", 2));
        List<String> lists = new ArrayList<>(Arrays.asList("beneficiary", "advicer", "enclosure"));
        if (k == ORDERS) {
            d.addProperty("config_id", number(x, "config_id", 0));
            d.addProperty("from_type", text(x, "from_type"));
            d.addProperty("from_id", text(x, "from_id"));
        } else {
            lists.addAll(Arrays.asList("back", "discount", "finance", "downpayment_repay"));
            if (k == CONTRACTS) {
                lists.add("loan");
            }
            for (String f : HOUSE_FIELDS) {
                if (!d.has(f) || d.get(f).isJsonNull()) {
                    d.addProperty(f, "");
                }
            }
            d.addProperty("pay_way", number(x, "pay_way", 6));
            d.addProperty("pay_way_name", payWayName(x));
            d.addProperty("house_id", text(x, "house_id"));
            d.addProperty("total_price", numberText(text(x, "total_price"), text(x, k.totalField)));
            d.addProperty(k.totalField, numberText(text(x, k.totalField), "0"));
        }
        for (String f : lists) {
            d.add(f, array(x, f).deepCopy());
        }
        return d;
    }

    // ---------------------------------------------------------------- add, edit, change, void

    private Object add(Request r, Kind k) {
        JsonObject rec = Store.obj("project_id", r.require("project_id", "缺少项目"),
                "agent_id", r.user.get("id").getAsInt(), "create_time", now(),
                "disabled_state", 0, "check_state", 2, "receive_state", 2, k.agentField, text(r.user, "name"),
                "finance", new JsonArray(), "enclosure", new JsonArray(), "advicer", new JsonArray());
        JsonObject source = newSource(r.str("from_type"), r.str("from_id"));
        rec.addProperty("from_type", r.str("from_type"));
        rec.addProperty("from_id", r.str("from_id"));
        rec.addProperty("group_id", source != null ? text(source, "group_id")
                : "1".equals(r.str("from_type")) ? r.str("from_id") : "");
        apply(k, rec, r);
        check(k, rec, null, source);
        if (array(rec, "advicer").size() == 0) {
            JsonArray advicer = new JsonArray();
            advicer.add(Store.obj("advicer", text(r.user, "id"), "name", text(r.user, "name"), "property", "100", "comment", ""));
            rec.add("advicer", advicer);
        }
        if (text(rec, k.codeField).isEmpty()) {
            rec.addProperty(k.codeField, (k == BUYS ? "DD" : "HT") + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + String.format("%04d", store.table(k.table).size() + 1));
        }
        if (text(rec, k.timeField).isEmpty()) {
            rec.addProperty(k.timeField, now().substring(0, 10));
        }
        ReviewRoutes.checkFlow(store, r.str("progress_id"), r.str("param"), r.str("type"));
        store.insert(k.table, rec);
        if (source != null) {
            rec.addProperty("source_state", number(source, "disabled_state", 0));
            source.addProperty("disabled_state", k == BUYS ? 3 : 4);
        }
        try {
            ReviewRoutes.startFlow(store, r.user, r.str("progress_id"), r.str("param"), r.str("type"), k.type, k.table,
                    rec, "1", r.str("progress_defined_id"), null, message(k, rec, k.addMessage));
        } catch (ApiError e) {
            synchronized (store) {
                store.table(k.table).remove(rec);
            }
            if (source != null) {
                source.addProperty("disabled_state", number(rec, "source_state", 0));
            }
            throw e;
        }
        houseStates(text(rec, "house_id"));
        return null;
    }

    /** Edits a record that is valid, not yet reviewed and not paid, as the detail screens allow. */
    private Object update(Request r, Kind k, String idName) {
        JsonObject rec = store.get(k.table, "id", r.require(idName, "缺少要修改的数据"), "数据不存在");
        if (number(rec, "disabled_state", 0) != 0) {
            throw new ApiError("该数据状态为失效！");
        }
        if (number(rec, "check_state", 2) != 2) {
            throw new ApiError("该数据审核状态无法操作！");
        }
        if (number(rec, "receive_state", 2) == 1) {
            throw new ApiError("该数据已收款，无法修改！");
        }
        String house = text(rec, "house_id");
        JsonObject edited = rec.deepCopy();
        apply(k, edited, r);
        check(k, edited, rec, source(text(rec, "from_type"), text(rec, "from_id")));
        for (Map.Entry<String, JsonElement> e : edited.entrySet()) {
            rec.add(e.getKey(), e.getValue());
        }
        houseStates(house, text(rec, "house_id"));
        return null;
    }

    /**
     * The five change screens' shared path: the record is told by the fields sent (row_code and
     * sincerity a number, sub_code a subscription, contract_code a contract); the posted record is
     * compared with the stored one and the differences wait, under the chosen flow, for approval.
     */
    private Object change(Request r) {
        String defined = r.require("progress_defined_id", "缺少变更类型");
        Kind k = changeKind(r, defined);
        JsonObject rec = store.get(k.table, "id", r.require("primary_id", "缺少变更的数据"), "数据不存在");
        if (number(rec, "disabled_state", 0) != 0) {
            throw new ApiError("该数据状态失效，无法操作！");
        }
        if (number(rec, "check_state", 2) == 3) {
            throw new ApiError("该数据正在审核中，无法变更！");
        }
        if (number(rec, "check_state", 2) != 1) {
            throw new ApiError("该数据未审核通过，无法操作！");
        }
        if (number(rec, "receive_state", 2) != 1) {
            throw new ApiError("该数据未收款，无法操作！");
        }
        JsonObject after = rec.deepCopy();
        apply(k, after, r);
        check(k, after, rec, source(text(rec, "from_type"), text(rec, "from_id")));
        JsonObject change = new JsonObject();
        for (Map.Entry<String, JsonElement> e : after.entrySet()) {
            if (!e.getValue().equals(rec.get(e.getKey()))) {
                change.add(e.getKey(), e.getValue());
            }
        }
        if (EXITS.contains(defined)) {
            change.addProperty("disabled_state", 5);
        }
        int type = 0;
        try {
            type = 20 + Integer.parseInt(defined.trim());
        } catch (NumberFormatException ignored) {
            // not one of the app's change types: no to-do message type
        }
        ReviewRoutes.startFlow(store, r.user, r.str("progress_id"), r.str("param"), r.str("type"), k.type, k.table,
                rec, "2", defined, change, type > 20 && type <= 48 ? message(k, after, type) : null);
        return null;
    }

    private static Kind changeKind(Request r, String defined) {
        if (r.get("contract_code") != null || r.get("contract_total_price") != null || r.get("contract_time") != null) {
            return CONTRACTS;
        }
        if (r.get("sub_code") != null || r.get("sub_total_price") != null || r.get("sub_time") != null) {
            return BUYS;
        }
        if (r.get("row_code") != null || r.get("sincerity") != null || r.get("config_id") != null) {
            return ORDERS;
        }
        int id;
        try {
            id = Integer.parseInt(defined.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("变更类型错误");
        }
        return id <= 4 ? ORDERS : id <= 15 ? BUYS : CONTRACTS;
    }

    /** Voids a record (type 1 number, 2 subscription, 3 contract) with a reason; a record it was made from is valid again. */
    private Object disable(Request r) {
        String type = r.require("type", "缺少数据类型");
        Kind k = "1".equals(type) ? ORDERS : "2".equals(type) ? BUYS : "3".equals(type) ? CONTRACTS : null;
        if (k == null) {
            throw new ApiError("数据类型错误");
        }
        JsonObject rec = store.get(k.table, "id", r.require("id", "缺少要作废的数据"), "数据不存在");
        if (number(rec, "disabled_state", 0) != 0) {
            throw new ApiError("该数据状态失效，无法操作！");
        }
        if (number(rec, "receive_state", 2) == 1) {
            throw new ApiError("该数据已收款，无法作废！");
        }
        if (number(rec, "check_state", 2) == 1 || number(rec, "check_state", 2) == 3) {
            throw new ApiError("该数据审核状态无法操作！");
        }
        rec.addProperty("disabled_state", 2);
        rec.addProperty("disabled_reason", r.str("disabled_reason"));
        rec.addProperty("disabled_time", now());
        restoreSource(rec);
        houseStates(text(rec, "house_id"));
        return null;
    }

    // ---------------------------------------------------------------- flow outcomes

    /** A passed flow: a change is set on the record; a new record's payment is received. */
    private void flowPassed(Kind k, JsonObject rec, JsonObject flow, JsonObject reviewer) {
        String house = text(rec, "house_id");
        if (ReviewRoutes.isChange(flow)) {
            JsonObject change = flow.getAsJsonObject("change");
            if (k != null && change.has(k.paymentField)) {
                BigDecimal added = money(Store.text(change.get(k.paymentField))).subtract(money(text(rec, k.paymentField)));
                if (added.signum() > 0) {
                    receive(k, rec, added, reviewer);
                }
            }
            ReviewRoutes.applyChange(rec, flow);
        } else if (k != null) {
            receive(k, rec, money(text(rec, k.paymentField)), reviewer);
            rec.addProperty("receive_state", 1);
        }
        rec.addProperty("check_state", 1);
        houseStates(house, text(rec, "house_id"));
    }

    private void flowRefused(JsonObject rec, JsonObject flow, boolean sendBack) {
        if (ReviewRoutes.isChange(flow)) {
            rec.addProperty("check_state", number(flow, "check_state_before", 1));
            return;
        }
        rec.addProperty("check_state", sendBack ? 2 : 0);
        if (!sendBack) {
            restoreSource(rec);
        }
        houseStates(text(rec, "house_id"));
    }

    /** Records a payment received for the record (PayInfoActivity's Finance). */
    private void receive(Kind k, JsonObject rec, BigDecimal amount, JsonObject reviewer) {
        JsonArray finance = array(rec, "finance");
        int seq = 1;
        for (String t : new String[]{"orders", "buys", "contracts"}) {
            for (JsonObject x : store.table(t)) {
                seq += array(x, "finance").size();
            }
        }
        finance.add(Store.obj("bill_code", "SK" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", seq),
                "type", k.paymentName, "receive_type_list", "银行转账", "receive_time", now(),
                "receive_num_total", amount.stripTrailingZeros().toPlainString(), "sign_agent_name", text(reviewer, "name")));
        rec.add("finance", finance);
    }

    /** A record made from a number or subscription gives the source its state back when it is voided or refused. */
    private void restoreSource(JsonObject rec) {
        JsonObject source = source(text(rec, "from_type"), text(rec, "from_id"));
        if (source != null && rec.has("source_state")) {
            int state = number(source, "disabled_state", 0);
            if (state == 3 || state == 4) {
                source.addProperty("disabled_state", number(rec, "source_state", 0));
            }
        }
    }

    /**
     * Sets each house's state (units.state, which the seat tables and the house report read) from the subscriptions
     * and contracts in force on it: 4 a contract (sold), 3 a paid subscription, 2 one not yet passed, 1 none; a
     * locked house (0) stays locked.
     */
    private void houseStates(String... houses) {
        for (String house : houses) {
            JsonObject unit = house.isEmpty() ? null : store.find("units", "id", house);
            if (unit == null || number(unit, "state", 1) == 0) {
                continue;
            }
            int state = 1;
            for (Kind k : new Kind[]{BUYS, CONTRACTS}) {
                for (JsonObject x : store.where(k.table, d -> inForce(d) && text(d, "house_id").equals(house))) {
                    state = Math.max(state, k == CONTRACTS ? 4 : number(x, "receive_state", 2) == 1 ? 3 : 2);
                }
            }
            unit.addProperty("state", state);
        }
    }

    // ---------------------------------------------------------------- posted fields

    /** Sets the posted fields of a record (only those sent) in the detail entity's shape. */
    private void apply(Kind k, JsonObject rec, Request r) {
        if (r.get("beneficiary_list") != null) {
            rec.add("beneficiary", beneficiaries(r.get("beneficiary_list"), text(rec, "group_id")));
        }
        if (r.get("advicer_list") != null) {
            JsonArray advicer = new JsonArray();
            for (JsonObject a : objects(r.get("advicer_list"))) {
                advicer.add(Store.obj("advicer", text(a, "advicer").isEmpty() ? text(a, "agent_id") : text(a, "advicer"),
                        "name", text(a, "name").isEmpty() ? text(a, "agent_name") : text(a, "name"),
                        "property", text(a, "property"), "comment", text(a, "comment")));
            }
            if (advicer.size() > 0 || !rec.has("advicer")) {
                rec.add("advicer", advicer);
            }
        }
        if (r.get("enclosure_list") != null) {
            JsonArray enclosure = new JsonArray();
            for (JsonObject f : objects(r.get("enclosure_list"))) {
                enclosure.add(Store.obj("name", text(f, "name"), "url", text(f, "url")));
            }
            rec.add("enclosure", enclosure);
        }
        if (k == ORDERS) {
            if (r.get("config_id") != null) {
                JsonObject config = store.find("row_configs", "id", r.str("config_id").trim());
                if (config == null) {
                    throw new ApiError("请选择排号类型！");
                }
                rec.addProperty("config_id", config.get("id").getAsInt());
                rec.addProperty("batch_id", text(config, "batch_id"));
                rec.addProperty("batch_name", text(config, "batch_name"));
                rec.addProperty("row_name", text(config, "row_name"));
            }
            copy(r, rec, "row_code", "sincerity", "row_time", "end_time", "comment");
            return;
        }
        if (r.get("house_id") != null && !r.str("house_id").trim().equals(text(rec, "house_id"))) {
            rec.addProperty("house_id", r.str("house_id").trim());
            JsonObject house = house(r.str("house_id").trim());
            for (String f : HOUSE_FIELDS) {
                rec.addProperty(f, text(house, f));
            }
            if (house != null) {
                if (text(house, "batch_name").isEmpty()) {
                    JsonObject batch = store.find("batches", "id", text(house, "batch_id"));
                    rec.addProperty("batch_name", text(batch, "batch_name"));
                }
                if (text(house, "public_size").isEmpty()) {
                    BigDecimal pub = money(text(house, "estimated_build_size")).subtract(money(text(house, "indoor_size")));
                    rec.addProperty("public_size", pub.signum() > 0 ? pub.toPlainString() : "0");
                }
            }
        }
        if (r.get("pay_way") != null) {
            int way = r.num("pay_way", 6);
            rec.addProperty("pay_way", way >= 1 && way < PAY_WAYS.length ? way : 6);
        }
        if (r.get("discount_list") != null) {
            JsonArray discount = new JsonArray();
            for (JsonObject d : objects(r.get("discount_list"))) {
                discount.add(Store.obj("name", text(d, "name"), "type", text(d, "type"), "num", text(d, "num")));
            }
            rec.add("discount", discount);
        }
        if (r.get("pay_info") != null) {
            JsonElement info = parse(r.get("pay_info"));
            rec.add("pay_info", info.isJsonObject() ? back(info.getAsJsonObject()) : null);
        }
        if (r.get("downpayment_repay_list") != null) {
            JsonArray stages = new JsonArray();
            for (JsonObject b : objects(r.get("downpayment_repay_list"))) {
                stages.add(back(b));
            }
            rec.add("stages", stages);
        }
        copy(r, rec, k.codeField, k.totalField, k.unitField, "build_unit_price", "inner_unit_price", "sale_unit_price",
                "down_pay", "own_time", k.timeField, "sign_time", "sign_limit_time");
        rec.addProperty("pay_way_name", payWayName(rec));
        terms(k, rec);
    }

    /** back, loan and downpayment_repay from the pay way, the loan (pay_info) and the instalments (stages). */
    private static void terms(Kind k, JsonObject rec) {
        int way = number(rec, "pay_way", 6);
        JsonArray stages = array(rec, "stages");
        JsonArray back = new JsonArray();
        JsonArray loan = new JsonArray();
        JsonArray repay = new JsonArray();
        if (way == 2) {
            back = stages.deepCopy();
        } else if (way >= 3 && way <= 5) {
            JsonObject info = rec.has("pay_info") && rec.get("pay_info").isJsonObject() ? rec.getAsJsonObject("pay_info") : null;
            if (info == null) {
                BigDecimal down = money(text(rec, "down_pay"));
                JsonObject made = new JsonObject();
                made.addProperty("downpayment", down.toPlainString());
                made.addProperty("loan_money", money(text(rec, k.totalField)).subtract(down).max(BigDecimal.ZERO).toPlainString());
                info = back(made);
            }
            back.add(info.deepCopy());
            loan.add(info.deepCopy());
            repay = stages.deepCopy();
        }
        rec.add("back", back);
        rec.add("downpayment_repay", repay);
        if (k == CONTRACTS) {
            rec.add("loan", loan);
        }
    }

    /** A BackBean with every field set. */
    private static JsonObject back(JsonObject in) {
        JsonObject b = new JsonObject();
        for (String f : BACK_TEXT) {
            b.addProperty(f, text(in, f));
        }
        for (String f : BACK_INT) {
            b.addProperty(f, number(in, f, 0));
        }
        return b;
    }

    /** The posted beneficiaries as BeneficiaryBean rows: ids kept or given, the first the main holder when none is. */
    private static JsonArray beneficiaries(String json, String groupId) {
        List<JsonObject> in = objects(json);
        int next = 1;
        boolean hasMain = false;
        for (JsonObject b : in) {
            next = Math.max(next, number(b, "beneficiary_id", 0) + 1);
            hasMain |= number(b, "beneficiary_type", 2) == 1;
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < in.size(); i++) {
            JsonObject b = in.get(i);
            int id = number(b, "beneficiary_id", 0);
            int type = number(b, "beneficiary_type", 2);
            JsonObject o = Store.obj("beneficiary_id", id > 0 ? id : next++,
                    "group_id", number(b, "group_id", 0) > 0 ? number(b, "group_id", 0) : toInt(groupId),
                    "name", text(b, "name"), "sex", text(b, "sex"), "tel", text(b, "tel"),
                    "card_type", text(b, "card_type"), "card_num", text(b, "card_num"), "birth", text(b, "birth"),
                    "address", text(b, "address"), "mail_code", text(b, "mail_code"), "property", text(b, "property"),
                    "beneficiary_type", hasMain ? (type == 1 ? 1 : 2) : (i == 0 ? 1 : 2));
            out.add(o);
        }
        return out;
    }

    /** Required fields, codes and houses free for the record (edited is the stored row of an edit or change). */
    private void check(Kind k, JsonObject rec, JsonObject edited, JsonObject source) {
        if (array(rec, "beneficiary").size() == 0) {
            throw new ApiError("请添加权益人！");
        }
        if (k == ORDERS) {
            if (!rec.has("config_id")) {
                throw new ApiError("请选择排号类型！");
            }
            if (text(rec, "row_code").trim().isEmpty()) {
                throw new ApiError("请输入排号号码！");
            }
            if (text(rec, "sincerity").trim().isEmpty()) {
                throw new ApiError("请输入诚意金！");
            }
            for (JsonObject o : store.table("orders")) {
                if (o != edited && inForce(o) && text(o, "project_id").equals(text(rec, "project_id"))
                        && text(o, "config_id").equals(text(rec, "config_id"))
                        && text(o, "row_code").trim().equals(text(rec, "row_code").trim())) {
                    throw new ApiError("该排号号码已被使用！");
                }
            }
            return;
        }
        if (text(rec, "house_id").isEmpty()) {
            throw new ApiError("请选择房源！");
        }
        if (!rec.has("pay_way")) {
            throw new ApiError("请选择付款方式！");
        }
        if (text(rec, k.totalField).trim().isEmpty()) {
            throw new ApiError(k == BUYS ? "请输入认购总价！" : "请输入签约总价！");
        }
        for (Kind other : new Kind[]{BUYS, CONTRACTS}) {
            for (JsonObject o : store.table(other.table)) {
                boolean related = o == edited || o == source || (edited != null && madeFrom(o, k, edited));
                if (!related && inForce(o) && text(o, "house_id").equals(text(rec, "house_id"))) {
                    throw new ApiError("该房源已被" + (other == BUYS ? "认购" : "签约") + "，请重新选择！");
                }
            }
        }
    }

    /** A record that still holds its number or house: not voided, withdrawn or refused. */
    private static boolean inForce(JsonObject x) {
        int state = number(x, "disabled_state", 0);
        return state != 2 && state != 5 && number(x, "check_state", 2) != 0;
    }

    /** Whether record o was made from x (a record of kind k). */
    private static boolean madeFrom(JsonObject o, Kind k, JsonObject x) {
        String fromType = k == ORDERS ? "3" : k == BUYS ? "4" : "";
        return !fromType.isEmpty() && text(o, "from_type").equals(fromType) && text(o, "from_id").equals(text(x, "id"));
    }

    /** The number (from_type 3) or subscription (4) a new record is made from; it must be valid, passed and paid. */
    private JsonObject newSource(String fromType, String fromId) {
        JsonObject source = source(fromType, fromId);
        if ((fromType.equals("3") || fromType.equals("4")) && !fromId.trim().isEmpty() && source == null) {
            throw new ApiError("3".equals(fromType) ? "排号不存在" : "认购不存在");
        }
        if (source != null) {
            if (number(source, "disabled_state", 0) != 0) {
                throw new ApiError("该数据状态失效，无法操作！");
            }
            if (number(source, "check_state", 2) != 1) {
                throw new ApiError("该数据未审核通过，无法操作！");
            }
            if (number(source, "receive_state", 2) != 1) {
                throw new ApiError("该数据未收款，无法操作！");
            }
        }
        return source;
    }

    /** The number (from_type 3) or subscription (4) a record was made from, or null. */
    private JsonObject source(String fromType, String fromId) {
        String table = "3".equals(fromType) ? "orders" : "4".equals(fromType) ? "buys" : null;
        if (table == null || fromId == null || fromId.trim().isEmpty()) {
            return null;
        }
        return store.find(table, "id", fromId.trim());
    }

    private static void copy(Request r, JsonObject rec, String... fields) {
        for (String f : fields) {
            if (!f.isEmpty() && r.get(f) != null) {
                rec.addProperty(f, r.get(f).trim());
            }
        }
    }

    /**
     * The house tab's row for a house id: in a houses table, or inside a unit or building row; else
     * the house fields an earlier subscription or contract of that house kept.
     */
    private JsonObject house(String houseId) {
        JsonObject h = store.find("houses", "house_id", houseId);
        if (h == null) {
            h = store.find("houses", "id", houseId);
        }
        for (String t : new String[]{"units", "buildings", "buys", "contracts"}) {
            for (JsonObject row : store.table(t)) {
                if (h == null) {
                    h = nestedHouse(row, houseId, 0);
                }
            }
        }
        return h;
    }

    private static JsonObject nestedHouse(JsonElement e, String houseId, int depth) {
        if (depth > 4 || e == null) {
            return null;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject h = nestedHouse(x, houseId, depth + 1);
                if (h != null) {
                    return h;
                }
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (text(o, "house_id").equals(houseId) && !text(o, "house_name").isEmpty()) {
                return o;
            }
            for (Map.Entry<String, JsonElement> x : o.entrySet()) {
                if (x.getValue().isJsonArray() || x.getValue().isJsonObject()) {
                    JsonObject h = nestedHouse(x.getValue(), houseId, depth + 1);
                    if (h != null) {
                        return h;
                    }
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- configuration lists

    /** The project's number types by batch (RowType), each with its free numbers. */
    private Object rowTypes(Request r) {
        String project = r.str("project_id");
        Map<String, JsonArray> byBatch = new LinkedHashMap<>();
        for (JsonObject c : store.where("row_configs", c -> project.isEmpty() || text(c, "project_id").equals(project))) {
            JsonArray nums = new JsonArray();
            for (int code = number(c, "start_code", 1); code <= number(c, "end_code", 0); code++) {
                String value = String.valueOf(code);
                boolean used = false;
                for (JsonObject o : store.table("orders")) {
                    used |= inForce(o) && text(o, "config_id").equals(text(c, "id")) && text(o, "row_code").trim().equals(value);
                }
                if (!used) {
                    nums.add(Store.obj("num_id", code, "row_code", code));
                }
            }
            byBatch.computeIfAbsent(text(c, "batch_name"), b -> new JsonArray())
                    .add(Store.obj("batch_name", text(c, "batch_name"), "config_id", c.get("id").getAsInt(),
                            "row_name", text(c, "row_name"), "money", text(c, "money"), "end_time", text(c, "end_time"),
                            "num_list", nums));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byBatch.entrySet()) {
            out.add(Store.obj("batch_name", e.getKey(), "list", e.getValue()));
        }
        return out;
    }

    /** The discount plans (DiscountList) for a house's batch, building and unit; an empty field on a plan means any. */
    private Object discounts(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject d : store.table("discounts")) {
            if (fits(d, "batch_id", r.str("batch_id")) && fits(d, "build_id", r.str("build_id"))
                    && fits(d, "unit_id", r.str("unit_id"))) {
                out.add(Store.obj("name", text(d, "name"), "type", text(d, "type"), "num", text(d, "num")));
            }
        }
        return out;
    }

    private static boolean fits(JsonObject d, String field, String value) {
        return text(d, field).isEmpty() || value.trim().isEmpty() || text(d, field).equals(value.trim());
    }

    /** The intent questions (NeedBean) of each property type id in a comma list, in its order. */
    private Object propertyConfigs(Request r) {
        JsonArray out = new JsonArray();
        for (String id : r.require("property_id", "请选择物业类型").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            int propertyId = toInt(id.trim());
            if (propertyId == 0) {
                throw new ApiError("物业类型错误");
            }
            JsonObject config = store.find("property_configs", "property_id", propertyId);
            JsonArray list = new JsonArray();
            for (JsonElement e : array(config, "list")) {
                JsonObject q = e.getAsJsonObject();
                JsonArray options = new JsonArray();
                for (JsonElement o : array(q, "option")) {
                    options.add(Store.obj("option_id", number(o.getAsJsonObject(), "option_id", 0),
                            "option_name", text(o.getAsJsonObject(), "option_name")));
                }
                list.add(Store.obj("config_id", number(q, "config_id", 0), "property_id", propertyId,
                        "config_name", text(q, "config_name"), "type", number(q, "type", 1),
                        "is_must", number(q, "is_must", 0), "option", options));
            }
            out.add(Store.obj("property_id", propertyId, "list", list));
        }
        return out;
    }

    // ---------------------------------------------------------------- small helpers

    /**
     * The reviewer's to-do row (MainTodoEntity) for a record, of the given message type, with the title and content
     * of its push: the review's kind, the client and the number or room.
     */
    private JsonObject message(Kind k, JsonObject rec, int type) {
        JsonObject project = store.find("projects", "id", text(rec, "project_id"));
        String name = k == ORDERS ? "排号" : k == BUYS ? "定单" : "合同";
        String client = mainName(rec);
        String house = text(rec, "build_name") + text(rec, "unit_name") + text(rec, "house_name");
        JsonObject m = Store.obj("project_id", text(rec, "project_id"), "project_name", text(project, "project_name"),
                "message_type", type, "client_name", client, k.agentField, text(rec, k.agentField),
                "title", name + (type == k.addMessage ? "审核" : "变更审核"),
                "content", client + " " + (k == ORDERS ? text(rec, "row_code") : house));
        if (k == ORDERS) {
            m.addProperty("row_id", String.valueOf(number(rec, "id", 0)));
            m.addProperty("batchInfo", text(rec, "batch_name") + "/" + text(rec, "row_name"));
            m.addProperty("row_code", text(rec, "row_code"));
            m.addProperty("sincerity", text(rec, "sincerity"));
        } else {
            m.addProperty(k.idName, number(rec, "id", 0));
            // the change rows (types 21-48) read the adviser as sign_agent_name for contracts too
            m.addProperty("sign_agent_name", text(rec, k.agentField));
            m.addProperty("houseInfo", house);
            m.addProperty("down_pay", text(rec, "down_pay"));
            m.addProperty("total_price", numberText(text(rec, "total_price"), text(rec, k.totalField)));
            m.addProperty(k.totalField, text(rec, k.totalField));
            m.addProperty("pay_way", payWayName(rec));
        }
        return m;
    }

    private static Kind kindOf(String table) {
        for (Kind k : new Kind[]{ORDERS, BUYS, CONTRACTS}) {
            if (k.table.equals(table)) {
                return k;
            }
        }
        return null;
    }

    private static String payWayName(JsonObject rec) {
        int way = number(rec, "pay_way", 6);
        return way >= 1 && way < PAY_WAYS.length ? PAY_WAYS[way] : "未定";
    }

    private static String mainName(JsonObject rec) {
        JsonArray b = array(rec, "beneficiary");
        for (JsonElement e : b) {
            if (number(e.getAsJsonObject(), "beneficiary_type", 2) == 1) {
                return text(e.getAsJsonObject(), "name");
            }
        }
        return b.size() > 0 ? text(b.get(0).getAsJsonObject(), "name") : "";
    }

    private static String advicerNames(JsonObject rec) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : array(rec, "advicer")) {
            names.add(text(e.getAsJsonObject(), "name"));
        }
        return String.join(",", names);
    }

    /** The number of people in the record's client group, else of its beneficiaries. */
    private int groupSize(JsonObject rec) {
        JsonObject group = text(rec, "group_id").isEmpty() ? null : store.find("clients", "id", text(rec, "group_id"));
        int members = group == null ? 0 : array(group, "client_info").size();
        return members > 0 ? members : array(rec, "beneficiary").size();
    }

    static JsonArray array(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonElement parse(String json) {
        if (json == null || json.trim().isEmpty()) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        try {
            return JsonParser.parseString(json);
        } catch (RuntimeException e) {
            throw new ApiError("数据格式错误");
        }
    }

    /** The objects of a posted JSON array; "", "null" or an empty array give none. */
    private static List<JsonObject> objects(String json) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = parse(json);
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** value when it is a number, else fallback when that is, else "0" (the screens parse these as doubles). */
    private static String numberText(String value, String fallback) {
        for (String s : new String[]{value, fallback}) {
            try {
                new BigDecimal(s.trim());
                return s.trim();
            } catch (RuntimeException ignored) {
                // try the next
            }
        }
        return "0";
    }

    private static int toInt(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(0, RoundingMode.DOWN).intValueExact();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
