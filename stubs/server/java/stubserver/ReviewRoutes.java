package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.LoginRoutes.now;
import static stubserver.LoginRoutes.number;
import static stubserver.LoginRoutes.text;

/**
 * The approval flows (审批流程) of the work tab: the flows a project offers for an action
 * (getProgress), a record's flow with its review steps (getProgressList), and approving or
 * refusing a step (progress/pass, progress/refuse), which moves the record's check_state.
 *
 * Tables:
 * - progresses: the flows a project configured. progress_name; check_type 1 free (the applicant,
 *   then each reviewer, names the next reviewer), 2 fixed (steps lists the reviewers' user ids in
 *   order), 3 mixed (the applicant picks free with type "1", else the fixed steps); config_type "1"
 *   for new records, "2" for changes; defined_ids the progress_defined_ids it serves (empty: all).
 * - reviews: one row per review step, its id the app's log_id. A flow is the steps sharing flow_id
 *   (the id of its first step). Each step holds the record it is about (type: the app's record
 *   type, "1" number, "2" subscription, "3" contract, "4"/"5"/"6" the shop intent, lease order and
 *   shop contract; table; primary_id), the flow (progress_id, progress_name, check_type, mode 1 free
 *   or 2 fixed, config_type, progress_defined_id, steps, step_no, change: the fields a change flow
 *   sets on the record when it passes, check_state_before), the reviewer (check_agent_id, check),
 *   state 2 waiting, 1 passed, 0 refused, comment and update_time; agent_id and agent_name are the
 *   applicant's; message is the to-do row each new step sends its reviewer (table messages).
 *
 * Other route groups start a flow with startFlow and show it with progressOf/needCheck; what a
 * passed or refused flow does to a record beyond check_state is registered per table in OUTCOMES.
 */
public class ReviewRoutes implements StubServer.Routes {
    /** What a flow's end does to the record it is about. */
    interface Outcome {
        /** The last step passed; reviewer is the user who passed it. */
        void passed(Store store, JsonObject record, JsonObject flow, JsonObject reviewer);

        /** A step was refused; sendBack is a shop review's 退回 (type 2) rather than 不通过. */
        void refused(Store store, JsonObject record, JsonObject flow, boolean sendBack);
    }

    /** Outcomes by record table; a table without one only gets check_state (and a change) set. */
    static final Map<String, Outcome> OUTCOMES = new ConcurrentHashMap<>();

    /** The record types getProgressList may mean by a type: the detail screens of the shop records send "2" too. */
    private static final Map<String, List<String>> ALIASES = new LinkedHashMap<>();

