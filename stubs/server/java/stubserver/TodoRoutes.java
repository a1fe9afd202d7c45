package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.LoginRoutes.text;

/**
 * The app's TodoService: the logged-in user's messages (the messages table; a row's agent_id is
 * the user it is for, message_type one the to-do list registers, is_read 0 unread), newest first,
 * 15 a page; marking one read; clearing them all.
 */
public class TodoRoutes implements StubServer.Routes {
    private static final int PAGE = 15;
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.route("tradeApp/handle/message/list", this::list);
        s.route("tradeApp/handle/message/read", this::read);
        s.route("tradeApp/handle/message/clear", this::clear);
    }

    /** One page of messages (MainTodoEntity): each row as stored, with message_id its id. */
    private Object list(Request r) {
        List<JsonObject> mine = mine(r);
        mine.sort(Comparator.comparing((JsonObject m) -> text(m, "create_time"))
                .thenComparingInt(m -> m.get("id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject m : Store.page(mine, r.num("page", 1), PAGE)) {
            JsonObject item = m.deepCopy();
            item.addProperty("message_id", m.get("id").getAsInt());
            if (!item.has("is_read") || item.get("is_read").isJsonNull()) {
                item.addProperty("is_read", 0);
            }
            list.add(item);
        }
        return Store.obj("list", list);
    }

    private Object read(Request r) {
        JsonObject message = store.get("messages", "id", r.require("message_id", "缺少消息"), "消息不存在");
        if (!text(message, "agent_id").equals(text(r.user, "id"))) {
            throw new ApiError("消息不存在");
        }
        message.addProperty("is_read", 1);
        return null;
    }

    private Object clear(Request r) {
        List<JsonObject> mine = mine(r);
        synchronized (store) {
            store.table("messages").removeAll(mine);
        }
        return null;
    }

    private List<JsonObject> mine(Request r) {
        String me = text(r.user, "id");
        return store.where("messages", m -> text(m, "agent_id").equals(me));
    }
}