    static {
        ALIASES.put("2", Arrays.asList("2", "5", "6", "4"));
    }

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.route("tradeApp/getProgress", this::flows);
        s.route("tradeApp/project/progress/get", this::flows);
        s.route("tradeApp/project/getProgressList", this::progressList);
        s.route("tradeApp/project/progress/pass", this::pass);
        s.route("tradeApp/project/progress/refuse", this::refuse);
    }

    /** The flows (RowProgress) the project offers for one action: config_type and progress_defined_id. */
    private Object flows(Request r) {
        String project = r.str("project_id");
        String configType = r.str("config_type");
        String defined = r.str("progress_defined_id");
        JsonArray list = new JsonArray();
        for (JsonObject p : store.table("progresses")) {
            if (!project.isEmpty() && !text(p, "project_id").isEmpty() && !text(p, "project_id").equals(project)) {
                continue;
            }
            if (!configType.isEmpty() && !text(p, "config_type").equals(configType)) {
                continue;
            }
            JsonElement ids = p.get("defined_ids");
            boolean any = ids == null || ids.isJsonNull() || (ids.isJsonArray() && ids.getAsJsonArray().size() == 0);
            if (!any && !defined.isEmpty() && !LoginRoutes.contains(ids, defined)) {
                continue;
            }
            list.add(Store.obj("progress_id", p.get("id").getAsInt(), "progress_name", text(p, "progress_name"),
                    "check_type", number(p, "check_type", 2)));
        }
        return list;
    }

    /** A record's flow as ProList, found by the app's record type and id. */
    private Object progressList(Request r) {
        String type = r.require("type", "缺少数据类型");
        String id = r.require("id", "缺少数据");
        List<String> types = ALIASES.containsKey(type) ? ALIASES.get(type) : Collections.singletonList(type);
        String me = text(r.user, "id");
        String mine = null;
        String exact = null;
        String other = null;
        for (JsonObject step : store.table("reviews")) {
            if (!text(step, "primary_id").equals(id) || !types.contains(text(step, "type"))) {
                continue;
            }
            String flow = text(step, "flow_id");
            if (number(step, "state", 2) == 2 && text(step, "check_agent_id").equals(me)) {
                mine = newer(mine, flow);
            }
            if (text(step, "type").equals(type)) {
                exact = newer(exact, flow);
            }
            other = newer(other, flow);
        }
        String flowId = mine != null ? mine : exact != null ? exact : other;
        if (flowId == null) {
            throw new ApiError("该数据没有审批流程");
        }
        JsonObject progress = describe(steps(store, flowId));
        JsonArray list = new JsonArray();
        for (JsonElement e : progress.getAsJsonArray("list")) {
            JsonObject step = e.getAsJsonObject();
            list.add(Store.obj("log_id", step.get("log_id"), "check", step.get("check"), "state", step.get("state"),
                    "comment", step.get("comment"), "update_time", step.get("update_time")));
        }
        progress.add("list", list);
        return progress;
    }

    private static String newer(String a, String b) {
        return a == null || Integer.parseInt(b) > Integer.parseInt(a) ? b : a;
    }

    /** Approves the waiting step log_id: the next step (free: agent_list with step_type "1"; fixed: the next of steps) or the flow's end. */
    private Object pass(Request r) {
        JsonObject step = waitingStep(r);
        JsonObject record = record(step);
        step.addProperty("state", 1);
        step.addProperty("comment", r.str("comment"));
        step.addProperty("update_time", now());
        readMessages(step);
        String next = null;
        if (number(step, "mode", 2) == 1) {
            if ("1".equals(r.str("step_type"))) {
                next = r.str("agent_list").trim();
                if (next.isEmpty()) {
                    throw new ApiError("请选择流程审核人员！");
                }
            }
        } else {
            JsonArray steps = step.has("steps") && step.get("steps").isJsonArray() ? step.getAsJsonArray("steps") : new JsonArray();
            int no = number(step, "step_no", 0) + 1;
            if (no < steps.size()) {
                next = Store.text(steps.get(no));
            }
        }
        if (next != null) {
            JsonObject reviewer = reviewer(store, next);
            JsonObject following = step.deepCopy();
            following.remove("id");
            following.addProperty("step_no", number(step, "step_no", 0) + 1);
            following.addProperty("check_agent_id", text(reviewer, "id"));
            following.addProperty("check", text(reviewer, "name"));
            following.addProperty("state", 2);
            following.addProperty("comment", "");
            following.addProperty("update_time", "");
            following.addProperty("create_time", now());
            store.insert("reviews", following);
            sendMessage(store, following);
            if (record != null) {
                record.addProperty("check_state", 3);
            }
            return null;
        }
        if (record != null) {
            Outcome outcome = OUTCOMES.get(text(step, "table"));
            if (outcome != null) {
                outcome.passed(store, record, step, r.user);
            } else {
                applyChange(record, step);
                record.addProperty("check_state", 1);
            }
        }
        return null;
    }

    /** Refuses the waiting step log_id: the flow ends; the shop review's type "2" (退回) sends the record back. */
    private Object refuse(Request r) {
        JsonObject step = waitingStep(r);
        JsonObject record = record(step);
        step.addProperty("state", 0);
        step.addProperty("comment", r.str("comment"));
        step.addProperty("update_time", now());
        readMessages(step);
        if (record != null) {
            boolean sendBack = "2".equals(r.str("type"));
            Outcome outcome = OUTCOMES.get(text(step, "table"));
            if (outcome != null) {
                outcome.refused(store, record, step, sendBack);
            } else if (isChange(step)) {
                record.addProperty("check_state", number(step, "check_state_before", 1));
            } else {
                record.addProperty("check_state", sendBack ? 2 : 0);
            }
        }
        return null;
    }

    /** The step log_id, still waiting and for the logged-in user. */
    private JsonObject waitingStep(Request r) {
        JsonObject step = store.get("reviews", "id", r.require("log_id", "缺少审核步骤"), "审核步骤不存在");
        if (number(step, "state", 2) != 2) {
            throw new ApiError("该步骤已审核，请勿重复操作");
        }
        String reviewer = text(step, "check_agent_id");
        if (!reviewer.equals(text(r.user, "id")) && !reviewer.equals(text(r.user, "agent_id"))) {
            throw new ApiError("您不是当前步骤的审核人");
        }
        JsonObject record = record(step);
        if (record != null && number(record, "disabled_state", 0) != 0) {
            throw new ApiError("该数据状态失效，无法操作！");
        }
        return step;
    }

    private JsonObject record(JsonObject step) {
        return store.find(text(step, "table"), "id", text(step, "primary_id"));
    }

    private void readMessages(JsonObject step) {
        for (JsonObject m : store.where("messages", m -> text(m, "log_id").equals(text(step, "id")))) {
            m.addProperty("is_read", 1);
        }
    }

    /** Whether the flow is a change (config_type "2"), whose fields are set on the record when it passes. */
    static boolean isChange(JsonObject flow) {
        return flow.has("change") && flow.get("change").isJsonObject();
    }

    /** Sets a passed change flow's fields on the record. */
    static void applyChange(JsonObject record, JsonObject flow) {
        if (isChange(flow)) {
            for (Map.Entry<String, JsonElement> e : flow.getAsJsonObject("change").entrySet()) {
                record.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /**
     * Starts a flow on a record and sends its first reviewer a to-do message: progressId is the
     * chosen flow; firstReviewer the user id the applicant picked (free flows); mode "1" picks the
     * free way of a mixed flow; type/table/record the record; change the fields to set when a change
     * flow passes (null for a new record); message the to-do row's fields (null for none). The
     * record's check_state becomes 2 (a new record, not yet reviewed) or 3 (a change under review).
     * Returns the first step.
     */
    static JsonObject startFlow(Store store, JsonObject applicant, String progressId, String firstReviewer, String mode,
                                String type, String table, JsonObject record, String configType, String definedId,
                                JsonObject change, JsonObject message) {
        JsonObject reviewer = checkFlow(store, progressId, firstReviewer, mode);
        JsonObject def = store.get("progresses", "id", progressId.trim(), "审批流程不存在");
        int checkType = number(def, "check_type", 2);
        boolean free = checkType == 1 || (checkType == 3 && "1".equals(mode));
        JsonArray steps = def.has("steps") && def.get("steps").isJsonArray() ? def.getAsJsonArray("steps").deepCopy() : new JsonArray();
        JsonObject step = Store.obj("project_id", text(record, "project_id"),
                "agent_id", text(applicant, "id"), "agent_name", text(applicant, "name"), "create_time", now(),
                "type", type, "table", table, "primary_id", record.get("id").getAsInt(),
                "progress_id", def.get("id").getAsInt(), "progress_name", text(def, "progress_name"),
                "check_type", checkType, "mode", free ? 1 : 2, "config_type", configType,
                "progress_defined_id", definedId == null ? "" : definedId, "steps", steps, "step_no", 0,
                "check_agent_id", text(reviewer, "id"), "check", text(reviewer, "name"),
                "state", 2, "comment", "", "update_time", "", "change", change, "message", message);
        if (change != null) {
            step.addProperty("check_state_before", number(record, "check_state", 1));
        }
        store.insert("reviews", step);
        step.addProperty("flow_id", step.get("id").getAsInt());
        record.addProperty("check_state", change != null ? 3 : 2);
        sendMessage(store, step);
        return step;
    }

    /** Checks the chosen flow and its first reviewer (see startFlow) before anything is stored; returns the reviewer. */
    static JsonObject checkFlow(Store store, String progressId, String firstReviewer, String mode) {
        if (progressId == null || progressId.trim().isEmpty()) {
            throw new ApiError("请选择审批流程！");
        }
        JsonObject def = store.get("progresses", "id", progressId.trim(), "审批流程不存在");
        int checkType = number(def, "check_type", 2);
        if (checkType == 1 || (checkType == 3 && "1".equals(mode))) {
            String first = firstReviewer == null ? "" : firstReviewer.trim();
            if (first.isEmpty()) {
                throw new ApiError("请选择流程审核人员！");
            }
            return reviewer(store, first);
        }
        JsonArray steps = def.has("steps") && def.get("steps").isJsonArray() ? def.getAsJsonArray("steps") : new JsonArray();
        if (steps.size() == 0) {
            throw new ApiError("该审批流程未设置审核人员");
        }
        return reviewer(store, Store.text(steps.get(0)));
    }

    /** The to-do row of a waiting step for its reviewer. */
    static void sendMessage(Store store, JsonObject step) {
        if (!step.has("message") || !step.get("message").isJsonObject()) {
            return;
        }
        JsonObject m = step.getAsJsonObject("message").deepCopy();
        m.addProperty("agent_id", number(step, "check_agent_id", 0));
        m.addProperty("log_id", step.get("id").getAsInt());
        m.addProperty("check_type", String.valueOf(number(step, "mode", 2)));
        m.addProperty("is_read", 0);
        m.addProperty("create_time", now());
        store.insert("messages", m);
    }

    /** A reviewer by user id (or agent id); an unknown one is refused. */
    static JsonObject reviewer(Store store, String id) {
        JsonObject user = store.find("users", "id", id);
        if (user == null) {
            user = store.find("users", "agent_id", id);
        }
        if (user == null) {
            throw new ApiError("审核人员不存在");
        }
        return user;
    }

    /** The steps of a flow, in order. */
    static List<JsonObject> steps(Store store, String flowId) {
        List<JsonObject> steps = new ArrayList<>(store.where("reviews", s -> text(s, "flow_id").equals(flowId)));
        steps.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()));
        return steps;
    }

    /** The newest flow of a record, or null. */
    static String latestFlow(Store store, String table, Object id) {
        String latest = null;
        for (JsonObject s : store.table("reviews")) {
            if (text(s, "table").equals(table) && text(s, "primary_id").equals(String.valueOf(id))) {
                latest = newer(latest, text(s, "flow_id"));
            }
        }
        return latest;
    }

    /** A record's newest flow as IntentDetail.ProgressListBean; with no flow, an empty one. */
    static JsonObject progressOf(Store store, String table, Object id) {
        String flow = latestFlow(store, table, id);
        return describe(flow == null ? new ArrayList<>() : steps(store, flow));
    }

    private static JsonObject describe(List<JsonObject> steps) {
        JsonArray list = new JsonArray();
        for (JsonObject s : steps) {
            list.add(Store.obj("log_id", s.get("id").getAsInt(), "check_type", number(s, "mode", 2),
                    "state", number(s, "state", 2), "check", text(s, "check"),
                    "update_time", text(s, "update_time"), "comment", text(s, "comment")));
        }
        JsonObject first = steps.isEmpty() ? new JsonObject() : steps.get(0);
        return Store.obj("progress_name", text(first, "progress_name"), "check_type", number(first, "check_type", 0),
                "create_time", text(first, "create_time"), "agent_name", text(first, "agent_name"), "list", list);
    }

    /** 1 when the record's newest flow waits for the user's review, else 0. */
    static int needCheck(Store store, JsonObject user, String table, Object id) {
        String flow = latestFlow(store, table, id);
        if (flow == null) {
            return 0;
        }
        for (JsonObject s : steps(store, flow)) {
            String reviewer = text(s, "check_agent_id");
            if (number(s, "state", 2) == 2 && (reviewer.equals(text(user, "id")) || reviewer.equals(text(user, "agent_id")))) {
                return 1;
            }
        }
        return 0;
    }
}
